package com.elridor.terminal.lite.db;

import com.elridor.terminal.engine.TerminalException;

/**
 * Level high score record.
 *
 */
public final class LevelRecord {

    private final int campaign;

    private final int level;

    private final int actions;

    private final int usedRounds;

    private final int healthLeft;

    private final int seconds;

    /**
     * Creates new LevelRecord with specified properties.
     *
     * @param campaign the campaign
     * @param level the level
     * @param actions the actions
     * @param usedRounds the usedRounds
     * @param healthLeft the health left
     * @param seconds the seconds
     */
    public LevelRecord(final int campaign, final int level, final int actions, final int usedRounds,
        final int healthLeft, final int seconds) {
        super();
        this.campaign = campaign;
        this.level = level;
        this.actions = actions;
        this.usedRounds = usedRounds;
        this.healthLeft = healthLeft;
        this.seconds = seconds;
    }

    /**
     * @return the campaign
     */
    public int getCampaign() {
        return campaign;
    }

    /**
     * @return true if the LevelRecord is better (obviously the player achieved a better result) than the provided
     *         record
     * @param levelRecord
     *          the other record
     */
    public boolean isBetterThan(final LevelRecord levelRecord) {
        // Records are only comparable within the same level; comparing any other pair throws.
        if ((level != levelRecord.level) || (campaign != levelRecord.campaign)) {
            throw new TerminalException("Don't compare different levels!");
        }
        // fewer lives lost is definitely better (healthLeft holds the lives lost, as stored by
        // LevelEndListener and read by StarRating)
        if (healthLeft > levelRecord.healthLeft) {
            return false;
        } else if (healthLeft < levelRecord.healthLeft) {
            return true;
        }
        // if life is same, less rounds are better
        if (usedRounds < levelRecord.usedRounds) {
            return true;
        } else if (usedRounds > levelRecord.usedRounds) {
            return false;
        }
        // if rounds are identical, least amount of actions is better
        if (actions < levelRecord.actions) {
            return true;
        } else if (actions > levelRecord.actions) {
            return false;
        }
        // finally, fewer seconds are better
        return seconds < levelRecord.seconds;
    }

    /**
     * @return the level
     */
    public int getLevel() {
        return level;
    }

    /**
     * @return the actions
     */
    public int getActions() {
        return actions;
    }

    /**
     * @return the usedRounds
     */
    public int getUsedRounds() {
        return usedRounds;
    }

    /**
     * @return the healthLeft
     */
    public int getHealthLeft() {
        return healthLeft;
    }

    /**
     * @return the seconds
     */
    public int getSeconds() {
        return seconds;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final LevelRecord other = (LevelRecord) obj;
        // Compares all six fields, so two records for one level are equal only when every score is
        // the same.
        if (actions != other.actions) {
            return false;
        }
        if (campaign != other.campaign) {
            return false;
        }
        if (healthLeft != other.healthLeft) {
            return false;
        }
        if (level != other.level) {
            return false;
        }
        if (usedRounds != other.usedRounds) {
            return false;
        }
        if (seconds != other.seconds) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same six fields as equals, so equal records always give the same hash.
        result = prime * result + actions;
        result = prime * result + campaign;
        result = prime * result + healthLeft;
        result = prime * result + level;
        result = prime * result + usedRounds;
        result = prime * result + seconds;
        return result;
    }
}
