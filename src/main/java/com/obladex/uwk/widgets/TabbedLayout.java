package com.obladex.uwk.widgets;

/**
 * Widgets in tabs, one shown at a time
 */
public interface TabbedLayout extends Widget {
    public static interface TabListener {
        public void tabChanged(TabbedLayout tabbedLayout);
    }

    public void addTab(String title, Widget widget);

    public void setTitleAt(int index, String title);

    /**
     * @return Index of the selected tab
     */
    public int getSelectedTab();

    public void addTabListener(TabListener listener);
}
