/*
 * Places board elements at given coordinates and wires up the ones that interact. Each Conveyor
 * and RotationConveyor is registered as a listener on one ConveyorDirection, which every
 * ConveyorSwitch also receives. Each Door is registered on one DoorStatePropagator, which every
 * DoorSwitch receives. These shared objects are created per instance, so a level must add all its
 * switches and the parts they control through the same LevelUtil. Markers, damage fields and
 * spinners need no wiring and are simply added as local elements.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.board.Rotation;
import com.elridor.terminal.model.element.global.XRay;
import com.elridor.terminal.model.element.local.Conveyor;
import com.elridor.terminal.model.element.local.ConveyorDirection;
import com.elridor.terminal.model.element.local.ConveyorSwitch;
import com.elridor.terminal.model.element.local.Door;
import com.elridor.terminal.model.element.local.DoorStatePropagator;
import com.elridor.terminal.model.element.local.DoorSwitch;
import com.elridor.terminal.model.element.local.FinishMarker;
import com.elridor.terminal.model.element.local.RotationConveyor;
import com.elridor.terminal.model.element.local.SingleDamage;
import com.elridor.terminal.model.element.local.Spinner;
import com.elridor.terminal.model.element.local.StartMarker;
import com.elridor.terminal.model.element.local.XRayTurret;

/**
 * Utility class to help developer add items to the {@link com.elridor.terminal.model.board.Board} in an easier way.
 * Especially exists to remove listener-wiring.
 */
public class LevelUtil {
    /**
     * Stored as given, so each addition lands directly on the caller's board.
     */
    private final Board board;

    /**
     * Created once in the constructor and shared by every conveyor, rotation conveyor and conveyor
     * switch added through this instance.
     */
    private final ConveyorDirection conveyorDirection;
    private final DoorStatePropagator doorState;

    public LevelUtil(Board board){
        this.board = board;
        this.conveyorDirection = new ConveyorDirection();
        this.doorState = new DoorStatePropagator();
    }

    public void addStartMarker(int x, int y){
        board.addLocalBoardElement(x, y, new StartMarker());
    }

    public void addFinishMarker(int x, int y){
        board.addLocalBoardElement(x, y, new FinishMarker());
    }

    /**
     * Package-private, so only classes in this package can call it. It adds two objects: a local
     * XRayTurret on the field and a global XRay that receives the board, the same coordinates and
     * the facing.
     */
    void addXRayTurret(int x, int y, Orientation orientation){
        board.addLocalBoardElement(x, y, new XRayTurret(orientation));
        board.addGlobalBoardElement(new XRay(board, x, y, orientation));
    }

    public void addDoor(int x, int y, Orientation orientation, boolean open){
        Door door = new Door(orientation, open);
        // The door joins the same propagator that every DoorSwitch of this instance holds,
        // wherever either one is placed.
        doorState.addDoorSwitchListener(door);
        board.addLocalBoardElement(x, y, door);
    }

    public void addDoorSwitch(int x, int y){
        board.addLocalBoardElement(x, y, new DoorSwitch(doorState));
    }

    public void addConveyorSwitch(int x, int y){
        board.addLocalBoardElement(x, y, new ConveyorSwitch(conveyorDirection));
    }

    public void addConveyor(int x, int y, Orientation orientation){
        Conveyor conveyor = new Conveyor(orientation);
        conveyorDirection.addListener(conveyor);
        board.addLocalBoardElement(x, y, conveyor);
    }

    public void addSingleDamage(int x, int y) {
        board.addLocalBoardElement(x, y, new SingleDamage());
    }

    public void addRotationConveyor(int x, int y, Orientation entryOrientation, Orientation exitOrientation) {
        RotationConveyor rotationConveyor = new RotationConveyor(entryOrientation, exitOrientation);
        conveyorDirection.addListener(rotationConveyor);
        board.addLocalBoardElement(x, y, rotationConveyor);
    }

    /**
     * Spinners take a Rotation and join no shared state. None of the levels shown call this
     * method.
     */
    public void addSpinner(int x, int y, Rotation rotation) {
        board.addLocalBoardElement(x, y, new Spinner(rotation));
    }
}
