/*
 * Declares the subset of fixed-function OpenGL calls and enum values that drawing code, such as
 * shape rendering, calls through. Constants keep their standard OpenGL values, and methods taking
 * arrays add an offset parameter giving the first element read or written.
 */
package com.obladex.opengl;

import java.nio.Buffer;

/**
 * Explicit interface for our limited OpenGL Java API.
 */

public interface GL
{
  /**
   * Codes returned by glGetError; each call returns and clears one recorded error, and zero means
   * none is pending.
   */
  public static final int GL_INVALID_ENUM                  = 0x0500;
  public static final int GL_INVALID_VALUE                 = 0x0501;
  public static final int GL_INVALID_OPERATION             = 0x0502;
  public static final int GL_OUT_OF_MEMORY                 = 0x0505;
  public static final int GL_INVALID_FRAMEBUFFER_OPERATION = 0x0506;


  public static final int GL_DYNAMIC_DRAW      = 0x88E8;

  public static final int GL_READ_ONLY       = 0x88B8;
  public static final int GL_WRITE_ONLY      = 0x88B9;
  public static final int GL_READ_WRITE      = 0x88BA;

  /**
   * Bit flags to be OR-ed together, e.g. GL_MAP_WRITE_BIT | GL_MAP_INVALIDATE_RANGE_BIT gives
   * 0x0006.
   */
  public static final int GL_MAP_READ_BIT                  = 0x0001;
  public static final int GL_MAP_WRITE_BIT                 = 0x0002;
  public static final int GL_MAP_UNSYNCHRONIZED_BIT        = 0x0020;
  public static final int GL_MAP_INVALIDATE_RANGE_BIT      = 0x0004;

  public static final int GL_ARRAY_BUFFER = 0x8892;
  public static final int GL_STATIC_DRAW  = 0x88E4;
  public static final int GL_STREAM_DRAW  = 0x88E0;

  /**
   * Written in decimal, unlike most values here; these are query names passed to glGetFloatv to
   * read back a current 16-element matrix.
   */
  public static final int GL_PROJECTION_MATRIX = 2983;
  public static final int GL_MODELVIEW_MATRIX  = 2982;

  public static final int GL_UNSIGNED_BYTE = 5121;
  public static final int GL_UNSIGNED_SHORT = 5123;

  public static final int GL_FLOAT = 0x1406;

  public static final int GL_VERTEX_ARRAY = 0x8074;
  public static final int GL_COLOR_ARRAY = 0x8076;
  public static final int GL_NORMAL_ARRAY = 0x8075;

  public static final int GL_FRONT_AND_BACK = 0x0408;

  public static final int GL_LINE_LOOP      = 0x0002;
  public static final int GL_LINE_STRIP     = 0x0003;
  public static final int GL_TRIANGLES      = 0x0004;
  public static final int GL_TRIANGLE_FAN   = 0x0006;
  public static final int GL_TRIANGLE_STRIP = 0x0005;

  public static final int GL_CW = 0x0900;

  public static final int GL_NICEST = 0x1102;
  public static final int GL_PERSPECTIVE_CORRECTION_HINT = 0x0C50;

  public static final int GL_LEQUAL = 0x0203;
  public static final int GL_SMOOTH = 0x1D01;
  public static final int GL_DEPTH_BITS = 0x0D56;

  public static final int GL_VENDOR = 0x1F00;
  public static final int GL_RENDERER = 0x1F01;
  public static final int GL_VERSION = 0x1F02;

  /**
   * Mask bits for glClear, combined with OR: clearing both gives 0x4100.
   */
  public static final int GL_COLOR_BUFFER_BIT = 0x4000;
  public static final int GL_DEPTH_BUFFER_BIT = 0x0100;

  public static final int GL_LINE_SMOOTH = 0x0B20;
  public static final int GL_PROJECTION   = 0x1701;
  public static final int GL_MODELVIEW    = 0x1700;
  public static final int GL_BLEND        = 0x0BE2;

  public static final int GL_SRC_ALPHA    = 770;
  /**
   * Shares the numeric value 0x4000 with GL_COLOR_BUFFER_BIT; the call receiving the value decides
   * which meaning applies.
   */
  public static final int GL_LIGHT0 = 0x4000;
  public static final int GL_DIFFUSE = 0x1201;
  public static final int GL_AMBIENT = 0x1200;
  public static final int GL_POSITION = 0x1203;
  public static final int GL_LIGHTING = 0x0B50;
  public static final int GL_ONE_MINUS_DST_ALPHA = 773;
  public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
  public static final int GL_COLOR_MATERIAL = 0x0B57;
  public static final int GL_LINES       = 0x0001;
  public static final int GL_DEPTH_TEST  = 0x0B71;


  public void test();
  public int glGetError();

  /**
   * Replaces size bytes from byte offset in the buffer bound to target, whereas glBufferData
   * allocates the whole store and with null data only reserves space.
   */
  public void glBufferSubData(int target, long offset, long size, Buffer data);
  public void glBufferData(int target, long size, Buffer data, int usage);

  /**
   * Writes num new buffer names into buffers from index offset; a name is bound with glBindBuffer
   * before data is loaded into it.
   */
  public void glGenBuffers(int num, int buffers[], int offset);
  public void glBindBuffer(int target, int buffer);
  public void glDeleteBuffers(int n, int[] buffers, int offset);

  public void glEnableClientState(int array);
  public void glDisableClientState(int array);

  /**
   * The Buffer form points at client memory; the long form is a byte offset into the buffer
   * currently bound to GL_ARRAY_BUFFER.
   */
  public void glVertexPointer(int size, int type, int stride, Buffer pointer);
  public void glVertexPointer(int size, int type, int stride, long offset);
  public void glNormalPointer(int type, int stride, Buffer pointer);
  public void glColorPointer(int size, int type, int stride, Buffer pointer);

  /**
   * count is the number of indices, not triangles, and type must match the index width, such as
   * GL_UNSIGNED_SHORT for a ShortBuffer.
   */
  public void glDrawElements(int mode, int count, int type, Buffer indices);
  public void glDrawArrays(int mode, int first, int count);

  public void glGetIntegerv(int pname, int params[], int offset);
  public void glGetFloatv(int pname, float params[], int offset);
  public String glGetString(int name);

  public void glClear(int mask);

  public void glEnable(int cap);
  public void glDisable(int cap);

  public void glLineWidth(float width);
  public void glViewport(int x, int y, int width, int height);

  public void glMatrixMode(int mode);
  /**
   * Reads 16 floats from m at offset in column-major order and replaces the matrix selected by
   * glMatrixMode.
   */
  public void glLoadMatrixf(float m[], int offset);

  public void glLightfv(int light, int pname, float params[], int offset);

  public void glBlendFunc(int sfactor, int dfactor);

  public void glPushMatrix();
  public void glColor3f(float red, float green, float blue);
  public void glPopMatrix();
  public void glTranslatef(float x, float y, float z);

  public void glClearColor(float red, float green, float blue, float alpha);

  public void glFrontFace(int mode);
  public void glClearDepthf(float depth);

  public void glShadeModel(int mode);
  public void glDepthFunc(int func);

  public void glHint(int target, int mode);

  public void glLoadIdentity();
  public void glScalef(float x, float y, float z);
  public void glRotatef(float angle, float x, float y, float z);
}
