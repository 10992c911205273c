/*
 * Checks the reward screen. The free bonus adds 25 points once; after that the button text changes
 * and the grant is remembered across openings. Watching a loaded video adds 10 points, and a
 * second watch with no video loaded only toasts.
 */
package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RewardTest extends AppTestBase {

    @Test
    public void freePointsAreGrantedOnceAndTheButtonSaysSo() {
        launch();
        set("RewardPoints", "5");
        RewardActivity reward = open(RewardActivity.class, null);
        assertEquals("5", text(reward, R.id.txtRewardPoints));
        assertEquals("Get Free Reward Point = 25", text(reward, R.id.btnFreeRewardPoint));
        click(reward, R.id.btnFreeRewardPoint);
        // 5 stored points plus the free 25 gives 30.
        assertEquals("30", text(reward, R.id.txtRewardPoints));
        String after = "Try Watching More Videos To get More Reward Points";
        assertEquals(after, text(reward, R.id.btnFreeRewardPoint));
        click(reward, R.id.btnFreeRewardPoint);
        // A second tap grants nothing, so the stored points stay at 30.
        assertEquals("30", get("RewardPoints"));
        // A fresh screen still shows the used-up label, so the grant is remembered in the stored
        // settings.
        assertEquals(after, text(open(RewardActivity.class, null), R.id.btnFreeRewardPoint));
    }

    @Test
    public void watchVideoAddsTheRewardOfALoadedVideoOrToasts() {
        launch();
        RewardActivity reward = open(RewardActivity.class, null);
        // Idle lets the rewarded video finish loading before the tap.
        idle();
        click(reward, R.id.btnWatchVideo);
        assertEquals("You are Rewarded 10 Points", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(reward, R.id.txtRewardPoints));
        assertEquals("10", get("RewardPoints"));
        click(reward, R.id.btnWatchVideo);
        // The video was used up, so this tap only toasts and the points stay at 10.
        assertEquals("Sorry, Video Not Available This Time. Please Try Again", ShadowToast.getTextOfLatestToast());
        assertEquals("10", get("RewardPoints"));
    }
}
