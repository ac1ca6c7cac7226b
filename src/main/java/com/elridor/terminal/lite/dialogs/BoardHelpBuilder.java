package com.elridor.terminal.lite.dialogs;

import android.content.Context;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Board2;
import com.elridor.terminal.board.Element;
import com.elridor.terminal.board.HelpType;
import com.elridor.terminal.engine.TerminalException;
import com.elridor.terminal.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the list of help pages for every element type that appears on a board, each type listed
 * once.
 */
public final class BoardHelpBuilder {
    private final Context context;
    private final Board board;

    public BoardHelpBuilder(Context context, Board board) {
        this.context = context;
        this.board = board;
    }

    /**
     * Returns the entries in HelpType declaration order, not map order, so the page sequence stays
     * stable whatever order cells were scanned in.
     */
    private static ArrayList collectValues(Map map) {
        ArrayList arraylist = new ArrayList();
        for(int i = 0; i < HelpType.values().length; i++)
        {
            HelpType helptype = HelpType.values()[i];
            if(map.containsKey(helptype))
                arraylist.add((HelpEntry)map.get(helptype));
        }

        return arraylist;
    }

    /**
     * Adds an entry for the type unless it is NO_HELP or already present, so a type seen on many
     * cells costs one lookup and one entry.
     */
    private void addHelp(HelpType helptype, Map map) {
        if(HelpType.NO_HELP.equals(helptype) || map.containsKey(helptype))
            return;
        HelpEntry helpentry;
        // The switch goes through getOrdinalMap rather than the ordinal itself, so reordering
        // HelpType keeps each type on its own entry.
        switch(getOrdinalMap()[helptype.ordinal()]) {
            case 1: // '\001'
            // NO_HELP and any type absent from the map (key 0) have no text and
            // throw; adding a HelpType needs a key and a case here.
            default:
                throw new TerminalException("No help message for key");

            case 13: // '\r'
                // MOVING_COIL has no help text and gets no entry.
                return;

            case 8: // '\b'
                helpentry = new HelpEntry(context.getString(R.string.board_element_conveyor_belt_name), context.getString(R.string.board_element_conveyor_belt_desc), R.drawable.help_conveyor);
                break;

            case 9: // '\t'
                helpentry = new HelpEntry(context.getString(R.string.board_element_rotation_conveyor_belt_name), context.getString(R.string.board_element_rotation_conveyor_belt_desc), R.drawable.help_rotationconveyor);
                break;

            case 5: // '\005'
                helpentry = new HelpEntry(context.getString(R.string.board_element_conveyor_switch_name), context.getString(R.string.board_element_conveyor_switch_desc), R.drawable.help_conveyor_switch);
                break;

            case 12: // '\f'
                // The oil spill entry uses the ice drawable.
                helpentry = new HelpEntry(context.getString(R.string.board_element_oil_spill_name), context.getString(R.string.board_element_oil_spill_desc), R.drawable.help_ice);
                break;

            case 3: // '\003'
                helpentry = new HelpEntry(context.getString(R.string.board_element_door_name), context.getString(R.string.board_element_door_desc), R.drawable.help_door);
                break;

            case 4: // '\004'
                helpentry = new HelpEntry(context.getString(R.string.board_element_door_switch_name), context.getString(R.string.board_element_door_switch_desc), R.drawable.help_door_switch);
                break;

            case 14: // '\016'
                helpentry = new HelpEntry(context.getString(R.string.board_element_movable_block_name), context.getString(R.string.board_element_movable_block_desc), R.drawable.help_movable_block);
                break;

            case 2: // '\002'
                helpentry = new HelpEntry(context.getString(R.string.board_element_laser_name), context.getString(R.string.board_element_laser_desc), R.drawable.help_laser);
                break;

            case 6: // '\006'
                helpentry = new HelpEntry(context.getString(R.string.board_element_single_damage_name), context.getString(R.string.board_element_single_damage_desc), R.drawable.help_single_damage);
                break;

            case 10: // '\n'
                helpentry = new HelpEntry(context.getString(R.string.board_element_finish_field_name), context.getString(R.string.board_element_finish_field_desc), R.drawable.help_finish);
                break;

            case 15: // '\017'
                helpentry = new HelpEntry(context.getString(R.string.board_element_hole_name), context.getString(R.string.board_element_hole_desc), R.drawable.help_hole);
                break;

            case 7: // '\007'
                helpentry = new HelpEntry(context.getString(R.string.board_element_spinner_name), context.getString(R.string.board_element_spinner_desc), R.drawable.help_spinner);
                break;

            case 11: // '\013'
                helpentry = new HelpEntry(context.getString(R.string.board_element_trap_name), context.getString(R.string.board_element_trap_desc), R.drawable.help_trap);
                break;
        }
        // Only reached after a case assigns helpentry; every other path has thrown or returned.
        map.put(helptype, helpentry);
    }

    // Helper method to map HelpType ordinal to the case values used in the switch statement
    private static int[] getOrdinalMap() {
        // Filled once on first use; two threads racing here each build the same array, so the
        // unsynchronized write is harmless.
        int[] keys = ordinalToKey;
        if (keys == null) {
            keys = new int[HelpType.values().length];
            // Each entry is guarded so a constant missing from HelpType leaves its slot at 0,
            // which later hits the default case, instead of failing the whole table.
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
            ordinalToKey = keys;
        }
        return keys;
    }

    private static int[] ordinalToKey;


    /**
     * Scans every cell element and then the move listeners; an empty board gives an empty list,
     * which BoardHelpDialog cannot show.
     */
    public final List getHelpEntries() {
        HashMap hashmap = new HashMap();
        for(int i = 0; i < board.getWidth(); i++)
        {
            for(int j = 0; j < board.getHeight(); j++) {
                ArrayList arraylist = board.getCell(i, j).getWalls();
                for(int k = 0; k < arraylist.size(); k++)
                    addHelp(((Element)arraylist.get(k)).getType(), hashmap);
            }
        }

        // Move listeners report their help type through getLayout and get entries too, even when
        // no cell element has that type.
        for(int l = 0; l < board.getMoveListeners().size(); l++)
            addHelp(((Board2)board.getMoveListeners().get(l)).getLayout(), hashmap);

        return collectValues(hashmap);
    }
}
