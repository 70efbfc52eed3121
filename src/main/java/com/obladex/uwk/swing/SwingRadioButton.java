package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.ActionListener;
import com.obladex.uwk.widgets.RadioButton;

import javax.swing.JRadioButton;

/**
 * Radio button on Swing; its listeners hear the user's clicks only
 */
@SuppressWarnings("serial")
public class SwingRadioButton extends JRadioButton implements RadioButton {
    public SwingRadioButton(String text) {
        super(text);
    }

    @Override
    public void addActionListener(ActionListener listener) {
        addActionListener(e -> listener.onAction());
    }
}
