/*
 * A scroll pane whose view is an unbordered MigLayout panel with no insets or visual padding. Both
 * add methods go to that inner panel, so the widgets scroll together.
 */
package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.Layout;
import com.obladex.uwk.widgets.Widget;

import javax.swing.JScrollPane;

/**
 * MigLayout panel inside a scroll pane
 */
@SuppressWarnings("serial")
public class SwingScrollLayout extends JScrollPane implements Layout {
    private final Layout m_Layout = new SwingLayout(false, null, "insets 0,novisualpadding");

    public SwingScrollLayout() {
        setViewportView((SwingLayout) m_Layout);
    }

    @Override
    public void add(Widget widget) {
        m_Layout.add(widget);
    }

    @Override
    public void add(Widget widget, String constraints) {
        m_Layout.add(widget, constraints);
    }
}
