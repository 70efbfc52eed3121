/*
 * Drives the Swing widget factory through UWKit's static methods and checks that each widget and
 * its variable keep each other in step. It covers choice widgets, a validating text field, modal
 * dialogs answered through callbacks, translated labels, layouts, a painting canvas, scheduled
 * tasks and tab listeners. The factory is installed once for the class. The translator, error
 * handler and resource settings are static on UWKit, so they persist across tests unless reset.
 * Dialogs block their caller, so they are shown on separate threads, found by polling the open
 * windows and answered on the event thread.
 */
package com.obladex.uwk.swing;

import static org.junit.jupiter.api.Assertions.*;

import com.obladex.uwk.DialogCallback;
import com.obladex.uwk.NumericVariable;
import com.obladex.uwk.SimpleVariable;
import com.obladex.uwk.ResourceLoader;
import com.obladex.uwk.UWKit;
import com.obladex.uwk.UniversalWidgetKitTest;
import com.obladex.uwk.widgets.ColorPicker;
import com.obladex.uwk.widgets.Layout;
import com.obladex.uwk.widgets.Widget;
import com.obladex.uwk.widgets.TabbedLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.miginfocom.swing.MigLayout;

class SwingWidgetsTest {
    @BeforeAll
    static void setUp() {
        // Runs once before all tests, since every widget call below goes through this factory.
        UWKit.m_Factory = new SwingWidgetFactory();
    }

    @Test
    void buttonsAndComboBoxMoveTheirVariableAndFollowIt() {
        NumericVariable unit = new NumericVariable(1);
        // Labels pair with values, "Inch" with 1 and "mm" with 2, so unit 1 selects index 0 and
        // choosing index 1 writes 2.
        JComboBox<?> combo = (JComboBox<?>) UWKit.newComboBox(unit, "Inch", 1, "mm", 2);
        assertEquals(0, combo.getSelectedIndex());
        combo.setSelectedIndex(1);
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
        // The radio button stands for mode 1; a second click leaves it selected instead of
        // clearing it.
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
        // With a second value the toggle writes 0 when clicked while mode is 1, which also clears
        // keep, as keep stands for 1.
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
        // Collects the rejected text instead of reporting it, so the test can check which entries
        // failed.
        UWKit.setErrorHandler((ctrl, e, variable, value) -> errors.add(value));
        JTextField field = (JTextField) UWKit.newTextField(v, 12, 4);
        assertEquals(SwingConstants.RIGHT, field.getHorizontalAlignment());
        field.setText("7");
        field.postActionEvent();
        assertEquals(Integer.valueOf(7), v.getValue());
        // "abc" is not a number and "12" is above the bound 10; each is reported and the field
        // goes back to the last committed "7".
        for (String bad : new String[] { "abc", "12" }) {
            field.setText(bad);
            field.postActionEvent();
            assertEquals("7", field.getText());
        }
        assertEquals(List.of("abc", "12"), errors);
        assertEquals(7, v.getValue());
        field.setText("3");
        // Escape's action discards the typed "3", restoring the text without writing the variable.
        Object cancel = field.getInputMap().get(KeyStroke.getKeyStroke("ESCAPE"));
        field.getActionMap().get(cancel).actionPerformed(null);
        assertEquals("7", field.getText());
        assertEquals(7, v.getValue());
    }

