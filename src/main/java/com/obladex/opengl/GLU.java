/*
 * Declares the GLU helpers used alongside GL: mapping points between object and window coordinates
 * with given modelview, projection and viewport arrays, and loading a perspective projection.
 */
package com.obladex.opengl;

public interface GLU
{
  public static final int GLU_SMOOTH = 0x0;

  /**
   * Writes three window coordinates to win at winOffset; returns false when projection fails.
   */
  public boolean gluProject(float objX, float objY, float objZ,
                            float[] modelMatrix, int modelOffset,
                            float[] projMatrix, int projOffset,
                            int[] viewport, int viewportOffset,
                            float[] win, int winOffset);

  public boolean gluUnProject(float winX, float winY, float winZ,
                              float[] modelMatrix, int modelOffset,
                              float[] projMatrix, int projOffset,
                              int[] viewport, int viewportOffset,
                              float[] objPos, int objOffset);

  public void gluPerspective(GL gl, float fovy, float aspect, float zNear, float zFar);

}
