/*
 * Shows a label on a black screen while the shared AssetManager loads the game's textures, then
 * fades out and hands the manager to ScreenMainPage. show queues every name in strPlay under
 * strPkg and every sprite sheet under its fruitssprite folder. render drives manager.update each
 * frame and starts the switch once progress reaches 1. The static helpers load or unload a list of
 * texture names under a path prefix, and unloadAllAssets releases everything and exits the app.
 */
package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class ScreenLoading extends InputAdapter implements Screen {

    /**
     * Texture file names relative to strPkg; unloadAllAssets unloads these names without any
     * prefix.
     */
    public static String[] strPlay={"apple.png","pp.png","rewardbase.png","watch.png", "rewardmove.png", "rewardcross.png",
            "arrow.png", "base.png", "bg.jpg", "mstar.png", "bg2.jpg", "blastsprite.png", "bomb.png",
            "boompanel.png", "cherry.png", "doubleactive.png", "doublearrow.png", "doubleblast.png",
            "doubleobject.png", "fifteen.png", "fog_img.png", "freezepanel.png", "grapes.png", "hand.png",
            "hdialog.png", "helpbtn.png", "helppage.jpg", "homebtn.png", "hover.png", "ice.png", "iceblast.png",
            "laserfruit.png", "lemon.png", "litchi.png", "mfail.png", "mpass.png", "naspati.png", "newlaser.png",
            "nextbtn.png", "no.png", "onearrowpatch.png", "orange.png", "playbtn.png", "rate.png", "ratebtn.png",
            "rect.png", "retrybtn.png", "shine.png", "singleactive.png", "soundoff.png", "soundon.png",
            "stand.png", "star.png", "ten.png", "trans.png", "twenty.png", "twoarrow.png", "watermellon.png", "yes.png",
    };

    public static  String[] strSpriteAr={"applesprite.png", "cherrysprite.png", "grapessprite.png", "lemonsprite.png", "litchisprite.png", "naspatiprite.png",
            "orangesprite.png", "watermelonsprite.png",};
    public static String strPkg = "";
    BitmapFont font;
    private AssetManager manager;
    private Stage stage;
    private Group group;

    public ScreenLoading(AssetManager manager) {

        this.manager = manager;
        stage = new Stage();
        // Shares the game's camera, so the label is placed in the same coordinates as on the other
        // screens.
        stage.getViewport().setCamera(GameClass.camObj.camera);
        group=new Group();
        stage.addActor(group);

    }

    @Override
    public void show() {
        font = new BitmapFont(Gdx.files.internal("font/gameplayfont-export.fnt"));
        font.getData().setScale(1.6f);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        GameClass.getLabel(group,"KNACHMF",Color.WHITE,font, 296f,120f,Align.top,true);

        loadTextureAssets(strPkg,strPlay,manager);
        loadTextureAssets(strPkg+  "fruitssprite/",strSpriteAr,manager);

        // The stage receives input first and this screen second; keyDown consumes every key, and
        // with back-key catching the back button does nothing here.
        Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        // The switch to the main page runs inside act; hide() has then disposed this screen.
        if (group == null)
            return;
        stage.draw();
        // Each update call loads a slice of the queue; progress reaches 1 only when the queue is
        // empty.
        manager.update();
        // switch to the main page once, after every asset has finished loading
        if (manager.getProgress() >= 1f && stage.getRoot().getActions().size==0) {
            // Once this sequence is added, the root's action list is no longer empty, so no second
            // switch is queued on later frames while the fade runs.
            stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainPage(manager));
                }
            }), Actions.fadeIn(0.5f)));
        }


    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Leaving this screen disposes it, while the loaded assets stay in the manager for the
        // next screen.
        dispose();
    }

    @Override
    public void dispose() {
        // The null check lets dispose run once, even when hide and a direct dispose call both
        // reach it.
        if(group!=null) {
            group.clear();
            group.remove();
            group = null;
            stage.dispose();
            font.dispose();
        }
    }


    public static void loadTextureAssets(String path,String source[],AssetManager manager) {
        for (int i = 0; i < source.length; i++) {
            manager.load( path+ source[i], Texture.class);
        }
    }

    public static void unloadTextureAssets(String path,String source[],AssetManager manager) {
        for (int i = 0; i < source.length; i++) {
            manager.unload(path + source[i]);
        }
    }

    /**
     * Ends the game: it unloads whichever strPlay textures are loaded, then clear() releases
     * whatever remains, including the sprite sheets, before the manager is disposed and the app
     * exits.
     */
    public static void unloadAllAssets(AssetManager manager) {

        if (manager == null)
            throw new RuntimeException("manager can not be null");


        System.out.println("printing size of all arrays ");


        for(int l=0; l<strPlay.length; l++){
            if(manager.isLoaded(strPlay[l]))
            {
                manager.unload(strPlay[l]);
            }
            // finishLoading blocks until any queued loads complete, once for each name.
            manager.finishLoading();
        }

        manager.clear();
        manager.dispose();


        System.out.println("all the resources has been released by this game ");

        Gdx.app.exit();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Returning true consumes every key press on this screen.
        return true;
    }

}
