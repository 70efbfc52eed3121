package com.obladex.uwk.widgets;

/**
 * Hears a user's click or pick
 */
public interface ActionListener {
    public void onAction();
}
