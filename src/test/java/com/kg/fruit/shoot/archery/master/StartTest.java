/*
 * Checks the launch: the window is fullscreen, the game view sits in the layout with id add, every
 * texture named by the loading screen is loaded, and the main menu's five named buttons exist.
 */
package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;

public class StartTest extends GameHarness {

    @Test
    public void launcherLoadsEveryTextureAndFadesToTheMainMenu() {
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout add = activity.findViewById(R.id.add);
        assertEquals(add, gdx.graphics.getView().getParent());
        assertEquals("https://play.google.com/store/apps/details?id=com.kg.fruit.shoot.archery.master", Defaultdata.RateUrl);

        for (String name : ScreenLoading.strPlay) assertTrue(name, game.manager.isLoaded(name, Texture.class));
        // Sprite sheets are loaded under the fruitssprite/ folder, so their bare names need that
        // prefix.
        for (String name : ScreenLoading.strSpriteAr) assertTrue(name, game.manager.isLoaded("fruitssprite/" + name, Texture.class));
        for (String name : new String[]{"play", "rate", "son", "help", "pp"}) assertNotNull(name, actor(name));
    }
}
