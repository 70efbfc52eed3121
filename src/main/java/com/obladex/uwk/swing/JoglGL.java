/*
 * Adapts the program's GL interface to JOGL: each method passes its arguments unchanged to the
 * wrapped GL2 and returns its result. A JoglGL holds no state of its own besides that reference.
 * It is meant for use inside the JOGL event callbacks that SwingOpenGLCanvas forwards, while the
 * context of that GL2 is current.
 */
package com.obladex.uwk.swing;

import com.obladex.opengl.GL;

import java.nio.Buffer;

import com.jogamp.opengl.GL2;

/**
 * GL over JOGL: each call goes to JOGL's GL2 with the same arguments
 */
public class JoglGL implements GL
{
  /**
   * The JOGL object that every call goes to; it is set once in the constructor.
   */
  private final GL2 m_GL;

  /**
   * The gl is used as is; a null one makes every later call throw a NullPointerException.
   */
  public JoglGL(GL2 gl)
  {
    m_GL = gl;
  }

  /**
   * Prints the vendor, renderer and version of the OpenGL in use
   */
  @Override public void test()
  {
    // Goes through this class's own glGetString, so the strings come from the same GL2; the name
    // constants are the ones the GL interface declares.
    System.out.println("GL_VENDOR: " + glGetString(GL_VENDOR));
    System.out.println("GL_RENDERER: " + glGetString(GL_RENDERER));
    System.out.println("GL_VERSION: " + glGetString(GL_VERSION));
  }

  /**
   * As in OpenGL, returns one pending error flag and clears it; call it repeatedly until it
   * returns GL_NO_ERROR to drain them all.
   */
  @Override public int glGetError() { return m_GL.glGetError(); }
  /**
   * Offset and size are in bytes within the buffer object bound to target.
   */
  @Override public void glBufferSubData(int target, long offset, long size, Buffer data) { m_GL.glBufferSubData(target, offset, size, data); }
  @Override public void glBufferData(int target, long size, Buffer data, int usage) { m_GL.glBufferData(target, size, data, usage); }
  /**
   * Writes num new buffer names into buffers, starting at offset.
   */
  @Override public void glGenBuffers(int num, int[] buffers, int offset) { m_GL.glGenBuffers(num, buffers, offset); }
  @Override public void glBindBuffer(int target, int buffer) { m_GL.glBindBuffer(target, buffer); }
  @Override public void glDeleteBuffers(int n, int[] buffers, int offset) { m_GL.glDeleteBuffers(n, buffers, offset); }
  @Override public void glEnableClientState(int array) { m_GL.glEnableClientState(array); }
  @Override public void glDisableClientState(int array) { m_GL.glDisableClientState(array); }
  @Override public void glVertexPointer(int size, int type, int stride, Buffer pointer) { m_GL.glVertexPointer(size, type, stride, pointer); }
  /**
   * This overload takes a byte offset into the buffer bound to GL_ARRAY_BUFFER instead of a
   * client-side array.
   */
  @Override public void glVertexPointer(int size, int type, int stride, long offset) { m_GL.glVertexPointer(size, type, stride, offset); }
  @Override public void glNormalPointer(int type, int stride, Buffer pointer) { m_GL.glNormalPointer(type, stride, pointer); }
  @Override public void glColorPointer(int size, int type, int stride, Buffer pointer) { m_GL.glColorPointer(size, type, stride, pointer); }
  /**
   * Indices come from a client-side buffer here, read as the given type.
   */
  @Override public void glDrawElements(int mode, int count, int type, Buffer indices) { m_GL.glDrawElements(mode, count, type, indices); }
  @Override public void glDrawArrays(int mode, int first, int count) { m_GL.glDrawArrays(mode, first, count); }
  /**
   * Results are written into params from offset on.
   */
  @Override public void glGetIntegerv(int pname, int[] params, int offset) { m_GL.glGetIntegerv(pname, params, offset); }
  @Override public void glGetFloatv(int pname, float[] params, int offset) { m_GL.glGetFloatv(pname, params, offset); }
  @Override public String glGetString(int name) { return m_GL.glGetString(name); }
  @Override public void glClear(int mask) { m_GL.glClear(mask); }
  @Override public void glEnable(int cap) { m_GL.glEnable(cap); }
  @Override public void glDisable(int cap) { m_GL.glDisable(cap); }
  @Override public void glLineWidth(float width) { m_GL.glLineWidth(width); }
  @Override public void glViewport(int x, int y, int width, int height) { m_GL.glViewport(x, y, width, height); }
  @Override public void glMatrixMode(int mode) { m_GL.glMatrixMode(mode); }
  /**
   * Loads 16 column-major floats from m, starting at offset, into the matrix that glMatrixMode
   * selected.
   */
  @Override public void glLoadMatrixf(float[] m, int offset) { m_GL.glLoadMatrixf(m, offset); }
  @Override public void glLightfv(int light, int pname, float[] params, int offset) { m_GL.glLightfv(light, pname, params, offset); }
  @Override public void glBlendFunc(int sfactor, int dfactor) { m_GL.glBlendFunc(sfactor, dfactor); }
  /**
   * Each push needs a matching glPopMatrix on the same matrix stack.
   */
  @Override public void glPushMatrix() { m_GL.glPushMatrix(); }
  @Override public void glColor3f(float red, float green, float blue) { m_GL.glColor3f(red, green, blue); }
  @Override public void glPopMatrix() { m_GL.glPopMatrix(); }
  @Override public void glTranslatef(float x, float y, float z) { m_GL.glTranslatef(x, y, z); }
  @Override public void glClearColor(float red, float green, float blue, float alpha) { m_GL.glClearColor(red, green, blue, alpha); }
  @Override public void glFrontFace(int mode) { m_GL.glFrontFace(mode); }
  @Override public void glClearDepthf(float depth) { m_GL.glClearDepthf(depth); }
  @Override public void glShadeModel(int mode) { m_GL.glShadeModel(mode); }
  @Override public void glDepthFunc(int func) { m_GL.glDepthFunc(func); }
  @Override public void glHint(int target, int mode) { m_GL.glHint(target, mode); }
  @Override public void glLoadIdentity() { m_GL.glLoadIdentity(); }
  @Override public void glScalef(float x, float y, float z) { m_GL.glScalef(x, y, z); }
  @Override public void glRotatef(float angle, float x, float y, float z) { m_GL.glRotatef(angle, x, y, z); }
}
