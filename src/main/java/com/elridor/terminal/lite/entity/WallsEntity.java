/*
 * Splits the board's walls into drawable parts. load copies every field, then adds WallsPartEntity
 * children that each build geometry from that shared copy, and it keeps adding parts until no
 * copied field has walls. Working on the copy leaves the board itself unchanged. Nothing is drawn
 * here; only the children render.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Field;

import javax.microedition.khronos.opengles.GL10;

public class WallsEntity extends AbstractEntity {

    private final Board board;

    public WallsEntity(Board board) {
        this.board = board;
    }

    @Override
    public void load(Context context, GL10 gl) {
        int[] dimensions = new int[] { board.getWidth(), board.getHeight() };
        // Indexed [x][y], with width as the outer dimension.
        Field[][] fields = new Field[dimensions[0]][dimensions[1]];
        for (int x = 0; x < board.getWidth(); x++) {
            for (int y = 0; y < board.getHeight(); y++) {
                fields[x][y] = board.getField(x, y).copyField();
            }
        }
        WallsPartEntity wallsPartEntity;

        // Runs at least once, so a board without walls still gets one part. The loop ends only
        // when hasMoreWalls finds no walled field, so building each part must remove walls from
        // the shared copy.
        do {
            wallsPartEntity = new WallsPartEntity(fields);
            addEntity(wallsPartEntity);
            wallsPartEntity.loadInternal(context, gl);
        } while (hasMoreWalls(fields));
    }

    private boolean hasMoreWalls(Field[][] fields) {
        for (int x = 0; x < fields.length; x++) {
            for (int y = 0; y < fields[x].length; y++) {
                if (fields[x][y].hasWalls()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        // Draws nothing itself; the parts added in load are its children.
        return false;
    }

}
