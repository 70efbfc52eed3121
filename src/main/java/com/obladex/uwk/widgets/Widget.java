package com.obladex.uwk.widgets;

/**
 * Anything that a layout can hold
 */
public interface Widget {
}
