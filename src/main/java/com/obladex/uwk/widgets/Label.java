package com.obladex.uwk.widgets;

/**
 * Line of text
 */
public interface Label extends Widget {
    public void setText(String text);
}
