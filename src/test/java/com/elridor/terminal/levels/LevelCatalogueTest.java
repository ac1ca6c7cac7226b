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

import org.junit.Test;

/**
 * Every level the themes show builds, starts and is solved by a card program within its cards,
 * rounds and lives.
 */
public class LevelCatalogueTest {

  private static final Object[][] CATALOGUE = {
    // Amaranth
    { new LevelFive(), "LMMMMLMMMRM" },
    { new LevelTwo(), "MMMMLRMMLMMMRMM" },
    { new LevelThree(), "MMMMMMMUMUUM" },
    { new LevelFour(), "LMRMMMMMRMMMMLMRM" },
    // Blizzard
    { new EastStartLevel(), "MLMMLM" },
    { new LevelOne(), "LMMMMLMRMRMMUMM" },
    { new Level3Layout(), "MMRMMLMMMRMMMMRMUMLMMMMMMMMMMLMMLMUMLMMM" },
    { new SouthStartLevel(), "MUMMMLMLMMMLMRMLMMRM" },
    // Clover
    { new LevelFive2(), "LUMMMLUMRMLMMLM" },
    { new LevelSix2(), "MMLRMMLMMUMMRMMLLMMUMUM" },
    { new Level1Layout(), "MRMMMLMMRMMMLMMMRMMMRMMMMRMMMMLM" },
    { new Level2Layout(), "MLMUMMUMMRMUMMLMMLMMUMMRM" },
    // Dark Scarlet
    { new LevelThree2(), "MMRMMMMRMLMM" },
    { new LevelFour2(), "RMMLMMUMRMMMRMUMMMMLMMMLMMUMMM" },
    { new LevelOne2(), "MMMMUMLMLMMRMMLMMMRM" },
    { new LevelTwo2(), "MMMLMMRM" },
    // Earth
    { new PathLevel6x6(), "MMMRMMRMMMLMUMUMLMMLMRMLMRMRM" },
    { new PathLevel7x9(), "MLMMMLMLMRMUMLMRMRMMMRMUMMRM" },
    { new PathLevel8x8(), "MRUMMMMMUMUMRMMRMMRMLMMUMMLMMMMRMM" },
    { new PathLevel5x7(), "LMRMLMRMMMLMLMMMMRMRM" },
    // Fallow
    { new PathLevel5x5(), "RMLMMRMLMMMM" },
    { new FallowLevelTwo(), "MUMUMLMMUMUM" },
    { new FallowLevelThree(), "LMUMMMLMUMUMUMRMLMLMUMLMUMUMM" },
    { new FallowLevelFour(), "MRMMLUMRMMLMUMMMLUMMMLMMLM" },
    // Tutorial
    { new TutorialLevelOne(), "MMUMMMUM" },
    { new TutorialLevelTwo(), "RMMMM" },
    { new TutorialLevelThree(), "MMLMRMMMM" },
    { new TutorialLevelFour(), "LMRMMMM" },
    { new TutorialLevelFive(), "MRMMRMRMMRMMRMLMLMMUMMMLM" },
    // Level Labs
    { new LabsLevelOne(), "RMMLMMLMMRMMRMMRMLMRMRMMMUMMRMUMMMLMLMLMRMRMMLMMLMLMLMRMMRMMRMRMMRMLMLML"
        + "MRMRMRMLMLMRMUMLMRMMMRMUMLMMMLMRMMRMMLM" },
    { new LevelEight(), "LMMRMRMMLMLMMMRMLMM" },
    { new LevelSix(), "LMLMRMRMLMRMRMLMUMLMMLMLMLMRMRMMUMLMMLMRMLMLMUMLMMLMLMLMRMRMMUMRMMRMMRMMMML"
        + "M" },
    { new LevelSeven(), "LMRMLMRMMLMRMLMRM" },
  };

  @Test
  public void everyLevelBuildsStartsAndIsSolvableWithinItsLimits() {
    StringBuilder failed = new StringBuilder();
    for (int i = 0; i < CATALOGUE.length; i++) {
      Level level = (Level) CATALOGUE[i][0];
      String name = level.getClass().getSimpleName();
      try {
        GameState end = new GameRun(level).play((String) CATALOGUE[i][1]);
        if (end != GameState.PROT_ON_FINISH) {
          failed.append(' ').append(name).append(" ends ").append(end);
        }
      } catch (RuntimeException e) {
        failed.append(' ').append(name).append(" throws ").append(e);
      }
    }
    assertTrue("levels failing:" + failed, failed.length() == 0);
  }
}
