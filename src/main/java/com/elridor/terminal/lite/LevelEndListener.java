/*
 * Reacts to the end states of a level. On a win it fills and shows the solved dialog with stats,
 * rating icon, record message and, in tutorial mode, the next level. On death or when rounds run
 * out it shows the not-solved dialog. `saveResult` writes the win to `LevelDao` and sets `score`
 * and `newRecord`, which the finish handler reads later. Outside labs mode, `saveResult` must
 * therefore run before the finish state arrives; otherwise `score` is null when rated.
 */
package com.elridor.terminal.lite;

import android.app.Activity;

import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.StateListener;
import com.elridor.terminal.turn.stats.TurnStats;
import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.achievement.AchievementPopup;
import com.elridor.terminal.lite.achievement.AchievementRegistry;
import com.elridor.terminal.lite.theme.ThemeCatalog;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.dialogs.LevelSolvedDialog;
import com.elridor.terminal.lite.dialogs.NotSolvedDialog;

/**
 * StateListener that listens for completed level and execute appropriate actions.
 */
public final class LevelEndListener implements StateListener
{
	private final LevelDao resultView;

	private final AchievementPopup gameSession;

	private final LevelSolvedDialog resultDisplay;

	private final NotSolvedDialog messageDisplay;

	private final TurnStats gameStats;

	private final Activity activity;

	private final LevelSelection levelSelection;

	/**
	 * Result built by `saveResult`; stays null in labs mode, where the finish handler never rates
	 * it.
	 */
	private LevelRecord score;

	/**
	 * Set by `saveResult` when the stored record was inserted or replaced; read when the solved
	 * dialog is filled.
	 */
	private boolean newRecord;

	public LevelEndListener(final Activity activity, final LevelDao resultView,
                            final AchievementPopup gameSession, final LevelSelection levelSelection,
                            final TurnStats gameStats)
	{
		this.activity = activity;
		this.resultView = resultView;
		this.gameSession = gameSession;
		this.levelSelection = levelSelection;
		this.gameStats = gameStats;
		resultDisplay = new LevelSolvedDialog(activity);
		messageDisplay = new NotSolvedDialog(activity, levelSelection);
	}

	@Override
	public void onStateChanged(final GameState oldState, final GameState newState)
	{
		switch (newState)
		{
			case PROT_ON_FINISH:
				boolean newRecord = this.newRecord;

				if (levelSelection.isLabs())
				{
					resultDisplay.setIcon(R.drawable.ls_button_check);
				}
				else
				{
					// Rates the score saved earlier against the current level to choose the medal
					// drawable.
					int medalId = StarRating.rate(levelSelection.getLevel(), score).getDrawableId();
					resultDisplay.setIcon(medalId);
				}

				resultDisplay.setHealth(String.valueOf(gameStats.stepsTaken()));
				resultDisplay.setActions(String.valueOf(gameStats.getScore()));
				resultDisplay.setRounds(String.valueOf(gameStats.roundsPlayed()));
				resultDisplay.setTime(String.valueOf(gameStats.secondsTimed()));
				int messageId;
				if (levelSelection.isLabs())
				{
					resultDisplay.hideRecord();
				}
				else
				{
					if (newRecord)
					{
						messageId = R.string.level_ended_new_record;
					}
					else
					{
						messageId = R.string.level_ended_no_new_record;
					}
					resultDisplay.setRecord(activity.getString(messageId));
				}

				LevelSelection levelSelection = this.levelSelection;
				if (ActiveLevelMode.TUTORIAL.equals(levelSelection.getMode()))
				{
					// Offers the next tutorial level only while one exists. For example, with 3
					// tutorial levels and level number 2, `nextLevel` is 3, which is not less than
					// 3, so -1 is passed and no next level is offered.
					int nextLevel = levelSelection.getLevelNumber() + 1;
					ThemeCatalog themeCatalog = ThemeCatalog.getInstance();
					if (themeCatalog.getTutorial().getLevels().length > nextLevel)
					{
						resultDisplay.setSelectedLevel(nextLevel);
					}
					else
					{
						resultDisplay.setSelectedLevel(-1);
					}
				}
				resultDisplay.show();
				// After the dialog is shown, the achievement popup is told to schedule its next
				// entry.
				gameSession.scheduleNext();
				break;
			// `messageId` was declared in the first case; Java switch scoping lets the later cases
			// assign and use it.
			case PROT_DEAD:
				messageId = R.string.level_ended_dead;
				showMessage(activity.getString(messageId));
				break;
			case ROUNDS_ELAPSED:
				messageId = R.string.level_ended_rounds_over;
				showMessage(activity.getString(messageId));
				break;
			default:
				break;
		}
	}

	private void showMessage(final String message)
	{
		messageDisplay.showLockedIcon();
		messageDisplay.setMessage(message);
		messageDisplay.show();
	}

	/**
	 * Builds a `LevelRecord` from the turn stats and, if the store is open and the campaign index
	 * is not negative, inserts it on a first win. Otherwise it replaces the old record only when
	 * it rates higher or `isBetterThan` reports it better. Labs results are never stored.
	 */
	public void saveResult()
	{
		if (!levelSelection.isLabs())
		{
			score = new LevelRecord(levelSelection.getCampaign(), levelSelection.getLevelNumber(), gameStats.getScore(), gameStats.roundsPlayed(),
					gameStats.stepsTaken(), gameStats.secondsTimed());
			if (resultView.isOpen() && score.getCampaign() >= 0)
			{
				// save the result
				LevelRecord oldScore = resultView.getLevel(levelSelection.getCampaign(), levelSelection.getLevelNumber());
				newRecord = false;
				if (oldScore == null)
				{
					// first win, insert new score
					resultView.insertLevel(score);
					newRecord = true;
				}
				else
				{
					// Both records are rated against the level looked up from their own campaign
					// and level numbers in the theme catalog.
					LevelRecord newScore = score;
					ThemeCatalog themeCatalog = ThemeCatalog.getInstance();
					Level newLevel = themeCatalog.getKey(newScore.getCampaign(), newScore.getLevel());
					Level oldLevel = themeCatalog.getKey(oldScore.getCampaign(), oldScore.getLevel());

					CheckmarkType newCheckType = StarRating.rate(newLevel, newScore);
					CheckmarkType oldCheckType = StarRating.rate(oldLevel, oldScore);

					if (newCheckType.isBelow(oldCheckType))
					{
						// new score has better ranking, update
						resultView.updateLevel(newScore);
						newRecord = true;
					}
					else if (newScore.isBetterThan(oldScore))
					{
						// new score is better, update
						resultView.updateLevel(newScore);
						newRecord = true;
					}
				}
			}
			// Achievements are evaluated only for normal campaign play, even when nothing was
			// stored.
			if (levelSelection.isNormal())
			{
				AchievementRegistry achievementRegistry = AchievementRegistry.getInstance();
				achievementRegistry.unlockEarned(activity, score, true);
			}
		}
	}
}
