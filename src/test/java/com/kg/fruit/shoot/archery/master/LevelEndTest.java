/*
 * Ends levels by setting ScreenGamePlay's static arrow and score counts, then reads the result
 * panel from the last input stage: the textures its images show, the text of its labels and which
 * panel sound played. The sounds are recorded through dynamic proxies placed in GameClass's sound
 * fields before each test. The tests then follow the panel's buttons to the next level, a replay,
 * the main menu or the rate link, and one restarts the whole activity to check that the high score
 * is kept.
 */
package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class LevelEndTest extends GameHarness {
    /**
     * Names of the panel sounds in the order they played; the pass test clears it by hand between
     * levels.
     */
    private final List<String> played = new ArrayList<>();

    /** Records which of the panel's sounds played. */
    @Before
    public void listenToPanelSounds() {
        GameClass.soundPass = recording("pass");
        GameClass.soundFail = recording("fail");
    }

    private Sound recording(String name) {
        // Only play is recorded; calls declared to return long get 0L and anything else null,
        // which covers play's long result and the void methods.
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[]{Sound.class}, (proxy, method, args) -> {
            if (method.getName().equals("play")) played.add(name);
            return method.getReturnType() == long.class ? 0L : null;
        });
    }

    private static void collect(Group group, List<Actor> into) {
        for (Actor actor : group.getChildren()) {
            into.add(actor);
            if (actor instanceof Group) collect((Group) actor, into);
        }
    }

    /** The actors of the result panel's stage, the last one that takes input. */
    private List<Actor> panel() {
        List<Actor> actors = new ArrayList<>();
        Stage[] stages = stages();
        // The panel's stage is the last processor in the multiplexer, so everything under its
        // root, nested groups included, belongs to the panel.
        collect(stages[stages.length - 1].getRoot(), actors);
        return actors;
    }

    private long images(String texture) {
        // Textures are compared by identity with the asset manager's loaded instance, so only
        // images drawn from that file are counted.
        Texture wanted = game.manager.get(texture, Texture.class);
        return panel().stream().filter(a -> a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == wanted).count();
    }

    private List<String> labels() {
        List<String> texts = new ArrayList<>();
        for (Actor actor : panel()) if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
        return texts;
    }

    /** Reaches the target with that many arrows left; the pass panel slides in and its stars land. */
    private void pass(int arrowsLeft, int score) {
        ScreenGamePlay.arrownumber = arrowsLeft;
        ScreenGamePlay.scorevalue = score;
        // One frame lets the game see the changed counts; the three seconds let the panel slide in
        // and its stars land.
        gdx.frame();
        seconds(3f);
    }

    @Test
    public void passShowsStarsByArrowsLeftAndNextStartsTheNextLevel() {
        startGame();
        // Each row holds the arrows left at the pass, the stars expected, then the next level's
        // target and arrow count; row one passes with 4 arrows for 2 stars and leads to a target
        // of 150 with 18 arrows.
        int[][] levels = {{4, 2, 150, 18}, {6, 3, 200, 21}, {4, 1, 250, 24}};
        for (int[] level : levels) {
            pass(level[0], ScreenGamePlay.target);
            assertEquals(List.of("pass"), played);
            assertEquals(level[1], images("mstar.png"));
            assertTrue(labels().contains(ScreenGamePlay.target + ""));
            tap("next");
            seconds(3f);
            assertNull(actor("next"));
            assertEquals(level[2], ScreenGamePlay.target);
            assertEquals(level[3], ScreenGamePlay.arrownumber);
            assertEquals(0, ScreenGamePlay.scorevalue);
            played.clear();
        }
    }

    @Test
    public void outOfArrowsShortOfTheTargetFailsAndRetryReplaysTheLevel() {
        ScreenGamePlay play = startGame();
        // With no reward loaded there is no offer, and the fail panel comes straight after the
        // arrow leaves.
        activity.adObj.islodedReward = false;
        ScreenGamePlay.levelnumber = 2;
        ScreenGamePlay.target = 150;
        ScreenGamePlay.arrownumber = 1;
        shootLevel(play);
        assertNull("not while the last arrow flies", actor("next"));
        seconds(2f);
        assertEquals(List.of("fail"), played);
        assertEquals(1, images("mfail.png"));
        assertEquals(1, images("retrybtn.png"));
        // The retry button carries the name "next" too.
        tap("next");
        seconds(3f);
        assertEquals(2, ScreenGamePlay.levelnumber);
        assertEquals(150, ScreenGamePlay.target);
        // Replaying level 2 restores its target of 150 and 18 arrows, the same values the pass
        // test reaches for level 2.
        assertEquals(18, ScreenGamePlay.arrownumber);
    }

    @Test
    public void homeRateAndBackLeadToTheMainMenu() {
        startGame();
        pass(15, 100);
        tap("home");
        seconds(4f);
        until(ScreenMainPage.class);

        startGame();
        pass(15, 100);
        tap("rate");
        seconds(1f);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Defaultdata.RateUrl, rate.getDataString());
        until(ScreenMainPage.class);

        ScreenGamePlay play = startGame();
        shootLevel(play);
        // Back while the arrow is still in flight leaves it behind; the next game's shot must
        // still create its own arrow.
        key(KeyEvent.KEYCODE_BACK);
        until(ScreenMainPage.class);
        play = startGame();
        shootLevel(play);
        assertNotNull("the arrow left behind does not block the next game's shots", play.gravityobj);
    }

    @Test
    public void highScoreSurvivesANewStartOfTheActivity() {
        startGame();
        pass(15, 120);
        // The score of 120 is expected on two of the panel's labels.
        assertEquals(2, labels().stream().filter("120"::equals).count());
        activity.finish();
        // Pause and destroy wait for the GL thread to draw a frame, so they run while the driver's
        // helper thread draws.
        gdx.whileGlThreadNeeded(() -> controller.pause().stop().destroy());

        // With the static cleared, only what the app saved before destroy can bring 120 back.
        ScreenGamePlay.highscore = 0;
        launch();
        startGame();
        assertEquals(120, ScreenGamePlay.highscore);
    }
}
