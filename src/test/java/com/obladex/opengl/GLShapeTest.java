/*
 * Tests GLShape's builders, its transform and its render. Most tests render into a proxy of GL
 * that records the vertex and normal arrays and the draw call's mode and count, so the geometry is
 * checked without a GL context. The last two tests draw for real in a 64 by 64 offscreen JOGL
 * drawable through JoglGL and JoglGLU, and read back pixels and matrices.
 */
package com.obladex.opengl;

import static org.junit.jupiter.api.Assertions.*;

import com.obladex.uwk.swing.JoglGL;
import com.obladex.uwk.swing.JoglGLU;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Matrix4f;
import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLDrawableFactory;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.GLOffscreenAutoDrawable;
import com.jogamp.opengl.GLProfile;

class GLShapeTest
{
  /** What render hands to GL: the vertex and normal arrays, the primitive and the count drawn */
  private static Map<String, Object> record(GLShape shape)
  {
    Map<String, Object> calls = new HashMap<String, Object>();
    // The proxy returns null for every call, so render must not call any GL method that returns a
    // primitive, or the proxy throws.
    GL gl = (GL) Proxy.newProxyInstance(GL.class.getClassLoader(), new Class<?>[] { GL.class }, (p, m, args) -> {
      if (m.getName().equals("glVertexPointer"))
        calls.put("vertices", floats((FloatBuffer) args[3]));
      if (m.getName().equals("glNormalPointer"))
        calls.put("normals", floats((FloatBuffer) args[2]));
      if (m.getName().equals("glDrawElements") || m.getName().equals("glDrawArrays"))
      {
        calls.put("mode", args[0]);
        // The count is the third argument of glDrawArrays(mode, first, count) and the second of
        // glDrawElements(mode, count, type, indices).
        calls.put("count", args[m.getName().equals("glDrawArrays") ? 2 : 1]);
      }
      return null;
    });
    shape.render(gl);
    return calls;
  }

  private static float[] floats(FloatBuffer buffer)
  {
    // Reads from a duplicate so that the shape's own buffer keeps its position.
    float f[] = new float[buffer.limit()];
    buffer.duplicate().get(f);
    return f;
  }

  private static void assertUnitNormals(float normals[])
  {
    // Takes each normal as three floats in a row, so the length must be a multiple of 3.
    for (int i = 0; i < normals.length; i += 3)
      assertEquals(1.0, Math.sqrt(normals[i] * normals[i] + normals[i + 1] * normals[i + 1] + normals[i + 2] * normals[i + 2]), 1e-4);
  }

  @Test
  void buildersGiveTheirVertexNormalAndIndexCounts()
  {
    // Twelve floats are four points of three coordinates, drawn as GL_LINES with a count of 4 and
    // no normals.
    Map<String, Object> lines = record(GLShape.createLines(new float[12]));
    assertEquals(GL.GL_LINES, lines.get("mode"));
    assertEquals(4, lines.get("count"));
    assertNull(lines.get("normals"));

    // A disk with 8 segments has 8 rim points plus a centre, 9 vertices, and 8 triangles of 3
    // indices, 24 in all.
    Map<String, Object> disk = record(GLShape.createDisk(2, 8));
    float dv[] = (float[]) disk.get("vertices");
    assertEquals(9 * 3, dv.length);
    assertEquals(24, disk.get("count"));
    // Vertex 2 is a rim point at radius 2, and the z of normal 1 is 1, so the disk faces +z.
    assertEquals(2, Math.hypot(dv[6], dv[7]), 1e-4);
    assertEquals(1, ((float[]) disk.get("normals"))[5]);

    Map<String, Object> cylinder = record(GLShape.createCylinder(2, 1, 1, 8, 2));
    // With 8 around and 2 high there are 3 rings of 8 vertices, 24, and 16 quads of two triangles,
    // 96 indices; the radii differ by 1 over the height, which tilts the first normal 45 degrees,
    // so its z is sqrt(0.5).
    assertEquals(24 * 3, ((float[]) cylinder.get("vertices")).length);
    assertEquals(96, cylinder.get("count"));
    float cn[] = (float[]) cylinder.get("normals");
    assertUnitNormals(cn);
    assertEquals(Math.sqrt(0.5), cn[2], 1e-4);

    Map<String, Object> sphere = record(GLShape.createSphere(3, 8, 4));
    float sv[] = (float[]) sphere.get("vertices");
    // With 8 around and 4 bands there are 3 inner rings of 8 vertices plus two poles, 26 vertices;
    // the first vertex is at z = -3 and the last at z = 3.
    assertEquals(26 * 3, sv.length);
    assertEquals(-3, sv[2], 1e-4);
    assertEquals(3, sv[sv.length - 1], 1e-4);
    assertUnitNormals((float[]) sphere.get("normals"));
  }

  @Test
  void buildersRefuseBadArguments()
  {
    // Three floats are a single point and nine floats are three points, so neither gives whole
    // line segments.
    assertThrows(IllegalArgumentException.class, () -> GLShape.createLines(new float[3]));
    assertThrows(IllegalArgumentException.class, () -> GLShape.createLines(new float[9]));
    // A fourth argument under 4, a fifth under 1 or any negative dimension is refused; the sphere
    // needs at least 4 around and 2 bands.
    assertThrows(IllegalArgumentException.class, () -> GLShape.createCylinder(1, 1, 1, 3, 1));
    assertThrows(IllegalArgumentException.class, () -> GLShape.createCylinder(1, 1, 1, 4, 0));
    assertThrows(IllegalArgumentException.class, () -> GLShape.createCylinder(1, 1, -1, 4, 1));
    assertThrows(IllegalArgumentException.class, () -> GLShape.createCylinder(-1, 1, 1, 4, 1));
    assertThrows(IllegalArgumentException.class, () -> GLShape.createCylinder(1, -1, 1, 4, 1));
    assertThrows(IllegalArgumentException.class, () -> GLShape.createSphere(1, 3, 2));
    assertThrows(IllegalArgumentException.class, () -> GLShape.createSphere(1, 4, 1));
    assertThrows(IllegalArgumentException.class, () -> GLShape.createSphere(-1, 4, 2));
  }

