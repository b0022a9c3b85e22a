/*
 * Runs the gameplay screen frame by frame through the harness and checks the power spawn timer and
 * the four kinds of power that randompower picks from: bomb, ice, double arrow and laser fruit.
 * The bomb, ice and double-arrow tests place a power with powerOnPath, fire with shootLevel and
 * give the hit three frames. The laser test instead rolls spawns until the laser fruit comes. Each
 * test then reads the screen's public and static fields.
 */
package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

public class PowerTest extends GameHarness {

    /** A power for the arrow's level path, just in front of the archer. */
    private Power powerOnPath(String texture, int id) {
        // The id is the power kind that the tests pair with each texture: 1 bomb, 2 ice, 3 double
        // arrow.
        return new Power(GameClass.getAssetTexture(texture, game.manager), 275, 193, 0, 90, id);
    }

    @Test
    public void aPowerComesEvery15Seconds() {
        ScreenGamePlay play = startGame();
        // Fourteen seconds is one short of the spawn interval, so this frame must add nothing.
        play.starttime2 = System.currentTimeMillis() - 14000;
        gdx.frame();
        assertEquals(0, children(play, Power.class).size());
        assertNull(play.laserfruitactor);
        play.starttime2 = System.currentTimeMillis() - 15000;
        gdx.frame();
        // A spawn shows either as a Power or, for the laser fruit, as a SpriteActor, so the two
        // counts together must be exactly one.
        assertTrue(children(play, Power.class).size() + children(play, SpriteActor.class).size() == 1);
        assertTrue(play.randompower >= 1 && play.randompower <= 4);
        assertEquals("the power timer restarts", 0, play.starttime2);
    }

    @Test
    public void bombScoresAndClearsEveryFruit() {
        ScreenGamePlay play = startGame();
        place(play, stillFruit(Fruits.ORANGE, 500, 420));
        place(play, stillFruit(Fruits.CHERRY, 650, 380));
        shootLevel(play, powerOnPath("bomb.png", 1));
        // Three frames give the arrow time to reach the power and the hit to be handled.
        gdx.frames(3);
        assertTrue("the screen dims", ScreenGamePlay.powerbombbool);
        // 30 is the score for clearing the two placed fruits.
        assertEquals(30, ScreenGamePlay.scorevalue);
        assertEquals(0, children(play, Fruit.class).size());
        assertEquals(0, children(play, Power.class).size());
    }

    @Test
    public void iceFreezesForElevenSecondsWithFogAndSlowFruits() {
        ScreenGamePlay play = startGame();
        shootLevel(play, powerOnPath("ice.png", 2));
        gdx.frames(3);
        assertTrue(ScreenGamePlay.powericebool);
        assertEquals(11, play.freezecount);
        assertTrue(children(play, Actor.class).contains(play.fog));
        // The hit sets starttime2 to now, which holds off the next spawn for a full 15 s.
        assertTrue("no power for 15 s from the hit", System.currentTimeMillis() - play.starttime2 < 1000);
        // Moving starttime 1.6 s back lets the next frame launch a fruit, whose speed of 1 shows
        // the slow-down.
        play.starttime = System.currentTimeMillis() - 1600;
        gdx.frame();
        assertEquals("fruits fly slow", 1, ((Fruit) children(play, Fruit.class).get(0)).speed);

        // freezecount reads 6 after six seconds and 0 after twelve, when the ice flag drops; the
        // fog is checked three seconds after that.
        seconds(6f);
        assertEquals(6, play.freezecount);
        seconds(6f);
        assertEquals(0, play.freezecount);
        assertFalse(ScreenGamePlay.powericebool);
        seconds(3f);
        assertFalse("the fog lifts", children(play, Actor.class).contains(play.fog));
    }

    @Test
    public void doubleArrowIconFliesToTheButtonsAndAddsOne() {
        ScreenGamePlay play = startGame();
        shootLevel(play, powerOnPath("doubleobject.png", 3));
        gdx.frames(3);
        // The pickup is not counted at the hit: the arrowmove icon must first fly for half a
        // second, then it is removed and the count rises to 1.
        assertEquals(0, ScreenGamePlay.totaldoublearrow);
        assertNotNull(play.arrowmove.getParent());
        seconds(0.5f);
        assertEquals(1, ScreenGamePlay.totaldoublearrow);
        assertNull(play.arrowmove.getParent());
    }

    @Test
    public void laserFruitBringsDownABeamThatDestroysFruits() {
        ScreenGamePlay play = startGame();
        // Each pass forces a spawn; powers of other kinds are removed so they do not pile up, and
        // 200 tries bound the loop.
        for (int tries = 0; play.randompower != 4; tries++) {
            assertTrue(tries < 200);
            for (Actor power : children(play, Power.class)) power.remove();
            play.starttime2 = System.currentTimeMillis() - 15000;
            gdx.frame();
        }
        // Clearing its actions stops the laser fruit moving, so that it stays at 280, 195, in the
        // arrow's level path.
        play.laserfruitactor.clearActions();
        play.laserfruitactor.setPosition(280, 195);
        Fruit fruit = place(play, stillFruit(Fruits.LEMON, 480, 420));
        shootLevel(play);
        gdx.frames(3);
        // The hit removes the laser fruit and creates the beam image.
        assertNull(play.laserfruitactor.getParent());
        assertNotNull(play.laserimg);
        // Two seconds let the beam reach the lemon at 480, 420, which scores 15.
        seconds(2f);
        assertNull("the beam destroyed the fruit", fruit.getParent());
        assertEquals(15, ScreenGamePlay.scorevalue);
    }
}
