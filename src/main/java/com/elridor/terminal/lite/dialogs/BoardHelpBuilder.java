/*
 * Builds the list of help pages for a board. getHelpEntries walks every cell's elements and then
 * the board's move listeners, and passes each help type to addHelp; collectValues then turns the
 * collected entries into a list. addHelp fills a map that is created anew for each call and keyed
 * by help type, so each type yields at most one entry however often it appears. getOrdinalMap
 * turns a type into the switch key that picks the entry's name, description and icon; that table
 * is static, built once and shared by all instances. The returned list follows the declaration
 * order of HelpType, not board order.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.Context;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.MoveListener;
import com.elridor.terminal.board.Element;
import com.elridor.terminal.board.HelpType;
import com.elridor.terminal.engine.TerminalException;
import com.elridor.terminal.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BoardHelpBuilder {
    /**
     * Used only to resolve the string resources for each entry's name and description.
     */
    private final Context context;
    /**
     * Read afresh on every getHelpEntries call; nothing from an earlier scan is kept.
     */
    private final Board board;

    public BoardHelpBuilder(Context context, Board board) {
        this.context = context;
        this.board = board;
    }

    /**
     * Copies the map's values in HelpType declaration order and skips types with no entry, so the
     * result holds at most one element per HelpType constant and is empty for an empty map.
     * Example: a map with entries for HOLE and LASER_TOWER yields them in the order those two
     * constants are declared, whatever order they were added in.
     */
    private static ArrayList collectValues(Map map) {
        ArrayList entries = new ArrayList();
        for(int i = 0; i < HelpType.values().length; i++)
        {
            HelpType type = HelpType.values()[i];
            if(map.containsKey(type))
                entries.add((HelpEntry)map.get(type));
        }

        return entries;
    }

    /**
     * Adds the entry for one type to the map passed in, which getHelpEntries owns for the length
     * of one scan.
     */
    private void addHelp(HelpType type, Map map) {
        // The containsKey check means a board with fifty holes fetches the hole strings once.
        // NO_HELP returns here, before the switch, so it never reaches the throwing branch.
        if(HelpType.NO_HELP.equals(type) || map.containsKey(type))
            return;
        HelpEntry entry;
        // The type's ordinal indexes the key table. For example, HOLE maps to 15 and gets the hole
        // name, description and icon, while a type whose slot was left at 0 falls to default.
        switch(getOrdinalMap()[type.ordinal()]) {
            case 1:
            // NO_HELP and any type absent from the map (key 0) have no text and
            // throw; adding a HelpType needs a key and a case here.
            default:
                throw new TerminalException("No help message for key");

            // MOVING_COIL is never stored, so every later element of that type passes the
            // containsKey check and runs this switch again.
            case 13:
                // MOVING_COIL has no help text and gets no entry.
                return;

            case 8:
                entry = new HelpEntry(context.getString(R.string.board_element_conveyor_belt_name), context.getString(R.string.board_element_conveyor_belt_desc), R.drawable.help_conveyor);
                break;

            case 9:
                entry = new HelpEntry(context.getString(R.string.board_element_rotation_conveyor_belt_name), context.getString(R.string.board_element_rotation_conveyor_belt_desc), R.drawable.help_rotationconveyor);
                break;

            case 5:
                entry = new HelpEntry(context.getString(R.string.board_element_conveyor_switch_name), context.getString(R.string.board_element_conveyor_switch_desc), R.drawable.help_conveyor_switch);
                break;

            case 12:
                entry = new HelpEntry(context.getString(R.string.board_element_oil_spill_name), context.getString(R.string.board_element_oil_spill_desc), R.drawable.help_ice);
                break;

            case 3:
                entry = new HelpEntry(context.getString(R.string.board_element_door_name), context.getString(R.string.board_element_door_desc), R.drawable.help_door);
                break;

            case 4:
                entry = new HelpEntry(context.getString(R.string.board_element_door_switch_name), context.getString(R.string.board_element_door_switch_desc), R.drawable.help_door_switch);
                break;

            case 14:
                entry = new HelpEntry(context.getString(R.string.board_element_movable_block_name), context.getString(R.string.board_element_movable_block_desc), R.drawable.help_movable_block);
                break;

            case 2:
                entry = new HelpEntry(context.getString(R.string.board_element_laser_name), context.getString(R.string.board_element_laser_desc), R.drawable.help_laser);
                break;

            case 6:
                entry = new HelpEntry(context.getString(R.string.board_element_single_damage_name), context.getString(R.string.board_element_single_damage_desc), R.drawable.help_single_damage);
                break;

            case 10:
                entry = new HelpEntry(context.getString(R.string.board_element_finish_field_name), context.getString(R.string.board_element_finish_field_desc), R.drawable.help_finish);
                break;

            case 15:
                entry = new HelpEntry(context.getString(R.string.board_element_hole_name), context.getString(R.string.board_element_hole_desc), R.drawable.help_hole);
                break;

            case 7:
                entry = new HelpEntry(context.getString(R.string.board_element_spinner_name), context.getString(R.string.board_element_spinner_desc), R.drawable.help_spinner);
                break;

            case 11:
                entry = new HelpEntry(context.getString(R.string.board_element_trap_name), context.getString(R.string.board_element_trap_desc), R.drawable.help_trap);
                break;
        }
        // Only reached after a case assigns entry; every other path has thrown or returned.
        map.put(type, entry);
    }

    // Helper method to map HelpType ordinal to the case values used in the switch statement
    private static int[] getOrdinalMap() {
        // Built on the first call and reused from the static field after that. A type with no
        // assignment below keeps the default 0 and so reaches the throwing default branch in
        // addHelp.
        int[] keys = ordinalToKey;
        if (keys == null) {
            keys = new int[HelpType.values().length];
            // Each assignment is wrapped on its own, so a constant absent from HelpType at run
            // time leaves its slot at 0 and the rest of the table still gets filled.
            try { keys[HelpType.CONVEYOR.ordinal()] = 8; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.CONVEYOR_SWITCH.ordinal()] = 5; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.DOOR.ordinal()] = 3; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.DOOR_SWITCH.ordinal()] = 4; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.FINISH_FIELD.ordinal()] = 10; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.HOLE.ordinal()] = 15; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.LASER_TOWER.ordinal()] = 2; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.MOVABLE_BLOCK.ordinal()] = 14; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.MOVING_COIL.ordinal()] = 13; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.NO_HELP.ordinal()] = 1; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.OILSPILL.ordinal()] = 12; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.ROTATIO_CONVEYOR.ordinal()] = 9; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.SINGLE_DAMAGE.ordinal()] = 6; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.SPINNER.ordinal()] = 7; } catch (NoSuchFieldError e) {}
            try { keys[HelpType.TRAP.ordinal()] = 11; } catch (NoSuchFieldError e) {}
            // Cached so later calls skip the rebuild; the keys are fixed, so a rebuild would give
            // the same table.
            ordinalToKey = keys;
        }
        return keys;
    }

    /**
     * Null until getOrdinalMap first runs; shared by every BoardHelpBuilder.
     */
    private static int[] ordinalToKey;


    /**
     * Each call builds a fresh map, so the result reflects the board as it is now. Throws
     * TerminalException if any scanned type reaches the default branch of addHelp.
     */
    public final List getHelpEntries() {
        HashMap entriesByType = new HashMap();
        // i is bounded by the width and j by the height, and they are passed to getCell in that
        // order.
        for(int i = 0; i < board.getWidth(); i++)
        {
            for(int j = 0; j < board.getHeight(); j++) {
                ArrayList elements = board.getCell(i, j).getElements();
                for(int k = 0; k < elements.size(); k++)
                    addHelp(((Element)elements.get(k)).getType(), entriesByType);
            }
        }

        // Move listeners report their help type through getType and get entries too, even when
        // no cell element has that type.
        for(int i = 0; i < board.getMoveListeners().size(); i++)
            addHelp(((MoveListener)board.getMoveListeners().get(i)).getType(), entriesByType);

        // HashMap iteration order is unspecified, so the values are put into HelpType order here.
        return collectValues(entriesByType);
    }
}
