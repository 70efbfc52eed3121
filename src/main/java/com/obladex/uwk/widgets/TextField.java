/*
 * One-line text field whose edit listener hears Enter or cancel and whose focus listeners hear
 * focus changes.
 */
package com.obladex.uwk.widgets;

/**
 * One line of editable text
 */
public interface TextField extends Widget {
    public void setFieldText(String text);

    public String getFieldText();

    public void setEditListener(EditListener listener);

    public void addFocusListener(FocusListener listener);

    public boolean hasFocus();

    public void selectAll();
}
