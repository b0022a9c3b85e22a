/*
 * Plays the game screen through drags, releases and frames, checking the aim and bow power in
 * ScreenGamePlay's static angle and throwspeed, the Gravity arrows a release creates, the archer's
 * animation, fruits placed or thrown onto the field group, double-arrow mode and the first game's
 * tutorial. Arrow and fruit motion is compared with the step size each frame takes, and scores
 * with the points of the fruits hit.
 */
package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PlayTest extends GameHarness {

    /**
     * Name of the archer animation playing now on track 0.
     */
    private static String animation() {
        return ScreenGamePlay.spineReader.animationState.getCurrent(0).getAnimation().getName();
    }

    @Test
    public void firstGameTutorialShootsOnceThenItsPlayButtonEndsIt() {
        tap("play");
        until(ScreenGamePlay.class);
        ScreenGamePlay play = (ScreenGamePlay) screen();
        assertNotNull(play.groupHelp);
        shoot(300, 200);
        // While groupHelp shows, the player's drag creates no arrow.
        assertNull("the player's touches do not shoot during the help", play.gravityobj);

        seconds(8f);
        assertNotNull("the tutorial fired a real arrow", play.gravityobj);
        // The tutorial's own shot spent one of the 15 arrows.
        assertEquals(14, ScreenGamePlay.arrownumber);
        seconds(3f);
        // The tutorial's play button sits at this point once its page shows.
        tap(394, 266);
        seconds(1.5f);
        assertTrue(GameClass.isHelpFinish);
        assertNull(play.groupHelp);
        // Pause saves the help flag; it waits on the helper thread's frames.
        gdx.whileGlThreadNeeded(controller::pause);
        assertTrue(activity.getSharedPreferences("shoot archery", Context.MODE_PRIVATE).getBoolean("help", false));
    }

    @Test
    public void dragAimsWithinTheAllowedAnglesDrawsTheBowAndReleaseShootsOneArrow() {
        ScreenGamePlay play = startGame();
        float x = ScreenGamePlay.spinepos.x + 115, y = ScreenGamePlay.spinepos.y;
        press(x, y + 40);
        moveTo(x, y + 40);
        // The aim follows the touch's direction from spinepos: 40 up and 115 across gives
        // atan(40/115), about 19.18 degrees.
        assertEquals(19.18f, ScreenGamePlay.angle, 0.1f);
        assertEquals("animation", animation());
        moveTo(x, y - 120);
        // 120 down and 115 across is about 46 degrees below level, outside the allowed range, so
        // the previous angle stays.
        assertEquals("outside the allowed angles the aim stays", 19.18f, ScreenGamePlay.angle, 0.1f);
        int speed = ScreenGamePlay.throwspeed;
        gdx.frame();
        // Each frame of the held touch adds 8 to the power.
        assertEquals(speed + 8, ScreenGamePlay.throwspeed);
        gdx.frames(40);
        // After forty more frames the power stands at 306, the value the released arrow must
        // carry.
        assertEquals(306, ScreenGamePlay.throwspeed);
        moveTo(x, y - 10);
        // 10 down gives atan(-10/115), about -4.97 degrees, held as 355.03.
        assertEquals(355.03f, ScreenGamePlay.angle, 0.1f);
        release(x, y - 10);

        Gravity arrow = play.gravityobj;
        assertNotNull(arrow);
        assertEquals(355.03f, arrow.throwAngle, 0.1f);
        assertEquals(306, arrow.throwspeed, 0);
        assertEquals(14, ScreenGamePlay.arrownumber);
        // The shot spends one arrow and puts the power back to its start of 50.
        assertEquals(50, ScreenGamePlay.throwspeed);
        assertEquals("wapis", animation());
        float startX = arrow.getX();
        shoot(x, y);
        // A drag while the first arrow flies creates no arrow and spends none.
        assertSame("no second shot while an arrow flies", arrow, play.gravityobj);
        assertEquals(14, ScreenGamePlay.arrownumber);
        assertTrue(arrow.getX() > startX);
        seconds(1f);
        // A second later the arrow has left the field and removebool is cleared again.
        assertNull(arrow.getParent());
        assertFalse(ScreenGamePlay.removebool);
        assertEquals("third", animation());
    }

    @Test
    public void theArcherIsReadFromTheFilesItIsGiven() {
        SpineReader archer = new SpineReader();
        for (String[] files : new String[][]{{"archer2.atlas", "skeleton.json"}, {"skeleton.atlas", "archer2.json"}}) {
            try {
                // Each pair has one real file and one missing; each must fail naming the missing
                // file, showing that both arguments are read.
                archer.loadJson(files[0], files[1]);
                fail("another archer's missing files gave a skeleton");
            } catch (RuntimeException missing) {
                assertTrue(missing.getMessage(), missing.getMessage().contains("archer2"));
            }
        }
    }

    @Test
    public void arrowsAndFruitsKeepTheFractionsOfTheirSteps() {
        ScreenGamePlay play = startGame();
        float x = ScreenGamePlay.spinepos.x + 115, y = ScreenGamePlay.spinepos.y;
        press(x, y);
        moveTo(x, y);
        // Released at once, so the arrow keeps the power of its first frames.
        release(x, y);
        Gravity arrow = play.gravityobj;
        float arrowX = arrow.getX(), arrowY = arrow.getY(), arrowVy = arrow.ballVy;
        Fruit fruit = place(play, new Fruit(Fruits.ORANGE, 500, 0, 150, 87, 25, -27, 3));
        gdx.frames(10);
        // ten steps of 1/6 of the arrow's flight time (gravity -25), ten of 1/20 of the fruit's (gravity -27)
        assertEquals(arrow.throwspeed * MathUtils.cosDeg(arrow.throwAngle) * 10 / 6f, arrow.getX() - arrowX, 0.5f);
        // Each step adds the velocity, then gravity times the step, so over ten steps gravity's
        // share is 25/36 times 0+1+...+9 = 45.
        assertEquals(arrowVy * 10 / 6f - 25 / 36f * 45, arrow.getY() - arrowY, 0.5f);
        // Ten steps of 1/20 are half the fruit's flight time, hence the halves.
        assertEquals("a fruit thrown at 87 degrees drifts sideways", 500 + 150 * MathUtils.cosDeg(87) / 2f, fruit.getX(), 0.5f);
        assertEquals(150 * MathUtils.sinDeg(87) / 2f - 27 / 400f * 45, fruit.getY(), 0.5f);
    }

    @Test
    public void doubleModeNeedsDoubleArrowsAndShootsTwoArrowsTenDegreesApart() {
        ScreenGamePlay play = startGame();
        // The mode toggle answers a tap at this point; with no double arrows it stays in single
        // mode.
        tap(70, 360);
        seconds(0.5f);
        assertFalse("no double arrows: single mode stays", ScreenGamePlay.doublebool);
        ScreenGamePlay.totaldoublearrow = 1;
        tap(70, 360);
        seconds(0.5f);
        assertTrue(ScreenGamePlay.doublebool);
        shootLevel(play);
        assertSame(play.gravityobj.getParent(), play.gravityobj2.getParent());
        assertEquals(play.gravityobj.throwAngle + 10, play.gravityobj2.throwAngle, 0.001f);
        // A double shot spends a double arrow, not one of the 15.
        assertEquals(15, ScreenGamePlay.arrownumber);
        assertEquals(0, ScreenGamePlay.totaldoublearrow);
        gdx.frame();
        // The next frame finds no double arrows left and switches back to single mode.
        assertFalse("out of double arrows: back to single mode", ScreenGamePlay.doublebool);
        assertTrue(ScreenGamePlay.singlebool);
        Circle second = play.gravityobj2.getCircle();
        // An orange placed ahead of the second arrow's circle, which must still score its 10
        // points.
        place(play, stillFruit(Fruits.ORANGE, second.x + 100, second.y + 8));
        gdx.frames(5);
        assertEquals("the last double shot's second arrow still hits", 10, ScreenGamePlay.scorevalue);
    }

    @Test
    public void fruitsComeAtIntervalsLeaveWhenTheirTimeEndsAndHitsScore() {
        ScreenGamePlay play = startGame();
        // With the longer interval, 1.1 s after the timer gives no fruit and 1.6 s gives one; the
        // next interval is then drawn again as 1 or 2.
        play.randomtime = 2;
        play.starttime = System.currentTimeMillis() - 1100;
        gdx.frame();
        assertEquals("not before 1.5 s with the longer interval", 0, children(play, Fruit.class).size());
        play.starttime = System.currentTimeMillis() - 1600;
        gdx.frame();
        List<Actor> thrown = children(play, Fruit.class);
        assertEquals(1, thrown.size());
        assertTrue(play.randomtime == 1 || play.randomtime == 2);
        // The timer restarts, and 8.5 s later the first fruit has left the field.
        play.starttime = System.currentTimeMillis();
        seconds(8.5f);
        assertNull("a fruit leaves when its time ends", thrown.get(0).getParent());

        // Three still fruits on the arrow's level path score 45, the target; each hit removes its
        // fruit and leaves its points image.
        ScreenGamePlay.target = 45;
        for (Actor fruit : children(play, Fruit.class)) fruit.remove();
        shootLevel(play, stillFruit(Fruits.ORANGE, 260, 218), stillFruit(Fruits.APPLE, 330, 217),
                stillFruit(Fruits.CHERRY, 400, 215));
        gdx.frames(5);
        assertEquals(45, ScreenGamePlay.scorevalue);
        assertEquals(0, children(play, Fruit.class).size());
        List<Texture> points = new ArrayList<>();
        for (Actor actor : children(play, Image.class)) {
            Object drawable = ((Image) actor).getDrawable();
            if (drawable instanceof TextureRegionDrawable) points.add(((TextureRegionDrawable) drawable).getRegion().getTexture());
        }
        assertTrue(points.contains(play.ten));
        assertTrue(points.contains(play.fifteen));
        assertTrue(points.contains(play.twenty));
        // Three frames on, the star must be on the field once, in the same group as shine.
        gdx.frames(3);
        assertEquals("star shown once", 1, children(play, Image.class).stream().filter(a -> a == play.star).count());
        assertSame(play.star.getParent(), play.shine.getParent());
    }
}
