package com.obladex.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.vecmath.Matrix4f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/** Class representing GL vertex/index/normal data */

public class GLShape
{
  /**
   * Buffers are direct and in native byte order so GL can read them as raw memory. Normals and
   * indices may be null.
   */
  private FloatBuffer m_VertexBuffer;
  private FloatBuffer m_NormalBuffer;
  private ShortBuffer m_IndexBuffer;

  private int m_Type;


  public GLShape(int type, FloatBuffer vertexBuffer, FloatBuffer normalBuffer, ShortBuffer indexBuffer)
  {
    m_Type = type;
    m_VertexBuffer = vertexBuffer;
    m_NormalBuffer = normalBuffer;
    m_IndexBuffer = indexBuffer;
  }

  /**
   * Each put leaves the buffer position at its end. render and transform reset it to 0 before use.
   */
  public GLShape(int type, float vertexes[], float normals[], short indexes[])
  {
    m_Type = type;
    ByteBuffer vbb = ByteBuffer.allocateDirect(vertexes.length * 4);
    vbb.order(ByteOrder.nativeOrder());

    m_VertexBuffer = vbb.asFloatBuffer();
    m_VertexBuffer.position(0);
    m_VertexBuffer.put(vertexes);

    ByteBuffer nbb = ByteBuffer.allocateDirect(normals.length * 4);
    nbb.order(ByteOrder.nativeOrder());
    m_NormalBuffer = nbb.asFloatBuffer();
    m_NormalBuffer.position(0);
    m_NormalBuffer.put(normals);

    // Indices are 16-bit and drawn as GL_UNSIGNED_SHORT, so a shape can address at most 65536
    // vertices. Larger indices wrap in the short cast and still read back correctly as unsigned.
    ByteBuffer ibb = ByteBuffer.allocateDirect(indexes.length * 2);
    ibb.order(ByteOrder.nativeOrder());
    m_IndexBuffer = ibb.asShortBuffer();
    m_IndexBuffer.position(0);
    m_IndexBuffer.put(indexes);
  }

  public static GLShape createLines(float floatData[])
  {
    int n = floatData.length;
    if (n < 6)
      throw new IllegalArgumentException("At least two vertixes required");

    // Each segment needs two vertices of three floats, so the length must be a multiple of 6. For
    // example, 12 floats draw 2 segments.
    if ((n % 6) != 0)
      throw new IllegalArgumentException("Even number of vertexes required");

    ByteBuffer vbb = ByteBuffer.allocateDirect(n * 4);
    vbb.order(ByteOrder.nativeOrder());

    FloatBuffer vertexBuffer = vbb.asFloatBuffer();
    vertexBuffer.position(0);
    vertexBuffer.put(floatData);
    vertexBuffer.position(0);

    return new GLShape(GL.GL_LINES, vertexBuffer, null, null);
  }

  /**
   * Creates a filled disk (auto-calculates normals)
   *
   * @param radius  Radius
   * @param slices  Number of polygonal slices to draw
   */

  public static GLShape createDisk(float radius, int slices)
  {
    // The slices rim vertices come first, followed by the centre at index slices.
    int vN = slices + 1;
    float va[] = new float[3*vN];
    int vi = 0;

    float na[] = new float[3*vN];
    int ni = 0;

    float nx = 1;
    float ny = 0;

    // Rim points come from repeatedly rotating (1,0) by 2π/slices, so rounding accumulates along
    // the rim.
    float a = PI2 / slices;
    float cos = (float)Math.cos(a); // Possibly non-platform correct
    float sin = (float)Math.sin(a);

    for (int sl = 0; sl < slices; ++sl)
    {
      va[vi++] = nx * radius;
      va[vi++] = ny * radius;
      va[vi++] = 0;

      na[ni++] = 0;
      na[ni++] = 0;
      na[ni++] = 1;

      // Next point on unit circle
      float tx = cos*nx - sin*ny;
      float ty = sin*nx + cos*ny;
      nx = tx;
      ny = ty;
    }

    va[vi++] = 0;
    va[vi++] = 0;
    va[vi++] = 0;

    na[ni++] = 0;
    na[ni++] = 0;
    na[ni++] = 1;

    int iN = 3 * slices;
    short ia[] = new short[iN];
    int ii = 0;

    // With slices = 4 this gives (0,1,4), (1,2,4), (2,3,4), (3,0,4). The modulo closes the rim,
    // and the winding is counter-clockwise seen from +z, matching the +z normals.
    for (int sl = 0; sl < slices; ++sl)
    {
      ia[ii++] = (short)sl;
      ia[ii++] = (short)((sl + 1) % slices);
      ia[ii++] = (short)slices;
    }

    return new GLShape(GL.GL_TRIANGLES, va, na, ia);
  }

  /**
   * Creates a cylinder (auto-calculates normals)
   *
   * @param baseRadius Radius at z = 0
   * @param topRadius  Radius at z = height
   * @param height     z [coordinate] value of top disk
   * @param slices     Number of polygonal slices
   *                   (Constraint: slices >= 4)
   * @param stacks     Number of z layers
   *                   (Constraint: stacks >= 1)
   */

