/*
 * A Swing panel whose drawing is handed to an OnPaintCallback, together with the Graphics and the
 * panel's current width and height.
 */
package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.Canvas;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel that its callback paints
 */
@SuppressWarnings("serial")
public class SwingCanvas extends JPanel implements Canvas {
    private final OnPaintCallback m_Callback;

    public SwingCanvas(OnPaintCallback callback) {
        m_Callback = callback;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Lets the panel fill its background first, so the callback draws on a cleared area.
        super.paintComponent(g);
        m_Callback.onPaint(g, getWidth(), getHeight());
    }
}
