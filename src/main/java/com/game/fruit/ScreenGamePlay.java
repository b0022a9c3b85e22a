/*
 * Runs one shooting level in which the player drags to aim and wind up, then releases to launch
 * one or two Gravity actors built from the arrow texture. The level ends when the score reaches
 * the target or the single arrows run out. Each render frame updates the HUD and tests arrows
 * against the Fruit and Power actors in groupBasic. It also spawns fruits and powers from two
 * millisecond timers, decides pass, fail or a reward offer, and then acts and draws both stages.
 * Level progress (score, target, arrow counts, level number) lives in static fields that outlive
 * this instance, and playObj lets the static reward callbacks reach the current screen. The pass,
 * reward and help panels are Groups whose nullness also gates touch input, and the tutorial drives
 * the same touchdownwork, dragwork and touchupwork methods that real input uses.
 */
package com.game.fruit;

import static com.badlogic.gdx.graphics.Color.WHITE;
import static com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Registered first in the InputMultiplexer built in show(), so these handlers see every event
 * before stage and stagePass; the touch handlers return false, so both stages still receive the
 * same event.
 */
public class ScreenGamePlay implements Screen, InputProcessor {

    public static Sprite sprite, sprite2;
    public static TextureRegion targetTexture;
    static float speed = 5;
    public static int[] value = { 100, 125, 150, 175, 200, 225, 250, 275, 300, 325, 350, 375, 400, 425, 450, 475, 500,
            525, 550, 575, 600, 625, 650, 675, 700, 725, 750, 775, 800 };
    /**
     * Wind-up strength: it starts at 50 and grows by 8 per frame while upbool is set, but only
     * while it is at most 300, so it tops out at 306 (50 + 8 × 32). It is reset to 50 after each
     * shot.
     */
    static int throwspeed = 50;
    /**
     * Single arrows left in the level. Only single-mode shots spend one, onreward adds five, and
     * the next or retry button recomputes it from levelnumber.
     */
    static int arrownumber;
    static int scorevalue;
    static int target;
    static ShapeRenderer shapeRenderer;
    /**
     * World-space pivot of the aim; dragwork subtracts it from the touch point and takes the angle
     * of the result.
     */
    public static Vector2 spinepos;
    /**
     * Latest constructed instance, so that the static reward callbacks can reach its labels,
     * panels and passwork.
     */
    private static ScreenGamePlay playObj;
    public static Circle circle;
    public static float angle3;
    public static float angle2;
    /**
     * Accepted aim angle in degrees. dragwork only overwrites it with readings from 0 to 35 or
     * above 350 up to 360, so a drag outside that range keeps the previous aim.
     */
    public static float angle;
    /**
     * Raw angle of the latest drag, before the range check.
     */
    public static float ang;
    /**
     * powerbombbool stays true from a bomb hit until the next fruit spawn, and while it is set
     * render darkens the screen and blasts every fruit. powericebool lasts while the freeze
     * countdown runs: the snow particles are drawn and new fruits are built with 1 instead of 3 as
     * their last argument.
     */
    static boolean powerbombbool, powericebool;
    static Sprite cherry;
    static ParticleEffects particle, particle2;
    /**
     * Set by onreward, and render offers no reward panel while it is true; reset() clears it for
     * the next level.
     */
    static boolean isrewardused;
    static Sprite twoarrow;
    static Sprite onearrowpatch;
    /**
     * Double shots left. It rises by one when the flying icon from a double power lands and falls
     * by one per double-mode shot; once it reaches zero in double mode, render switches back to
     * single mode.
     */
    static int totaldoublearrow;
    public static Vector2[] dataSet = new Vector2[100];
    public static Vector2[] dataSet2 = new Vector2[100];
    static SpineReader spineReader;
    /**
     * Best score seen; loaded from preferences in the constructor and raised in memory by
     * passwork.
     */
    public static int highscore;
    /**
     * Set when an arrow is released. While it is true, dragwork starts no new wind-up and
     * touchupwork fires nothing.
     */
    static boolean removebool;
    /**
     * Level counter raised by passwork on a pass; the next button derives the target and the arrow
     * count from it.
     */
    static int levelnumber;
    /**
     * Firing mode. Double mode also adds gravityobj2, aimed ten degrees above the main arrow, and
     * spends totaldoublearrow; single mode spends arrownumber.
     */
    static boolean doublebool;
    static boolean singlebool;
    /**
     * Score captured by reset() and by the back key's key-up handler before leaving.
     */
    static int previousscore;
    /**
     * groupHelp, groupPass and groupReward are null while their panel is not shown. The touch
     * handlers ignore the player while groupPass or groupReward is set, and render suspends
     * gameplay while groupPass is set.
     */
    public Group groupHelp;
    private Group groupPass, groupReward;
    private Group groupBasic;
    private AssetManager manager;
    /**
     * Set by pause(); render then skips stage.act so that play-field actions freeze, while drawing
     * and stagePass actions continue.
     */
    boolean isPause;
    /**
     * isPassRemovingAction is true during the fade before a screen or level change and suppresses
     * the batch drawing of snow, spine and bomb blasts. isGirlSPineDraw gates only the spine, and
     * isPassParticle gates the pass celebration particles.
     */
    private boolean isBackPressed, isPassRemovingAction, isGirlSPineDraw, isPassParticle;
    /**
     * stage holds the play field and the reward panel; stagePass holds the pass and help panels
     * and is drawn last, over everything else.
     */
    private Stage stage, stagePass;
    /**
     * Fruit spawn timer. starttime is taken on the first frame after it is zeroed, and seconds is
     * elapsed milliseconds divided by 500, so it counts half-seconds.
     */
    public long starttime, currenttime;
    public long seconds;
    Fruit fruitobj;
    Fruit powreobj;
    Gravity gravityobj, gravityobj2;
    int randomfruit, randompower, randomspeed, fruitx, fruitangle;
    Power powerobj;

    /**
     * Power spawn timer in whole seconds. It is zeroed after each power spawn, on an ice hit, when
     * a freeze ends and in reset().
     */
    public long starttime2, currenttime2, seconds2;
    /**
     * Spawn threshold, 1 or 2, redrawn after every fruit.
     */
    int randomtime = 2;
    Power power = null;
    Vector2[] points = new Vector2[80];
    Vector2[] arraypoint = new Vector2[3];
    float x, y, dx, dy;
    float r = 10;
    int k = 100;
    /**
     * Freeze countdown. An ice hit sets it to 11, and freezeText's action decrements it once per
     * second.
     */
    int freezecount = 0;
    Label label1, labelArrowNumber, labelscore, labeltarget, labeltotaldoublearrow;
    Label text2;
    Image help_page, standimg;
    Image gradientrect;
    Image star, shine;
    SpriteActor laserbeamactor, laserfruitactor;
    Image laserimg;
    Circle circle2;
    SpriteActor act = null;
    /**
     * upbool is true while a wind-up is in progress, and throwspeed grows on each of those frames.
     * laser is true while the laser fruit can still be hit.
     */
    boolean upbool, laser;
    Texture litchisprite, stand;
    SpriteBatch batch;
    /**
     * Hit area of the laser beam, parked at y -100 while no beam has been won.
     */
    Rectangle rectbeam;
    /**
     * Hit area that follows laserfruitactor while laser is set.
     */
    Rectangle rectfruit;
    Rectangle rectdouble;
    /**
     * Set when a touch lands on a mode selector, so that the matching touch-up does not fire;
     * cleared at the start of the next touch-down.
     */
    boolean select;
    Texture laserfruit, singleactive1, doubleactive1;
    /**
     * Highlighted selector images shown for the active mode.
     */
    Sprite changefirst, changesecond;
    Texture fog_img;
    Image fog;
    Texture freeze, boom, doubleblast;
    Image freezepanel, boompanel;
    Image arrow1, arrowmove;
    /**
     * Floating score images for a fruit score of 10, a score of 15, and any other score.
     */
    Texture ten, fifteen, twenty;
    Texture doublearrow, singlearrow, bombspite, icesprite;
    Rectangle rect2, rect3;
    Texture arrow;
    Image arr1, arr2;
    Label freezeText;
    ParticleEffects particlePass;