  public static GLShape createCylinder(float baseRadius, float topRadius,
                                       float height, int slices, int stacks)
  {
    // (OpenGL did a horrible job with their orientation.
    //  For sanity's sake we always draw cylinders around Z-axis.)

    if (slices < 4)
      throw new IllegalArgumentException("slices < 4");

    if (stacks < 1)
      throw new IllegalArgumentException("stacks < 1");

    if (height < 0)
      throw new IllegalArgumentException("height < 0");

    if (baseRadius < 0)
      throw new IllegalArgumentException("baseRadius < 0");

    if (topRadius < 0)
      throw new IllegalArgumentException("topRadius < 0");

    // There is one ring of slices vertices per stack boundary, and ring st starts at index
    // st*slices.
    int vN = slices * (stacks + 1);
    float va[] = new float[3*vN];
    int vi = 0;

    float na[] = new float[3*vN];
    int ni = 0;

    float a = PI2 / slices;
    float cos = (float)Math.cos(a); // Possibly non-platform correct
    float sin = (float)Math.sin(a);

    // Calculate incremental normal difference (barrel-shaped side surface,
    // reals slope along z-axis increases along stack levels)

    float dr = topRadius-baseRadius;
    float l = (float)Math.sqrt(dr*dr+height*height);

    // This is the side normal at angle 0, (height, 0, -dr)/l. For example, base 2, top 1, height 1
    // gives (0.707, 0, 0.707), tilted up as the side narrows.
    float nx = height / l;
    float ny = 0;
    float nz = -dr / l;

    // nx and ny are not reset per stack. After slices rotations they return to about angle 0, so
    // each ring starts aligned with x = 1.
    for (int st = 0; st <= stacks; ++st)
    {
      float r = baseRadius + dr*st/stacks;

      float x = 1;
      float y = 0;
      float z = height*st/stacks;

      for (int sl = 0; sl < slices; ++sl)
      {
        va[vi++] = x * r;
        va[vi++] = y * r;
        va[vi++] = z;

        na[ni++] = nx;
        na[ni++] = ny;
        na[ni++] = nz;

        // Next point on unit circle
        float tx = cos*x - sin*y;
        float ty = sin*x + cos*y;
        x = tx;
        y = ty;

        tx = cos*nx - sin*ny;
        ty = sin*nx + cos*ny;
        nx = tx;
        ny = ty;
      }
    }

    // There are two triangles per quad between adjacent rings. For example, slices 8 and stacks 2
    // give 96 indices.
    int iN = 3 * (slices * stacks * 2);
    short ia[] = new short[iN];
    int ii = 0;

    for (int st = 0; st < stacks; ++st)
    {
      for (int sl = 0; sl < slices; ++sl)
      {
        int i0 = st*slices + sl;
        int i1 = st*slices + (sl+1)%slices;

        int j0 = (st+1)*slices + sl;
        int j1 = (st+1)*slices + (sl+1)%slices;

        ia[ii++] = (short)i0;
        ia[ii++] = (short)i1;
        ia[ii++] = (short)j0;

        ia[ii++] = (short)j0;
        ia[ii++] = (short)i1;
        ia[ii++] = (short)j1;
      }
    }

    return new GLShape(GL.GL_TRIANGLES, va, na, ia);
  }

  /**
   * Creates a sphere (auto-calculates normals)
   *
   * @param radius Radius
   * @param slices Number of polygonal slices around the [z-] equator
   *               (Constraint: slices >= 4)
   * @param stacks Number of bands along the z-axis
   *               (Constraint: stacks >= 2)
   */

