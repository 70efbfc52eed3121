package com.obladex.uwk.swing;

import static org.junit.jupiter.api.Assertions.*;

import com.obladex.uwk.DialogCallback;
import com.obladex.uwk.NumericVariable;
import com.obladex.uwk.SimpleVariable;
import com.obladex.uwk.UWKit;
import com.obladex.uwk.widgets.TabbedLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SwingWidgetsTest {
    @BeforeAll
    static void setUp() {
        UWKit.m_Factory = new SwingWidgetFactory();
    }

    @Test
    void buttonsAndComboBoxMoveTheirVariableAndFollowIt() {
        NumericVariable unit = new NumericVariable(1);
        JComboBox<?> combo = (JComboBox<?>) UWKit.newComboBox(unit, "Inch", 1, "mm", 2);
        assertEquals(0, combo.getSelectedIndex());
        combo.setSelectedItem("mm");
        assertEquals(2, unit.getValue());
        unit.setValue(1);
        assertEquals(0, combo.getSelectedIndex());

        SimpleVariable on = new SimpleVariable(false);
        AbstractButton check = (AbstractButton) UWKit.newCheckBox(on, "Check");
        check.doClick();
        assertEquals(true, on.getValue());
        on.setValue(false);
        assertFalse(check.isSelected());

        NumericVariable mode = new NumericVariable(0);
        AbstractButton radio = (AbstractButton) UWKit.newRadioButton(mode, "Radio", 1);
        assertFalse(radio.isSelected());
        radio.doClick();
        assertEquals(1, mode.getValue());
        assertTrue(radio.isSelected());
        radio.doClick();
        assertTrue(radio.isSelected());

        AbstractButton keep = (AbstractButton) UWKit.newToggleButton(mode, "Keep", 1);
        keep.doClick();
        assertEquals(1, mode.getValue());
        assertTrue(keep.isSelected());
        AbstractButton toggle = (AbstractButton) UWKit.newToggleButton(mode, "Toggle", 1, 0);
        toggle.doClick();
        assertEquals(0, mode.getValue());
        assertFalse(toggle.isSelected());
        assertFalse(keep.isSelected());
    }

    @Test
    void textFieldCommitsOnEnterAndRestoresBadText() {
        NumericVariable v = new NumericVariable(5, 0, 10);
        List<Object> errors = new ArrayList<Object>();
        UWKit.setErrorHandler((ctrl, e, variable, value) -> errors.add(value));
        JTextField field = (JTextField) UWKit.newTextField(v, 12, 4);
        assertEquals(SwingConstants.RIGHT, field.getHorizontalAlignment());
        field.setText("7");
        field.postActionEvent();
        assertEquals(Integer.valueOf(7), v.getValue());
        for (String bad : new String[] { "abc", "12" }) {
            field.setText(bad);
            field.postActionEvent();
            assertEquals("7", field.getText());
        }
        assertEquals(List.of("abc", "12"), errors);
        assertEquals(7, v.getValue());
        field.setText("3");
        Object cancel = field.getInputMap().get(KeyStroke.getKeyStroke("ESCAPE"));
        field.getActionMap().get(cancel).actionPerformed(null);
        assertEquals("7", field.getText());
        assertEquals(7, v.getValue());
    }

    @Test
    void confirmDialogAnswerReachesItsCallback() throws Exception {
        int[] choice = { -1 };
        Thread shower = new Thread(() -> UWKit.showConfirmDialog("Title", "Sure?", "Yes", "No", null, c -> choice[0] = c));
        shower.start();
        AbstractButton no = null;
        for (int i = 0; i < 100 && no == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    no = find((Container) w, "No");
        }
        final AbstractButton button = no;
        SwingUtilities.invokeAndWait(() -> button.doClick());
        shower.join(5000);
        assertEquals(DialogCallback.NO, choice[0]);
    }

    private static AbstractButton find(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
                return (AbstractButton) c;
            if (c instanceof Container && find((Container) c, text) != null)
                return find((Container) c, text);
        }
        return null;
    }

    @Test
    void tabListenerHearsASwitch() {
        TabbedLayout tabs = UWKit.newTabbedLayout();
        tabs.addTab("One", UWKit.newLayout());
        tabs.addTab("Two", UWKit.newLayout());
        List<Integer> heard = new ArrayList<Integer>();
        tabs.addTabListener(t -> heard.add(t.getSelectedTab()));
        ((JTabbedPane) tabs).setSelectedIndex(1);
        assertEquals(List.of(1), heard);
    }
}
