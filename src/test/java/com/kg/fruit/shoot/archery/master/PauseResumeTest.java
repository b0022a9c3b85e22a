/*
 * Pause writes the sound and help flags to the "shoot archery" preferences, and resume reads them
 * back into GameClass's statics.
 */
package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;

public class PauseResumeTest extends GameHarness {

    @Test
    public void pauseSavesTheFlagsAndResumeReadsThemBack() {
        // The tap turns sound off, so the saved "sound" flag must be true.
        tap("son");
        seconds(0.3f);
        GameClass.isHelpFinish = true;
        gdx.whileGlThreadNeeded(controller::pause);
        SharedPreferences prefs = activity.getSharedPreferences("shoot archery", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("sound", false));
        assertTrue(prefs.getBoolean("help", false));

        // Clearing the statics shows that the values come back from the preferences after resume.
        GameClass.isSoundPause = false;
        GameClass.isHelpFinish = false;
        controller.resume();
        gdx.frame();
        assertTrue(GameClass.isSoundPause);
        assertTrue(GameClass.isHelpFinish);
    }
}