  public static GLShape createSphere(float radius, int slices, int stacks)
  {
    if (slices < 4)
      throw new IllegalArgumentException("slices < 4");

    if (stacks < 2)
      throw new IllegalArgumentException("stacks < 2");

    if (radius < 0)
      throw new IllegalArgumentException("radius < 0");

    // There is one ring per inner stack boundary plus two poles. For example, slices 4 and stacks
    // 2 give 6 vertices: a pole, four on the equator, and a pole.
    int vN = slices * (stacks-1) + 2;
    float va[] = new float[3*vN];
    int vi = 0;

    float na[] = new float[3*vN];
    int ni = 0;

    // We have a special case with the vertex on top that has no stacking

    float a = PI / stacks;
    float cos = (float)Math.cos(a);
    float sin = (float)Math.sin(a);

    // The walk starts at z = -1 and turns by π/stacks in the x-z plane toward z = +1. So index 0
    // is the z = -radius pole and vN-1 is the z = +radius pole.
    float y = 0;
    float x = 0;
    float z = -1;

    float a2 = PI2 / slices;
    float cos2 = (float)Math.cos(a2); // Possibly non-platform correct
    float sin2 = (float)Math.sin(a2);

    for (int st = 0; st <= stacks; ++st)
    {
      // After the slice loop, x and y have turned a full circle back to about (x, 0). This lets
      // the x-z rotation below move to the next latitude.
      if ((st > 0) && (st < stacks))
      {
        for (int sl = 0; sl < slices; ++sl)
        {
          va[vi++] = x * radius;
          va[vi++] = y * radius;
          va[vi++] = z * radius;

          na[ni++] = x;
          na[ni++] = y;
          na[ni++] = z;

          // Next point (polygonal) on slice circle (around z-axis)
          float tx = cos2*x - sin2*y;
          float ty = sin2*x + cos2*y;
          x = tx;
          y = ty;
        }
      }
      else // Special case top (st = 0) and bottom (st = stacks) vertex
      {
        va[vi++] = x * radius;
        va[vi++] = y * radius;
        va[vi++] = z * radius;

        na[ni++] = x;
        na[ni++] = y;
        na[ni++] = z;
      }

      float tx = cos*x - sin*z;
      float tz = sin*x + cos*z;
      x = tx;
      z = tz;
    }

    int iN = 3 * (slices * stacks * 2);
    short ia[] = new short[iN];
    int ii = 0;

    // Offset of 1 (top vertex on index 0) makes this a bit harder to follow
    // (general case different from special case: stack 0 and end)

    for (int st = 0; st < stacks; ++st)
    {
      for (int sl = 0; sl < slices; ++sl)
      {
        // For st = 0, i0 and i1 are negative but unused. The first and last bands are fans to a
        // pole rather than quads.
        int i0 = 1 + (st-1)*slices + sl;
        int i1 = 1 + (st-1)*slices + (sl+1)%slices;

        int j0 = 1 + st*slices + sl;
        int j1 = 1 + st*slices + (sl+1)%slices;

        if (st == 0)
        {
          ia[ii++] = (short)j0;
          ia[ii++] = 0; // === vi index in vertex/normal vector array
          ia[ii++] = (short)j1;
        }
        else if (st == stacks-1)
        {
          ia[ii++] = (short)i0;
          ia[ii++] = (short)i1;
          ia[ii++] = (short)(vN-1);
        }
        else
        {
          ia[ii++] = (short)i0;
          ia[ii++] = (short)i1;
          ia[ii++] = (short)j0;

          ia[ii++] = (short)j0;
          ia[ii++] = (short)i1;
          ia[ii++] = (short)j1;
        }
      }
    }

    return new GLShape(GL.GL_TRIANGLES, va, na, ia);
  }

  static void sweep(float r[], float h[], int slices, float a0, float da)
  {

  }

  static void extrude(float x[], float y[], int stacks, float height)
  {

  }

  static void mesh(float x[], float y[], float z[])
  {

  }

  /**
   * Needs a normal buffer as long as the vertex buffer, which shapes from createLines lack.
   * Vector3f.transform skips the translation, and normals are not renormalised afterwards.
   */
  public void transform(Matrix4f m)
  {
    int N = m_VertexBuffer.limit();

    float va[] = new float[N];
    float na[] = new float[N];
    m_VertexBuffer.position(0);
    m_VertexBuffer.get(va);
    m_NormalBuffer.position(0);
    m_NormalBuffer.get(na);

    Point3f v = new Point3f();
    Vector3f n = new Vector3f();

    for (int i = 0; i < N; i += 3)
    {
      v.x = va[i + 0];
      v.y = va[i + 1];
      v.z = va[i + 2];
      n.x = na[i + 0];
      n.y = na[i + 1];
      n.z = na[i + 2];

      m.transform(v);
      m.transform(n);

      va[i + 0] = v.x;
      va[i + 1] = v.y;
      va[i + 2] = v.z;
      na[i + 0] = n.x;
      na[i + 1] = n.y;
      na[i + 2] = n.z;
    }

    m_VertexBuffer.position(0);
    m_VertexBuffer.put(va);
    m_NormalBuffer.position(0);
    m_NormalBuffer.put(na);
  }

  public void render(GL gl)
  {
    // GL reads from the current position, which put or an earlier transform may have left at the
    // end.
    m_VertexBuffer.position(0);

    if (m_NormalBuffer != null)
      m_NormalBuffer.position(0);
    if (m_IndexBuffer != null)
      m_IndexBuffer.position(0);

    gl.glEnableClientState(GL.GL_VERTEX_ARRAY);
    gl.glVertexPointer(3, GL.GL_FLOAT, 0, m_VertexBuffer);

    if (m_NormalBuffer != null)
    {
      gl.glEnableClientState(GL.GL_NORMAL_ARRAY);
      gl.glNormalPointer(GL.GL_FLOAT, 0, m_NormalBuffer);
    }

    if (m_IndexBuffer != null)
      gl.glDrawElements(m_Type, m_IndexBuffer.limit(), GL.GL_UNSIGNED_SHORT, m_IndexBuffer);
    else
      gl.glDrawArrays(m_Type, 0, m_VertexBuffer.limit() / 3);

    gl.glDisableClientState(GL.GL_VERTEX_ARRAY);
    // The normal array is disabled even when it was not enabled. This keeps it from applying to
    // the next shape drawn without normals.
    gl.glDisableClientState(GL.GL_NORMAL_ARRAY);
  }


  private static final float PI2 = 6.2831855f;
  private static final float PI = PI2 / 2;
}
