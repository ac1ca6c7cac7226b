/*
 * Builds the floor geometry for a board as parallel arrays: a regular grid of (width+1)×(height+1)
 * vertices one unit apart, matching texture coordinates, byte triangle indices for enabled fields
 * only, and a normal array. Vertex (col, field) sits at index (width+1)×field + col in both the
 * mesh and the texture arrays, and the index builder relies on that layout.
 */
package com.elridor.terminal.lite.util;

import com.elridor.terminal.model.board.Board;

public class GeometryFloorFactory {
    public static float[] createMesh(Board board, float zPos) {
        // Three floats per vertex; e.g. a 2×3 board has 3×4 = 12 corners and 36 floats, each at
        // (col, field, zPos).
        float[] mesh = new float[(board.getWidth() + 1) * (board.getHeight() + 1) * 3];
        for (float field = 0; field < board.getHeight() + 1; field++) {
            for (float col = 0; col < board.getWidth() + 1; col++) {
                int offset = (int) ((board.getWidth() + 1) * field + col) * 3;
                mesh[offset] = col;
                mesh[offset + 1] = field;
                mesh[offset + 2] = zPos;
            }
        }
        return mesh;
    }
    
    public static float[] createTexCoords(Board board) {
        float[] texCoords = new float[(board.getWidth() + 1) * (board.getHeight() + 1) * 2];
        for (float field = 0; field < board.getHeight() + 1; field++) {
            for (float col = 0; col < board.getWidth() + 1; col++) {
                int offset = (int) ((board.getWidth() + 1) * field + col) * 2;
                // Texture coordinates equal grid coordinates, so one texture unit spans one field.
                texCoords[offset] = col;
                texCoords[offset + 1] = field;
            }
        }
        return texCoords;
    }
    
    public static byte[] createIndices(Board board) {
        // Six indices per enabled field, for two triangles of three.
        byte[] indices = new byte[board.getNumberOfEnabledFields() * 6];
        int index = 0;
        int width = (int) board.getWidth();
        int height = (int) board.getHeight();
        for (byte field = 0; field < height; field++) {
            for (byte row = 0; row < width; row++) {
                // Each enabled field gets two triangles over its four corners; e.g. with width 3,
                // field (1, 0) has offset 1 and gives triangles (1, 5, 6) and (1, 6, 2). The byte
                // cast keeps eight bits, so corner numbers must stay below 256 to read back as
                // unsigned indices.
                if (board.getField(row, field).isEnabled()) {
                    // offset for drawing squares
                    final byte offset = (byte) ((width + 1) * field + row);
                    // mesh[v1], mesh[v2], mesh[v5],
                    indices[index++] = offset;
                    indices[index++] = (byte) (offset + width + 1);
                    indices[index++] = (byte) (offset + width + 2);
                    // mesh [v1], mesh[v5], mesh[v4],
                    indices[index++] = offset;
                    indices[index++] = (byte) (offset + width + 2);
                    indices[index++] = (byte) (offset + 1);
                }
            }
        }
        return indices;
    }
    
    public static float[] createNormales(Board board) {
        // One upward (0, 0, 1) vector per triangle of the full board, two per field whether
        // enabled or not: a 2×3 board gives 12 triangles and 36 floats.
        int numberOfTriangle = board.getWidth() * board.getHeight() * 2;
        float[] normales = new float[numberOfTriangle * 3];
        for (int i = 0; i < numberOfTriangle; i++) {
            normales[i * 3] = 0f;
            normales[i * 3 + 1] = 0f;
            normales[i * 3 + 2] = 1f;
        }
        return normales;
    }
}
