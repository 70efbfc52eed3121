package com.obladex.uwk.swing;

import com.obladex.uwk.ResourceLoader;
import com.obladex.uwk.widgets.ActionListener;
import com.obladex.uwk.widgets.ToggleButton;

import javax.swing.JToggleButton;

/**
 * Toggle button on Swing, with an image look when one is named; its listeners hear the user's
 * clicks only
 */
@SuppressWarnings("serial")
public class SwingToggleButton extends JToggleButton implements ToggleButton {
    public SwingToggleButton(ResourceLoader loader, String look, String text) {
        super(text);
        Looks.apply(this, loader, look);
    }

    @Override
    public void addActionListener(ActionListener listener) {
        addActionListener(e -> listener.onAction());
    }
}