    /** Runs the show call on its own thread, as a modal dialog blocks it, and waits for the dialog */
    private static JDialog show(Runnable shower) throws Exception {
        new Thread(shower).start();
        // Polls 100 times at 50 ms, about five seconds, returning the first showing dialog.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    return (JDialog) w;
        }
        throw new AssertionError("no dialog");
    }

    private static <T> T find(Container container, Class<T> type, String text) {
        for (Component c : container.getComponents()) {
            // The text check casts to AbstractButton, so a text is only given when searching for
            // buttons; null matches the first component of the type.
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
                return type.cast(c);
            // Searches depth-first, so the first match in component order wins.
            T inner = c instanceof Container ? find((Container) c, type, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    @Test
    void dialogsHandTheAnswerToTheirCallback() throws Exception {
        // Callbacks arrive from dialog threads, hence a thread-safe list.
        List<Object> heard = new CopyOnWriteArrayList<Object>();
        JDialog confirm = show(() -> UWKit.showConfirmDialog("Title", "Sure?", "Yes", "No", null, heard::add));
        // A null label for the third button must leave that button out rather than show the text
        // "null".
        assertNull(find(confirm, AbstractButton.class, "null"));
        AbstractButton no = find(confirm, AbstractButton.class, "No");
        SwingUtilities.invokeAndWait(() -> no.doClick());
        JDialog warning = show(() -> UWKit.showWarningDialog("Title", "Careful", "OK", null, null, heard::add));
        // Closing the warning from code hands no answer to its callback, so the list ends up
        // holding only the confirm answer and the file.
        SwingUtilities.invokeAndWait(() -> UWKit.closeDialog());
        File file = new File("part.nc").getAbsoluteFile();
        JDialog open = show(() -> UWKit.showFileDialog(".", false, heard::add));
        JFileChooser chooser = find(open, JFileChooser.class, null);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        // Gives the callbacks time to run before the list is checked.
        Thread.sleep(200);
        assertFalse(warning.isShowing());
        assertEquals(List.of(DialogCallback.NO, file), heard);
    }

    @Test
    void labelAndColorPickerFollowTheirVariableInTranslation() {
        // The translator upper-cases every text; the finally block resets it so later tests see
        // untranslated text.
        UWKit.setTranslator(text -> text.toUpperCase());
        try {
            JLabel label = (JLabel) UWKit.newLabel("Feed");
            assertEquals("FEED", label.getText());
            SimpleVariable color = new SimpleVariable("#ff8000");
            ColorPicker picker = UWKit.newColorPicker(color);
            // "#ff8000" is read as red 255, green 128, blue 0.
            assertEquals(new Color(255, 128, 0), ((Component) picker).getBackground());
            color.setValue("#0000ff");
            assertEquals("#0000ff", picker.getColor());
        } finally {
            UWKit.setTranslator(null);
        }
    }

    @Test
    void layoutsAndPlainWidgetsHoldWhatTheyAreGiven(@TempDir Path dir) throws Exception {
        // The loader and resource class resolve the button icon name and the picture file used
        // below.
        UWKit.setResourceLoader(new ResourceLoader());
        UWKit.setResourceClass(UniversalWidgetKitTest.class);
        JPanel titled = (JPanel) UWKit.newTitledLayout("Axes", "wrap 2");
        assertEquals("Axes", ((TitledBorder) titled.getBorder()).getTitle());
        // The layout prefixes the given constraints with "insets 0,novisualpadding,".
        assertEquals("insets 0,novisualpadding,wrap 2", ((MigLayout) titled.getLayout()).getLayoutConstraints());
        Layout scroll = UWKit.newScrollLayout();
        Widget button = UWKit.newButton("button_green", "Go");
        scroll.add(button, "grow");
        // A widget added to the scroll layout lands inside its viewport, not beside it.
        assertTrue(SwingUtilities.isDescendingFrom((Component) button, ((JScrollPane) scroll).getViewport()));
        assertNotNull(((AbstractButton) button).getIcon());
        assertEquals(128, ((JLabel) UWKit.newPicture("set-height.png")).getIcon().getIconWidth());
        JSplitPane split = (JSplitPane) UWKit.newSplitLayout(UWKit.newLabel("A"), button);
        // The second widget passed becomes the right side of the split.
        assertSame(button, split.getRightComponent());

        Path file = dir.resolve("part.nc");
        Files.writeString(file, "G0 X1");
        // The editor shows the file's contents in a text area wrapped in a scroll pane.
        JScrollPane editor = (JScrollPane) UWKit.newSourceCodeEditor(false, file.toFile());
        assertEquals("G0 X1", ((JTextArea) editor.getViewport().getView()).getText());

        int[] painted = new int[2];
        // The painter is handed the component's width and height, here 30 and 20.
        Component canvas = (Component) UWKit.newCanvas((g, w, h) -> { painted[0] = w; painted[1] = h; });
        canvas.setSize(30, 20);
        canvas.paint(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertArrayEquals(new int[] { 30, 20 }, painted);
    }

    @Test
    void scheduledTasksRunOnTheEventThread() throws Exception {
        // Three counts are reached only if the scheduled task runs at least twice on the event
        // thread and the scheduleInEDT task runs once; runs on another thread do not count.
        CountDownLatch runs = new CountDownLatch(3);
        UWKit.schedule(0, 10, () -> {
            if (SwingUtilities.isEventDispatchThread())
                runs.countDown();
        });
        UWKit.scheduleInEDT(() -> {
            if (SwingUtilities.isEventDispatchThread())
                runs.countDown();
        });
        assertTrue(runs.await(5, TimeUnit.SECONDS));
    }

    @Test
    void tabListenerHearsASwitch() {
        TabbedLayout tabs = UWKit.newTabbedLayout();
        tabs.addTab("One", UWKit.newLayout());
        tabs.addTab("Two", UWKit.newLayout());
        List<Integer> heard = new ArrayList<Integer>();
        // Registered after both tabs exist, so only the switch to index 1 is expected.
        tabs.addTabListener(t -> heard.add(t.getSelectedTab()));
        ((JTabbedPane) tabs).setSelectedIndex(1);
        assertEquals(List.of(1), heard);
    }
}
