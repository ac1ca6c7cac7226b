package com.elridor.terminal.model.board;

/**
 * Keys for entries in the help dialog of the game.
 */
public enum HelpEntryKey {

    /**
     * The field contains no local board element.
     */
    NO_HELP,
    
    /**
     * An {@link XRayTurret} is placed on the field.
     */
    XRAY_TOWER,
    
    /**
     * A {@link Door} is placed on the field.
     */
    DOOR,
    
    /**
     * A {@link DoorSwitch} is placed on the field.
     */
    DOOR_SWITCH,
    
    /**
     * A {@link ConveyorSwitch} is placed on the field.
     */
    CONVEYOR_SWITCH,
    
    /**
     * A {@link SingleDamage} is placed on the field.
     */
    SINGLE_DAMAGE,
    
    /**
     * A {@link Spinner} is placed on the field.
     */
    SPINNER,
    
    /**
     * A {@link Conveyor} is placed on the field.
     */
    CONVEYOR,

    /**
     * A {@link RotatingConveyor} is placed on the field.
     */
    ROTATIO_CONVEYOR,
    
    /**
     * This field contains the final target of the current quest.
     */
    FINISH_FIELD

}
