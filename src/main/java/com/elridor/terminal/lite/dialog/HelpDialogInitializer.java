/*
 * Builds the help entries for one board. The scan visits every field, and each element on a field
 * offers its help key. Each key is turned into one entry at most. The entries come back in the
 * declaration order of the key enum. createHelpEntryList runs the scan, addEntry filters and
 * deduplicates into a map, createEntry maps a key to its title, text and drawable, and createList
 * turns the map into the ordered list. The board is fixed at construction and is only read during
 * the scan.
 */
package com.elridor.terminal.lite.dialog;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.dialogs.HelpEntry;
import com.elridor.terminal.model.TerminalException;
import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.LocalBoardElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpDialogInitializer {

  private final Board board;

  public HelpDialogInitializer(Board board) {
    this.board = board;
  }

  /**
   * Walks columns 0 to width-1 and rows 0 to height-1 and offers every element on each field. A
   * board whose elements all carry NO_HELP gives an empty list. Each call rescans the board and
   * creates fresh entries.
   */
  public List<HelpEntry> createHelpEntryList() {
    // fill the map
    Map<HelpEntryKey, HelpEntry> result = new HashMap<HelpEntryKey, HelpEntry>();
    for (int i = 0; i < board.getWidth(); i++) {
      for (int j = 0; j < board.getHeight(); j++) {
        ArrayList<LocalBoardElement> localBoardElements = board.getField(i, j)
            .getAllLocalBoardElements();
        for (int k = 0; k < localBoardElements.size(); k++) {
          addEntry(localBoardElements.get(k), result);
        }
      }
    }
    // sort the map
    return createList(result);
  }

  /**
   * The order comes from the enum constants, not from board position or HashMap iteration. For
   * example, if DOOR is declared before CONVEYOR, the door entry comes first even when a conveyor
   * was found earlier in the scan.
   */
  private ArrayList<HelpEntry> createList(
      Map<HelpEntryKey, HelpEntry> result) {
    ArrayList<HelpEntry> list = new ArrayList<HelpEntry>();
    for (int i = 0; i < HelpEntryKey.values().length; i++) {
      HelpEntryKey key = HelpEntryKey.values()[i];
      if (result.containsKey(key)) {
        list.add(result.get(key));
      }
    }
    return list;
  }

  private void addEntry(LocalBoardElement localBoardElement,
      Map<HelpEntryKey, HelpEntry> result) {
    final HelpEntryKey helpEntryKey = localBoardElement.getHelpEntryKey();
    // Skipping keys already in the map means only the first element with a given key creates an
    // entry, so ten spike fields still yield a single spikes entry.
    if (!HelpEntryKey.NO_HELP.equals(helpEntryKey)
        && !result.containsKey(helpEntryKey)) {
      result.put(helpEntryKey, createEntry(helpEntryKey));
    }
  }

  /**
   * Every call builds a new HelpEntry from fixed text and a drawable resource. addEntry keeps
   * NO_HELP from reaching this switch.
   */
  private HelpEntry createEntry(HelpEntryKey helpEntryKey) {
    HelpEntry entry;
    switch (helpEntryKey) {
    case SINGLE_DAMAGE:
      entry = new HelpEntry(
          "Razor-Sharp Spikes",
          "The razor-sharp spikes are pretty straightforward. If the robot moves on such a field, he loses one life. So try to avoid moving on a field with razor-sharp spikes.",
          R.drawable.help_single_damage);
      break;
    case DOOR:
      entry =  new HelpEntry(
          "Door",
          "A closed door can block the way to the finish field. Find a door switch to open the door.",
          R.drawable.help_door);
      break;
    case XRAY_TOWER:
      entry = new HelpEntry(
          "Laser", 
          "Lasers are pretty dangerous. The Laser fires automatically when the robot is in sight. The laser cannot fire through walls or closed doors.",
          R.drawable.help_laser);
      break;
    case DOOR_SWITCH:
      entry = new HelpEntry(
          "Door Open/Close Switch",
          "This switch is for opening and closing the doors. If the robot enters a field with the switch, all open doors are closed and all closed doors are opened.",
          R.drawable.help_door_switch);
      break;
    case CONVEYOR_SWITCH:
      entry = new HelpEntry(
          "Conveyor Belt Direction Switch",
          "This is a switch for the direction of the conveyor belts. If the robot enters a field with the switch, the direction for all conveyor belts is reversed.",
          R.drawable.help_conveyor_switch);
      break;
    case FINISH_FIELD:
      entry = new HelpEntry(
          "Finish Field",
          "Every level has exactly one finish field. Move the robot on this field to solve the level.",
          R.drawable.help_finish);
      break;
    case SPINNER:
      entry = new HelpEntry(
          "Turntable",
          "The turntable turns the robot 90 degrees. If the robot enters the turntable or turns on the turntable, the robot is turned in the direction of the arrows.",
          R.drawable.help_spinner);
      break;
    case CONVEYOR:
      entry =  new HelpEntry(
          "Conveyor Belt",
          "The conveyor belt moves the robot in the direction of the arrow. The robot is moved one field.",
          R.drawable.help_conveyor);
      break;
    case ROTATIO_CONVEYOR:
      entry =  new HelpEntry(
          "Conveyor Belt Bend",
          "The conveyor belt bend operates similar to the normal conveyor belt. The robot is moved one field in the direction of the arrow. Additionally the robot is only turned in " +
              "turning direction of the arrow when he enters the conveyor belt bend from the side where the arrow begins. ",
          R.drawable.help_rotationconveyor);
      break;
     // Any key without a case here ends the whole scan with TerminalException, because
     // createHelpEntryList does not catch it.
     default:
       throw new TerminalException("No help message for key");
    }
    return entry;
  }

}