    /**
     * Loads textures through the shared AssetManager, builds both stages and the reusable panels,
     * sprites and effects, and starts the tutorial when GameClass.isHelpFinish is false.
     */
    public ScreenGamePlay(AssetManager manager) {

        this.manager = manager;

        // Set before anything else so that static callbacks such as onreward reach this instance.
        playObj = this;

        // Both stages use the game camera, so panels and play field share one coordinate space,
        // and touches unprojected with that camera land in it.
        stage = new Stage();
        stage.getViewport().setCamera(GameClass.camObj.camera);
        stagePass = new Stage();
        stagePass.getViewport().setCamera(GameClass.camObj.camera);

        groupBasic = new Group();
        stage.addActor(groupBasic);

        GameClass.getImage(groupBasic, "bg2.jpg", 0, 0, 800, 480, 1, true, Touchable.disabled, null, manager);

        select = false;
        doubleblast = GameClass.getAssetTexture("doubleblast.png", manager);
        star = new Image(GameClass.getAssetTexture("star.png", manager));
        shine = new Image(GameClass.getAssetTexture("shine.png", manager));
        litchisprite = GameClass.getAssetTexture("fruitssprite/cherrysprite.png", manager);
        stand = GameClass.getAssetTexture("stand.png", manager);
        circle2 = new Circle();
        shapeRenderer = new ShapeRenderer();
        // The shape renderer and batch use the same camera matrix, so overlays and effects line up
        // with stage coordinates.
        shapeRenderer.setProjectionMatrix(GameClass.camObj.camera.combined);
        batch = new SpriteBatch();
        batch.setProjectionMatrix(GameClass.camObj.camera.combined);

        // Falls back to 0 when no high score has been stored.
        if (GameClass.prefs.contains("highScore")) {
            highscore = GameClass.getHighScore();
        } else {
            highscore = 0;
        }
        rectbeam = new Rectangle();
        rectfruit = new Rectangle();
        rectdouble = new Rectangle();
        laserfruit = GameClass.getAssetTexture("laserfruit.png", manager);

        singleactive1 = GameClass.getAssetTexture("singleactive.png", manager);
        doubleactive1 = GameClass.getAssetTexture("doubleactive.png", manager);
        changefirst = new Sprite(singleactive1);
        changesecond = new Sprite(doubleactive1);
        fog_img = GameClass.getAssetTexture("fog_img.png", manager);
        fog = new Image(fog_img);
        fog.setBounds(0, 0, fog_img.getWidth(), fog_img.getHeight());

        freeze = GameClass.getAssetTexture("freezepanel.png", manager);
        boom = GameClass.getAssetTexture("boompanel.png", manager);
        freezepanel = new Image(freeze);
        boompanel = new Image(boom);
        // Parked at y 480, the top edge of the 480-high background. Actions only advance in act,
        // so the queued slide-in, ten-second hold and slide-out start only once the panel is added
        // to a stage.
        freezepanel.setBounds(400 - boom.getWidth() / 2, 480, boom.getWidth(), boom.getHeight());
        freezepanel.setPosition(400 - boom.getWidth() / 2, 480);
        freezepanel.addAction(sequence(delay(1), moveTo(400 - boom.getWidth() / 2, 300, 0.7f, Interpolation.swingOut),
                delay(10), moveTo(400 - boom.getWidth() / 2, 480, 1, Interpolation.swingIn)));

        boompanel.setBounds(400 - boom.getWidth() / 2, 480, boom.getWidth(), boom.getHeight());
        boompanel.setPosition(400 - boom.getWidth() / 2, 480);
        boompanel.addAction(sequence(delay(1), moveTo(400 - boom.getWidth() / 2, 300, 0.7f, Interpolation.swingOut),
                delay(10), moveTo(400 - boom.getWidth() / 2, 480, 1, Interpolation.swingIn)));

        // Two snow emitters above the top edge, drawn only while powericebool is set.
        particle = new ParticleEffects("particle/snow1", "particle");
        particle.setPosition(200, 550);
        particle2 = new ParticleEffects("particle/snow1", "particle");
        particle2.setPosition(600, 550);

        arrow1 = new Image(GameClass.getAssetTexture("arrow.png", manager));
        arrow1.setBounds(125, 120, arrow1.getWidth(), arrow1.getHeight());

        arrowmove = new Image(GameClass.getAssetTexture("doublearrow.png", manager));
        ten = GameClass.getAssetTexture("ten.png", manager);
        fifteen = GameClass.getAssetTexture("fifteen.png", manager);
        twenty = GameClass.getAssetTexture("twenty.png", manager);

        spineReader = new SpineReader();
        spineReader.loadJson("skeleton.atlas", "skeleton.json");
        spineReader.setPosition(125, 120);
        // The pivot sits at half the skeleton width and a third of its height from the skeleton
        // position (125, 120); it is measured before scale(0.9) is applied.
        spinepos = new Vector2(spineReader.getwidth() / 2f + 125, spineReader.getheight() / 3f + 120);
        spineReader.scale(0.9f);

        doublearrow = GameClass.getAssetTexture("twoarrow.png", manager);
        doublearrow.setFilter(Linear, Linear);
        twoarrow = new Sprite(doublearrow);
        singlearrow = GameClass.getAssetTexture("onearrowpatch.png", manager);
        singlearrow.setFilter(Linear, Linear);
        onearrowpatch = new Sprite(singlearrow);
        bombspite = GameClass.getAssetTexture("blastsprite.png", manager);
        bombspite.setFilter(Linear, Linear);
        icesprite = GameClass.getAssetTexture("iceblast.png", manager);
        icesprite.setFilter(Linear, Linear);

        circle = new Circle();
        rect2 = new Rectangle();
        rect3 = new Rectangle();
        rect3.setPosition(80, 250);

        arraypoint[0] = new Vector2(200, 0);
        arraypoint[1] = new Vector2(500, 300);
        arraypoint[2] = new Vector2(600, 0);

        arrow = GameClass.getAssetTexture("arrow.png", manager);
        sprite = new Sprite(arrow);
        // Centre origin, so rotation turns the arrow about its middle; circleupdate reads this
        // sprite's rotation.
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
        sprite2 = new Sprite(arrow);
        sprite2.setOrigin(sprite2.getWidth() / 2, sprite2.getHeight() / 2);

        arr1 = new Image(GameClass.getAssetTexture("singleactive.png", manager));
        arr2 = new Image(twoarrow);

        arr1.setName("arr1");
        arr2.setName("arr2");

        // The single selector at y 410 sits above the double selector at y 350, both centred on x
        // 90; touchdownwork identifies them by the names set above.
        arr1.setBounds(90 - onearrowpatch.getWidth() / 2, 410, onearrowpatch.getWidth(), onearrowpatch.getHeight());

        arr2.setBounds(90 - twoarrow.getWidth() / 2, 350, twoarrow.getWidth(), twoarrow.getHeight());

        targetTexture = new TextureRegion(GameClass.getAssetTexture("hover.png", manager));
        Sprite im = new Sprite(targetTexture);
        cherry = new Sprite(GameClass.getAssetTexture("cherry.png", manager));

        // Countdown label shown with the freeze panel during an ice freeze; it starts with empty
        // text.
        freezeText = GameClass.getLabel(groupBasic, "", WHITE, GameClass.font, 397, 338, 0, true);

        // Started once here but drawn only while isPassParticle is set, so the emitter is already
        // running when a pass shows it.
        particlePass = new ParticleEffects("particle/p3", "particle");
        particlePass.setPosition(400, 240);

        particlePass.start();

        isGirlSPineDraw = true;

        // During the tutorial the touch handlers ignore the player because they check
        // isHelpFinish; helpwork feeds the aiming methods itself.
        if (!GameClass.isHelpFinish) {

            helpwork();

        }

    }

    /**
     * Prepares the screen each time it becomes current. It clears the ice flag, rebuilds the mode
     * selectors and HUD labels from the static counters, parks the panels, and routes input
     * through this screen first, then stage, then stagePass. Any leftover reward panel is removed.
     */
    @Override
    public void show() {

        Gdx.input.setCatchBackKey(true);
        // Moves the beam hit area below the field, so no fruit is hit before a laser is won.
        rectbeam.setPosition(0, -100);
        if (laserbeamactor != null) {
            laserbeamactor.setX(0);
            laserbeamactor.setY(480);
        }
        powericebool = false;

        // The selectors are rebuilt with the single-arrow look, and single mode is set below to
        // match.
        arr1 = new Image(GameClass.getAssetTexture("singleactive.png", manager));
        arr2 = new Image(twoarrow);

        particle.start();
        particle2.start();
        // The HUD label at (400, 430) starts from the same 11 that an ice hit uses.
        freezecount = 11;
        label1 = GameClass.getLabel(groupBasic, freezecount + "", WHITE, GameClass.font, 400, 430, Align.top, false);

        freezepanel.setBounds(400 - boom.getWidth() / 2, 480, boom.getWidth(), boom.getHeight());
        freezepanel.setPosition(400 - boom.getWidth() / 2, 480);

        boompanel.setBounds(400 - boom.getWidth() / 2, 480, boom.getWidth(), boom.getHeight());
        boompanel.setPosition(400 - boom.getWidth() / 2, 480);

        fog_img.setFilter(Linear, Linear);
        fog = new Image(fog_img);
        fog.setBounds(0, 0, fog_img.getWidth(), fog_img.getHeight());
        speed = 3;

        arr1.setName("arr1");
        arr2.setName("arr2");
        arr1.setBounds(90 - onearrowpatch.getWidth() / 2, 410, onearrowpatch.getWidth(), onearrowpatch.getHeight());
        arr2.setBounds(90 - twoarrow.getWidth() / 2, 350, twoarrow.getWidth(), twoarrow.getHeight());
        groupBasic.addActor(arr1);
        groupBasic.addActor(arr2);

        singlebool = true;

        // The HUD labels read the static counters now. Render keeps score and target current every
        // frame, and the arrow counts only while no pass panel is open.
        labelscore = GameClass.getLabel(groupBasic, scorevalue + "", WHITE, GameClass.font, 408, 430, Align.top, true);

        labeltarget = GameClass.getLabel(groupBasic, target + "", WHITE, GameClass.font, 705, 430, Align.top, true);

        labelArrowNumber = GameClass.getLabel(groupBasic, arrownumber + "", WHITE, GameClass.font, 90, 425, Align.top, true);

        labeltotaldoublearrow = GameClass.getLabel(groupBasic, totaldoublearrow + "", WHITE, GameClass.font, 92, 365, Align.top,
                true);

        // This screen handles each event first; stage and stagePass only get events it returns
        // false for.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage, stagePass));

        // Shows the banner ad only when an ad object exists.
        if (GameClass.adObj != null) {
            GameClass.adObj.showhideBanner(true);
        }

        // A reward panel left from before is dropped so that the touch handlers, which require
        // groupReward to be null, accept input again.
        if (groupReward != null) {

            groupReward.clear();
            groupReward.remove();
            groupReward = null;
        }

    }

