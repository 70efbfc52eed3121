/*
 * A Swing tabbed pane that takes widgets as tabs and reports the selected index. Each tab listener
 * is wrapped in a Swing change listener.
 */
package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.TabbedLayout;
import com.obladex.uwk.widgets.Widget;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * Tabs on Swing; the tab listeners hear every switch
 */
@SuppressWarnings("serial")
public class SwingTabbedLayout extends JTabbedPane implements TabbedLayout {
    @Override
    public void addTab(String title, Widget widget) {
        addTab(title, (Component) widget);
    }

    @Override
    public int getSelectedTab() {
        // Gives -1 while there are no tabs.
        return getSelectedIndex();
    }

    @Override
    public void addTabListener(TabListener listener) {
        // Each listener gets its own wrapper; removing it through Swing would need that wrapper.
        addChangeListener(e -> listener.tabChanged(this));
    }
}
