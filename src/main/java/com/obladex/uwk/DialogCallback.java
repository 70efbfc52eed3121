package com.obladex.uwk;

/**
 * Hears which button of a dialog was chosen
 */
public interface DialogCallback {
    public static final int YES = 0;
    public static final int NO = 1;
    public static final int CANCEL = 2;

    /**
     * @param choice YES, NO or CANCEL
     */
    public void onChoice(int choice);
}
