/*
 * Drives the rewarded-arrows offer and the interstitial ad through the real screens. Each offer
 * test runs the last arrow out with outOfArrows, then taps the offer's reward or cross button, or
 * first puts the ads object's private fields into the state a failed load leaves. The level result
 * panel is recognised by its visible "next" actor and the offer by its "cross" actor. The
 * interstitial test goes from a passed level to the home button and follows the loading dialog on
 * the UI thread's clock.
 */
package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends GameHarness {

    /** Shoots the last arrow past every fruit; once it has left the field, the offer slides up. */
    private ScreenGamePlay outOfArrows() {
        ScreenGamePlay play = startGame();
        ScreenGamePlay.arrownumber = 1;
        // With one arrow and nothing placed, the shot misses every fruit; the two seconds give it
        // time to leave the field so the level can end.
        shootLevel(play);
        seconds(2f);
        return play;
    }

    private boolean failPanel() {
        return actor("next") != null;
    }

    @Test
    public void watchingTheRewardAddsFiveArrowsOncePerLevel() {
        outOfArrows();
        assertNotNull(actor("cross"));
        tap("reward");
        // The five arrows are granted at once, before the offer has slid away.
        assertEquals(5, ScreenGamePlay.arrownumber);
        seconds(1f);
        assertNull(actor("cross"));
        assertFalse(failPanel());

        // Running out again in the same level must bring the fail panel rather than a second
        // offer, since the reward was already used.
        ScreenGamePlay.arrownumber = 0;
        seconds(1f);
        assertTrue("no second offer this level", failPanel());
        assertNull(actor("cross"));
    }

    @Test
    public void aFailedLoadIsTriedAgainWhenTheGameNextAsksForAReward() {
        MyAdMobAds ads = activity.adObj;
        // what a first load that failed (no network at start) leaves
        setField(ads, "rewardedVideoAdObj", null);
        ads.islodedReward = false;
        ScreenGamePlay play = outOfArrows();
        assertTrue("no ad: no offer", failPanel());
        // On the fail panel "next" is the retry button; the level's end has started a new reward
        // load, which the second run-out then finds.
        tap("next");
        seconds(3f);
        ScreenGamePlay.arrownumber = 1;
        shootLevel(play);
        seconds(2f);
        assertNotNull("the load started by the last level's end brings the offer", actor("cross"));
    }

    @Test
    public void theCrossEndsTheLevelAsFailed() {
        outOfArrows();
        tap("cross");
        seconds(1f);
        assertNull(actor("cross"));
        assertTrue(failPanel());
        assertEquals(0, ScreenGamePlay.arrownumber);
    }

    @Test
    public void anAdClosedBeforeItsEndLeadsToTheLevelResult() {
        outOfArrows();
        // With the ad closing early no arrows are granted, and the level ends as failed as soon as
        // the ad closes.
        RewardedAd.closedBeforeEnd = true;
        tap("reward");
        assertTrue("the result comes as the ad closes", failPanel());
        seconds(1f);
        assertNull("no new offer", actor("cross"));
        assertEquals(0, ScreenGamePlay.arrownumber);
    }

    @Test
    public void interstitialShowsAfterThreeSecondsOfLoadingThenReloads() {
        startGame();
        MyAdMobAds ads = activity.adObj;
        Object loaded = field(ads, "interstitialAdObj");
        assertNotNull(loaded);
        // 100 reaches level one's target, so the next frame ends the level as passed; the two
        // seconds let the panel arrive before home is tapped.
        ScreenGamePlay.scorevalue = 100;
        gdx.frame();
        seconds(2f);
        tap("home");
        seconds(0.3f);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog's background drawable is what marks it as the loading dialog.
        assertEquals(R.drawable.ad_loading2, shadowOf(shadowOf((android.app.AlertDialog) loading).getView().getBackground()).getCreatedFromResId());
        seconds(2.5f);
        assertTrue("still loading", loading.isShowing());
        // 2.8 s after the tap the dialog still shows and at 3.3 s it has gone, so it lasts about
        // three seconds.
        seconds(0.5f);
        assertFalse(loading.isShowing());
        Object next = field(ads, "interstitialAdObj");
        assertNotNull("a dismissed ad is replaced by a new load", next);
        assertNotSame(loaded, next);

        until(ScreenMainPage.class);
        // With no interstitial loaded, home must show no new dialog, so the latest dialog is still
        // the first one; the tap starts a load instead.
        setField(ads, "interstitialAdObj", null);
        startGame();
        ScreenGamePlay.scorevalue = 100;
        gdx.frame();
        seconds(2f);
        tap("home");
        seconds(0.3f);
        assertSame("with none loaded nothing shows", loading, ShadowDialog.getLatestDialog());
        assertNotNull("a load starts", field(ads, "interstitialAdObj"));
    }
}
