package com.obladex.uwk.widgets;

/**
 * An image
 */
public interface Picture extends Widget {
}
