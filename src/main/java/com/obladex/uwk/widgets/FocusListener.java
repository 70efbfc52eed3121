package com.obladex.uwk.widgets;

/**
 * Hears a widget gain or lose the focus
 */
public interface FocusListener {
    public void focusLost(Widget widget);

    public void focusGained(Widget widget);
}
