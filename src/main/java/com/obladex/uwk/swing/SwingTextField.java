/*
 * A Swing text field sized to a sample string at the given font size. Enter fires the field's
 * action and Escape a key binding; both go to endEdit, which tells the one edit listener whether
 * the edit was accepted. The kit's focus listeners are adapted to AWT focus events.
 */
package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.EditListener;
import com.obladex.uwk.widgets.FocusListener;
import com.obladex.uwk.widgets.TextField;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Text field on Swing. Enter ends the edit with onEndEdit(true), Escape with onEndEdit(false).
 */
@SuppressWarnings("serial")
public class SwingTextField extends JTextField implements TextField {
    /**
     * At most one listener; it is null until set, and setting another one replaces it.
     */
    private EditListener m_EditListener;

    /**
     * @param sample Text as wide as the field
     */
    public SwingTextField(String sample, double fontSize, boolean alignRight) {
        setFont(getFont().deriveFont((float) fontSize));
        Dimension size = getPreferredSize();
        // Measured after setFont, so the sample's pixel width matches the new font and the field
        // grows with fontSize.
        size.width += getFontMetrics(getFont()).stringWidth(sample);
        setPreferredSize(size);
        if (alignRight)
            setHorizontalAlignment(RIGHT);
        addActionListener(e -> endEdit(true));
        // Bound in the input map used while the field has focus, so Escape cancels only in this
        // field.
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel-edit");
        getActionMap().put("cancel-edit", new AbstractAction() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                endEdit(false);
            }
        });
    }

    private void endEdit(boolean enter) {
        // Without a listener, Enter and Escape have no further effect.
        if (m_EditListener != null)
            m_EditListener.onEndEdit(enter);
    }

    @Override
    public void setFieldText(String text) {
        setText(text);
    }

    @Override
    public String getFieldText() {
        return getText();
    }

    @Override
    public void setEditListener(EditListener listener) {
        m_EditListener = listener;
    }

    @Override
    public void addFocusListener(FocusListener listener) {
        addFocusListener(new java.awt.event.FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                listener.focusGained(SwingTextField.this);
            }

            @Override
            public void focusLost(FocusEvent e) {
                listener.focusLost(SwingTextField.this);
            }
        });
    }
}
