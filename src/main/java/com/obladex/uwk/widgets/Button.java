package com.obladex.uwk.widgets;

/**
 * Push button
 */
public interface Button extends Widget {
}
