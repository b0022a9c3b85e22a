/*
 * Checks that unloadAllAssets refuses a null manager, then unloads every asset and finishes the
 * activity, and that ProjectileEquation measures positions from the archer's spine point.
 */
package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;

import org.junit.Test;

/** Public calls that nothing in the program calls, checked to work. */
public class UnwiredCallsTest extends GameHarness {

    @Test
    public void unloadAllAssetsReleasesEverythingAndExits() {
        AssetManager manager = game.manager;
        try {
            ScreenLoading.unloadAllAssets(null);
            // AssertionError is an Error, not a RuntimeException, so if no exception is thrown
            // this line fails the test instead of being caught below.
            throw new AssertionError("a missing manager is refused");
        } catch (RuntimeException expected) {
            assertEquals("manager can not be null", expected.getMessage());
        }
        ScreenLoading.unloadAllAssets(manager);
        assertFalse(manager.isLoaded("bg.jpg"));
        assertFalse(manager.isLoaded("fruitssprite/applesprite.png"));
        assertEquals(0, manager.getLoadedAssets());
        idleUi();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void projectileEquationFollowsTheArrowFromTheArcher() {
        tap("play");
        // The game screen must be running first, as the expected values come from
        // ScreenGamePlay.spinepos.
        until(ScreenGamePlay.class);
        ProjectileEquation path = new ProjectileEquation();
        path.startVelocity.set(100, 50);
        path.gravity = -25;
        // With a horizontal speed of 100, x at t = 2 lies 200 past the spine point.
        assertEquals(ScreenGamePlay.spinepos.x + 200, path.getX(2), 0.001f);
        assertEquals(ScreenGamePlay.spinepos.y + 39 + 100 - 40, path.getY(2), 0.001f);
        // getTForGivenX inverts getX, so feeding it the x for t = 2 must give 2 back.
        assertEquals(2, path.getTForGivenX(path.getX(2)), 0.001f);
    }
}