    /**
     * Grants five single arrows, marks the reward as used and updates the arrow label at once if
     * it exists. Example: with 0 arrows left the count becomes 5, so render's out-of-arrows checks
     * no longer match.
     */
    public static void onreward() {

        isrewardused = true;

        arrownumber += 5;
        if (playObj.labelArrowNumber != null) {
            playObj.labelArrowNumber.setText("" + arrownumber);
        }

    }

    /**
     * Re-runs render's end-of-level checks without the reward branch. Being out of arrows, with
     * the last arrow off screen and the score under target, fails the level; a positive score at
     * or above target passes it; otherwise nothing happens and play continues.
     */
    public static void onrewardnotwatchfull() {

        if (playObj.groupPass == null && arrownumber <= 0
                && (playObj.gravityobj.x > 800 || playObj.gravityobj.y <= 0) && scorevalue < target) {
            playObj.passwork(false);
        } else if (playObj.groupPass == null && arrownumber >= 0 && scorevalue > 0 && scorevalue >= target) {
            playObj.passwork(true);
        }

    }

    /**
     * The HUD is updated first. While no pass panel is up, the gameplay steps follow: wind-up
     * growth, beam and arrow hits, end-of-level checks, and fruit and power spawns. After that
     * come the stage act and draw, the bomb overlay, the batch effects, and finally the panel
     * stage.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Score and target labels update every frame, even while the pass panel is up.
        if (labeltarget != null) {
            labeltarget.setText(target + "");
        }
        if (labelscore != null) {
            labelscore.setText(scorevalue + "");
        }

        // All gameplay below runs only while no pass panel is shown; the drawing after this block
        // always runs.
        if (groupPass == null) {

            if (labelArrowNumber != null) {
                labelArrowNumber.setText(arrownumber + "");
            }
            if (labeltotaldoublearrow != null) {
                labeltotaldoublearrow.setText(totaldoublearrow + "");
            }

            // Growth is per frame, not per second, so the release strength depends on how many
            // frames the drag lasted. Example: 20 frames of wind-up give 50 + 160 = 210.
            if (upbool) {

                if (throwspeed <= 300)
                    throwspeed += 8;

            }

            // While a laser image exists, the beam rectangle follows it and destroys any fruits it
            // overlaps.
            if (laserimg != null && groupPass == null) {

                setposition();
                beamcollision();

            }

            // On the first frame the score reaches the target, a star and its shine fade in, slide
            // 100 units right over 2 seconds and spin forever; the contains check keeps them from
            // being added twice.
            if (scorevalue >= target && !groupBasic.getChildren().contains(star, true)) {

                star.setBounds(350, 455, star.getWidth(), star.getHeight());
                star.setPosition(350, 455);
                star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);

                shine.setBounds(338, 442, shine.getWidth(), shine.getHeight());
                shine.setPosition(338, 442);
                shine.setOrigin(shine.getWidth() / 2, shine.getHeight() / 2);

                Color co = star.getColor();
                co.a = 0;
                star.setColor(co);
                star.addAction(sequence(parallel(fadeIn(0.5f), moveTo(450, 455, 2), forever(rotateBy(-10, 0.1f)))));

                shine.addAction(sequence(parallel(fadeIn(0.5f), moveTo(438, 442, 2), forever(rotateBy(-10, 0.05f)))));
                groupBasic.addActor(star);
                groupBasic.addActor(shine);

            }
            // The laser fruit is removed once its 4-second climb reaches the top. laser stays
            // true, so setposition2 keeps reading its last position.
            if (laserfruitactor != null && laserfruitactor.getY() >= 480) {

                laserfruitactor.remove();

            }

            // gravityobj stays null until the first arrow is thrown, so arrow hits are only tested
            // after a shot.
            if (gravityobj != null) {
                collisiondetection();
            }

            // Running out of double shots while in double mode reverts both the selectors and the
            // mode to single.
            if (totaldoublearrow <= 0 && doublebool) {

                arr1.setDrawable(new SpriteDrawable(changefirst));
                arr2.setDrawable(new SpriteDrawable(twoarrow));

                doublebool = false;
                singlebool = true;

            }

            // End-of-level decision, checked in this order. Being out of single arrows, with the
            // last arrow gone past x 800 or to y 0 or below, and under target, opens the reward
            // panel if a reward video is loaded and none was used; the same case without that
            // reward fails the level. A positive score at or above target passes it, even with
            // arrows left. rewardwork does nothing while its panel already exists.
            if (groupPass == null && arrownumber <= 0 && (gravityobj.x > 800 || gravityobj.y <= 0) && scorevalue < target
                    && GameClass.adObj != null && GameClass.adObj.isRewardVideoLoaded() && !isrewardused) {

                rewardwork();

            } else if (groupPass == null && arrownumber <= 0 && (gravityobj.x > 800 || gravityobj.y <= 0)
                    && scorevalue < target) {

                passwork(false);

            } else if (groupPass == null && arrownumber >= 0 && scorevalue > 0 && scorevalue >= target) {

                passwork(true);

            }

            // A zeroed start time restarts on the next frame, so other code restarts a timer by
            // setting its start to 0.
            if (starttime == 0)
                starttime = System.currentTimeMillis();

            currenttime = System.currentTimeMillis();

            // Spawn timing example: with randomtime 2, seconds must reach 3, so a fruit appears
            // 1500 ms after the timer starts. During the tutorial the threshold is 1, so one
            // appears after 1000 ms.
            seconds = (currenttime - starttime) / 500;

            if (seconds > (GameClass.isHelpFinish ? randomtime : 1) && groupPass == null) {

                createfruit();
                // Clearing the bomb flag right after the spawn ends the darkened overlay and keeps
                // the bomb blast below from hitting the fruit just created.
                powerbombbool = false;
                randomtime_generation();

            }

            if (starttime2 == 0)
                starttime2 = System.currentTimeMillis();

            currenttime2 = System.currentTimeMillis();

            // Whole seconds since the power timer started.
            seconds2 = (currenttime2 - starttime2) / 1000;

            // Once the freeze countdown has finished, ice mode ends and the power timer restarts,
            // so the next power arrives 15 seconds after the freeze.
            if (freezecount <= 0 && powericebool) {
                powericebool = false;
                starttime2 = 0;
                currenttime2 = 0;
                seconds2 = 0;

            }

            // A power appears every 15 seconds; createpower zeroes the timer again.
            if (seconds2 >= 15 && groupPass == null) {

                randompower_generation();
                createpower();

            }

            // The laser fruit test needs an arrow in flight. rectfruit is synced first, so the
            // overlap test uses this frame's position.
            if (laser && gravityobj != null && rectfruit != null) {

                setposition2();

                findcollision();

            }

        }

        // Actions only advance when not paused.
        if (!isPause)
            stage.act();
        // A switch to another screen runs inside act; hide() has then disposed this screen.
        if (groupBasic == null)
            return;

        stage.draw();

        // Bomb overlay: a half-transparent black rectangle covering the 800 by 480 field, drawn
        // after the stage so that it darkens everything on it. Blending must be enabled for its
        // alpha to take effect.
        if (powerbombbool) {

            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapeRenderer.begin(ShapeType.Filled);
            shapeRenderer.setColor(new Color(0, 0, 0, 0.5f));
            shapeRenderer.rect(0, 0, 800, 480);
            shapeRenderer.end();
            Gdx.gl.glEnable(GL20.GL_BLEND);

        }

        if (!isPassRemovingAction) {

            // Snow and the spine are drawn after the overlay, so they stay undimmed.
            batch.begin();
            if (powericebool) {
                particle2.draw(batch, delta);
                particle.draw(batch, delta);
            }
            if (isGirlSPineDraw) {
                spineReader.draw(batch);
                spineReader.update();
            }
            batch.end();

            // On every frame the bomb flag is set, each fruit in groupBasic is replaced by a blast
            // animation, its score is added, and the hit sound and floating points play as for an
            // arrow hit.
            if (powerbombbool && groupPass == null) {

                for (Actor actor : groupBasic.getChildren()) {

                    if (actor instanceof Fruit) {

                        final Fruit fruit = (Fruit) actor;

                        // split cuts the sheet into 12 equal-width columns on one row; [0] takes
                        // that row as the animation frames.
                        SpriteActor actor1 = new SpriteActor(
                                TextureRegion.split(bombspite, bombspite.getWidth() / 12, bombspite.getHeight())[0],
                                fruit.x, fruit.y, bombspite.getWidth() / 12, bombspite.getHeight(), "bombsprite", 5,
                                false);

                        actor1.addAction(sequence(fadeOut(0.5f), removeActor()));

                        scorevalue += fruit.score;
                        if (!GameClass.isSoundPause)
                            GameClass.soundHit.play();
                        pointsimg(fruit);
                        fruit.remove();

                        groupBasic.addActor(actor1);

                    }

                }

            }

        }

        // Pass particles are drawn over the play field and under the pass panel stage drawn next.
        if (isPassParticle) {

            batch.begin();
            particlePass.draw(batch, delta);
            batch.end();

        }

        // stagePass acts even while paused, so the help and pass panels keep animating.
        stagePass.act();
        stagePass.draw();

    }

    /**
     * Handles a hit on the laser fruit by the main arrow's circle; gravityobj2 is not tested here.
     * laser is cleared first, so the hit counts once. The reward is a beam image that drops from y
     * 480 to 280, bobs 10 units up and back five times at one second per bob, then returns and
     * removes itself.
     */
    private void findcollision() {

        if (Intersector.overlaps(gravityobj.getCircle(), rectfruit)) {

            laser = false;

            if (!GameClass.isSoundPause)
                GameClass.soundLaser.play();

            // A three-frame burst from the cherry sheet is placed where the laser fruit was.
            SpriteActor actor1 = new SpriteActor(
                    TextureRegion.split(litchisprite, litchisprite.getWidth() / 3, litchisprite.getHeight())[0],
                    laserfruitactor.getX(), laserfruitactor.getY(), litchisprite.getWidth() / 3, litchisprite.getHeight(),
                    "litchisprite", 10, false);

            actor1.addAction(sequence(fadeOut(0.5f), removeActor()));

            groupBasic.addActor(actor1);

            groupBasic.removeActor(laserfruitactor);

            // Once laserimg is non-null, render runs the beam checks every frame; reset() sets it
            // back to null for the next level.
            laserimg = new Image(GameClass.getAssetTexture("newlaser.png", manager));
            laserimg.setOrigin(laserimg.getWidth() / 2, laserimg.getHeight() / 2);
            laserimg.setBounds(240, 480, laserimg.getWidth(), laserimg.getHeight());
            laserimg.setPosition(240, 480);

            laserimg.addAction(sequence(delay(1), moveTo(240, 280, 0.7f, Interpolation.swingOut),
                    repeat(5, sequence(moveBy(0, 10, 0.5f), moveBy(0, -10, 0.5f))),
                    moveTo(240, 480, 1, Interpolation.swingIn), removeActor()));

            groupBasic.addActor(laserimg);

        }

    }

