/*
 * Builds a 7 by 7 level directly on the Board: start and finish, walls, four turrets, a conveyor
 * loop and a short conveyor run, with four fields disabled last. Each turret is added as a local
 * XRayTurret and as a global XRay given the board and the same coordinates and orientation, so the
 * two calls must change together. The other overrides return fixed rounds, health and minimum
 * actions, a NORTH facing and constant texts.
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

public class LevelD3 extends AbstractLevel {

    private static final String AUTHOR = "Jordan Example";
    private static final String DESCRIPTION = "Like a challenge?";
    private static final String TITLE = "Malice";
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
        Board board = new Board(7, 7);

        board.addLocalBoardElement(1, 1, new StartMarker());
        board.addLocalBoardElement(1, 5, new FinishMarker());
        // NORTH walls run along (0,3) to (2,3) and along (2,2) to (5,2). Fields (0,3), (3,2),
        // (4,2) and (5,2) later also get a turret or a conveyor.
        board.addWall(0, 3, Orientation.NORTH);
        board.addWall(1, 3, Orientation.NORTH);
        board.addWall(2, 3, Orientation.NORTH);
        board.addWall(3, 3, Orientation.EAST);
        board.addWall(2, 2, Orientation.NORTH);
        board.addWall(3, 2, Orientation.NORTH);
        board.addWall(4, 2, Orientation.NORTH);
        board.addWall(5, 2, Orientation.NORTH);
        board.addWall(6, 4, Orientation.NORTH);
        board.addWall(5, 4, Orientation.WEST);
        board.addLocalBoardElement(0, 3, new XRayTurret(Orientation.EAST));
        board.addGlobalBoardElement(new XRay(board, 0, 3, Orientation.EAST));
        // The turret at (4,1) sits at the centre of the conveyor loop. All eight fields around it,
        // (3,0) to (5,0), (3,1), (5,1) and (3,2) to (5,2), are conveyors added next.
        board.addLocalBoardElement(4, 1, new XRayTurret(Orientation.NORTH));
        board.addGlobalBoardElement(new XRay(board, 4, 1, Orientation.NORTH));
        board.addLocalBoardElement(6, 4, new XRayTurret(Orientation.WEST));
        board.addGlobalBoardElement(new XRay(board, 6, 4, Orientation.WEST));
        board.addLocalBoardElement(6, 6, new XRayTurret(Orientation.WEST));
        board.addGlobalBoardElement(new XRay(board, 6, 6, Orientation.WEST));
        // The chain from (1,2) through (2,2) joins the ring at (3,2), giving ten fields, five of
        // them RotationConveyors. (1,2) neighbours the start at (1,1).
        board.addLocalBoardElement(1, 2, new RotationConveyor(Orientation.SOUTH, Orientation.EAST));
        board.addLocalBoardElement(2, 2, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(3, 2, new RotationConveyor(Orientation.WEST, Orientation.SOUTH));
        board.addLocalBoardElement(3, 1, new Conveyor(Orientation.SOUTH));
        board.addLocalBoardElement(3, 0, new RotationConveyor(Orientation.NORTH, Orientation.EAST));
        board.addLocalBoardElement(4, 0, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(5, 0, new RotationConveyor(Orientation.WEST, Orientation.NORTH));
        board.addLocalBoardElement(5, 1, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(5, 2, new RotationConveyor(Orientation.SOUTH, Orientation.WEST));
        board.addLocalBoardElement(4, 2, new Conveyor(Orientation.WEST));
        board.addLocalBoardElement(3, 4, new Conveyor(Orientation.SOUTH));
        board.addLocalBoardElement(3, 5, new Conveyor(Orientation.SOUTH));
        // The four disabled fields, (0,0), (0,1), (6,0) and (6,1), received no element above.
        board.disableField(0, 0);
        board.disableField(0, 1);
        board.disableField(6, 0);
        board.disableField(6, 1);

        return board;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.NORTH;
    }

    @Override
    public int getRounds() {
        return 10;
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
		return 20;
	}
}
