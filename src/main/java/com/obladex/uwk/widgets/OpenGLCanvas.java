/*
 * Widget that OpenGL draws through a render callback, which gets surface creation, each size
 * change and every frame; getGLU gives the matching GLU helpers.
 */
package com.obladex.uwk.widgets;

import com.obladex.opengl.GL;
import com.obladex.opengl.GLU;

/**
 * Surface that a RenderCallback draws with OpenGL
 */
public interface OpenGLCanvas extends Widget {
    public static interface RenderCallback {
        public void onSurfaceCreate(GL gl);

        public void onSurfaceChanged(GL gl, int width, int height);

        public void onDrawFrame(GL gl);
    }

    public void setRendererCallback(RenderCallback callback);

    public GLU getGLU();
}
