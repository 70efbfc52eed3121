package com.obladex.uwk.widgets;

/**
 * Two widgets side by side with a movable divider
 */
public interface SplitLayout extends Widget {
}
