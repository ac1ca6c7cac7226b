/*
 * Builds a conveyor level on a 5 by 7 board with AbstractLevel's default card stacks, two health
 * points, ten rounds and the protagonist facing west. createBoard places the start and finish
 * markers, conveyors and rotation conveyors directly with addLocalBoardElement instead of through
 * LevelUtil. It also disables six fields, adds one inner wall, and sets up an x-ray turret
 * together with a global x-ray element.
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

public class LevelA2 extends AbstractLevel {

    private static final String AUTHOR = "Jane Doe";
    private static final String DESCRIPTION = "Can you handle the spiral?";
    private static final String TITLE = "Third Level";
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
        Board board = new Board(5, 7);
        board.addLocalBoardElement(4, 6, new StartMarker());
        board.addLocalBoardElement(4, 0, new FinishMarker());
        
        board.disableField(3, 5);
        board.disableField(3, 4);
        board.disableField(0, 0);
        board.disableField(0, 1);
        board.disableField(1, 0);
        board.disableField(2, 0);

        // An inner wall on the south side of field (4,4); the border walls come later from
        // AbstractLevel.resetState, which calls createSurroundingWalls after createBoard returns.
        board.addWall(4, 4, Orientation.SOUTH);
        
        board.addLocalBoardElement(2, 6, new Conveyor(Orientation.SOUTH));
        board.addLocalBoardElement(2, 5, new Conveyor(Orientation.SOUTH));
        board.addLocalBoardElement(0, 5, new Conveyor(Orientation.SOUTH));
        board.addLocalBoardElement(0, 4, new Conveyor(Orientation.SOUTH));
        
        board.addLocalBoardElement(0, 3, new RotationConveyor(Orientation.NORTH, Orientation.EAST));
        board.addLocalBoardElement(2, 3, new RotationConveyor(Orientation.EAST, Orientation.NORTH));
        board.addLocalBoardElement(3, 3, new RotationConveyor(Orientation.SOUTH, Orientation.WEST));
        
        board.addLocalBoardElement(3, 2, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(3, 1, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(3, 0, new Conveyor(Orientation.NORTH));

        // The local turret and the global XRay share position (1,4) and orientation EAST, so both
        // calls must be edited together to keep them matching.
        board.addLocalBoardElement(1, 4, new XRayTurret(Orientation.EAST));
        board.addGlobalBoardElement(new XRay(board, 1, 4, Orientation.EAST));

        return board;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.WEST;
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
        // Overrides AbstractLevel's default of 5 health points; the inherited allowance of 0
        // points to lose still applies.
        return 2;
    }

    @Override
    public int getMinNumberOfActions() {
        return 16;
    }   

}
