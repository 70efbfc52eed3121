package com.obladex.uwk.swing;

import com.obladex.uwk.ResourceLoader;
import com.obladex.uwk.widgets.Button;

import javax.swing.JButton;

/**
 * Push button on Swing, with an image look when one is named
 */
@SuppressWarnings("serial")
public class SwingButton extends JButton implements Button {
    public SwingButton(ResourceLoader loader, String look, String text) {
        super(text);
        Looks.apply(this, loader, look);
    }
}
