/*
 * Defines one fixed puzzle level. createBoard builds a 7-by-8 board of conveyors laid in three
 * concentric rings around the finish at (3, 4), fed from a start marker at (3, 0). Damage fields
 * break some corners and runs, and walls are added afterwards. The level keeps no mutable state:
 * each createBoard call creates a new Board and a LevelUtil bound to it and fills both in one
 * pass. The other overrides return constants for metadata and limits.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

public class LevelD4 extends AbstractLevel {
    /**
     * Returned verbatim by the matching getters; nothing else in the class reads them.
     */
    private static final String TITLE = "Sprial";
    private static final String AUTHOR = "Anna Weber";
    private static final String VERSION = "1.0";
    private static final String DESCRIPTION = "...";

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#createBoard()
     */
    @Override
    protected Board createBoard() {

        // The first argument of every placement below runs 0 to 6 and the second 0 to 7, so the
        // calls stay within these dimensions.
        final Board board = new Board(7, 8);
        // The helper wraps the same board, so LevelUtil calls and direct board calls below change
        // one shared object.
        final LevelUtil lu = new LevelUtil(board);
        // Every field of row 0 except (3, 0) is disabled, and (3, 0) takes the start marker
        // instead.
        board.disableField(0, 0);
        board.disableField(1, 0);
        board.disableField(2, 0);
        lu.addStartMarker(3, 0);
        board.disableField(4, 0);
        board.disableField(5, 0);
        board.disableField(6, 0);
        // Outer ring: all of row 1, column 6, row 7 and column 0, with rotation conveyors on the
        // four corners (0, 1), (6, 1), (6, 7) and (0, 7).
        lu.addRotationConveyor(0, 1, Orientation.NORTH, Orientation.EAST);
        lu.addConveyor(1, 1, Orientation.EAST);
        lu.addConveyor(2, 1, Orientation.EAST);
        lu.addConveyor(3, 1, Orientation.EAST);
        lu.addConveyor(4, 1, Orientation.EAST);
        lu.addConveyor(5, 1, Orientation.EAST);
        lu.addRotationConveyor(6, 1, Orientation.WEST, Orientation.NORTH);
        // The second ring spans columns 1 to 5 and rows 2 to 6. Its corners (1, 2) and (5, 6) are
        // damage fields, while (5, 2) and (1, 6) are rotation conveyors.
        lu.addConveyor(0, 2, Orientation.SOUTH);
        lu.addSingleDamage(1, 2);
        lu.addConveyor(2, 2, Orientation.EAST);
        lu.addConveyor(3, 2, Orientation.EAST);
        lu.addConveyor(4, 2, Orientation.EAST);
        lu.addRotationConveyor(5, 2, Orientation.WEST, Orientation.NORTH);
        lu.addConveyor(6, 2, Orientation.NORTH);
        lu.addConveyor(0, 3, Orientation.SOUTH);
        lu.addConveyor(1, 3, Orientation.SOUTH);
        // The innermost ring spans columns 2 to 4 and rows 3 to 5. Its corner (2, 3) is a damage
        // field, and the other three corners are rotation conveyors.
        lu.addSingleDamage(2, 3);
        lu.addConveyor(3, 3, Orientation.EAST);
        lu.addRotationConveyor(4, 3, Orientation.WEST, Orientation.NORTH);
        lu.addConveyor(5, 3, Orientation.NORTH);
        lu.addConveyor(6, 3, Orientation.NORTH);
        lu.addConveyor(0, 4, Orientation.SOUTH);
        lu.addConveyor(1, 4, Orientation.SOUTH);
        lu.addConveyor(2, 4, Orientation.SOUTH);
        // The finish takes the one field that all three rings surround.
        lu.addFinishMarker(3, 4);
        lu.addConveyor(4, 4, Orientation.NORTH);
        lu.addConveyor(5, 4, Orientation.NORTH);
        // This damage field breaks the outer ring's column-6 conveyors. (0, 6) does the same in
        // column 0, and (1, 5) in the second ring's column 1.
        lu.addSingleDamage(6, 4);
        lu.addConveyor(0, 5, Orientation.SOUTH);
        lu.addSingleDamage(1, 5);
        lu.addRotationConveyor(2, 5, Orientation.EAST, Orientation.SOUTH);
        lu.addConveyor(3, 5, Orientation.WEST);
        lu.addRotationConveyor(4, 5, Orientation.SOUTH, Orientation.WEST);
        lu.addConveyor(5, 5, Orientation.NORTH);
        lu.addConveyor(6, 5, Orientation.NORTH);
        lu.addSingleDamage(0, 6);
        lu.addRotationConveyor(1, 6, Orientation.EAST, Orientation.SOUTH);
        lu.addConveyor(2, 6, Orientation.WEST);
        lu.addConveyor(3, 6, Orientation.WEST);
        lu.addConveyor(4, 6, Orientation.WEST);
        lu.addSingleDamage(5, 6);
        lu.addConveyor(6, 6, Orientation.NORTH);
        lu.addRotationConveyor(0, 7, Orientation.EAST, Orientation.SOUTH);
        lu.addConveyor(1, 7, Orientation.WEST);
        lu.addConveyor(2, 7, Orientation.WEST);
        lu.addConveyor(3, 7, Orientation.WEST);
        lu.addConveyor(4, 7, Orientation.WEST);
        lu.addConveyor(5, 7, Orientation.WEST);
        lu.addRotationConveyor(6, 7, Orientation.SOUTH, Orientation.WEST);

        // Walls are placed after every field element. Two walls sit on the north side of row 1 at
        // columns 4 and 5.
        board.addWall(4, 1, Orientation.NORTH);
        board.addWall(5, 1, Orientation.NORTH);
        board.addWall(6, 2, Orientation.WEST);
        // The finish gets walls on its west, south and east sides; no call adds one on its north
        // side.
        board.addWall(3, 4, Orientation.WEST);
        board.addWall(3, 4, Orientation.SOUTH);
        board.addWall(3, 4, Orientation.EAST);
        board.addWall(5, 4, Orientation.WEST);
        board.addWall(5, 5, Orientation.WEST);
        board.addWall(4, 5, Orientation.NORTH);
        board.addWall(5, 6, Orientation.NORTH);
        board.addWall(1, 6, Orientation.NORTH);
        board.addWall(2, 6, Orientation.NORTH);
        return board;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getAuthor()
     */
    @Override
    public String getAuthor() {
        return AUTHOR;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getDescription()
     */
    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getProtagonistOrientation()
     */
    @Override
    public Orientation getProtagonistOrientation() {
        // The protagonist starts facing NORTH, the same orientation the start field's column leads
        // into.
        return Orientation.NORTH;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getRounds()
     */
    @Override
    public int getRounds() {
        // Ten rounds, a constant unrelated to the board layout.
        return 10;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getTitle()
     */
    @Override
    public String getTitle() {
        return TITLE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getVersion()
     */
    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * Health points and the minimum action count are fixed constants and are not computed from the
     * board.
     */
    @Override
    public int getHealthPoints() {
        return 3;
    }

    @Override
    public int getMinNumberOfActions() {
        return 24;
    }
}