  @Test
  void transformMovesVerticesAndTurnsNormals()
  {
    GLShape disk = GLShape.createDisk(1, 4);
    Matrix4f m = new Matrix4f();
    // A quarter turn about +x takes +z to -y, and the translation then moves the origin to (1, 2,
    // 3).
    m.set(new AxisAngle4f(1, 0, 0, (float) Math.PI / 2));
    m.setTranslation(new Vector3f(1, 2, 3));
    disk.transform(m);
    Map<String, Object> calls = record(disk);
    float v[] = (float[]) calls.get("vertices");
    float n[] = (float[]) calls.get("normals");
    // Vertex 4, the last of the five, lands on the translation, so it is the disk's centre; its
    // normal is turned from +z to -y and is not moved.
    assertArrayEquals(new float[] { 1, 2, 3 }, new float[] { v[12], v[13], v[14] }, 1e-5f);
    assertArrayEquals(new float[] { 0, -1, 0 }, new float[] { n[12], n[13], n[14] }, 1e-5f);
  }

  /** Runs the work in an offscreen JOGL drawable of 64 x 64 pixels */
  private static void draw(Consumer<GL2> work)
  {
    // The offscreen drawable needs no window, and the work runs inside display, where the context
    // is current.
    GLProfile profile = GLProfile.get(GLProfile.GL2);
    GLCapabilities caps = new GLCapabilities(profile);
    caps.setOnscreen(false);
    GLOffscreenAutoDrawable drawable = GLDrawableFactory.getFactory(profile).createOffscreenAutoDrawable(null, caps, null, 64, 64);
    // Failures on the GL thread are caught, including assertion errors, and thrown again here
    // after destroy, so JUnit sees them and the drawable is still freed.
    RuntimeException failure[] = new RuntimeException[1];
    drawable.addGLEventListener(new GLEventListener()
    {
      @Override public void display(GLAutoDrawable d)
      {
        try
        {
          work.accept(d.getGL().getGL2());
        }
        catch (RuntimeException | Error e)
        {
          failure[0] = new RuntimeException(e);
        }
      }
      @Override public void init(GLAutoDrawable d) {}
      @Override public void reshape(GLAutoDrawable d, int x, int y, int w, int h) {}
      @Override public void dispose(GLAutoDrawable d) {}
    });
    drawable.display();
    drawable.destroy();
    if (failure[0] != null)
      throw failure[0];
  }

  private static int red(GL2 gl2, int x, int y)
  {
    ByteBuffer pixel = ByteBuffer.allocateDirect(4);
    gl2.glReadPixels(x, y, 1, 1, GL2.GL_RGBA, GL2.GL_UNSIGNED_BYTE, pixel);
    // Byte 0 of the RGBA pixel is red, masked to the range 0 to 255.
    return pixel.get(0) & 0xff;
  }

  @Test
  void renderDrawsADiskThroughJogl()
  {
    draw(gl2 -> {
      GL gl = new JoglGL(gl2);
      gl.glClearColor(0, 0, 0, 1);
      gl.glClear(GL.GL_COLOR_BUFFER_BIT);
      gl.glColor3f(1, 1, 1);
      // With identity matrices, a disk of radius 0.5 covers pixels 16 to 48 of the 64 by 64 view,
      // so (32, 32) is white and (4, 4) stays black.
      GLShape.createDisk(0.5f, 32).render(gl);
      assertEquals(255, red(gl2, 32, 32));
      assertEquals(0, red(gl2, 4, 4));
      int depth[] = new int[1];
      gl.glGetIntegerv(GL.GL_DEPTH_BITS, depth, 0);
      assertTrue(depth[0] > 0);
      assertEquals(0, gl.glGetError());
    });
  }

  @Test
  void gluProjectAndUnProjectGiveThePointBack()
  {
    draw(gl2 -> {
      GL gl = new JoglGL(gl2);
      GLU glu = new JoglGLU();
      gl.glMatrixMode(GL.GL_PROJECTION);
      gl.glLoadIdentity();
      glu.gluPerspective(gl, 45, 1, 0.1f, 100);
      float model[] = new float[16];
      float proj[] = new float[16];
      gl.glGetFloatv(GL.GL_MODELVIEW_MATRIX, model, 0);
      gl.glGetFloatv(GL.GL_PROJECTION_MATRIX, proj, 0);
      // proj[11], column 2 of row 3, is -1, which makes w equal to -z.
      assertEquals(-1, proj[11]);
      int viewport[] = { 0, 0, 64, 64 };
      float win[] = new float[3];
      float obj[] = new float[3];
      // A point right of and below the axis at depth 5 lands right of and below the centre (32,
      // 32), and unprojecting its window coordinates gives it back within 1e-3.
      assertTrue(glu.gluProject(0.5f, -0.25f, -5, model, 0, proj, 0, viewport, 0, win, 0));
      assertTrue(win[0] > 32 && win[1] < 32);
      assertTrue(glu.gluUnProject(win[0], win[1], win[2], model, 0, proj, 0, viewport, 0, obj, 0));
      assertArrayEquals(new float[] { 0.5f, -0.25f, -5 }, obj, 1e-3f);
    });
  }
}
