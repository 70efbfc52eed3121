package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.ActionListener;
import com.obladex.uwk.widgets.ComboBox;

import javax.swing.JComboBox;

/**
 * Drop-down list on Swing; a selection set while a listener runs does not reach the listeners again
 */
@SuppressWarnings("serial")
public class SwingComboBox extends JComboBox<Object> implements ComboBox {
    private boolean m_Notifying;

    public SwingComboBox(Object[] items) {
        super(items);
    }

    @Override
    public void addActionListener(ActionListener listener) {
        addActionListener(e -> {
            if (m_Notifying)
                return;
            m_Notifying = true;
            try {
                listener.onAction();
            } finally {
                m_Notifying = false;
            }
        });
    }
}
