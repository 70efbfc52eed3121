/*
 * Builds each widget of the kit as its Swing class, runs timed and queued tasks on Swing's event
 * thread, and shows file and message dialogs. Call setRootWidget before realize, which creates the
 * frame. Dialogs use that frame as their parent and have none before realize. The dialog currently
 * shown is remembered so that closeDialog can hide it from another event.
 */
package com.obladex.uwk.swing;

import com.obladex.uwk.DialogCallback;
import com.obladex.uwk.ResourceLoader;
import com.obladex.uwk.widgets.Button;
import com.obladex.uwk.widgets.Canvas;
import com.obladex.uwk.widgets.CardLayout;
import com.obladex.uwk.widgets.CheckBox;
import com.obladex.uwk.widgets.ColorPicker;
import com.obladex.uwk.widgets.ComboBox;
import com.obladex.uwk.widgets.FileDialogCallback;
import com.obladex.uwk.widgets.Label;
import com.obladex.uwk.widgets.Layout;
import com.obladex.uwk.widgets.OpenGLCanvas;
import com.obladex.uwk.widgets.Picture;
import com.obladex.uwk.widgets.RadioButton;
import com.obladex.uwk.widgets.SourceCodeEditor;
import com.obladex.uwk.widgets.SplitLayout;
import com.obladex.uwk.widgets.TabbedLayout;
import com.obladex.uwk.widgets.TextField;
import com.obladex.uwk.widgets.ToggleButton;
import com.obladex.uwk.widgets.Widget;
import com.obladex.uwk.widgets.WidgetFactory;

import java.awt.Component;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * WidgetFactory for Swing
 */
public class SwingWidgetFactory implements WidgetFactory {
    /**
     * Set by setRootWidget and added to the frame by realize.
     */
    private Component m_Root;
    /**
     * Null until realize; dialogs use it as their parent.
     */
    private JFrame m_Frame;
    /**
     * The dialog being shown, or null; it lets closeDialog end the wait in showDialog.
     */
    private JDialog m_Dialog;

    @Override
    public ColorPicker createColorPicker() {
        return new SwingColorPicker();
    }

    @Override
    public Label createLabel(String text) {
        return new SwingLabel(text);
    }

    @Override
    public ComboBox craeteComboBox(Object[] items) {
        return new SwingComboBox(items);
    }

    @Override
    public CheckBox createCheckBox(String text) {
        return new SwingCheckBox(text);
    }

    @Override
    public RadioButton createRadioButton(String text) {
        return new SwingRadioButton(text);
    }

    @Override
    public ToggleButton createToggleButton(ResourceLoader loader, String look, String text) {
        return new SwingToggleButton(loader, look, text);
    }

    @Override
    public TextField createTextField(String sample, double fontSize, int chars, boolean alignRight) {
        return new SwingTextField(sample, fontSize, alignRight);
    }

    @Override
    public SplitLayout createSplitLayout(Widget first, Widget second) {
        return new SwingSplitLayout(first, second);
    }

    @Override
    public Layout createScrollLayout() {
        return new SwingScrollLayout();
    }

    @Override
    public TabbedLayout createTabbedLayout() {
        return new SwingTabbedLayout();
    }

    @Override
    public CardLayout createCardLayout() {
        return new SwingCardLayout();
    }

    @Override
    public Layout createLayout(boolean border, String title, String constraints) {
        return new SwingLayout(border, title, constraints);
    }

    @Override
    public SourceCodeEditor createSourceCodeEditor(boolean isNewFile, File file) {
        return new SwingSourceCodeEditor(isNewFile, file);
    }

    @Override
    public Button createButton(ResourceLoader loader, String look, String text) {
        return new SwingButton(loader, look, text);
    }

    @Override
    public Picture createPicture(ResourceLoader loader, String name) {
        return new SwingPicture(loader, name);
    }

    @Override
    public OpenGLCanvas greateOpenGLView() {
        return new SwingOpenGLCanvas();
    }

    @Override
    public Canvas createCanvas(Canvas.OnPaintCallback callback) {
        return new SwingCanvas(callback);
    }

