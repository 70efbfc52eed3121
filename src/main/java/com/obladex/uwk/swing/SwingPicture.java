package com.obladex.uwk.swing;

import com.obladex.uwk.ResourceLoader;
import com.obladex.uwk.widgets.Picture;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Image found through the ResourceLoader; empty when there is none of that name
 */
@SuppressWarnings("serial")
public class SwingPicture extends JLabel implements Picture {
    public SwingPicture(ResourceLoader loader, String name) {
        URL url = loader.getResource(name);
        if (url != null)
            setIcon(new ImageIcon(url));
    }
}
