/*
 * A scroll pane holding a 25-row, 80-column text area in 12-point monospaced type. Unless the
 * caller marks the file as new, the area is filled with the file's whole text.
 */
package com.obladex.uwk.swing;

import com.obladex.uwk.widgets.SourceCodeEditor;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Editable monospaced text of a file
 */
@SuppressWarnings("serial")
public class SwingSourceCodeEditor extends JScrollPane implements SourceCodeEditor {
    /**
     * @param isNewFile True for a file that has no text yet
     */
    public SwingSourceCodeEditor(boolean isNewFile, File file) {
        JTextArea text = new JTextArea(25, 80);
        text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        if (!isNewFile) {
            try {
                // Reads the whole file as UTF-8; a read error leaves the constructor as an
                // UncheckedIOException.
                text.setText(Files.readString(file.toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        setViewportView(text);
    }
}
