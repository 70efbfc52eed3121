package com.obladex.uwk.widgets;

import java.io.File;

/**
 * Gets the file chosen in a file dialog
 */
public interface FileDialogCallback {
    public void onFileSelected(File file);
}
