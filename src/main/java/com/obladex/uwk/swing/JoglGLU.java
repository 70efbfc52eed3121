/*
 * Implements the program's GLU interface with one JOGL GLU object, passing the projection calls
 * through unchanged and returning JOGL's success flag.
 */
package com.obladex.uwk.swing;

import com.obladex.opengl.GL;
import com.obladex.opengl.GLU;

/**
 * GLU over JOGL's GLU
 */
public class JoglGLU implements GLU
{
  /**
   * Made without a GL, so its calls act on whatever context is current on the calling thread.
   */
  private final com.jogamp.opengl.glu.GLU m_GLU = new com.jogamp.opengl.glu.GLU();

  /**
   * Maps an object point through the model and projection matrices and the viewport into window
   * coordinates in win; returns false when the mapping fails.
   */
  @Override
  public boolean gluProject(float objX, float objY, float objZ,
                            float[] modelMatrix, int modelOffset,
                            float[] projMatrix, int projOffset,
                            int[] viewport, int viewportOffset,
                            float[] win, int winOffset)
  {
    return m_GLU.gluProject(objX, objY, objZ, modelMatrix, modelOffset, projMatrix, projOffset,
                            viewport, viewportOffset, win, winOffset);
  }

  /**
   * The reverse mapping: from window coordinates back to object coordinates in objPos.
   */
  @Override
  public boolean gluUnProject(float winX, float winY, float winZ,
                              float[] modelMatrix, int modelOffset,
                              float[] projMatrix, int projOffset,
                              int[] viewport, int viewportOffset,
                              float[] objPos, int objOffset)
  {
    return m_GLU.gluUnProject(winX, winY, winZ, modelMatrix, modelOffset, projMatrix, projOffset,
                              viewport, viewportOffset, objPos, objOffset);
  }

  /**
   * Multiplies the perspective onto the current matrix of the context current on this thread,
   * which is the one that gl draws on
   */
  @Override
  public void gluPerspective(GL gl, float fovy, float aspect, float zNear, float zFar)
  {
    // The gl argument is not passed on.
    m_GLU.gluPerspective(fovy, aspect, zNear, zFar);
  }
}
