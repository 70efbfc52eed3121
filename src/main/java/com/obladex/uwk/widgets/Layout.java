package com.obladex.uwk.widgets;

/**
 * Widget that lays out the widgets added to it
 */
public interface Layout extends Widget {
    public void add(Widget widget);

    /**
     * @param constraints Layout constraints of the widget, such as "grow"
     */
    public void add(Widget widget, String constraints);
}
