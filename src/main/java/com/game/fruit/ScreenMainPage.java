/*
 * Builds and runs the main menu: a full-screen background plus play, rate, sound, help and
 * privacy-policy buttons, all children of one group whose single listener dispatches on the
 * touched actor's name after a short press animation. A help page slides in from the right and out
 * to the left on a tap. The back key slides in a yes/no exit dialog from the left. The
 * isBackPressed flag is shared by both overlays, so the back key is ignored while either one is
 * open. Pressing play fades the stage, resets the static game values and switches screens, which
 * calls hide and disposes this screen's stage.
 */
package com.game.fruit;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

/**
 * As an InputProcessor it reacts only to key-down; every callback returns false, so every event
 * also goes on to stage2 through the multiplexer.
 */
public class ScreenMainPage extends Cam implements Screen, InputProcessor {
    /**
     * True while the help page or the exit dialog is open or opening; keyDown ignores the back key
     * while it is set.
     */
    boolean isBackPressed;
    /**
     * Each group is non-null only while its layer is on the stage, and helpwork and exitWork rely
     * on that null check to avoid building a layer twice.
     */
    private Group groupBasic, groupHelp, groupExit;
    private Stage stage2;
    private AssetManager manager;

    public ScreenMainPage(AssetManager assetManager) {
        manager = assetManager;
    }

