package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.ActionListener;
import com.obladex.uwk.widgets.ComboBox;

import javax.swing.JComboBox;

/**
 * Drop-down list on Swing; a selection set from code does not reach the listeners
 */
@SuppressWarnings("serial")
public class SwingComboBox extends JComboBox<Object> implements ComboBox {
    private boolean m_Selecting;

    public SwingComboBox(Object[] items) {
        super(items);
    }

    @Override
    public void addActionListener(ActionListener listener) {
        addActionListener(e -> {
            if (!m_Selecting)
                listener.onAction();
        });
    }

    @Override
    public void setSelectedIndex(int index) {
        m_Selecting = true;
        try {
            super.setSelectedIndex(index);
        } finally {
            m_Selecting = false;
        }
    }
}
