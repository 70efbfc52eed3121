package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.SplitLayout;
import com.obladex.uwk.widgets.Widget;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * Two widgets side by side with a movable divider
 */
@SuppressWarnings("serial")
public class SwingSplitLayout extends JSplitPane implements SplitLayout {
    public SwingSplitLayout(Widget first, Widget second) {
        super(HORIZONTAL_SPLIT, (Component) first, (Component) second);
    }
}
