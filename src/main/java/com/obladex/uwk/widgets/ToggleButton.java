package com.obladex.uwk.widgets;

/**
 * Button that stays pressed while selected
 */
public interface ToggleButton extends Widget {
    public void addActionListener(ActionListener listener);

    public void setSelected(boolean selected);

    public void setText(String text);
}
