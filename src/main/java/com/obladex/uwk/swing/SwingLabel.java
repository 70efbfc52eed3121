/*
 * A Swing label showing a fixed text, usable wherever the widget kit expects a Label.
 */
package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.Label;

import javax.swing.JLabel;

/**
 * Label on Swing
 */
@SuppressWarnings("serial")
public class SwingLabel extends JLabel implements Label {
    public SwingLabel(String text) {
        super(text);
    }
}
