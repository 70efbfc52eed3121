/*
 * Runs the widget kit demo on screen and checks its Swing window. It checks the tab count and the
 * first title, and that selecting tab 4 prints the tab listener's message. It also checks that the
 * OpenGL tab shows the white triangle on black. The frame is disposed even if a check fails.
 */
package com.obladex.uwk;

import static org.junit.jupiter.api.Assertions.*;

import com.obladex.uwk.swing.SwingWidgetFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.jogamp.opengl.awt.GLJPanel;

class DemoTest {
    /**
     * Searches depth first and returns the first component of the type, or null.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                return type.cast(c);
            T inner = c instanceof Container ? find((Container) c, type) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    @Test
    void demoShowsItsTabsAndTheOpenGLTabDrawsTheTriangle() throws Exception {
        UniversalWidgetKitTest.main(new String[0]);
        // Takes the last frame that Frame.getFrames returns to be the demo's.
        Frame frame = Frame.getFrames()[Frame.getFrames().length - 1];
        try {
            JTabbedPane tabs = find(frame, JTabbedPane.class);
            assertEquals(7, tabs.getTabCount());
            assertEquals("My Title", tabs.getTitleAt(0));
            PrintStream out = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            // System.out is captured only while the tab is switched on the event thread and waited
            // for, so the output holds just the listener's line.
            System.setOut(new PrintStream(printed, true));
            try {
                SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(4));
            } finally {
                System.setOut(out);
            }
            assertEquals("TAB CHANGED 4", printed.toString().trim());

            GLJPanel gl = find(frame, GLJPanel.class);
            // Gives the GL panel time to draw before the screen pixels are sampled.
            Thread.sleep(2000);
            Point at = gl.getLocationOnScreen();
            // The triangle's point (-1.5, -0.5) at depth 6 under the demo's 45 degree perspective
            double half = 6 * Math.tan(Math.toRadians(22.5));
            // Divides by the half-extent at that depth, and for x also by the aspect ratio, to get
            // device coordinates; these are then mapped to pixels with y flipped.
            double x = -1.5 / (half * gl.getWidth() / gl.getHeight());
            double y = -0.5 / half;
            Robot robot = new Robot();
            assertEquals(Color.WHITE, robot.getPixelColor(at.x + (int) ((x + 1) / 2 * gl.getWidth()), at.y + (int) ((1 - y) / 2 * gl.getHeight())));
            assertEquals(Color.BLACK, robot.getPixelColor(at.x + gl.getWidth() - 4, at.y + 4));
        } finally {
            frame.dispose();
        }
    }
}
