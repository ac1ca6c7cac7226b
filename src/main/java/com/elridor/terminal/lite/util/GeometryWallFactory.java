/*
 * Turns the wall flags on a grid of fields into box-shaped wall meshes, all built in the
 * constructor. Each pass over the grid takes a field that still has a wall, follows that wall
 * through neighbouring fields in both directions, and emits one box spanning the whole run. Flags
 * are removed from the Field objects passed in as they are used, so the grid is changed, and the
 * passes end once no flags remain or 21 boxes exist. Each box adds 12 vertices, 30 byte indices
 * and 24 texture coordinates, which the getters return as primitive arrays.
 */
package com.elridor.terminal.lite.util;

import com.elridor.terminal.model.TerminalException;
import com.elridor.terminal.model.board.Field;
import com.elridor.terminal.model.board.Orientation;

import java.util.ArrayList;
import java.util.List;

public class GeometryWallFactory {
    /**
     * Size of a wall in game units.
     */
    public static final float WALL_SIZE = 0.1f;
    private static final float Z_CEILING = 1f;
    private static final float Z_FLOOR = 0f;
    /**
     * Number of boxes built so far; it sets the index offset of the next box and the size of the
     * texture array.
     */
    public int wallsCounter = 0;
    private final List<Float> vertices = new ArrayList<Float>();
    private final List<Byte> indices = new ArrayList<Byte>();
    /**
     * Indexed [x][y]; every column is bounded by fields[0].length, so the grid must be
     * rectangular.
     */
    private final Field[][] fields;
    
    public GeometryWallFactory(final Field[][] fields) {
        this.fields = fields;
        findWalls();
    }
    
    private void findWalls() {
        boolean moreWalls = false;
        do {
            moreWalls = false;
            for (int field = 0; field < fields.length; field++) {
                for (int row = 0; row < fields[0].length; row++) {
                    // Builds at most one box per field per pass, so a field with walls on several
                    // sides is picked up again on later passes. The cap of 21 keeps the highest
                    // index at 20 × 12 + 11 = 251, within eight bits.
                    if (fields[field][row].hasWalls() && wallsCounter < 21) {
                        createWall(field, row);
                        moreWalls = true;
                    }
                }
            }
        } while (moreWalls && wallsCounter < 21);
    }
    
    private void createWall(int x, int y) {
        final Field startField = fields[x][y];
        
        // get orientation of first wall
        Orientation orientation = null;
        // Takes the first side the field has, in Orientation declaration order among the first
        // four, and removes it so the same side is not built twice.
        for (int i = 0; i < 4; i++) {
            if (startField.hasWall(Orientation.values()[i])) {
                orientation = Orientation.values()[i];
                startField.removeWall(orientation);
                break;
            }
        }
        
        // North and south walls run along x, east and west walls along y. Each scan steps past the
        // last field that continues the wall, then steps back one. E.g. a north wall on x = 2..4
        // at y = 1, started from x = 3: the +x scan stops at 5, giving an end at 4 + 1 + 0.1 =
        // 5.1, and the −x scan stops at 1, giving 2 − 0.1 = 1.9, with both ends at y = 2 ± 0.1.
        if (Orientation.NORTH.equals(orientation) || Orientation.SOUTH.equals(orientation)) {
            int variable = x + 1;
            while (hasMoreWalls(variable, y, orientation)) {
                variable++;
            }
            variable--;
            makeEndPointsPositiveX(variable, y, orientation);
            variable = x - 1;
            while (hasMoreWalls(variable, y, orientation)) {
                variable--;
            }
            variable++;
            makeEndPointsNegativeX(variable, y, orientation);
        } else {
            int variable = y + 1;
            while (hasMoreWalls(x, variable, orientation)) {
                variable++;
            }
            variable--;
            makeEndPointsPositiveY(x, variable, orientation);
            variable = y - 1;
            while (hasMoreWalls(x, variable, orientation)) {
                variable--;
            }
            variable++;
            makeEndPointsNegativeY(x, variable, orientation);
        }
        // Called after both ends, so the indices address the 12 vertices just added: six at the
        // positive end, then six at the negative end.
        addVertices();
        wallsCounter++;
    }
    
