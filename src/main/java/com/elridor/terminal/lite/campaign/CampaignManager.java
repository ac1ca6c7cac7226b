/*
 * Holds the six main campaigns and the tutorial campaign in one shared instance, and maps a
 * campaign index and a level index to a Level, with -1 meaning the tutorial.
 */
package com.elridor.terminal.lite.campaign;

import com.elridor.terminal.model.game.Campaign;
import com.elridor.terminal.model.level.Level;

public class CampaignManager {

    public static final int TUTORIAL_CAMPAIGN_INDEX = -1;
    private final Campaign[] campaigns;
    private final TutorialCampaign tutorialCampaign;

    /**
     * The JVM initializes this holder, and so builds INSTANCE, only on the first getInstance call.
     */
    private static class CampaignManagerHolder {

        private static final CampaignManager INSTANCE = new CampaignManager();
    }

    public static CampaignManager getInstance() {
        return CampaignManagerHolder.INSTANCE;
    }

    private CampaignManager() {
        campaigns = new Campaign[]{new AmaranthCampaign(), new BlizzardCampaign(),
                new CloverCampaign(), new DarkScarletCampaign(), new EarthCampaign(), new Fallow()};
        tutorialCampaign = new TutorialCampaign();
    }

    public Campaign[] getCampaigns() {
        return campaigns;
    }

    public TutorialCampaign getTutorialCampaign() {
        return tutorialCampaign;
    }
    
    /**
     * For example, getLevel(1, 0) yields Blizzard's LevelB1 and getLevel(-1, 4) yields Tut5; other
     * out-of-range indexes throw ArrayIndexOutOfBoundsException.
     */
    public Level getLevel(int campaign, int level) {
    	Level lvl = campaign == TUTORIAL_CAMPAIGN_INDEX? tutorialCampaign.getLevels()[level] :
    					CampaignManager.getInstance().getCampaigns()[campaign].getLevels()[level];
    	return lvl;
    }

}
