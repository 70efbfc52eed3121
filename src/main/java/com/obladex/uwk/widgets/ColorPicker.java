package com.obladex.uwk.widgets;

/**
 * Shows a colour and lets the user choose another
 */
public interface ColorPicker extends Widget {
    public void addActionListener(ActionListener listener);

    /**
     * @param color Colour as "#rrggbb"
     */
    public void setColor(String color);

    public String getColor();
}
