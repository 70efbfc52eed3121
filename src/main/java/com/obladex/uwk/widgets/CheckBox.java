/*
 * Check box widget: action listeners hear the user's clicks, and code sets its tick and text.
 */
package com.obladex.uwk.widgets;

/**
 * Check box
 */
public interface CheckBox extends Widget {
    public void addActionListener(ActionListener listener);

    public void setSelected(boolean selected);

    public void setText(String text);
}
