/*
 * A JOGL GLJPanel that requests a GL2 profile. The render callback set on it is driven by JOGL's
 * init, reshape and display events. Each event passes a fresh JoglGL over the drawable's GL2, and
 * dispose does nothing.
 */
package com.obladex.uwk.swing;

import com.obladex.opengl.GLU;
import com.obladex.uwk.widgets.OpenGLCanvas;

import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLJPanel;

/**
 * OpenGL view on JOGL's GLJPanel. Its RenderCallback gets a JoglGL over the current drawable.
 */
@SuppressWarnings("serial")
public class SwingOpenGLCanvas extends GLJPanel implements OpenGLCanvas
{
  /**
   * One GLU is shared by every frame; it is created without a GL of its own.
   */
  private final GLU m_GLU = new JoglGLU();

  public SwingOpenGLCanvas()
  {
    super(new GLCapabilities(GLProfile.get(GLProfile.GL2)));
  }

  @Override
  public void setRendererCallback(final RenderCallback callback)
  {
    addGLEventListener(new GLEventListener()
    {
      @Override public void init(GLAutoDrawable drawable)
      {
        // A new wrapper for each event; it is meant for use during this call, while JOGL has the
        // context current.
        callback.onSurfaceCreate(new JoglGL(drawable.getGL().getGL2()));
      }

      @Override public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height)
      {
        // Only the new size is passed on; x and y are dropped.
        callback.onSurfaceChanged(new JoglGL(drawable.getGL().getGL2()), width, height);
      }

      @Override public void display(GLAutoDrawable drawable)
      {
        callback.onDrawFrame(new JoglGL(drawable.getGL().getGL2()));
      }

      @Override public void dispose(GLAutoDrawable drawable)
      {
      }
    });
  }

  @Override
  public GLU getGLU()
  {
    return m_GLU;
  }
}
