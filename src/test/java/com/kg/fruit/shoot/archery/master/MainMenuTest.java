/*
 * Works the main menu's buttons with taps on actors found by name, then checks static game state,
 * the intents Robolectric records and ScreenMainPage's private groups for the help page and the
 * exit dialog. Each test starts at the menu the harness waits for.
 */
package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;

public class MainMenuTest extends GameHarness {

    @Test
    public void playStartsLevelOneAfterAnEarlierGame() {
        // Leftovers of an earlier game, which play must reset to level one's 15 arrows, target 100
        // and score 0.
        ScreenGamePlay.levelnumber = 4;
        ScreenGamePlay.arrownumber = 2;
        ScreenGamePlay.target = 250;
        ScreenGamePlay.scorevalue = 70;
        tap("play");
        until(ScreenGamePlay.class);
        // The extra frame lets the new screen fill its labels.
        gdx.frame();
        ScreenGamePlay play = (ScreenGamePlay) screen();
        assertEquals(1, ScreenGamePlay.levelnumber);
        assertEquals("15", play.labelArrowNumber.getText().toString());
        assertEquals("100", play.labeltarget.getText().toString());
        assertEquals("0", play.labelscore.getText().toString());
    }

    @Test
    public void soundButtonSwapsPictureAndName() {
        // The same actor is renamed rather than replaced, so it is kept here and tapped by its new
        // name.
        Actor button = actor("son");
        Object soundOn = ((Image) button).getDrawable();
        tap("son");
        seconds(0.3f);
        assertEquals("soff", button.getName());
        assertTrue(GameClass.isSoundPause);
        assertNotSame(soundOn, ((Image) button).getDrawable());
        tap("soff");
        seconds(0.3f);
        assertEquals("son", button.getName());
        assertFalse(GameClass.isSoundPause);
    }

    @Test
    public void rateAndPrivacyOpenTheirUrls() {
        tap("rate");
        seconds(0.3f);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Defaultdata.RateUrl, rate.getDataString());
        tap("pp");
        seconds(0.3f);
        assertEquals(Defaultdata.privacyUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void helpSlidesInAndATapSlidesItOut() {
        ScreenMainPage menu = (ScreenMainPage) screen();
        tap("help");
        seconds(1.2f);
        Object help = field(menu, "groupHelp");
        assertNotNull(help);
        // An x of 0 means the help group has finished sliding into view.
        assertEquals(0f, ((Actor) help).getX(), 0.01f);
        key(KeyEvent.KEYCODE_BACK);
        // While help shows, back must not open the exit dialog.
        assertNull("no exit dialog over the help page", field(menu, "groupExit"));
        // A tap at the world's centre, (400, 240), closes the help page.
        tap(400, 240);
        seconds(1f);
        assertNull(field(menu, "groupHelp"));
        assertFalse(menu.isBackPressed);
    }

    @Test
    public void backOpensTheExitDialogNoClosesItYesExits() {
        ScreenMainPage menu = (ScreenMainPage) screen();
        // Back, delete and escape must each open the same dialog.
        for (int keyCode : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_ESCAPE}) {
            key(keyCode);
            seconds(1f);
            assertNotNull(field(menu, "groupExit"));
            // play lies under the dialog; tapping it must not leave the menu.
            tap("play");
            seconds(1f);
            assertTrue("menu buttons do not answer under the dialog", screen() instanceof ScreenMainPage);
            tap("no");
            seconds(1f);
            assertNull(field(menu, "groupExit"));
        }
        // Help opening shows the menu buttons answer again once the dialog has closed.
        tap("help");
        seconds(1.2f);
        assertNotNull("menu buttons answer again", field(menu, "groupHelp"));
        tap(400, 240);
        seconds(1f);

        key(KeyEvent.KEYCODE_BACK);
        seconds(1f);
        tap("yes");
        seconds(1f);
        assertTrue(activity.isFinishing());
    }
}
