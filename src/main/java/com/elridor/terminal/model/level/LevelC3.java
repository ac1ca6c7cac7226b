/*
 * Builds an 8 by 8 level directly on the Board, with no disabled fields and no LevelUtil: start,
 * finish and walls first, then two conveyor groups, then two turrets. Each turret is placed twice,
 * once as a local XRayTurret element and once as a global XRay built with the board and the same
 * coordinates and orientation. The remaining overrides return fixed rounds, health and minimum
 * actions, a SOUTH start facing and constant texts.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.global.XRay;
import com.elridor.terminal.model.element.local.Conveyor;
import com.elridor.terminal.model.element.local.FinishMarker;
import com.elridor.terminal.model.element.local.RotationConveyor;
import com.elridor.terminal.model.element.local.StartMarker;
import com.elridor.terminal.model.element.local.XRayTurret;

public class LevelC3 extends AbstractLevel {

    private static final String AUTHOR = "Alex Sample";
    private static final String DESCRIPTION = "Terminal5";
    private static final String TITLE = "5. Level";
    private static final String VERSION = "1.0";

    @Override
    public String getAuthor() {
        return AUTHOR;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    @Override
    protected Board createBoard() {
        Board board = new Board(8, 8);

        // Start (7,7) and finish (4,7) share the second coordinate 7, and the EAST wall on (4,7)
        // sits on the finish field itself.
        board.addLocalBoardElement(7, 7, new StartMarker());
        board.addLocalBoardElement(4, 7, new FinishMarker());
        board.addWall(4, 7, Orientation.EAST);
        board.addWall(4, 6, Orientation.EAST);
        board.addWall(4, 6, Orientation.SOUTH);
        board.addWall(3, 6, Orientation.SOUTH);
        board.addWall(2, 6, Orientation.SOUTH);
        board.addWall(1, 5, Orientation.EAST);
        board.addWall(1, 4, Orientation.EAST);
        board.addWall(1, 4, Orientation.SOUTH);
        board.addWall(0, 3, Orientation.EAST);
        board.addWall(2, 4, Orientation.SOUTH);
        board.addWall(3, 4, Orientation.SOUTH);
        board.addWall(4, 3, Orientation.EAST);
        board.addWall(4, 2, Orientation.EAST);

        // The first group has four fields: SOUTH conveyors at (5,6) and (5,5), then
        // RotationConveyors at (5,4) and (6,4).
        board.addLocalBoardElement(5, 6, new Conveyor(Orientation.SOUTH));
        board.addLocalBoardElement(5, 5, new Conveyor(Orientation.SOUTH));
        board.addLocalBoardElement(5, 4, new RotationConveyor(Orientation.NORTH, Orientation.EAST));
        board.addLocalBoardElement(6, 4, new RotationConveyor(Orientation.WEST, Orientation.SOUTH));

        // The second group holds 13 plain conveyors: three NORTH ones in column 0 and ten EAST
        // ones over rows 0 to 2. Its last row-2 field, (4,2), also carries an EAST wall added
        // above.
        board.addLocalBoardElement(0, 4, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(0, 5, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(0, 6, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(1, 2, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(2, 2, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(3, 2, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(4, 2, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(2, 1, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(3, 1, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(4, 1, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(5, 1, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(4, 0, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(5, 0, new Conveyor(Orientation.EAST));

        // The XRay receives this board plus the turret's coordinates and orientation, here (5,3)
        // and EAST. Changing one of the pair without the other would leave the two elements
        // describing different fields.
        board.addLocalBoardElement(5, 3, new XRayTurret(Orientation.EAST));
        board.addGlobalBoardElement(new XRay(board, 5, 3, Orientation.EAST));

        board.addLocalBoardElement(2, 7, new XRayTurret(Orientation.WEST));
        board.addGlobalBoardElement(new XRay(board, 2, 7, Orientation.WEST));

        return board;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.SOUTH;
    }

    @Override
    public int getRounds() {
        return 12;
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public int getHealthPoints() {
        return 2;
    }

	@Override
	public int getMinNumberOfActions() {
		return 32;
	}
}