    private void addVertices() {
        // Box n starts at vertex 12n. The ten triangles are local 0,6,7,1 for one long side,
        // 7,8,10,9 for the negative end cap, 1,7,9,3 for the top, 2,1,3,4 for the positive end cap
        // and 3,9,11,5 for the other long side, with no bottom face.
        byte offset = (byte) (wallsCounter * 12);
        indices.add((byte) (0 + offset));
        indices.add((byte) (6 + offset));
        indices.add((byte) (7 + offset));
        indices.add((byte) (7 + offset));
        indices.add((byte) (1 + offset));
        indices.add((byte) (0 + offset));
        indices.add((byte) (7 + offset));
        indices.add((byte) (8 + offset));
        indices.add((byte) (10 + offset));
        indices.add((byte) (10 + offset));
        indices.add((byte) (9 + offset));
        indices.add((byte) (7 + offset));
        indices.add((byte) (1 + offset));
        indices.add((byte) (7 + offset));
        indices.add((byte) (9 + offset));
        indices.add((byte) (9 + offset));
        indices.add((byte) (3 + offset));
        indices.add((byte) (1 + offset));
        indices.add((byte) (2 + offset));
        indices.add((byte) (1 + offset));
        indices.add((byte) (3 + offset));
        indices.add((byte) (3 + offset));
        indices.add((byte) (4 + offset));
        indices.add((byte) (2 + offset));
        indices.add((byte) (3 + offset));
        indices.add((byte) (9 + offset));
        indices.add((byte) (11 + offset));
        indices.add((byte) (11 + offset));
        indices.add((byte) (5 + offset));
        indices.add((byte) (3 + offset));
    }
    
    /**
     * Six vertices at the +x end, WALL_SIZE past the last field's far edge: floor, ceiling and
     * floor on one face of the wall's thickness, then ceiling, floor and floor on the other. Each
     * repeated floor position gets its own texture coordinate, one for the long side and one for
     * the end cap.
     */
    private void makeEndPointsPositiveX(int variable, int y, final Orientation orientation) {
        float offset = 0f;
        // A north wall lies on the field's upper edge y + 1 and a south wall on y, with the box 2
        // × WALL_SIZE thick around that line.
        if (Orientation.NORTH.equals(orientation)) {
            offset = 1f;
        }
        final float x = variable + 1f + WALL_SIZE;
        
        vertices.add(x);
        vertices.add(y + offset - WALL_SIZE);
        vertices.add(Z_FLOOR);
        vertices.add(x);
        vertices.add(y + offset - WALL_SIZE);
        vertices.add(Z_CEILING);
        vertices.add(x);
        vertices.add(y + offset - WALL_SIZE);
        vertices.add(Z_FLOOR);
        vertices.add(x);
        vertices.add(y + offset + WALL_SIZE);
        vertices.add(Z_CEILING);
        vertices.add(x);
        vertices.add(y + offset + WALL_SIZE);
        vertices.add(Z_FLOOR);
        vertices.add(x);
        vertices.add(y + offset + WALL_SIZE);
        vertices.add(Z_FLOOR);
    }
    
    /**
     * Same six-vertex layout at the +y end; an east wall lies on x + 1 and a west wall on x.
     */
    private void makeEndPointsPositiveY(int x, int variable, final Orientation orientation) {
        float offset = 0f;
        if (Orientation.EAST.equals(orientation)) {
            offset = 1f;
        }
        final float y = variable + 1f + WALL_SIZE;
        
        vertices.add(x + offset + WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_FLOOR);
        vertices.add(x + offset + WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_CEILING);
        vertices.add(x + offset + WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_FLOOR);
        vertices.add(x + offset - WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_CEILING);
        vertices.add(x + offset - WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_FLOOR);
        vertices.add(x + offset - WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_FLOOR);
    }
    
    /**
     * Mirror of the +x end, placed WALL_SIZE before the first field's near edge.
     */
    private void makeEndPointsNegativeX(int variable, int y, final Orientation orientation) {
        float offset = 0f;
        if (Orientation.NORTH.equals(orientation)) {
            offset = 1f;
        }
        final float x = variable - WALL_SIZE;
        
        vertices.add(x);
        vertices.add(y + offset - WALL_SIZE);
        vertices.add(Z_FLOOR);
        vertices.add(x);
        vertices.add(y + offset - WALL_SIZE);
        vertices.add(Z_CEILING);
        vertices.add(x);
        vertices.add(y + offset - WALL_SIZE);
        vertices.add(Z_FLOOR);
        vertices.add(x);
        vertices.add(y + offset + WALL_SIZE);
        vertices.add(Z_CEILING);
        vertices.add(x);
        vertices.add(y + offset + WALL_SIZE);
        vertices.add(Z_FLOOR);
        vertices.add(x);
        vertices.add(y + offset + WALL_SIZE);
        vertices.add(Z_FLOOR);
    }
    