    /**
     * Copies the laser fruit's current position and size into rectfruit, so findcollision tests
     * where the fruit is this frame.
     */
    private void setposition2() {

        rectfruit.set(laserfruitactor.getX(), laserfruitactor.getY(), laserfruitactor.getWidth(),
                laserfruitactor.getHeight());
        rectfruit.setPosition(laserfruitactor.getX(), laserfruitactor.getY());

    }

    /**
     * Destroys every Fruit whose rectangle overlaps rectbeam. Each one adds its score and gets the
     * three-frame burst from its own sheet, the hit sound and the floating points, the same steps
     * collisionaction performs for arrow hits.
     */
    private void beamcollision() {

        for (Actor actor : groupBasic.getChildren()) {

            if (actor instanceof Fruit) {

                final Fruit fruit = (Fruit) actor;

                if (Intersector.overlaps(fruit.getRectangle(), rectbeam)) {

                    if (!GameClass.isSoundPause)
                        GameClass.soundHit.play();

                    SpriteActor actor1 = new SpriteActor(
                            TextureRegion.split(fruit.spriteobj, fruit.spriteobj.getWidth() / 3,
                                    fruit.spriteobj.getHeight())[0],
                            fruit.x, fruit.y, fruit.spriteobj.getWidth() / 3, fruit.spriteobj.getHeight(), "fruitsprite",
                            10, false);

                    actor1.addAction(sequence(fadeOut(0.5f), removeActor()));

                    scorevalue += fruit.score;

                    System.out.println(" hit successful and sound play ");

                    pointsimg(fruit);
                    fruit.remove();

                    groupBasic.addActor(actor1);

                }

            }

        }

    }

    /**
     * Places rectbeam on the laser image with the image's size. The setPosition call leaves a
     * 40-unit upward offset in effect, replacing the 20 from set. After the image slides back to y
     * 480 and removes itself, laserimg stays non-null, so the rectangle rests at y 520, above the
     * field.
     */
    private void setposition() {

        rectbeam.set(laserimg.getX(), laserimg.getY() + 20, laserimg.getWidth(), laserimg.getHeight());
        rectbeam.setPosition(laserimg.getX(), laserimg.getY() + 40);

    }

    /**
     * Returns the field to a clean start without touching score, arrows, target or level number.
     * Timers and power flags are zeroed, every Fruit and Power is removed from groupBasic, and
     * panels, fog, star and shine lose their actions and are parked or removed. The reward flag is
     * cleared, so the next level can offer one again.
     */
    private void reset() {

        isrewardused = false;
        rectbeam.x = 0;
        rectbeam.y = -100;
        starttime = 0;
        currenttime = 0;
        seconds = 0;
        laser = false;
        arrowmove.clear();
        laserimg = null;
        star.clearActions();
        shine.clearActions();
        rectfruit.setPosition(0, 0);
        currenttime = 0;
        seconds = 0;
        starttime2 = 0;
        currenttime2 = 0;
        seconds2 = 0;
        powericebool = false;

        powerbombbool = false;

        // Keeps the score the level ended with.
        previousscore=scorevalue;
        
        Array<Actor> children = groupBasic.getChildren();

        // removing an actor shifts the rest down, so the index only advances when nothing was removed
        for (int i = 0; i < children.size;) {

            Actor actor = children.get(i);

            if (actor instanceof Fruit || actor instanceof Power) {

                actor.clear();
                actor.remove();

            } else {
                i++;
            }

        }

        freezepanel.clearActions();
        freezepanel.setPosition(400 - boom.getWidth() / 2, 480);
        // Fog is parked one screen width to the left.
        fog.setPosition(-800, 0);
        fog.clearActions();
        freezeText.clearActions();
        freezeText.setVisible(false);
        boompanel.clearActions();
        boompanel.setPosition(400 - boom.getWidth() / 2, 480);
        boompanel.remove();
        if (star != null)
            star.remove();
        if (shine != null)
            shine.remove();
        if (groupHelp != null) {

            groupHelp.clear();
            groupHelp.remove();

        }

    }

    /**
     * Uniform pick from 1 to 4: Math.random() * 4 truncates to 0 through 3, then one is added.
     */
    private void randompower_generation() {

        randompower = (int) (Math.random() * 4) + 1;

    }

    /**
     * Spawns the power chosen by randompower at (600, 0). Ids 1 to 3 become Power actors with the
     * bomb, ice or double texture, and id 4 becomes the laser fruit. The timer reset at the end
     * runs for every id, so the next power is 15 seconds away.
     */
    private void createpower() {

        if (randompower == 1) {

            powerobj = new Power(GameClass.getAssetTexture("bomb.png", manager), 600, 0, 150, 90, 1);
            groupBasic.addActor(powerobj);

        } else if (randompower == 2) {

            powerobj = new Power(GameClass.getAssetTexture("ice.png", manager), 600, 0, 150, 90, 2);
            groupBasic.addActor(powerobj);

        } else if (randompower == 3) {

            powerobj = new Power(GameClass.getAssetTexture("doubleobject.png", manager), 600, 0, 150, 90, 3);
            groupBasic.addActor(powerobj);

        }

        else if (randompower == 4) {

            // The actor uses the first half-width frame of the laser fruit sheet; setBounds gives
            // it position (600, 0) and that frame's size.
            laserfruitactor = new SpriteActor(
                    TextureRegion.split(laserfruit, laserfruit.getWidth() / 2, laserfruit.getHeight())[0],
                    laserfruit.getWidth() / 2, laserfruit.getHeight(), 600, 0, "levelimg", 10, true);

            laserfruitactor.setBounds(600, 0, laserfruit.getWidth() / 2, laserfruit.getHeight());
            laserfruitactor.setOrigin(laserfruitactor.getWidth() / 2, laserfruitactor.getHeight() / 2);
            // It climbs from y 0 to 480 over 4 seconds. rotateBy uses the rotation at creation
            // plus 10, which for a new actor spins it 10 degrees every 0.1 s for as long as it
            // exists.
            laserfruitactor.addAction(sequence(parallel(moveTo(laserfruitactor.getX(), 480, 4),
                    forever(rotateBy(laserfruitactor.getRotation() + 10, 0.1f)))));

            groupBasic.addActor(laserfruitactor);

            // Enables the per-frame laser fruit test in render.
            laser = true;

        }
        seconds2 = 0;
        starttime2 = 0;
        currenttime2 = 0;

    }

