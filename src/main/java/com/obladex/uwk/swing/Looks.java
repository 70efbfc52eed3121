package com.obladex.uwk.swing;

import com.obladex.uwk.ResourceLoader;

import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

/**
 * Gives buttons their look: the image look + ".png" found through the ResourceLoader
 */
class Looks {
    static void apply(AbstractButton button, ResourceLoader loader, String look) {
        if (look == null)
            return;
        URL url = loader.getResource(look + ".png");
        if (url != null)
            button.setIcon(new ImageIcon(url));
    }
}