    /**
     * Mirror of the +y end, placed at the first field's near y edge.
     */
    private void makeEndPointsNegativeY(int x, int variable, final Orientation orientation) {
        float offset = 0f;
        if (Orientation.EAST.equals(orientation)) {
            offset = 1f;
        }
        final float y = variable - WALL_SIZE;
        
        vertices.add(x + offset + WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_FLOOR);
        vertices.add(x + offset + WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_CEILING);
        vertices.add(x + offset + WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_FLOOR);
        vertices.add(x + offset - WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_CEILING);
        vertices.add(x + offset - WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_FLOOR);
        vertices.add(x + offset - WALL_SIZE);
        vertices.add(y);
        vertices.add(Z_FLOOR);
    }
    
    /**
     * Reports whether the wall continues into (variable, y) and consumes the flag it finds: either
     * that field has the same side, or the neighbour across it has the opposite side, since north
     * is +y and east is +x. Off-board positions end the run.
     */
    private boolean hasMoreWalls(int variable, int y, final Orientation orientation) {
        if (outOfBoard(variable, y)) {
            return false;
        }
        if (fields[variable][y].hasWall(orientation)) {
            fields[variable][y].removeWall(orientation);
            return true;
        }
        switch (orientation) {
            case NORTH:
                return checkAdjecentField(variable, y + 1, orientation);

            case WEST:
                return checkAdjecentField(variable - 1, y, orientation);

            case SOUTH:
                return checkAdjecentField(variable, y - 1, orientation);

            case EAST:
                return checkAdjecentField(variable + 1, y, orientation);

        }
        // Reached only when the orientation matches none of the four cases.
        throw new TerminalException("unkown orientation");
    }
    
    private boolean checkAdjecentField(int variable, int y, final Orientation orientation) {
        if (outOfBoard(variable, y)) {
            return false;
        }
        if (fields[variable][y].hasWall(orientation.getOpposite())) {
            fields[variable][y].removeWall(orientation.getOpposite());
            return true;
        }
        return false;
    }
    
    private boolean outOfBoard(int variable, int y) {
        return variable > fields.length - 1 || variable < 0
                || y > fields[0].length - 1 || y < 0;
    }
    
    public float[] getVertices() {
        // Unboxes in insertion order: 18 floats per box end, 36 per box.
        final float[] result = new float[vertices.size()];
        for (int i = 0; i < vertices.size(); i++) {
            result[i] = vertices.get(i);
        }
        return result;
    }
    
    public byte[] getIndices() {
        final byte[] result = new byte[indices.size()];
        for (int i = 0; i < indices.size(); i++) {
            result[i] = indices.get(i);
        }
        return result;
    }
    
    /**
     * Two floats per vertex and 12 vertices per box, with the same values for every box: the
     * positive end uses u from 0.6 to 1 and the negative end u from 0 to 0.4, with the end-cap
     * floor vertices at u = 1 and u = 0.
     */
    public float[] getTextures() {
        final float[] result = new float[wallsCounter * 24];
        
        for (int i = 0; i < wallsCounter; i++) {
            result[i * 24 + 0] = 0.6f;
            result[i * 24 + 1] = 0.06f;
            result[i * 24 + 2] = 0.6f;
            result[i * 24 + 3] = 0.46f;
            result[i * 24 + 4] = 1f;
            result[i * 24 + 5] = 0.46f;
            result[i * 24 + 6] = 0.6f;
            result[i * 24 + 7] = 0.54f;
            result[i * 24 + 8] = 1f;
            result[i * 24 + 9] = 0.54f;
            result[i * 24 + 10] = 0.6f;
            result[i * 24 + 11] = 0.94f;
            result[i * 24 + 12] = 0.4f;
            result[i * 24 + 13] = 0.06f;
            result[i * 24 + 14] = 0.4f;
            result[i * 24 + 15] = 0.46f;
            result[i * 24 + 16] = 0f;
            result[i * 24 + 17] = 0.46f;
            result[i * 24 + 18] = 0.4f;
            result[i * 24 + 19] = 0.54f;
            result[i * 24 + 20] = 0f;
            result[i * 24 + 21] = 0.54f;
            result[i * 24 + 22] = 0.4f;
            result[i * 24 + 23] = 0.94f;
        }
        return result;
    }
}
