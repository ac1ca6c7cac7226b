/*
 * Builds the scene for one Board when load is called: a floor and a walls entity first, then one
 * child per recognised local element on every field, then one per XRay global element.
 * AbstractEntity draws children in insertion order, so the floor and walls are drawn before
 * anything placed on them. The entity draws nothing itself, so drawing the board means drawing
 * these children.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Field;
import com.elridor.terminal.model.board.GlobalBoardElement;
import com.elridor.terminal.model.board.LocalBoardElement;
import com.elridor.terminal.model.element.global.XRay;
import com.elridor.terminal.model.element.local.Conveyor;
import com.elridor.terminal.model.element.local.ConveyorSwitch;
import com.elridor.terminal.model.element.local.Door;
import com.elridor.terminal.model.element.local.DoorSwitch;
import com.elridor.terminal.model.element.local.FinishMarker;
import com.elridor.terminal.model.element.local.RotationConveyor;
import com.elridor.terminal.model.element.local.SingleDamage;
import com.elridor.terminal.model.element.local.Spinner;
import com.elridor.terminal.model.element.local.StartMarker;
import com.elridor.terminal.model.element.local.XRayTurret;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class BoardEntity extends AbstractEntity {

    private final Board board;

    public BoardEntity(Board board) {
        this.board = board;
    }

    @Override
    public void load(Context context, GL10 gl) {
        addEntity(new FloorEntity(board));
        addEntity(new WallsEntity(board));

        int w = board.getWidth();
        int h = board.getHeight();

        // Fields are visited column by column, with x outer and y inner. For a 2x2 board the order
        // is (0,0), (0,1), (1,0), (1,1), and element entities are added, and later drawn, in that
        // order.
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                Field field = board.getField(x, y);

                List<LocalBoardElement> elements = field.getAllLocalBoardElements();

                // Each element is tested against the types below in order and gets at most one
                // entity; an element matching none of them is skipped. RotationConveyor is tested
                // before Conveyor, so an element that is both gets the rotation entity.
                for (LocalBoardElement element : elements) {
                    if (element instanceof XRayTurret) {
                        addEntity(new XRayTurretEntity((XRayTurret) element));
                    } else if (element instanceof FinishMarker) {
                        addEntity(new FinishEntity((FinishMarker) element));
                    } else if (element instanceof StartMarker) {
                        addEntity(new StartMarkerEntity((StartMarker) element));
                    } else if (element instanceof RotationConveyor) {
                        addEntity(new RotationConveyorEntity((RotationConveyor) element));
                    } else if (element instanceof Conveyor) {
                        addEntity(new ConveyorEntity((Conveyor) element));
                    } else if (element instanceof ConveyorSwitch) {
                        addEntity(new ConveyorSwitchEntity((ConveyorSwitch) element));
                    } else if (element instanceof Door) {
                        addEntity(new DoorEntity((Door) element));
                    } else if (element instanceof DoorSwitch) {
                        addEntity(new DoorSwitchEntity((DoorSwitch) element));
                    } else if (element instanceof SingleDamage) {
                        addEntity(new SingleDamageEntity((SingleDamage) element));
                    } else if (element instanceof Spinner) {
                        addEntity(new SpinnerEntity((Spinner) element));
                    }
                }
            }
        }

        // Of the global elements only XRay instances get an entity; all others are ignored.
        List<GlobalBoardElement> globalBoardElements = board.getGlobalBoardElements();

        for (GlobalBoardElement globalElement : globalBoardElements) {
            if (globalElement instanceof XRay) {
                XRay xRay = (XRay) globalElement;
                addEntity(new XRayEntity(xRay));
            }
        }
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        // Returning false means AbstractEntity.draw always goes on to draw the children.
        return false;
    }
}
