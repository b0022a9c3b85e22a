/*
 * Builds the main menu on a scene2d stage that draws through the shared game camera, with a
 * full-screen background and named image buttons in one group. A single listener on that group
 * finds the tapped image and plays a click sound unless sound is paused. It then runs a short
 * press animation and acts on the image's name: start a fresh game, toggle sound, open the rate or
 * privacy link, or slide in the help page. Back, Delete or Escape opens a sliding exit dialog, and
 * isBackPressed keeps that dialog from opening while help or another dialog is up. Hiding the
 * screen disposes the stage, and show builds everything anew.
 */
package com.kg.fruit.shoot.archery.master;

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

public class ScreenMainPage extends Cam implements Screen, InputProcessor {
    /**
     * Set while the help page or exit dialog is showing; keyDown ignores the back keys while it is
     * true.
     */
    boolean isBackPressed;
    private Stage stage2;
    private Group groupBasic;
    private Group groupExit;
    private Group groupHelp;
    /**
     * Supplies every image loaded here and is handed on to the game-play screen.
     */
    private AssetManager manager;

    public ScreenMainPage(final AssetManager manager) {
        this.manager = manager;
    }

    @Override
    public void show() {
        stage2 = new Stage();
        // Positions below are in that camera's units, where the background fills 800 by 480.
        stage2.getViewport()
                .setCamera(GameClass.camObj.camera);
        groupBasic = new Group();
        stage2.addActor(groupBasic);
        GameClass.getImage(groupBasic, "bg.jpg", 0, 0, 800, 480, 1, true, Touchable.disabled, null, manager);
        GameClass.getImage(groupBasic, "playbtn.png", 304, 108, 176, 80, 1, true, Touchable.enabled, "play", manager);
        GameClass.getImage(groupBasic, "ratebtn.png", 712, 379.2f, 60.000004f, 62, 1, true, Touchable.enabled, "rate", manager);

        // The icon and the name are chosen together from the current sound flag, so the toggle
        // branch that runs on tap matches the icon shown.
        GameClass.getImage(groupBasic, (GameClass.isSoundPause ? "soundoff" : "soundon") + ".png", 712, 302.4f, 60.000004f, 62, 1, true, Touchable.enabled, "" + (GameClass.isSoundPause ? "soff" : "son"), manager);
        GameClass.getImage(groupBasic, "helpbtn.png", 712, 225.6f, 60.000004f, 62, 1, true, Touchable.enabled, "help", manager);
        GameClass.getImage(groupBasic, "pp.png", 712, 148.8f, 60.000004f, 62, 1, true, Touchable.enabled, "pp", manager);
        groupBasic.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger counts, so a second simultaneous touch cannot trigger a
                // button.
                if (pointer == 0) {
                    // x and y arrive in the group's coordinates, and the touchable-only hit skips
                    // the disabled background, whose null name would also keep it out.
                    final Actor actor = groupBasic.hit(x, y, true);
                    if (actor != null && actor.getName() != null) {
                        System.out.println("touch actor name " + actor.getName());
                        if (!GameClass.isSoundPause) {
                            GameClass.soundTouch.play();
                        }
                        // The chosen action runs only after the 0.1 s shrink and the 0.1 s restore
                        // have finished.
                        actor.addAction(Actions.sequence(Actions.scaleTo(0.98f, 0.98f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if ("play".equals(actor.getName())) {
                                    // The stage fades out over 0.7 s before the new screen is set.
                                    stage2.addAction(Actions.sequence(Actions.fadeOut(.7f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Resets the shared game-play statics to a new game:
                                            // level 1, 15 arrows, no double arrows, target 100 and
                                            // score 0.
                                            ScreenGamePlay.levelnumber = 1;
                                            ScreenGamePlay.arrownumber = 15;
                                            ScreenGamePlay.totaldoublearrow = 0;
                                            ScreenGamePlay.target = 100;
                                            ScreenGamePlay.scorevalue = 0;
                                            ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenGamePlay(manager));
                                        }
                                    }), Actions.fadeIn(.7f)));
                                } else if ("son".equals(actor.getName())) {
                                    // A paused flag silences the click sounds here and in the exit
                                    // dialog; the rename makes the next tap take the soff branch.
                                    GameClass.isSoundPause = true;
                                    actor.setName("soff");
                                    ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GameClass.getTexture("soundoff.png"))));
                                } else if ("soff".equals(actor.getName())) {
                                    GameClass.isSoundPause = false;
                                    actor.setName("son");
                                    ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GameClass.getTexture("soundon.png"))));
                                } else if ("rate".equals(actor.getName())) {
                                    Gdx.net.openURI(GameClass.adObj.getRateUrl());
                                } else if ("pp".equals(actor.getName())) {
                                    Gdx.net.openURI(GameClass.adObj.getPrivacyPolicyUrl());
                                } else if ("help".equals(actor.getName())) {
                                    helpwork();
                                }
                            }
                        })));
                    }

                }
                // Returning false means this listener gets no touchUp or touchDragged for this
                // press.
                return false;
            }
        });

        // This screen sees key events before the stage, and because its handlers return false the
        // stage still receives them.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage2));
        // Keeps the Android back key from closing the app, so keyDown can show the exit dialog
        // instead.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        // Clears to opaque black each frame before the stage draws.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (stage2 != null) {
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
        // Disposing on hide frees the stage as soon as another screen replaces this one.
        dispose();

    }

    @Override
    public void dispose() {
        if (stage2 != null) {
            // Clearing removes every actor and pending action before the stage is freed.
            stage2.clear();
            stage2.dispose();
        }
        if (groupBasic != null) {
            groupBasic.clear();
            groupBasic.remove();
            // render checks this null to skip drawing a stage that has been disposed.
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
        // All three keys open the exit dialog; the flag lets only one open at a time and blocks it
        // while help is up.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL || keycode == Input.Keys.ESCAPE) {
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

    /**
     * Touch handlers return false so the multiplexer passes every touch on to the stage.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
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
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Slides the full-screen help page in from the right over 0.8 s and, once it lands, closes it
     * on the next tap by sliding it out to the left.
     */
    public void helpwork() {
        if (groupHelp == null) {
            // Setting the flag first keeps the back keys from opening the exit dialog over the
            // help page.
            isBackPressed = true;
            groupHelp = new Group();
            stage2.addActor(groupHelp);
            // x 800 puts the page just past the right edge of the 800-wide view.
            groupHelp.setPosition(800, 0);
            // The page image is touchable, so it takes taps that would otherwise reach the menu
            // buttons below it.
            GameClass.getImage(groupHelp, "helppage.jpg", 0, 0, 800, 480, 1, true, Touchable.enabled, null, manager);
            groupHelp.addAction(Actions.sequence(Actions.moveTo(0, 0, .8f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {

                    // The listener is added only after the slide-in, so a tap during the motion
                    // cannot start the slide-out.
                    groupHelp.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            if (pointer == 0) {

                                groupHelp.addAction(Actions.sequence(

                                        Actions.moveTo(-800, 0, .8f, Interpolation.swing), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                groupHelp.clear();
                                                groupHelp.remove();
                                                // Nulling the group lets helpwork build a new page
                                                // next time, and clearing the flag re-enables the
                                                // back keys.
                                                groupHelp = null;
                                                isBackPressed = false;
                                            }
                                        })
                                ));
                            }
                            return false;
                        }
                    });
                }
            })));
        }
    }

    /**
     * Builds the exit dialog, slides it in from the left over 0.8 s, and on a yes or no tap slides
     * it back out before acting.
     */
    public void exitWork() {
        if (groupExit == null) {
            groupExit = new Group();
            stage2.addActor(groupExit);
            groupExit.setPosition(-800, 0);
            // Menu buttons ignore taps while the dialog is up and are re-enabled only when it
            // closes.
            groupBasic.setTouchable(Touchable.disabled);
            // imgT is made visible only after the slide-in finishes and is hidden again before the
            // slide-out.
            final Image imgT = GameClass.getImage(groupExit, "trans.png", 0, 0, 800, 480, 1, false, Touchable.disabled, null, manager);
            // The panel and backdrop are disabled, so only the yes and no images can be hit.
            GameClass.getImage(groupExit, "base.png", 200, 144, 400, 200, 1, true, Touchable.disabled, null, manager);
            GameClass.getImage(groupExit, "yes.png", 260, 180, 88, 52, 1, true, Touchable.enabled, "yes", manager);
            GameClass.getImage(groupExit, "no.png", 460, 180, 88, 52, 1, true, Touchable.enabled, "no", manager);
            groupExit.addAction(Actions.sequence(Actions.moveTo(0, 0, .8f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    imgT.setVisible(true);
                    groupExit.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            if (pointer == 0) {
                                final Actor actor = groupExit.hit(x, y, true);
                                if (actor != null) {
                                    if (!GameClass.isSoundPause) {
                                        GameClass.soundTouch.play();
                                    }
                                    // Disabling the dialog at once ignores further taps until it
                                    // has closed.
                                    groupExit.setTouchable(Touchable.disabled);
                                    actor.addAction(Actions.sequence(Actions.scaleTo(0.975f, 0.975f, 0.1f, Interpolation.bounce), Actions.scaleTo(1f, 1f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {

                                        @Override
                                        public void run() {
                                            imgT.setVisible(false);
                                            // The slide-out takes 0.5 s, quicker than the
                                            // slide-in.
                                            groupExit.addAction(Actions.sequence(Actions.moveTo(-800, 0, .5f, Interpolation.swing), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    groupExit.setTouchable(Touchable.enabled);
                                                    groupExit.clear();
                                                    groupExit.remove();
                                                    groupExit = null;
                                                    // Both answers restore the flag and menu touch; yes
                                                    // also asks the application to exit.
                                                    if ("yes".equals(actor.getName())) {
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