    @Override
    public void show() {

        // The banner is shown only when an ad object exists; with none, the menu still works but
        // rate and privacy-policy taps open nothing.
        if (GameClass.adObj != null) {
            GameClass.adObj.showhideBanner(true);
        }

        stage2 = new Stage();
        // All positions below use an 800 by 480 layout and are drawn through the shared camera.
        stage2.getViewport().setCamera(GameClass.camObj.camera);
        groupBasic = new Group();
        stage2.addActor(groupBasic);
        // The background has a null name and is not touchable, so the group listener never treats
        // it as a button.
        GameClass.getImage(groupBasic, "bg.jpg", 0, 0, 800, 480, 1, true, Touchable.disabled, null, manager);

        // Play is at x = 800 * 0.38 = 304, y = 480 * 0.225 = 108, with width 800 * 0.22 = 176 and
        // height 80.
        GameClass.getImage(groupBasic, "playbtn.png", 800 * 0.38f, 480 * 0.225f, 800 * 0.22f, 80, 1, true, Touchable.enabled, "play", manager);

        // The side column sits at x = 712 with width 60 and height 62. Its y fractions 0.79, 0.63,
        // 0.47 and 0.31 give 379.2, 302.4, 225.6 and 148.8, stacking rate, sound, help and privacy
        // top to bottom.
        GameClass.getImage(groupBasic, "ratebtn.png", 800 * 0.89f, 480f * 0.79f, 800 * 0.075f, 62, 1, true, Touchable.enabled, "rate", manager);
        // Both the picture and the name follow the current isSoundPause, giving "son" when sound
        // plays and "soff" when paused, so the first tap goes to the matching branch.
        GameClass.getImage(groupBasic, ((GameClass.isSoundPause) ? "soundoff" : "soundon") + ".png", 800 * 0.89f, 480f * 0.63f, 800 * 0.075f, 62, 1, true, Touchable.enabled, "" + ((GameClass.isSoundPause) ? "soff" : "son"), manager);
        GameClass.getImage(groupBasic, "helpbtn.png", 800 * 0.89f, 480 * 0.47f, 800 * 0.075f, 62, 1, true, Touchable.enabled, "help", manager);
        GameClass.getImage(groupBasic, "pp.png", 800 * 0.89f, 480 * 0.31f, 800 * 0.075f, 62, 1, true, Touchable.enabled, "pp", manager);

        // For input processing
        groupBasic.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger triggers buttons.
                if (pointer == 0) {
                    // Searches groupBasic's children at the group-local point; the background is
                    // not touchable, so only buttons can be found.
                    final Actor actor = groupBasic.hit(x, y, true);
                    if (actor != null && actor.getName() != null) {
                        System.out.println("touch actor name "+actor.getName());
                        // Process steps when any button is pressed
                        if(!GameClass.isSoundPause){  GameClass.soundTouch.play();}
                        // The button shrinks to 98% for 0.1 s and grows back for 0.1 s, so its
                        // effect starts about 0.2 s after the touch.
                        actor.addAction(Actions.sequence(Actions.scaleTo(0.98f, 0.98f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if ("play".equals(actor.getName())) {
                                    // The stage fades out over 0.7 s before the switch. The switch
                                    // runs inside stage2.act, and the trailing fadeIn belongs to a
                                    // stage that hide has by then disposed.
                                    stage2.addAction(Actions.sequence(Actions.fadeOut(0.7f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // the game play values are static and keep their previous state, so reset them to start a new game from level 1
                                            ScreenGamePlay.levelnumber = 1;
                                            ScreenGamePlay.arrownumber = 15;
                                            ScreenGamePlay.totaldoublearrow = 0;
                                            ScreenGamePlay.target = 100;
                                            ScreenGamePlay.scorevalue=0;
                                            ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenGamePlay(manager));
                                        }
                                    }), Actions.fadeIn(0.7f)));
                                }else if("son".equals(actor.getName())){
                                    // Renaming the same actor makes its next tap take the "soff"
                                    // branch, so one button toggles back and forth.
                                    GameClass.isSoundPause = true;
                                    actor.setName("soff");
                                    ((Image) (actor)).setDrawable(new SpriteDrawable(new Sprite(GameClass.getTexture("soundoff.png"))));
                                }else if("soff".equals(actor.getName())){
                                    GameClass.isSoundPause = false;
                                    actor.setName("son");
                                    ((Image) (actor)).setDrawable(new SpriteDrawable(new Sprite(GameClass.getTexture("soundon.png"))));
                                }else if("rate".equals(actor.getName())){
                                    // Without an ad object the tap still plays the sound and
                                    // animates, but no page opens.
                                    if (GameClass.adObj != null) Gdx.net.openURI(GameClass.adObj.getRateUrl());
                                }else if("pp".equals(actor.getName())){
                                    if (GameClass.adObj != null) Gdx.net.openURI(GameClass.adObj.getPrivacyPolicyUrl());
                                }else if("help".equals(actor.getName())){
                                    helpwork();
                                }
                            }
                        })));
                    }
                }
                // Returning false means this listener gets no matching touchUp or drag events, so
                // every button acts on touch-down alone.
                return false;
            }
        });
        // all input will be processed here
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage2));
        // Lets the back key reach keyDown instead of being handled by the platform.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        // clear first
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // if mainstage is not null, first update, then draw
        if (stage2 != null) {
            // The stage's actions, such as the press animations and the slides, advance here.
            stage2.act();
            // Play switches screens inside act; hide() has then disposed the stage.
            if (groupBasic != null)
                stage2.draw();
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
        // Leaving the screen releases everything; a later show() builds a new stage and groups, so
        // the screen can be shown again.
        dispose();
    }

    @Override
    public void dispose() {
        // The stage reference is kept after disposal; render's extra groupBasic check stops it
        // drawing the disposed stage.
        if (stage2 != null) {
            stage2.clear();
            stage2.dispose();
        }
        if (groupBasic != null) {
            groupBasic.clear();
            groupBasic.remove();
            groupBasic = null;
        }

        if (groupExit != null) {
            groupExit.clear();
            groupExit.remove();
            groupExit = null;
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back, delete or the raw key code 131 opens the exit dialog.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL || keycode == 131) {
            if (!isBackPressed) {
                isBackPressed = true;
                exitWork();
            }
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    public void helpwork() {
        if (groupHelp == null) {
            // Set before the slide so the back key cannot open the exit dialog over the help page.
            isBackPressed = true;
            groupHelp = new Group();
            stage2.addActor(groupHelp);
            // Starts one screen width to the right and swings to x = 0 over 0.8 s.
            groupHelp.setPosition(800, 0);

            // The full-screen image is touchable, so a touch anywhere on the page reaches
            // groupHelp's listener.
            GameClass.getImage(groupHelp, "helppage.jpg", 0, 0, 800, 480, 1, true, Touchable.enabled, null, manager);

            groupHelp.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.8f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // for closing the help page.
                    groupHelp.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            if (pointer == 0) {
                                // Slides out to x = -800 over 0.8 s, then drops the group and
                                // clears isBackPressed, so help and the back key work again.
                                groupHelp.addAction(Actions.sequence(Actions.moveTo(-800, 0, 0.8f, Interpolation.swing), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        groupHelp.clear();
                                        groupHelp.remove();
                                        groupHelp = null;
                                        isBackPressed = false;
                                    }
                                })));
                            }
                            return false;
                        }
                    });
                }
            })));
        }
    }

    public void exitWork() {
        if (groupExit == null) {
            groupExit = new Group();
            stage2.addActor(groupExit);
            groupExit.setPosition(-800, 0);
            // The menu buttons stop responding while the dialog is open; only the yes and no
            // branches turn them back on.
            groupBasic.setTouchable(Touchable.disabled);

            // The full-screen overlay starts invisible and is shown only once the dialog has slid
            // in.
            final Image imgT = GameClass.getImage(groupExit, "trans.png", 0, 0, 800, 480, 1, false, Touchable.disabled, null, manager);
            // The panel spans x 200 to 600, centred across the 800-wide layout, and y 144 to 344.
            GameClass.getImage(groupExit, "base.png", 200, 144, 400, 200, 1, true, Touchable.disabled, null, manager);
            // Yes at x 260 and no at x 460 both sit inside the panel's span; they are the only
            // touchable children.
            GameClass.getImage(groupExit, "yes.png", 260, 180, 88, 52, 1, true, Touchable.enabled, "yes", manager);
            GameClass.getImage(groupExit, "no.png", 460, 180, 88, 52, 1, true, Touchable.enabled, "no", manager);

            groupExit.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.8f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    imgT.setVisible(true);
                    // for handling the buttons of the exit dialog.
                    groupExit.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            if (pointer == 0) {
                                final Actor actor = groupExit.hit(x, y, true);
                                if (actor != null) {
                                    if(!GameClass.isSoundPause){  GameClass.soundTouch.play();}
                                    // Disabling the group blocks further taps while the chosen
                                    // button animates and the dialog slides away.
                                    groupExit.setTouchable(Touchable.disabled);
                                    actor.addAction(Actions.sequence(Actions.scaleTo(0.975f, 0.975f, 0.1f, Interpolation.bounce), Actions.scaleTo(1, 1, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            imgT.setVisible(false);

                                            // The dialog slides out to x = -800 over 0.5 s, faster
                                            // than its 0.8 s entry.
                                            groupExit.addAction(Actions.sequence(Actions.moveTo(-800, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The group is discarded and nulled after this, so
                                                    // the next exitWork builds a fresh dialog.
                                                    groupExit.setTouchable(Touchable.enabled);
                                                    groupExit.clear();
                                                    groupExit.remove();
                                                    groupExit = null;
                                                    if ("yes".equals(actor.getName())) {
                                                        // Yes asks the application to exit; the flag and
                                                        // menu are still restored afterwards, as in the no
                                                        // branch.
                                                        Gdx.app.exit();
                                                        isBackPressed = false;
                                                        if (groupBasic != null) {
                                                            groupBasic.setTouchable(Touchable.enabled);
                                                        }
                                                    } else if ("no".equals(actor.getName())) {
                                                        isBackPressed = false;
                                                        if (groupBasic != null) {
                                                            groupBasic.setTouchable(Touchable.enabled);
                                                        }
                                                    }
                                                }
                                            })));
                                        }
                                    })));
                                }
                            }
                            return false;
                        }
                    });
                }
            })));
        }
    }
}
