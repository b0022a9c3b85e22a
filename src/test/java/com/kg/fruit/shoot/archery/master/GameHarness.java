package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.GdxTestDriver;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the real AndroidLauncher under Robolectric and plays the host's part: GL frames, taps, drags and
 * keys on the game view, in the 800x480 world's coordinates (y up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameHarness {
    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher activity;
    protected GdxTestDriver gdx;
    protected GameClass game;

    @Before
    public void startLauncher() {
        freshProcess();
        launch();
    }

    /** Starts AndroidLauncher and plays frames until the main menu shows. */
    protected void launch() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        gdx = new GdxTestDriver(activity, GlStub.gl20(), GlStub.gl10());
        gdx.surfaceReady();
        game = (GameClass) activity.getApplicationListener();
        until(ScreenMainPage.class);
    }

    /** Static state that a new process of the app starts with; tests share one class loader. */
    private static void freshProcess() {
        ScreenGamePlay.removebool = false;
        ScreenGamePlay.isrewardused = false;
        ScreenGamePlay.doublebool = false;
        ScreenGamePlay.throwspeed = 50;
        ScreenGamePlay.angle = 0;
        RewardedAd.closedBeforeEnd = false;
    }

    protected Screen screen() {
        return game.getScreen();
    }

    /**
     * Frames until the game shows a screen of that class, within 30 s of wall time (textures load on
     * libGDX's loader thread, at the machine's pace).
     */
    protected void until(Class<? extends Screen> screenClass) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!screenClass.isInstance(screen()) && System.currentTimeMillis() < deadline) {
            gdx.frame();
            idleUi();
        }
        assertTrue("expected " + screenClass.getSimpleName() + " but was " + screen(), screenClass.isInstance(screen()));
    }

    protected void idleUi() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stages that take input now, in the order the screen set them. */
    protected Stage[] stages() {
        InputProcessor processor = Gdx.input.getInputProcessor();
        List<Stage> stages = new ArrayList<>();
        for (InputProcessor p : ((InputMultiplexer) processor).getProcessors()) {
            if (p instanceof Stage) stages.add((Stage) p);
        }
        return stages.toArray(new Stage[0]);
    }

    /** The visible actor of that name on the screen's stages, or null. */
    protected Actor actor(String name) {
        for (Stage stage : stages()) {
            Actor actor = stage.getRoot().findActor(name);
            if (actor != null && actor.isVisible()) return actor;
        }
        return null;
    }

    protected Vector2 centre(Actor actor) {
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2f, actor.getHeight() / 2f));
    }

    protected void tap(float x, float y) {
        press(x, y);
        release(x, y);
    }

    protected void tap(String name) {
        Actor actor = actor(name);
        assertTrue("no actor named " + name, actor != null);
        Vector2 at = centre(actor);
        tap(at.x, at.y);
    }

    protected void press(float x, float y) {
        gdx.touch(MotionEvent.ACTION_DOWN, x, GameClass.height - y);
        gdx.frame();
    }

    protected void moveTo(float x, float y) {
        gdx.touch(MotionEvent.ACTION_MOVE, x, GameClass.height - y);
        gdx.frame();
    }

    protected void release(float x, float y) {
        gdx.touch(MotionEvent.ACTION_UP, x, GameClass.height - y);
        gdx.frame();
    }

    protected void key(int androidKeyCode) {
        gdx.key(androidKeyCode);
        gdx.frame();
    }

    /** Play from the main menu, with the tutorial already done. */
    protected ScreenGamePlay startGame() {
        GameClass.isHelpFinish = true;
        tap("play");
        until(ScreenGamePlay.class);
        gdx.frame();
        return (ScreenGamePlay) screen();
    }

    /** A drag from (x, y) that aims there and draws the bow to full power. */
    protected void drawBow(float x, float y) {
        press(x, y);
        moveTo(x, y);
        gdx.frames(40);
    }

    protected void shoot(float x, float y) {
        drawBow(x, y);
        release(x, y);
    }

    /**
     * Shoots level (at 0 degrees) from the archer at full power, with the given fruits or powers placed on
     * the field just before the release. The fruit timer (wall clock) restarts first, so that no new fruit
     * comes into the arrow's way.
     */
    protected void shootLevel(ScreenGamePlay play, Actor... placed) {
        float x = ScreenGamePlay.spinepos.x + 115, y = ScreenGamePlay.spinepos.y;
        play.starttime = System.currentTimeMillis();
        drawBow(x, y);
        for (Actor actor : placed) place(play, actor);
        release(x, y);
    }

    /** Places a fruit or power on the game's field; a fruit made with speed 0 and no gravity stays put. */
    protected <T extends Actor> T place(ScreenGamePlay play, T actor) {
        ((Group) field(play, "groupBasic")).addActor(actor);
        return actor;
    }

    /** The actors of that type on the game's field. */
    protected static List<Actor> children(ScreenGamePlay play, Class<?> type) {
        List<Actor> found = new ArrayList<>();
        for (Actor actor : ((Group) field(play, "groupBasic")).getChildren()) {
            if (type.isInstance(actor)) found.add(actor);
        }
        return found;
    }

    protected Fruit stillFruit(Fruits type, float centreX, float centreY) {
        return new Fruit(type, (int) centreX - 27, (int) centreY - 27, 0, 90, 25, 0, 3);
    }

    private static Field declared(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of a screen or of the ads, read as the player sees its effect. */
    protected static Object field(Object target, String name) {
        try {
            return declared(target, name).get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    protected static void setField(Object target, String name, Object value) {
        try {
            declared(target, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Game frames for that long, and the same time on the UI thread's clock. */
    protected void seconds(float seconds) {
        gdx.seconds(seconds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }
}
