package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.ActionListener;
import com.obladex.uwk.widgets.CheckBox;

import javax.swing.JCheckBox;

/**
 * Check box on Swing; its listeners hear the user's clicks only
 */
@SuppressWarnings("serial")
public class SwingCheckBox extends JCheckBox implements CheckBox {
    public SwingCheckBox(String text) {
        super(text);
    }

    @Override
    public void addActionListener(ActionListener listener) {
        addActionListener(e -> listener.onAction());
    }
}