    @Override
    public void schedule(int initialDelay, int period, Runnable task) {
        // Runs the task on the event dispatch thread after initialDelay milliseconds, then every
        // period milliseconds; the timer is not kept, so this code never stops it.
        Timer timer = new Timer(period, e -> task.run());
        timer.setInitialDelay(initialDelay);
        timer.start();
    }

    @Override
    public void scheduleInEDT(Runnable task) {
        // Queues the task on the event dispatch thread, even when called from that thread.
        SwingUtilities.invokeLater(task);
    }

    @Override
    public void beep() {
        Toolkit.getDefaultToolkit().beep();
    }

    @Override
    public void showFileDialog(String startDirectory, boolean newFile, FileDialogCallback callback) {
        JFileChooser chooser = new JFileChooser(startDirectory);
        // Blocks until the chooser closes; a null startDirectory starts in the user's default
        // directory.
        int result = newFile ? chooser.showSaveDialog(m_Frame) : chooser.showOpenDialog(m_Frame);
        // Cancel, or closing the window, calls no callback.
        if (result == JFileChooser.APPROVE_OPTION)
            callback.onFileSelected(chooser.getSelectedFile());
    }

    @Override
    public void showConfirmDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback) {
        // The four dialog methods differ only in the message type, which sets the icon.
        showDialog(JOptionPane.QUESTION_MESSAGE, title, text, yes, no, cancel, callback);
    }

    @Override
    public void showErrorDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback) {
        showDialog(JOptionPane.ERROR_MESSAGE, title, text, yes, no, cancel, callback);
    }

    @Override
    public void showInformationDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback) {
        showDialog(JOptionPane.INFORMATION_MESSAGE, title, text, yes, no, cancel, callback);
    }

    @Override
    public void showWarningDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback) {
        showDialog(JOptionPane.WARNING_MESSAGE, title, text, yes, no, cancel, callback);
    }

    /**
     * Shows a modal dialog with a button for each label that is not null. The callback hears the
     * choice; a dialog closed without one calls it not.
     */
    private void showDialog(int type, String title, String text, String yes, String no, String cancel, DialogCallback callback) {
        List<String> labels = new ArrayList<String>();
        List<Integer> choices = new ArrayList<Integer>();
        String[] given = { yes, no, cancel };
        int[] codes = { DialogCallback.YES, DialogCallback.NO, DialogCallback.CANCEL };
        // Keeps labels and choices in step by position: yes "OK", no null and cancel "Back" give
        // labels [OK, Back] and choices [YES, CANCEL].
        for (int i = 0; i < given.length; i++) {
            if (given[i] != null) {
                labels.add(given[i]);
                choices.add(codes[i]);
            }
        }
        // With custom options, the pane's value becomes the clicked label object.
        JOptionPane pane = new JOptionPane(text, type, JOptionPane.DEFAULT_OPTION, null, labels.toArray(), null);
        JDialog dialog = pane.createDialog(m_Frame, title);
        m_Dialog = dialog;
        // The dialog is modal, so this blocks while events keep running, until a button or
        // closeDialog hides it.
        dialog.setVisible(true);
        dialog.dispose();
        // Leaves the field alone when it already points at another dialog.
        if (m_Dialog == dialog)
            m_Dialog = null;
        // indexOf compares with equals, so two equal labels both map to the first one's code; a
        // close without a button press gives -1 and no callback.
        int chosen = labels.indexOf(pane.getValue());
        if (chosen >= 0)
            callback.onChoice(choices.get(chosen));
    }

    @Override
    public void closeDialog() {
        // Hiding the dialog lets setVisible(true) in showDialog return; with no button pressed, no
        // callback follows.
        if (m_Dialog != null)
            m_Dialog.setVisible(false);
    }

    @Override
    public void setRootWidget(Widget root) {
        // The cast is made here, so a widget that is not a Swing Component fails at this call with
        // a ClassCastException.
        m_Root = (Component) root;
    }

    /**
     * Shows the root widget in a window sized to it; closing the window ends the program
     */
    @Override
    public void realize() {
        m_Frame = new JFrame();
        m_Frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Needs setRootWidget first; a null root makes this add throw.
        m_Frame.getContentPane().add(m_Root);
        m_Frame.pack();
        m_Frame.setVisible(true);
    }
}
