package com.obladex.uwk.widgets;

/**
 * Layout that shows one of its widgets at a time
 */
public interface CardLayout extends Layout {
    /**
     * Shows the widget added at the given index
     */
    public void show(int index);
}
