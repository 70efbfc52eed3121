package com.obladex.uwk.widgets;

import com.obladex.uwk.DialogCallback;
import com.obladex.uwk.ResourceLoader;

import java.io.File;

/**
 * Makes the widgets of one windowing backend
 */
public interface WidgetFactory {
    public ColorPicker createColorPicker();

    public Label createLabel(String text);

    public ComboBox craeteComboBox(Object[] items);

    public CheckBox createCheckBox(String text);

    public RadioButton createRadioButton(String text);

    /**
     * @param look Name of the button's look, or null for the plain one
     */
    public ToggleButton createToggleButton(ResourceLoader loader, String look, String text);

    /**
     * @param sample Text that sets the field's width
     */
    public TextField createTextField(String sample, double fontSize, int chars, boolean alignRight);

    public SplitLayout createSplitLayout(Widget first, Widget second);

    public Layout createScrollLayout();

    public TabbedLayout createTabbedLayout();

    public CardLayout createCardLayout();

    public Layout createLayout(boolean border, String title, String constraints);

    public SourceCodeEditor createSourceCodeEditor(boolean isNewFile, File file);

    public Button createButton(ResourceLoader loader, String look, String text);

    public Picture createPicture(ResourceLoader loader, String name);

    public OpenGLCanvas greateOpenGLView();

    public Canvas createCanvas(Canvas.OnPaintCallback callback);

    /**
     * Runs the task on the event thread after initialDelay and then every period milliseconds
     */
    public void schedule(int initialDelay, int period, Runnable task);

    public void scheduleInEDT(Runnable task);

    public void beep();

    /**
     * The callback gets the chosen file, and is not called on cancel
     */
    public void showFileDialog(String startDirectory, boolean newFile, FileDialogCallback callback);

    /**
     * A button is shown for each of yes, no and cancel that is not null
     */
    public void showConfirmDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback);

    public void showErrorDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback);

    public void showInformationDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback);

    public void showWarningDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback);

    public void closeDialog();

    public void setRootWidget(Widget root);

    /**
     * Shows the root widget in a window
     */
    public void realize();
}
