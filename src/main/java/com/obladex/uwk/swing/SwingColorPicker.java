/*
 * A button whose background is the picked colour. A click opens a modal colour chooser that starts
 * at the current colour; only a confirmed choice sets the background and notifies the listeners.
 * setColor and getColor convert between that background and a "#rrggbb" string.
 */
package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.ActionListener;
import com.obladex.uwk.widgets.ColorPicker;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JColorChooser;

/**
 * Button that shows its colour; a click opens a colour chooser
 */
@SuppressWarnings("serial")
public class SwingColorPicker extends JButton implements ColorPicker {
    /**
     * The program's listeners, kept apart from Swing's own so that they hear only a chosen colour,
     * not every click.
     */
    private final List<ActionListener> m_Listeners = new ArrayList<ActionListener>();

    public SwingColorPicker() {
        super("     ");
        setBackground(Color.BLACK);
        addActionListener(e -> {
            Color color = JColorChooser.showDialog(this, null, getBackground());
            if (color != null) {
                setBackground(color);
                for (ActionListener listener : m_Listeners)
                    listener.onAction();
            }
        });
    }

    @Override
    public void addActionListener(ActionListener listener) {
        m_Listeners.add(listener);
    }

    @Override
    public void setColor(String color) {
        setBackground(Color.decode(color));
    }

    @Override
    public String getColor() {
        // Drops alpha and pads to six hex digits: pure blue gives #0000ff.
        return String.format("#%06x", getBackground().getRGB() & 0xffffff);
    }
}