    /**
     * Tests every child of groupBasic against the thrown arrows. Fruits are hit by the main
     * arrow's circle, and in double mode also by gravityobj2's circle; powers are hit only by the
     * main arrow, against the power's rectangle. A hit power triggers by its id (1 bomb, 2 ice
     * freeze, 3 an extra double shot) and is then removed.
     */
    private void collisiondetection() {

        for (Actor actor : groupBasic.getChildren()) {

            if (actor instanceof Fruit) {

                final Fruit fruit = (Fruit) actor;

                if (Intersector.overlaps(gravityobj.getCircle(), fruit.circlefruit)) {

                    if (GameClass.isSoundPause) {

                        if (!GameClass.isSoundPause)
                            GameClass.soundHit.play();

                    }

                    collisionaction(fruit);

                }

                if (doublebool && Intersector.overlaps(fruit.circlefruit, gravityobj2.getCircle())) {

                    collisionaction(fruit);

                }

            }

            else if (actor instanceof Power) {

                // The field keeps the last Power examined.
                power = (Power) actor;
                if (Intersector.overlaps(gravityobj.getCircle(), power.getRectangle())) {

                    if (power.id == 1) {

                        if (!GameClass.isSoundPause)
                            GameClass.soundBomb.play();

                        // Reset to the parked spot before each use, so a repeated bomb slides in
                        // from the top again.
                        boompanel.setBounds(400 - boom.getWidth() / 2, 480, boom.getWidth(), boom.getHeight());
                        boompanel.setPosition(400 - boom.getWidth() / 2, 480);
                        // Slides in over 0.5 s, holds for 1 s, slides out, and removes itself.
                        boompanel.addAction(sequence(moveTo(400 - boom.getWidth() / 2, 300, 0.5f, Interpolation.swingOut),
                                delay(1), moveTo(400 - boom.getWidth() / 2, 480, 0.5f, Interpolation.swingIn),
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        boompanel.remove();

                                    }
                                })));

                        groupBasic.addActor(boompanel);

                        SpriteActor actor1 = new SpriteActor(
                                TextureRegion.split(bombspite, bombspite.getWidth() / 12, bombspite.getHeight())[0],
                                power.x, power.y, bombspite.getWidth() / 12, bombspite.getHeight(), "bombsprite", 15,
                                false);

                        actor1.addAction(sequence(fadeOut(0.5f), removeActor()));

                        groupBasic.addActor(actor1);

                        // Render then blasts every fruit each frame until the next fruit spawn
                        // clears the flag.
                        if (!powerbombbool)
                            powerbombbool = true;

                    }

                    else if (power.id == 2) {

                        if (!GameClass.isSoundPause)
                            GameClass.soundIce.play();

                        SpriteActor actor1 = new SpriteActor(
                                TextureRegion.split(icesprite, icesprite.getWidth() / 3, icesprite.getHeight())[0],
                                power.x, power.y, icesprite.getWidth() / 3, icesprite.getHeight(), "icesprite", 15,
                                false);

                        actor1.addAction(sequence(fadeOut(0.5f), removeActor()));

                        // Restarts the countdown at 11, even if a freeze is already running.
                        freezecount = 11;
                        freezepanel.setBounds(400 - boom.getWidth() / 2, 480, boom.getWidth(), boom.getHeight());
                        freezepanel.setPosition(400 - boom.getWidth() / 2, 480);
                        // Slides in after 1 s, holds for 10 s, then slides back to y 480.
                        freezepanel.addAction(sequence(delay(1),
                                moveTo(400 - boom.getWidth() / 2, 300, 0.7f, Interpolation.swingOut),
                                run(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                }), delay(10), moveTo(400 - boom.getWidth() / 2, 480, 1, Interpolation.swingIn)));

                        // The label starts hidden. Each one-second pulse decrements the count: the
                        // first pulse shows it reading 10, and the eleventh reaches 0 and removes
                        // it, about 11.5 s after the hit counting the half-second delay. Render
                        // ends ice mode once the count is 0.
                        freezeText.setText(String.valueOf(freezecount));
                        freezeText.setVisible(false);
                        freezeText.addAction(sequence(delay(0.5f), repeat(11, sequence(scaleBy(0.3f, 0.3f, 0.5f),
                                scaleBy(-0.3f, -0.3f, 0.5f), run(new Runnable() {

                                    @Override
                                    public void run() {

                                        if (freezecount == 11) {
                                            freezeText.setVisible(true);

                                        }

                                        freezecount--;

                                        if (freezecount == 0) {

                                            freezeText.remove();

                                        }

                                        freezeText.setText(String.valueOf(freezecount));

                                    }

                                })))));

                        // The fog starts transparent, fades in over 2 s, holds for 9 s, fades out
                        // over 3 s (14 s in all), then removes itself.
                        Color color = fog.getColor();
                        color.a = 0;
                        fog.setColor(color);
                        fog.setBounds(0, 0, fog_img.getWidth(), fog_img.getHeight());
                        fog.setPosition(0, 0);
                        fog.addAction(sequence(fadeIn(2), delay(9), fadeOut(3), run(new Runnable() {
                            @Override
                            public void run() {

                                fog.remove();

                            }
                        })));

                        // Added in this order, so the panel, burst and countdown draw above the
                        // fog.
                        groupBasic.addActor(fog);
                        groupBasic.addActor(freezepanel);
                        groupBasic.addActor(actor1);
                        groupBasic.addActor(freezeText);

                        // An ice hit also restarts the power timer, so no new power arrives for 15
                        // seconds.
                        powericebool = true;
                        seconds2 = 0;
                        currenttime2 = 0;
                        starttime2 = 0;

                        if (!powericebool)
                            powericebool = true;

                    }

                    else if (power.id == 3) {

                        if (!GameClass.isSoundPause)
                            GameClass.soundHit.play();

                        if (!GameClass.isSoundPause)
                            GameClass.soundDouble.play();

                        SpriteActor actor1 = new SpriteActor(
                                TextureRegion.split(doubleblast, doubleblast.getWidth() / 3, doubleblast.getHeight())[0],
                                power.x, power.y, doubleblast.getWidth() / 3, doubleblast.getHeight(),
                                "\tdoubleblast", 10, false);

                        actor1.addAction(sequence(fadeOut(0.5f), removeActor()));

                        groupBasic.addActor(actor1);

                        // A double-arrow icon flies from the power to (150, 355), beside the
                        // double selector, and the extra shot is credited only when it arrives 0.4
                        // s later.
                        arrowmove.setBounds(power.x, power.y, arrowmove.getWidth(), arrowmove.getHeight());
                        arrowmove.setPosition(power.x, power.y);
                        arrowmove.addAction(sequence(moveTo(150, 355, 0.4f), run(new Runnable() {
                            @Override
                            public void run() {

                                totaldoublearrow++;

                                arrowmove.remove();

                            }
                        })));

                        groupBasic.addActor(arrowmove);

                    }

