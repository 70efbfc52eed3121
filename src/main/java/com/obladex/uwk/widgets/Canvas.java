package com.obladex.uwk.widgets;

/**
 * Surface that its callback paints
 */
public interface Canvas extends Widget {
    public static interface OnPaintCallback {
        /**
         * @param graphics What to draw on; a java.awt.Graphics2D on Swing
         */
        public void onPaint(Object graphics, int width, int height);
    }
}
