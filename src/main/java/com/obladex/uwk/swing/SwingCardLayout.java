package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.CardLayout;
import com.obladex.uwk.widgets.Widget;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Panel that shows one of its widgets at a time
 */
@SuppressWarnings("serial")
public class SwingCardLayout extends JPanel implements CardLayout {
    public SwingCardLayout() {
        super(new java.awt.CardLayout());
    }

    @Override
    public void add(Widget widget) {
        add((Component) widget, String.valueOf(getComponentCount()));
    }

    /**
     * The constraints are not used: every widget fills the panel
     */
    @Override
    public void add(Widget widget, String constraints) {
        add(widget);
    }

    @Override
    public void show(int index) {
        ((java.awt.CardLayout) getLayout()).show(this, String.valueOf(index));
    }
}
