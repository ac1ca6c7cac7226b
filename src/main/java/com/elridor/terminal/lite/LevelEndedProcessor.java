/*
 * Turns the end of a level into user feedback: it saves the result and then shows either the
 * solved or the not-solved dialog. persistCampaignProgress builds the result from the game
 * statistics. It inserts the result when none is stored, or updates it when the new one is better,
 * and it records whether that makes a new record. When PROT_ON_FINISH arrives, the solved dialog
 * reads that saved result and flag, so persistCampaignProgress has to be called first. The
 * orchestrator does this. A dead protagonist or elapsed rounds only get a fixed message in the
 * not-solved dialog.
 */
package com.elridor.terminal.lite;

import android.app.Activity;

import com.elridor.terminal.lite.campaign.CampaignManager;
import com.elridor.terminal.lite.db.DBUtil;
import com.elridor.terminal.lite.db.LevelResult;
import com.elridor.terminal.lite.dialog.LevelNotSolvedDialog;
import com.elridor.terminal.lite.dialog.LevelSolvedDialog;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.GameStateListener;
import com.elridor.terminal.model.game.statistic.GameStatistics;
import com.elridor.terminal.model.level.Level;

/**
 * Creates and shows all dialogs after one level has been finished or
 * unsuccessfully ended.
 */
public class LevelEndedProcessor implements GameStateListener {

	private final DBUtil dbHelper;

	private final int selectedCampaign;

	private final int selectedLevel;

	private final GameStatistics gameStatistic;

	private final LevelSolvedDialog dialogSolved;
	private final LevelNotSolvedDialog dialogNotSolved;

	/**
	 * Result of the current and last finished level.
	 */
	private LevelResult newLevelResult;

	/**
	 * Set to true only when no result was stored yet or the new result is better; it stays false
	 * if the database is not open.
	 */
	private boolean isNewRecord;

	public LevelEndedProcessor(Activity activity, DBUtil dbHelper, int selectedCampaign, int selectedLevel, GameStatistics gameStatistic) {
		this.dbHelper = dbHelper;
		this.selectedCampaign = selectedCampaign;
		this.selectedLevel = selectedLevel;
		this.gameStatistic = gameStatistic;
		this.dialogSolved = new LevelSolvedDialog(activity);
		this.dialogNotSolved = new LevelNotSolvedDialog(activity);
	}

	@Override
	public void stateChanged(GameState state, GameState newState) {
		switch (newState) {
		case PROT_ON_FINISH:
			// Passes the value from the last persistCampaignProgress call rather than working it
			// out here.
			showLevelFinishedDialog(isNewRecord);
			break;
		case PROT_DEAD:
			showNotSolvedDialog("Oh, you are dead. Better luck next time.");
			break;

		case ROUNDS_ELAPSED:
			showNotSolvedDialog("Oh, the last round has passed. Better luck next time.");
			break;

		default:
			break;
		}
	}

	private void showNotSolvedDialog(String text) {
		dialogNotSolved.setIcon(R.drawable.ls_button_locked);
		dialogNotSolved.setLevelNotSolvedText(text);
		dialogNotSolved.showDialog();
	}

	private void showLevelFinishedDialog(boolean isNewRecord) {
		final Level level = CampaignManager.getInstance().getLevel(selectedCampaign, selectedLevel);
		// newLevelResult is null unless persistCampaignProgress ran before this dialog.
		int iconId = AchievementManager.getInstance().getLevelIcon(level, newLevelResult);
		dialogSolved.setIcon(iconId);
		dialogSolved.setHealthText(String.valueOf(gameStatistic.getHealthPointsUsed()));
		dialogSolved.setActionsText(String.valueOf(gameStatistic.getActionsUsed()));
		dialogSolved.setRoundsText(String.valueOf(gameStatistic.getRoundsUsed()));
		dialogSolved.setTimeText(String.valueOf(gameStatistic.getSecondsUsed()));
		if (isNewRecord) {
			dialogSolved.setRecordText("Yes! :)");
		} else {
			dialogSolved.setRecordText("Not yet");
		}
		// -1 is the tutorial campaign
		if (selectedCampaign == -1) {
			// Example: in a tutorial with 3 levels, level 1 offers level 2 next, while level 2
			// computes 3, which is not below the length, so -1 is passed instead.
			int newLevel = selectedLevel + 1;
			if (CampaignManager.getInstance().getTutorialCampaign().getLevels().length > newLevel) {
				dialogSolved.setNextTutorialLevel(newLevel);
			} else {
				dialogSolved.setNextTutorialLevel(-1);
			}
		}
		dialogSolved.showDialog();
	}

	public void persistCampaignProgress() {
		newLevelResult = createLevelResult();
		// When the database is not open nothing is stored and isNewRecord keeps its previous
		// value, which starts out false.
		if (dbHelper.dbOpen()) {
			final LevelResult oldLevelResult = dbHelper.get(selectedCampaign, selectedLevel);
			// Reset before comparing so a stale true from an earlier call is not reused.
			isNewRecord = false;
			if (oldLevelResult == null) {
				dbHelper.insert(newLevelResult);
				isNewRecord = true;
			} else {
				// A result that is not better leaves the stored row untouched, so the record flag
				// stays false.
				if (newLevelResult.isBetter(oldLevelResult)) {
					dbHelper.update(newLevelResult);
					isNewRecord = true;
				}
			}
		}
	}

	/**
	 * Takes a snapshot of the statistics at this moment: actions, rounds, health points and
	 * seconds used.
	 */
	private LevelResult createLevelResult() {
		return new LevelResult(selectedCampaign, selectedLevel, gameStatistic.getActionsUsed(), gameStatistic.getRoundsUsed(),
				gameStatistic.getHealthPointsUsed(), gameStatistic.getSecondsUsed());
	}
}
