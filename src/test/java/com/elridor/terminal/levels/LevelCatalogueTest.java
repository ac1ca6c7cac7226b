/*
 * Checks every level the theme catalogue offers against a hand-written card program. Programs are
 * looked up by the level's class, and each level is played through a fresh GameRun. A level passes
 * only when its run ends with the robot on the finish. Every failure (no program, a wrong end
 * state or an exception) is added to one message, so the single assertion at the end reports them
 * all.
 */
package com.elridor.terminal.levels;

import static org.junit.Assert.assertTrue;

import com.elridor.terminal.actions.GameRun;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.core.levels.FallowLevelFour;
import com.elridor.terminal.core.levels.FallowLevelThree;
import com.elridor.terminal.core.levels.FallowLevelTwo;
import com.elridor.terminal.core.levels.LabsLevelOne;
import com.elridor.terminal.core.levels.TutorialLevelFive;
import com.elridor.terminal.core.levels.TutorialLevelFour;
import com.elridor.terminal.core.levels.TutorialLevelOne;
import com.elridor.terminal.core.levels.TutorialLevelThree;
import com.elridor.terminal.core.levels.TutorialLevelTwo;
import com.elridor.terminal.lite.theme.Theme;
import com.elridor.terminal.lite.theme.ThemeCatalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Every level the themes show (taken from ThemeCatalog, as the screens do) has a card program
 * here, builds, starts and is solved by it within its cards, rounds and lives.
 */
public class LevelCatalogueTest {

  /** Programs keyed by level class. */
  private static final Object[][] PROGRAMS = {
    // Amaranth
    { LevelFive.class, "LMMMMLMMMRM" },
    { LevelTwo.class, "MMMMLRMMLMMMRMM" },
    { LevelThree.class, "MMMMMMMUMUUM" },
    { LevelFour.class, "LMRMMMMMRMMMMLMRM" },
    // Blizzard
    { EastStartLevel.class, "MLMMLM" },
    { LevelOne.class, "LMMMMLMRMRMMUMM" },
    { Level3Layout.class, "MMRMMLMMMRMMMMRMUMLMMMMMMMMMMLMMLMUMLMMM" },
    { SouthStartLevel.class, "MUMMMLMLMMMLMRMLMMRM" },
    // Clover
    { LevelFive2.class, "LUMMMLUMRMLMMLM" },
    { LevelSix2.class, "MMLRMMLMMUMMRMMLLMMUMUM" },
    { Level1Layout.class, "MRMMMLMMRMMMLMMMRMMMRMMMMRMMMMLM" },
    { Level2Layout.class, "MLMUMMUMMRMUMMLMMLMMUMMRM" },
    // Dark Scarlet
    { LevelThree2.class, "MMRMMMMRMLMM" },
    { LevelFour2.class, "RMMLMMUMRMMMRMUMMMMLMMMLMMUMMM" },
    { LevelOne2.class, "MMMMUMLMLMMRMMLMMMRM" },
    { LevelTwo2.class, "MMMLMMRM" },
    // Earth
    { PathLevel6x6.class, "MMMRMMRMMMLMUMUMLMMLMRMLMRMRM" },
    { PathLevel7x9.class, "MLMMMLMLMRMUMLMRMRMMMRMUMMRM" },
    { PathLevel8x8.class, "MRUMMMMMUMUMRMMRMMRMLMMUMMLMMMMRMM" },
    { PathLevel5x7.class, "LMRMLMRMMMLMLMMMMRMRM" },
    // Fallow
    { PathLevel5x5.class, "RMLMMRMLMMMM" },
    { FallowLevelTwo.class, "MUMUMLMMUMUM" },
    { FallowLevelThree.class, "LMUMMMLMUMUMUMRMLMLMUMLMUMUMM" },
    { FallowLevelFour.class, "MRMMLUMRMMLMUMMMLUMMMLMMLM" },
    // Tutorial
    { TutorialLevelOne.class, "MMUMMMUM" },
    { TutorialLevelTwo.class, "RMMMM" },
    { TutorialLevelThree.class, "MMLMRMMMM" },
    { TutorialLevelFour.class, "LMRMMMM" },
    { TutorialLevelFive.class, "MRMMRMRMMRMMRMLMLMMUMMMLM" },
    // Level Labs
    { LabsLevelOne.class, "RMMLMMLMMRMMRMMRMLMRMRMMMUMMRMUMMMLMLMLMRMRMMLMMLMLMLMRMMRMMRMRMMRMLMLML"
        + "MRMRMRMLMLMRMUMLMRMMMRMUMLMMMLMRMMRMMLM" },
    { LevelEight.class, "LMMRMRMMLMLMMMRMLMM" },
    { LevelSix.class, "LMLMRMRMLMRMRMLMUMLMMLMLMLMRMRMMUMLMMLMRMLMLMUMLMMLMLMLMRMRMMUMRMMRMMRMMMML"
        + "M" },
    { LevelSeven.class, "LMRMLMRMMLMRMLMRM" },
  };

  @Test
  public void everyLevelBuildsStartsAndIsSolvableWithinItsLimits() {
    // Lookup is by exact class, so a level only finds its program when the table names that very
    // class.
    Map<Class<?>, String> programs = new HashMap<>();
    for (Object[] entry : PROGRAMS) {
      programs.put((Class<?>) entry[0], (String) entry[1]);
    }
    ThemeCatalog catalog = ThemeCatalog.getInstance();
    // List.of gives an unmodifiable list, so it is copied before the tutorial and labs themes are
    // added beside the regular ones.
    List<Theme> themes = new ArrayList<>(List.of(catalog.getThemes()));
    themes.add(catalog.getTutorial());
    themes.add(catalog.getLevelLabs());
    StringBuilder failed = new StringBuilder();
    for (Theme theme : themes) {
      for (Level level : theme.getLevels()) {
        String name = level.getClass().getSimpleName();
        String program = programs.get(level.getClass());
        // A level with no program is recorded and skipped rather than stopping the loop.
        if (program == null) {
          failed.append(' ').append(name).append(" has no program");
          continue;
        }
        try {
          // Each level gets its own GameRun, which resets the level's board before play.
          GameState end = new GameRun(level).play(program);
          // Any other end, such as rounds elapsed or the robot dead, counts as a failure.
          if (end != GameState.PROT_ON_FINISH) {
            failed.append(' ').append(name).append(" ends ").append(end);
          }
        } catch (RuntimeException e) {
          // This includes GameRun's own exception when no card is left for a letter, so one broken
          // program does not hide the other levels' results.
          failed.append(' ').append(name).append(" throws ").append(e);
        }
      }
    }
    // The message lists each failure, each one starting with a space after the colon.
    assertTrue("levels failing:" + failed, failed.length() == 0);
  }
}
