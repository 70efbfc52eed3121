/*
 * Holds the three corner points of one triangle in a direct float buffer in the platform's byte
 * order. It draws them through the GL interface as a client-side vertex array, which is enabled
 * only for the draw call.
 */
package com.obladex.uwk;

import com.obladex.opengl.GL;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One triangle, drawn from a client-side vertex array
 */
public class Triangle {
    private FloatBuffer m_VertexBuffer;

    private static final float VERTICES[] = {
         0.0f,  1.0f, 0.0f,  // Top
        -1.0f, -1.0f, 0.0f,  // Bottom left
         1.0f, -1.0f, 0.0f   // Bottom right
    };

    public Triangle() {
        // Four bytes per float, so the 9 floats take 36 bytes.
        ByteBuffer bb = ByteBuffer.allocateDirect(VERTICES.length * 4);
        bb.order(ByteOrder.nativeOrder());
        m_VertexBuffer = bb.asFloatBuffer();
        m_VertexBuffer.put(VERTICES);
        // Rewinds so that glVertexPointer reads from the first float.
        m_VertexBuffer.position(0);
    }

    public void draw(GL gl) {
        gl.glEnableClientState(GL.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL.GL_FLOAT, 0, m_VertexBuffer);
        gl.glDrawArrays(GL.GL_TRIANGLES, 0, VERTICES.length / 3);
        gl.glDisableClientState(GL.GL_VERTEX_ARRAY);
    }
}
