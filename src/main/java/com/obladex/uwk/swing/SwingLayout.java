package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.Layout;
import com.obladex.uwk.widgets.Widget;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Panel laid out by MigLayout
 */
@SuppressWarnings("serial")
public class SwingLayout extends JPanel implements Layout {
    /**
     * @param border With a titled border showing the title
     * @param constraints MigLayout's layout constraints
     */
    public SwingLayout(boolean border, String title, String constraints) {
        super(new MigLayout(constraints));
        if (border)
            setBorder(BorderFactory.createTitledBorder(title));
    }

    @Override
    public void add(Widget widget) {
        add((Component) widget);
    }

    /**
     * @param constraints MigLayout's component constraints, such as "grow"
     */
    @Override
    public void add(Widget widget, String constraints) {
        add((Component) widget, constraints);
    }
}
