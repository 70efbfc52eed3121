/*
 * Radio button widget: action listeners hear the user's picks, and code sets its selection and
 * text.
 */
package com.obladex.uwk.widgets;

/**
 * Radio button
 */
public interface RadioButton extends Widget {
    public void addActionListener(ActionListener listener);

    public void setSelected(boolean selected);

    public void setText(String text);
}
