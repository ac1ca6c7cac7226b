package com.elridor.terminal.lite.render;

import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Utility class for OpenGL-Specific calculations.
 */
public class GlUtils {
    /**
     * Only the first 16 slots are written and read: one 4 x 4 matrix.
     */
    private static float[] scratch = new float[32];

    /**
     * Create a float buffer.
     *
     * @param vertices
     *            vertex array
     * @return new java.nio.FloatBuffer
     */
    public static FloatBuffer toFloatBuffer(float[] vertices) {
        // Four bytes per float; direct native-order memory is what GL10 pointer calls read, e.g.
        // 12 floats give a 48-byte buffer.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        FloatBuffer vertexBuffer = byteBuf.asFloatBuffer();
        // put moves the position to the end, so it is rewound to 0 before the buffer reaches GL.
        vertexBuffer.put(vertices);
        ((Buffer) vertexBuffer).position(0);
        return vertexBuffer;
    }

    /**
     * Create a byte buffer.
     *
     * @param vertices
     *            vertex array
     * @return new java.nio.ByteBuffer.
     */
    public static ByteBuffer toDirectByteBuffer(byte[] vertices) {
        // One byte per element needs no size multiplier, e.g. 10 bytes give a 10-byte buffer; the
        // order only affects later views of it.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length);
        byteBuf.order(ByteOrder.nativeOrder());
        byteBuf.put(vertices);
        ((Buffer) byteBuf).position(0);
        return byteBuf;
    }

    /**
     * Create an int buffer.
     *
     * @param vertices
     *            vertex array
     * @return new java.nio.IntBuffer
     */
    public static IntBuffer createBuffer(int[] vertices) {
        // Four bytes per int, e.g. 6 ints give a 24-byte buffer.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        IntBuffer vertexBuffer = byteBuf.asIntBuffer();
        vertexBuffer.put(vertices);
        ((Buffer) vertexBuffer).position(0);
        return vertexBuffer;
    }

    /*
     * multiplies the current matrix with a viewing transformation, like GLU.gluLookAt
     */
    public static void lookAt(GL10 gl, float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ, float upX, float upY, float upZ) {
        // Forward vector from eye to center; eye equal to center makes its length zero and every
        // later value NaN or infinite.
        float fx = centerX - eyeX;
        float fy = centerY - eyeY;
        float fz = centerZ - eyeZ;

        // Normalize f
        float rlf = 1.0f / Matrix.length(fx, fy, fz);
        fx *= rlf;
        fy *= rlf;
        fz *= rlf;

        // compute s = f x up (x means "cross product")
        float sx = fy * upZ - fz * upY;
        float sy = fz * upX - fx * upZ;
        float sz = fx * upY - fy * upX;

        // and normalize s
        float rls = 1.0f / Matrix.length(sx, sy, sz);
        sx *= rls;
        sy *= rls;
        sz *= rls;

        // compute u = s x f
        float ux = sy * fz - sz * fy;
        float uy = sz * fx - sx * fz;
        float uz = sx * fy - sy * fx;

        // The shared scratch array makes this method unsafe to call from two threads at once; its
        // slots are filled in column-major order, so s, u and -f become the rows of the rotation.
        GlUtils.scratch[0] = sx;
        GlUtils.scratch[1] = ux;
        GlUtils.scratch[2] = -fx;
        GlUtils.scratch[3] = 0.0f;

        GlUtils.scratch[4] = sy;
        GlUtils.scratch[5] = uy;
        GlUtils.scratch[6] = -fy;
        GlUtils.scratch[7] = 0.0f;

        GlUtils.scratch[8] = sz;
        GlUtils.scratch[9] = uz;
        GlUtils.scratch[10] = -fz;
        GlUtils.scratch[11] = 0.0f;

        GlUtils.scratch[12] = 0.0f;
        GlUtils.scratch[13] = 0.0f;
        GlUtils.scratch[14] = 0.0f;
        GlUtils.scratch[15] = 1.0f;

        gl.glMultMatrixf(GlUtils.scratch, 0);
        // The translation comes after the multiply so the eye is moved to the origin before the
        // rotation is applied.
        gl.glTranslatef(-eyeX, -eyeY, -eyeZ);
    }
}
