package com.obladex.uwk.widgets;

/**
 * Hears the end of an edit
 */
public interface EditListener {
    /**
     * @param enter True when the edit was ended with Enter, false when it was cancelled
     */
    public void onEndEdit(boolean enter);
}