                    // Any power the arrow overlaps is removed, whatever its id.
                    power.remove();
                }

            }

        }

    }

    /**
     * Replaces a hit fruit with a three-frame burst from its own sprite sheet that fades out over
     * 0.5 s, adds the fruit's score, plays the hit sound unless sound is paused, and shows the
     * floating points.
     */
    private void collisionaction(final Fruit fruit) {

        SpriteActor actor1 = new SpriteActor(TextureRegion.split(fruit.spriteobj, fruit.spriteobj.getWidth() / 3,
                fruit.spriteobj.getHeight())[0], fruit.x, fruit.y, fruit.spriteobj.getWidth() / 3,
                fruit.spriteobj.getHeight(), "fruitsprite", 10, false);

        actor1.addAction(sequence(fadeOut(0.5f), removeActor()));

        scorevalue += fruit.score;

        if (!GameClass.isSoundPause)
            GameClass.soundHit.play();
        System.out.println(" hit successful and sound play -->>>>>>>");

        pointsimg(fruit);

        fruit.remove();

        groupBasic.addActor(actor1);

    }

    /**
     * Picks the floating image by fruit score: 10 gives ten, 15 gives fifteen, and any other score
     * gives twenty. Every image uses ten's size, rises from the fruit to y 420 over 1.25 s, and
     * fades out within the first 0.75 s.
     */
    private void pointsimg(final Fruit fruit) {

        Texture sp = null;

        if (fruit.score == 10) {
            sp = ten;
        }

        else if (fruit.score == 15) {

            sp = fifteen;
        }

        else {
            sp = twenty;
        }

        // Each image removes itself, also when several fruits score at once.
        final Image pointimg = new Image(sp);
        pointimg.setBounds(fruit.x, fruit.y, ten.getWidth(), ten.getHeight());
        pointimg.setPosition(fruit.x, fruit.y);
        pointimg.addAction(sequence(parallel(moveTo(fruit.x, 420, 1.25f), fadeOut(0.75f)), run(new Runnable() {
            @Override
            public void run() {
                pointimg.remove();

            }
        })));
        groupBasic.addActor(pointimg);

    }

    /**
     * Pauses every Fruit currently in groupBasic through setPause(true); fruits added afterwards
     * are not affected.
     */
    public void freezrfruit() {
        for (Actor actor : groupBasic.getChildren()) {

            if (actor instanceof Fruit) {

                Fruit fruit = (Fruit) actor;
                fruit.setPause(true);

            }
        }

    }

    /**
     * Places circle2, radius 5, at 40 percent of the arrow's width from the Gravity actor's
     * position, along sprite's rotation. Example: width 100 and rotation 90 give deltaX 0 and
     * deltaY 40. In double mode rectdouble becomes a 10 by 10 box at sprite2's horizontal centre,
     * starting at its y.
     */
    private void circleupdate() {

        float deltaX = gravityobj.getWidth() * .4f * MathUtils.cosDeg(sprite.getRotation());
        float deltaY = gravityobj.getWidth() * .4f * MathUtils.sinDeg(sprite.getRotation());

        circle2.set(gravityobj.getX() + deltaX - 2.5f, gravityobj.getY() + deltaY - 2.5f, 5);
        circle2.setPosition(gravityobj.getX() + deltaX - 2.5f, gravityobj.getY() + deltaY - 2.5f);

        if (doublebool) {

            rectdouble.set(sprite2.getX() + (sprite2.getWidth() / 2) - 5, sprite2.getY(), 10, 10);

        }

    }

    /**
     * Redraws the threshold used by render's spawn check: 1 or 2.
     */
    private void randomtime_generation() {

        randomtime = (int) (Math.random() * 2) + 1;
    }

    /**
     * Spawns a Fruit at (fruitx, 0) with the random speed and angle, passing 1 as the last
     * argument during ice mode and 3 otherwise, then zeroes the spawn timer.
     */
    private void createfruit() {

        randomvalues();

        if (powericebool)
            fruitobj = new Fruit(getRandomfruits(), fruitx, 0, randomspeed, fruitangle, 25, -27, 1);
        else
            fruitobj = new Fruit(getRandomfruits(), fruitx, 0, randomspeed, fruitangle, 25, -27, 3);

        groupBasic.addActor(fruitobj);

        seconds = 0;
        starttime = 0;
        currenttime = 0;
    }

    private Fruits getRandomfruits() {

        // Uniform index over all Fruits values; the - 1 + 1 cancels, so the range is 0 to length -
        // 1.
        randomfruit = (int) (Math.random() * (Fruits.values().length - 1 + 1));
        return Fruits.values()[randomfruit];
    }

    private void randomvalues() {

        // All ranges are inclusive: x from 400 to 650, angle from 87 to 90 degrees, speed from 120
        // to 160. Example: Math.random() returning 0.5 gives x = (int) 125.5 + 400 = 525.
        fruitx = (int) (Math.random() * (650 - 400 + 1)) + 400;
        fruitangle = (int) (Math.random() * (90 - 87 + 1)) + 87;
        randomspeed = (int) (Math.random() * (160 - 120 + 1)) + 120;

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

        // Only stage actions stop. The millisecond timers in render keep counting, so time spent
        // paused counts toward the next spawn.
        isPause = true;

    }

    @Override
    public void resume() {

        isPause = false;

    }

    public void clean() {

        reset();

    }

    /**
     * Leaving the screen resets the level and disposes the stages, batch and renderers, so this
     * instance cannot be shown again; returning to play needs a new ScreenGamePlay.
     */
    @Override
    public void hide() {

        clean();

        dispose();

    }

    /**
     * Clears and drops the pass panel and the play group, then disposes both stages, the batch,
     * the shape renderer and the spine reader. groupBasic becomes null, which render checks after
     * stage.act.
     */
    @Override
    public void dispose() {

        System.out.println(" disposing game play ");

        if (groupPass != null) {

            groupPass.clear();
            groupPass.remove();
            groupPass = null;

        }

        if (groupBasic != null) {

            groupBasic.clear();
            groupBasic.remove();
            groupBasic = null;

        }

        if (stage != null) {

            stage.clear();
            stage.dispose();

        }

        if (stagePass != null) {

            stagePass.clear();
            stagePass.dispose();

        }
        batch.dispose();
        shapeRenderer.dispose();
        spineReader.dispose();

    }

    /**
     * Backspace, back or Escape starts a single return to the main page, guarded by isBackPressed.
     * Both stages fade, the screen switch runs at the end of stage's fade-out, and
     * isPassRemovingAction keeps the batch effects off meanwhile. Returning false lets the stages
     * see the key too.
     */
    @Override
    public boolean keyDown(int keycode) {

        if ((keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
                && !isBackPressed) {

            isBackPressed = true;
            isPassRemovingAction = true;

            stagePass.addAction(sequence(fadeOut(0.5f), fadeIn(0.5f)));
            stage.addAction(sequence(fadeOut(0.5f), run(new Runnable() {
                @Override
                public void run() {

                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainPage(manager));

                    isPassRemovingAction = false;

                }
            }), fadeIn(0.5f)));

        }

        return false;
    }

    /**
     * Releasing the back key also leaves for the main page, at once and without a fade, after
     * resetting timers, beam and power state and stopping actions. Returning true for every key
     * keeps key-up events away from the stages.
     */
    @Override
    public boolean keyUp(int keycode) {

        if (keycode == Input.Keys.BACK) {

            rectbeam.x = 0;
            rectbeam.y = -100;
            stage.clear();
            stage.getRoot().clearActions();
            starttime = 0;
            currenttime = 0;
            seconds = 0;
            laser = false;
            arrowmove.clear();
            freezepanel.clearActions();
            boompanel.clearActions();
            laserimg = null;
            star.clearActions();
            shine.clearActions();
            laserimg = null;
            groupBasic.removeActor(laserimg);
            groupBasic.removeActor(standimg);
            rectfruit.setPosition(0, 0);
            currenttime = 0;
            seconds = 0;
            starttime2 = 0;
            currenttime2 = 0;
            seconds2 = 0;
            powericebool = false;

            powerbombbool = false;

            stage.clear();

            groupBasic.removeActor(freezeText);

            previousscore=scorevalue;
            
            ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainPage(manager));

        }

        return true;
    }

    @Override
    public boolean keyTyped(char character) {

        return false;
    }

    /**
     * Only the first pointer counts, and only during play: no pass or reward panel and the
     * tutorial finished. The touch is unprojected with the game camera into world coordinates.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        if (pointer == 0) {

            if (groupPass == null && groupReward == null && GameClass.isHelpFinish) {

                Vector3 vector = GameClass.camObj.camera.unproject(new Vector3(screenX, screenY, 0));
                touchdownwork(vector);

            }

        }
        return false;
    }

    /**
     * Tutorial drag step counter; it keeps its value between helpwork runs.
     */
    public int ccount;

    /**
     * Handles a touch in world coordinates. Touching the single selector switches to single mode;
     * touching the double selector switches to double mode only when totaldoublearrow is above 0.
     * Either selector sets select, so the following touch-up does not fire; a touch elsewhere only
     * clears select from the previous touch.
     */
    public void touchdownwork(Vector3 vector) {

        // false makes hit consider actors whatever their Touchable setting.
        Actor actor = groupBasic.hit(vector.x, vector.y, false);
        if (actor != null)
            System.out.println(" touch down time " + actor.getName());
        if (select) {
            select = false;

        }
        if (actor != null && actor.getName() != null && actor.getName().equals("arr1")) {

            actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
            actor.addAction(sequence(scaleBy(0.1f, 0.1f, 0.2f, Interpolation.bounceIn), scaleBy(-0.1f, -0.1f, 0.2f)));

            doublebool = false;

            arr1.setDrawable(new SpriteDrawable(changefirst));
            arr2.setDrawable(new SpriteDrawable(twoarrow));

            singlebool = true;

            select = true;

        }

        else if (actor != null && actor.getName() != null && actor.getName().equals("arr2")) {

            actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
            actor.addAction(sequence(scaleBy(0.1f, 0.1f, 0.2f, Interpolation.bounceIn), scaleBy(-0.1f, -0.1f, 0.2f)));

            select = true;

            if (totaldoublearrow > 0) {

                arr1.setDrawable(new SpriteDrawable(onearrowpatch));
                arr2.setDrawable(new SpriteDrawable(changesecond));

                singlebool = false;
                doublebool = true;

            }


        }

    }

    /**
     * Same gating as touchDown; releasing pointer 0 fires through touchupwork.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        if (pointer == 0) {

            if (groupPass == null && groupReward == null && GameClass.isHelpFinish)
                touchupwork();

        }
        return false;
    }

    /**
     * Fires only if a wind-up is active, no arrow is out and the touch did not select a mode. Both
     * Gravity actors are built from the current throwspeed, one at angle and one at angle + 10,
     * but the second is added only in double mode. Example: angle 20 in double mode launches at 20
     * and 30 degrees and spends one double shot but no single arrow.
     */
    public void touchupwork() {

        if (upbool && !removebool && !select) {

            spineReader.setAnimation("wapis", false);
            spineReader.setTimeScale(4);

            System.out.println(" at touch up " + throwspeed + "  " + angle);

            gravityobj = new Gravity(arrow, throwspeed, angle);

            gravityobj2 = new Gravity(arrow, throwspeed, angle + 10);

            removebool = true;
            groupBasic.addActor(gravityobj);
            if (doublebool) {
                groupBasic.addActor(gravityobj2);
            }
            if (!GameClass.isSoundPause)
                GameClass.soundArrow.play();
            if (singlebool) {
                arrownumber--;
            }
            if (doublebool) {
                totaldoublearrow--;
            }
            throwspeed = 50;
            upbool = false;

        }

    }

    /**
     * Same gating as touchDown; pointer-0 drags are unprojected and passed to dragwork.
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        if (pointer == 0) {

            if (groupPass == null && groupReward == null && GameClass.isHelpFinish) {

                Vector3 cV = GameClass.camObj.camera.unproject(new Vector3(screenX, screenY, 0));
                dragwork(new Vector2(cV.x, cV.y));

            }

        }
        return false;
    }

    /**
     * Vector2.angle() gives 0 to 360 degrees counter-clockwise from the positive x axis, and only
     * 0 to 35 or above 350 is accepted; a drag straight above the pivot gives 90 and leaves angle
     * unchanged. The first drag of a shot starts the wind-up and the "animation" spine animation
     * at four times speed. Every drag rotates bone12 to the angle and moves bone11.
     */
    public void dragwork(Vector2 cV) {

        // sub changes cV in place; it is a fresh vector built by touchDragged or helpwork.
        ang = cV.sub(spinepos).angle();

        if (ang >= 0 && ang <= 35) {
            angle = ang;
        } else if (ang > 350 && ang <= 360) {
            angle = ang;
        }

        if (!upbool && !removebool) {

            upbool = true;

            spineReader.setTimeScale(4);
            spineReader.setAnimation("animation", false);

        }

        spineReader.rotate("bone12", angle);
        spineReader.move("bone11", 1);

    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {

        return false;
    }

    @Override
    public boolean scrolled(int amount) {

        return false;
    }

    /**
     * Opens the end-of-level panel once. It plays the pass or fail sound and raises highscore, and
     * on a pass it also increments levelnumber and enables the celebration particles. The panel
     * slides in over 0.8 s with touch disabled, then accepts touches on its children, shows the
     * dimming image, awards stars on a pass and handles the home, rate and next buttons. The next
     * and retry images share the name "next".
     */
    public void passwork(final boolean isPass) {

        if (groupPass == null) {

            if (isPass)
                isPassParticle = true;
            if (isPass) {
                if (!GameClass.isSoundPause)
                    GameClass.soundPass.play();
            }

            else if (!GameClass.isSoundPause && !isPass)
                GameClass.soundFail.play();

            groupPass = new Group();
            stagePass.addActor(groupPass);
            // Starts one screen width to the left and slides in.
            groupPass.setPosition(-800, 0);
            groupPass.setTouchable(Touchable.disabled);

            if (highscore < scorevalue)
                highscore = scorevalue;
            if (isPass)
                levelnumber++;

            // The dimming image is made visible after the slide-in and hidden again before the
            // slide-out.
            final Image trans = GameClass.getImage(groupPass, "trans.png", 0, 0, 800, 480, 1, false, Touchable.disabled,
                    null, manager);

            GameClass.getImage(groupPass, (isPass ? "mpass" : "mfail") + ".png", 200, 120, 400, 280, 1, true,
                    Touchable.disabled, null, manager);

            // Positions and sizes are half-scale values doubled; for example, home sits at (216,
            // 96) and measures 80 by 80.
            GameClass.getImage(groupPass, "homebtn.png", 108 * 2, 48 * 2, 40 * 2, 40 * 2, 1, true, Touchable.enabled,
                    "home", manager);

            GameClass.getImage(groupPass, "rate.png", 180 * 2, 48 * 2, 40 * 2, 40 * 2, 1, true, Touchable.enabled,
                    "rate", manager);

            GameClass.getImage(groupPass, (isPass ? "nextbtn" : "retrybtn") + ".png", 252 * 2, 48 * 2, 40 * 2, 40 * 2,
                    1, true, Touchable.enabled, "next", manager);

            GameClass.getLabel(groupPass, scorevalue + "", WHITE, GameClass.font, 300, 87.6f * 2, Align.center, true);

            GameClass.getLabel(groupPass, highscore + "", WHITE, GameClass.font, 224 * 2, 87.6f * 2, Align.center, true);

            GameClass.getLabel(groupPass, "Score", WHITE, GameClass.fontnew, 146 * 2, 98.4f * 2, Align.center,
                    true);

            GameClass.getLabel(groupPass, "HighScore", WHITE, GameClass.fontnew, 208 * 2, 98.4f * 2, Align.center,
                    true);

            groupPass.addAction(sequence(moveTo(0, 0, 0.8f, Interpolation.swing), run(new Runnable() {
                @Override
                public void run() {

                    trans.setVisible(true);

                    groupPass.setTouchable(Touchable.childrenOnly);

                    if (isPass) {

                        // Reset before starwork, which counts placed stars in this field.
                        starCount = 0;

                        System.out.println(" working for star "
                                + (arrownumber > 0.4f * Tstar ? 3 : arrownumber > Tstar ? 2 : 1));
                        // Stars come from the arrows left against Tstar, the arrow count the level
                        // started with: more than 30 percent left gives 3 stars, more than 20
                        // percent gives 2, otherwise 1. Example: with Tstar 15, 5 left gives 3 (5
                        // > 4.5), 4 left gives 2 (4 > 3), and 3 left gives 1.
                        starwork(arrownumber > Tstar * 0.3f ? 3 : arrownumber > Tstar * 0.2f ? 2 : 1, groupPass);

                    }

                    groupPass.addListener(new InputListener() {

                        @Override
                        public boolean touchDown(InputEvent event, final float x, final float y, int pointer,
                                int button) {

                            if (pointer == 0) {
                                // A named actor under the touch counts as a button press.
                                final Actor actor = groupPass.hit(x, y, true);

                                if (actor != null && actor.getName() != null) {

                                    if (!GameClass.isSoundPause)
                                        GameClass.soundTouch.play();

                                    // Touch is disabled during the 0.2 s press animation, so one
                                    // press runs one action. It is re-enabled at the end if the
                                    // panel still exists.
                                    groupPass.setTouchable(Touchable.disabled);
                                    actor.addAction(sequence(scaleTo(0.98f, 0.98f, 0.1f), scaleTo(1, 1, 0.1f),Actions.run(new Runnable() {

                                        @Override
                                        public void run() {

                                            if ("home".equals(actor.getName())) {

                                                if(GameClass.adObj!=null)GameClass.adObj.showInterstitial();
                                                
                                                isPassRemovingAction = true;
                                                isPassParticle = false;

                                                stagePass.addAction(sequence(fadeOut(0.5f), fadeIn(0.5f)));

                                                // The switch to the main page runs at the end of
                                                // stage's fade-out, while isPassRemovingAction keeps
                                                // the batch effects off.
                                                stage.addAction(sequence(fadeOut(0.5f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        ((Game) Gdx.app.getApplicationListener())
                                                                .setScreen(new ScreenMainPage(manager));

                                                        isPassRemovingAction = false;

                                                    }
                                                }), fadeIn(0.5f)));

                                            } else if ("next".equals(actor.getName())) {

                                                if(GameClass.adObj!=null)GameClass.adObj.showInterstitial();
                                                
                                                // Next and retry both slide the panel back out, fade
                                                // the play field, reset it and set up the level
                                                // while it is dark, then fade back in.
                                                trans.setVisible(false);

                                                isPassParticle = false;

                                                groupPass.addAction(sequence(moveTo(-800, 0, 0.8f, Interpolation.swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                isPassRemovingAction = true;

                                                                stagePass.addAction(
                                                                        sequence(fadeOut(0.5f), fadeIn(0.5f)));

                                                                stage.addAction(sequence(fadeOut(0.5f), Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                       // The spine stays hidden until the fade-in ends.
                                                                       isGirlSPineDraw=false;
                                                                       
                                                                        reset();

                                                                        if (groupPass != null) {

                                                                            groupPass.clear();
                                                                            groupPass.remove();
                                                                            groupPass = null;

                                                                        }

                                                                        // Only a pass raises the target. With levelnumber 2
                                                                        // after a pass, target becomes 150 and the arrows 15
                                                                        // + 3 = 18. A retry keeps the target and recomputes
                                                                        // the arrows from the unchanged level number.
                                                                        if (isPass)
                                                                            target = (levelnumber - 1) * 50 + 100;
                                                                        arrownumber = 15 + (levelnumber - 1) * 3;
                                                                        // Tstar records the starting arrows for the star
                                                                        // rating.
                                                                        Tstar = arrownumber;
                                                                        scorevalue = 0;
                                                                        angle = 0;

                                                                        isPassRemovingAction = false;

                                                                    }
                                                                }), fadeIn(0.5f),Actions.run(new Runnable() {
                                                                    
                                                                    @Override
                                                                    public void run() {
                                                                        isGirlSPineDraw=true;
                                                                    }
                                                                })));

                                                            }
                                                        })));

                                            } else if ("rate".equals(actor.getName())) {

                                                isPassParticle = false;

                                                // Opens the rate link only when an ad object exists,
                                                // then fades stage for 0.25 s and switches to the
                                                // main page.
                                                if (GameClass.adObj != null) Gdx.net.openURI(GameClass.adObj.getRateUrl());

                                                isPassRemovingAction = true;

                                                stage.addAction(sequence(fadeOut(0.25f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        ((Game) Gdx.app.getApplicationListener())
                                                                .setScreen(new ScreenMainPage(manager));

                                                        isPassRemovingAction = false;

                                                    }
                                                }), fadeIn(0.25f)));

                                            }

                                            if (groupPass != null)
                                                groupPass.setTouchable(Touchable.childrenOnly);

                                        }
                                    })));

                                }

                            }
                            // Returning false lets the event continue to other listeners.
                            return false;
                        }

                    });

                }
            })));

        }

    }

    /**
     * Runs the first-play tutorial on stagePass while groupHelp is null. The panel slides in from
     * the right, and after 3 s the welcome text changes to an aiming hint with a moving hand while
     * a scripted aim and shot run through the real input methods. The play button then closes the
     * panel, sets GameClass.isHelpFinish and drops groupHelp, which unlocks the player's touches.
     */
    public void helpwork() {

        if (groupHelp == null) {

            groupHelp = new Group();
            stagePass.addActor(groupHelp);
            groupHelp.setPosition(800, 0);

            final Image imgt = GameClass.getImage(groupHelp, "trans.png", 0, 0, 800, 480, 1, false, Touchable.disabled,
                    null, manager);

            final Image dialog = GameClass.getImage(groupHelp, "hdialog.png", 240, 264, 320, 160, 1, true,
                    Touchable.disabled, null, manager);
            final Image imgHand = GameClass.getImage(groupHelp, "hand.png", 720, 96, 56, 56, 1, false,
                    Touchable.disabled, null, manager);
            final Image imgPlay = GameClass.getImage(groupHelp, "playbtn.png", 344, 240, 100, 52, 1, false,
                    Touchable.enabled, null, manager);

            final Label label = GameClass.getLabel(groupHelp, "Welcome to Fruit Archery Shooter Game", WHITE,
                    GameClass.fonthelp, 280, 360, 240, 0, Align.center, true, true);

            // After 3 s the text fades, switches to the aiming hint and fades back in, and the
            // hand starts moving between y 312 and 120 forever.
            label.addAction(sequence(delay(3), fadeOut(0.5f), run(new Runnable() {
                @Override
                public void run() {

                    label.setText("Move Arrow to select the target ");
                    imgHand.setVisible(true);

                    imgHand.addAction(
                            sequence(forever(sequence(moveTo(imgHand.getX(), 312, 1), moveTo(imgHand.getX(), 120, 1)))));

                }
            }), fadeIn(0.5f)));

            // Scripted shot, also starting after 3 s: a touch at (306, 34), then 50 drag steps of
            // 5 units up and 35 steps back, each followed by a 0.01 s delay. From ccount 0 the
            // point climbs to y 284 and settles at y 109.
            label.addAction(sequence(delay(3), run(new Runnable() {
                @Override
                public void run() {

                    touchdownwork(new Vector3(306, 34, 0));

                }
            }), repeat(50, sequence(run(new Runnable() {

                @Override
                public void run() {
                    ccount++;
                    dragwork(new Vector2(306, 34 + (ccount * 5)));

                }
            }), delay(0.01f))), repeat(35, sequence(run(new Runnable() {

                @Override
                public void run() {
                    ccount--;
                    dragwork(new Vector2(306, 34 + (ccount * 5)));

                }
            }), delay(0.01f))), run(new Runnable() {
                @Override
                public void run() {

                    // The text changes to the shooting hint; 2 s later the hand hides and
                    // touchupwork releases the scripted arrow.
                    label.addAction(sequence(delay(0), fadeOut(0.15f), Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            label.setText("Shoot selected to get Score.");

                        }
                    }), fadeIn(0.15f), delay(2), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            imgHand.setVisible(false);

                            // As with real input, this fires only if the scripted drags started a
                            // wind-up and no arrow is out.
                            touchupwork();

                            label.addAction(sequence(sequence(delay(2), fadeOut(0.15f), Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                    imgPlay.setVisible(true);
                                    label.setText("Press Button to Start.");

                                    // The listener is attached only now, so the play button cannot
                                    // act before the scripted shot.
                                    imgPlay.addListener(new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                                int button) {

                                            if (pointer == 0) {

                                                imgPlay.addAction(sequence(scaleTo(0.98f, 0.98f, 0.1f),
                                                        scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                imgt.setVisible(false);

                                                                groupHelp.addAction(sequence(
                                                                        moveTo(-800, 0, 0.7f, Interpolation.swing),
                                                                        Actions.run(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                imgt.setVisible(false);
                                                                                dialog.setVisible(false);
                                                                                label.setVisible(false);

                                                                                // Unlocks the player's touch handlers.
                                                                                GameClass.isHelpFinish = true;

                                                                                groupHelp.clear();
                                                                                groupHelp.remove();
                                                                                groupHelp = null;

                                                                            }
                                                                        })));

                                                            }
                                                        })));

                                            }

                                            return false;
                                        }

                                    });

                                }
                            }), fadeIn(0.15f))));

                        }
                    })));

                }
            })));

            // The slide-in runs alongside the label actions, and the dimming image appears when it
            // ends.
            groupHelp.addAction(sequence(moveTo(0, 0, 0.7f, Interpolation.swing), run(new Runnable() {
                @Override
                public void run() {

                    imgt.setVisible(true);

                }
            })));

        }

    }

    /**
     * Arrow count the current level started with, set by the next button; the star rating compares
     * arrows left against it.
     */
    int Tstar;

    /**
     * Stars placed so far on the pass panel; it also picks the slot for the next star.
     */
    int starCount;

    /**
     * Places stars one after another on the pass panel. Each star drops from (400, -480) with
     * elastic motion into the slot for the current starCount, then increments starCount and calls
     * starwork again until total stars are placed. The slots are (256, 350.4), (360, 374.4), and
     * (468, 350.4) for the third star and any after it. starCount must be 0 before the first call.
     */
    public void starwork(final int total, final Group group) {

        group.addAction(sequence(delay(0.2f), run(new Runnable() {

            @Override
            public void run() {

                if (!GameClass.isSoundPause)
                    GameClass.soundStar.play();

            }
        })));

        final Image image = GameClass.getImage(groupPass, "mstar.png", 400, -480, 40 * 2, 40 * 2, 3, true,
                Touchable.disabled, null, manager);

        image.addAction(sequence(
                parallel(
                        moveTo(800 * (starCount == 0 ? 0.32f : starCount == 1 ? 0.45f : 0.585f),
                                480 * (starCount == 0 ? 0.73f : starCount == 1 ? 0.78f : 0.73f), 0.5f,
                                Interpolation.elastic),
                        scaleTo(1, 1, 0.41f, Interpolation.elasticIn),
                        rotateTo(360, 0.41f, Interpolation.elastic)),

                run(new Runnable() {
                    @Override
                    public void run() {

                        System.out.println(total + " <--total star   current  " + starCount);

                        starCount++;

                        if (starCount < total) {

                            starwork(total, group);

                        }

                    }
                })));

    }

    /**
     * Offers extra arrows while groupReward is null. A panel rises from y -480 on the play stage
     * over 0.7 s, then listens for its reward and cross images. Reward starts the reward video and
     * lowers the panel; cross lowers it and re-runs the pass and fail checks.
     */
    public void rewardwork() {

        if (groupReward == null) {

            groupReward = new Group();
            groupReward.setPosition(0, -480);
            stage.addActor(groupReward);

            final Image imgt = GameClass.getImage(groupReward, "trans.png", 0, 0, 800, 480, 1, false, Touchable.disabled,
                    null, manager);

            GameClass.getImage(groupReward, "rewardbase.png", 224, 144, 352, 192, 1, true, Touchable.enabled, "reward",
                    manager);

            GameClass.getImage(groupReward, "rewardcross.png", 560, 302.4f, 48, 48, 1, true, Touchable.enabled, "cross",
                    manager);

            GameClass.getImage(groupReward, "rewardmove.png", 248, 206.4f, 304, 112, 1, true, Touchable.disabled, null,
                    manager);

            GameClass.getImage(groupReward, "watch.png", 344, 160.8f, 112, 56, 1, true, Touchable.disabled, null,
                    manager);

            groupReward.addAction(sequence(moveTo(0, 0, 0.7f, Interpolation.swing), run(new Runnable() {
                @Override
                public void run() {

                    imgt.setVisible(true);

                    groupReward.addListener(new InputListener() {

                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                            if (pointer == 0) {
                                Actor actor = groupReward.hit(x, y, true);
                                if (actor != null) {

                                    groupReward.setTouchable(Touchable.disabled);

                                    if (actor.getName().equals("reward")) {

                                        // Render only opens this panel when GameClass.adObj exists
                                        // and a reward video is loaded.
                                        GameClass.adObj.showRewardVideo();

                                        imgt.setVisible(false);
                                        groupReward.addAction(sequence(moveTo(0, -480, 0.7f, Interpolation.swing),
                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        if (groupReward != null) {

                                                            groupReward.clear();
                                                            groupReward.remove();
                                                            groupReward = null;

                                                        }

                                                    }
                                                })));

                                    } else if (actor.getName().equals("cross")) {

                                        imgt.setVisible(false);
                                        groupReward.addAction(sequence(moveTo(0, -480, 0.7f, Interpolation.swing),
                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        if (groupReward != null) {

                                                            groupReward.clear();
                                                            groupReward.remove();
                                                            groupReward = null;

                                                        }

                                                        // Calling passwork here sets groupPass before render
                                                        // runs again, so render's reward branch, which needs
                                                        // groupPass to be null, does not reopen this panel.
                                                        if (groupPass == null && arrownumber <= 0
                                                                && (gravityobj.x > 800 || gravityobj.y <= 0)
                                                                && scorevalue < target) {
                                                            passwork(false);
                                                        } else if (groupPass == null && arrownumber >= 0 && scorevalue > 0
                                                                && scorevalue >= target) {
                                                            passwork(true);
                                                        }

                                                    }
                                                })));

                                    }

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
