package com.obladex.uwk.widgets;

/**
 * Drop-down list of items
 */
public interface ComboBox extends Widget {
    public void addActionListener(ActionListener listener);

    /**
     * Selects from code, without calling the listeners; -1 selects nothing
     */
    public void setSelectedIndex(int index);

    public int getSelectedIndex();
}
