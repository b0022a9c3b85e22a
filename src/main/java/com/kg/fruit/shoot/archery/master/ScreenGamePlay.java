/*
 * Runs one level of a fruit-shooting archery game on an 800 by 480 view. The player drags to aim,
 * which charges throwspeed each frame, and lifts the finger to launch one or two Gravity arrows.
 * Meanwhile render spawns rising fruit on a short random timer and a power-up every 15 seconds,
 * and it scores fruit hit by an arrow or the laser beam or caught by a bomb. Score, target, arrows
 * left, level and the shared instance playObj live in static fields, so the static reward
 * callbacks and the next level can reach them. show() must run before render because it builds the
 * HUD labels and installs the input chain, and hide() resets and disposes the screen.
 */
package com.kg.fruit.shoot.archery.master;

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
import com.badlogic.gdx.graphics.Texture.TextureFilter;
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

import java.util.Iterator;

/**
 * Acts as both the Screen and the first InputProcessor in its own multiplexer, so raw touches
 * reach touchDown, touchDragged and touchUp before either stage sees them.
 */
public class ScreenGamePlay implements Screen, InputProcessor {

	/**
	 * Set by the constructor to the newest instance; the static onreward and onrewardnotwatchfull
	 * use it to reach the live screen's labels, groups and arrow state.
	 */
	private static ScreenGamePlay playObj;
	public static int highscore;
	private AssetManager manager;

	private Stage stage;
	private Stage stagePass;

	private Group groupBasic;
	private Group groupPass;

	/**
	 * angle holds the last accepted aim in degrees and is what the next shot uses; ang is the raw
	 * direction of the latest drag, kept even when it falls outside the allowed range.
	 */
	public static float angle=0, ang;
	public static float angle2=0;
	public static float angle3=0;
	public static int[] value = { 100, 125, 150, 175, 200, 225, 250, 275, 300, 325, 350, 375, 400, 425, 450, 475, 500,
			525, 550, 575, 600, 625, 650, 675, 700, 725, 750, 775, 800 };
	boolean select;
	/**
	 * Running score, raised by each scored fruit and compared against target every frame; reset()
	 * and keyUp copy it into previousscore.
	 */
	static int scorevalue;
	int starCount;
	static int levelnumber;
	static int previousscore;
	/**
	 * arrownumber drops by one per single shot and totaldoublearrow by one per double shot; a
	 * collected double power adds one to totaldoublearrow, and the Next handler in passwork sets
	 * arrownumber for the new level.
	 */
	static int target, arrownumber,totaldoublearrow;
	public static Sprite sprite, sprite2;
	/**
	 * Starts at 50 and grows by 8 per frame while aiming, as long as it is at most 300, so the top
	 * value is 306 (50 + 8 × 32); touchupwork hands it to the arrow and sets it back to 50.
	 */
	static int throwspeed = 50;
	static float speed = 5.0f;
	Texture doubleblast;
	Image star, shine;
	Texture litchisprite, stand;
	Circle circle2;
	static ShapeRenderer shapeRenderer;
	SpriteBatch batch;
	Rectangle rectbeam, rect2, rect3;
	Rectangle rectfruit;
	Rectangle rectdouble;
	static Sprite onearrowpatch, twoarrow;
	Texture laserfruit;
	/**
	 * isrewardused keeps render from offering the reward dialog twice in one level and is cleared
	 * by reset(); doublebool and singlebool tell touchupwork which counter to decrement and
	 * whether the second arrow goes on the field.
	 */
	static boolean isrewardused,doublebool,singlebool;
	/**
	 * upbool is true from the first drag of an aim until the shot; laser is true while the laser
	 * fruit is flying and render must test it against the arrow.
	 */
	boolean  upbool,laser;
	Texture singleactive1;
	public static Circle circle;
	Texture doubleactive1;
	Sprite changefirst;
	Sprite changesecond;
	Texture fog_img,freeze,boom;
	Image fog,freezepanel,boompanel,standimg,laserimg;
	Texture arrow,singlearrow, bombspite, icesprite,ten,fifteen,twenty,doublearrow;
	Image arr1;
	Image gradientrect;
	Image arrow1;
	public static Vector2 spinepos;
	static SpineReader spineReader;
	Image arrowmove,arr2;
	Label text2;
	Label labelscore, labeltarget, labelArrowNumber,labeltotaldoublearrow,freezeText,label1;
	int freezecount;
	/**
	 * powerbombbool darkens the screen and explodes the fruit until the next fruit spawn clears
	 * it; powericebool drives the snow and the ice argument for new fruit while the freeze
	 * countdown runs; removebool is set by each shot, blocks both a new aim and a new shot, and is
	 * cleared in reset().
	 */
	static boolean  powerbombbool,powericebool,removebool;
	SpriteActor act,laserfruitactor,laserbeamactor;

	Image help_page;
	int fruitx,randomspeed,fruitangle;
	private boolean isGirlSPineDraw;
	private boolean isBackPressed;
	private boolean isPassParticle;
	private boolean isPassRemovingAction;
	boolean isPause;
	static ParticleEffects particle,particle2;
	ParticleEffects particlePass;
	
	public static Vector2[] dataSet = new Vector2[100];
	public static Vector2[] dataSet2 = new Vector2[100];
	Fruit fruitobj,powreobj;
	Power power = null,powerobj;
	float x, y, dx, dy;
	/**
	 * seconds counts half-seconds for the fruit spawner and seconds2 whole seconds for the
	 * power-up spawner; a start time of 0 means the timer has just been reset and restarts on the
	 * next frame.
	 */
	public long seconds,seconds2 ;
	public long starttime,currenttime,starttime2,currenttime2;
	int randomfruit;
	/**
	 * randomtime is 1 or 2 half-second units; the fruit spawner fires once seconds exceeds it.
	 */
	int randomtime = 2,randompower;
	Gravity gravityobj,gravityobj2;
	/**
	 * Step counter for the tutorial's scripted drag; each step moves the fake touch 5 units.
	 */
	public int ccount;
	/**
	 * Arrows available when the level began, the baseline for the star rating.
	 */
	int Tstar;
	public Group groupHelp;
	Vector2[] points = new Vector2[80];
	Vector2[] arraypoint = new Vector2[3];
	float r = 10;
	int k = 100;
	public static TextureRegion targetTexture;
	static Sprite cherry;

	/**
	 * Builds two stages on the shared camera: stage holds the gameplay in groupBasic plus the
	 * reward dialog, and stagePass holds the pass/fail and help dialogs and is drawn last so they
	 * cover the game. arrownumber must already be set when this runs, since Tstar copies it, and
	 * if the tutorial has not been finished it starts at once.
	 */
	public ScreenGamePlay(AssetManager manager) {
		this.manager = manager;
		playObj = this;
		stage = new Stage();
		// Both stages and both renderers use the same camera, so one unproject in the touch
		// handlers gives coordinates that are valid for every layer.
		stage.getViewport().setCamera(GameClass.camObj.camera);

		stagePass = new Stage();
		stagePass.getViewport().setCamera(GameClass.camObj.camera);

		stage.addActor(groupBasic = new Group());
		GameClass.getImage(groupBasic, "bg2.jpg", 0, 0, 800, 480, 1, true, Touchable.disabled, null, manager);
		select = false;
		doubleblast = GameClass.getAssetTexture("doubleblast.png", manager);
		star = new Image(GameClass.getAssetTexture("star.png", manager));
		shine = new Image(GameClass.getAssetTexture("shine.png", manager));
		litchisprite = GameClass.getAssetTexture("fruitssprite/cherrysprite.png", manager);
		stand = GameClass.getAssetTexture("stand.png", manager);
		circle2 = new Circle();

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(GameClass.camObj.camera.combined);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(GameClass.camObj.camera.combined);

		// Without a stored highScore key the record starts at 0 instead of being read through
		// GameClass.
		if (GameClass.prefs.contains("highScore"))
			highscore = GameClass.getHighScore();
		else
			highscore = 0;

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
		// Both panels are centred on x 400 using the boom texture's width and parked at y 480,
		// just above the top edge, from where their actions drop them to y 300.
		freezepanel.setBounds(400-boom.getWidth()/2, 480, boom.getWidth(), boom.getHeight());
		freezepanel.setPosition(400-boom.getWidth()/2, 480);
		// The panel drops after 1 second, holds for 10 and rises again; collisiondetection resets
		// the position and adds the same kind of sequence when an ice power is hit.
		freezepanel.addAction(Actions.sequence(
				Actions.delay(1),
        		Actions.moveTo(400-boom.getWidth()/2, 300, 0.7f, Interpolation.swingOut),
 					Actions.delay(10),
        		Actions.moveTo(400-boom.getWidth()/2, 480, 1, Interpolation.swingIn)
        		
        		));
		boompanel.setBounds(400-boom.getWidth()/2, 480, boom.getWidth(), boom.getHeight());
		boompanel.setPosition(400-boom.getWidth()/2, 480);
		boompanel.addAction(Actions.sequence(
				Actions.delay(1),
        		Actions.moveTo(400-boom.getWidth()/2, 300, 0.7f, Interpolation.swingOut),
  					Actions.delay(10),
        		Actions.moveTo(400-boom.getWidth()/2, 480, 1, Interpolation.swingIn)
        		));
		
        // Two snow emitters sit above the view at x 200 and 600; render draws them only while
        // powericebool is set.
        particle = new ParticleEffects("particle/snow1", "particle");
        particle.setPosition(200, 550);
        particle2 = new ParticleEffects("particle/snow1", "particle");
        particle2.setPosition(600, 550);

		arrow1=new Image(GameClass.getAssetTexture("arrow.png", manager));
		arrow1.setBounds(125, 120, arrow1.getWidth(), arrow1.getHeight());

		arrowmove=new Image(GameClass.getAssetTexture("doublearrow.png", manager));
		ten=GameClass.getAssetTexture("ten.png", manager);
		fifteen=GameClass.getAssetTexture("fifteen.png", manager);
		twenty=GameClass.getAssetTexture("twenty.png", manager);
		
		spineReader = new SpineReader();
		spineReader.loadJson("skeleton.atlas", "skeleton.json");
		spineReader.setPosition(125, 120);
		// The aim pivot is the archer's horizontal centre at a third of its height, offset by its
		// position 125,120 and taken before the 0.9 scale; dragwork measures every aim angle from
		// this point.
		spinepos = new Vector2(spineReader.getwidth() / 2.0f + 125, spineReader.getheight() / 3.0f + 120);
		spineReader.scale(0.9f);
		
		doublearrow = GameClass.getAssetTexture("twoarrow.png", manager);		
		doublearrow.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		twoarrow = new Sprite(doublearrow);	
		singlearrow = GameClass.getAssetTexture("onearrowpatch.png", manager);
		singlearrow.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		onearrowpatch = new Sprite(singlearrow);
		bombspite = GameClass.getAssetTexture("blastsprite.png", manager);
		bombspite.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		icesprite = GameClass.getAssetTexture("iceblast.png", manager);
		icesprite.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		circle = new Circle();
		rect2 = new Rectangle();
		rect3 = new Rectangle();
		rect3.setPosition(80, 250);

		arraypoint[0] = new Vector2(200, 0);
		arraypoint[1] = new Vector2(500, 300);
		arraypoint[2] = new Vector2(600, 0);

		arrow = GameClass.getAssetTexture("arrow.png", manager);
		sprite = new Sprite(arrow);
		
		
		// Rotating about the centre keeps the arrow's pivot in its middle.
		sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
		
		sprite2 = new Sprite(arrow);
		sprite2.setOrigin(sprite2.getWidth()/2, sprite2.getHeight()/2);
		arr1 = new Image(GameClass.getAssetTexture("singleactive.png", manager));
		arr2 = new Image(twoarrow);
		
		arr1.setName("arr1");
		arr2.setName("arr2");

		// Both buttons are centred on x 90, the single-arrow one at y 410 and the double one at y
		// 350; their names are how touchdownwork recognises a tap on them.
		arr1.setBounds(90- onearrowpatch.getWidth() / 2.0f, 410, onearrowpatch.getWidth(), onearrowpatch.getHeight());
		arr2.setBounds(90 - twoarrow.getWidth() / 2.0f, 350, twoarrow.getWidth(), twoarrow.getHeight());
		targetTexture = new TextureRegion(GameClass.getAssetTexture("hover.png", manager));
		new Sprite(targetTexture);
		cherry = new Sprite(GameClass.getAssetTexture("cherry.png", manager));

		// Starts empty and is only filled and shown by the ice power's countdown.
		freezeText = GameClass.getLabel(groupBasic, "",
				Color.WHITE, GameClass.font, 400 - 3, 340 - 2, 0, true);
		
		// Started now so it is already running when isPassParticle lets render draw it behind the
		// pass dialog.
		particlePass=new ParticleEffects("particle/p3", "particle");
		particlePass.setPosition(400, 240);
		particlePass.start();

		isGirlSPineDraw=true;
		Tstar=arrownumber;
		
		if(!GameClass.isHelpFinish)
			helpwork();
	}

	/**
	 * Reruns the end-of-level check from render without the reward option. It fails when no arrows
	 * are left, the last arrow has left past x 800 or below y 0 and the score is short of target,
	 * and it passes when the score is positive and has reached target. The short-circuiting &&
	 * means gravityobj is only read once arrownumber is 0 or less.
	 */
	public static void onrewardnotwatchfull() {
		
		
		if(playObj.groupPass==null  && arrownumber <= 0 && ((playObj.gravityobj.x >800 || playObj.gravityobj.y <= 0) && scorevalue<target))
		{
			playObj.passwork(false);
		}
		else if(playObj.groupPass==null && arrownumber >= 0)
			{
				if(scorevalue>0)
				{
					if(scorevalue >= target)
						playObj.passwork(true);
				}
			}
	

}
	
	
	
	/**
	 * Gets the level ready each time it is shown: parks the beam, resets the freeze state,
	 * rebuilds the arrow-choice buttons and HUD labels in groupBasic, picks single-arrow mode and
	 * installs the input chain.
	 */
	@Override
	public void show() {
		// Makes the Android back key arrive at keyDown and keyUp instead of closing the app.
		Gdx.input.setCatchBackKey(true);
		// With the beam rectangle parked below the screen, beamcollision finds no overlap until a
		// laser image positions it.
		rectbeam.setPosition(0, -100);
		if(laserbeamactor!=null)
		{  
			laserbeamactor.setX(0);
			laserbeamactor.setY(480);
		}
		powericebool=false;
		arr1 = new Image(GameClass.getAssetTexture("singleactive.png", manager));
		arr2 = new Image(twoarrow);
		particle.start();
		particle2.start();
		// freezecount starts at 11, the same value the ice countdown counts down from.
		freezecount = 11;
	
		label1 = GameClass.getLabel(groupBasic, freezecount + "",
				Color.WHITE, GameClass.font, 400, 420 + 10, Align.top, false);
		freezepanel.setBounds(400-boom.getWidth()/2, 480, boom.getWidth(), boom.getHeight());
		freezepanel.setPosition(400-boom.getWidth()/2, 480);
		
		boompanel.setBounds(400-boom.getWidth()/2, 480, boom.getWidth(), boom.getHeight());
		boompanel.setPosition(400-boom.getWidth()/2, 480);
		
		fog_img.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		fog = new Image(fog_img);
		fog.setBounds(0, 0, fog_img.getWidth(), fog_img.getHeight());
		// speed is set to 3 here, overriding its initial 5.
		speed = 3;
		
		arr1.setName("arr1");
		arr2.setName("arr2");

		arr1.setBounds(90- onearrowpatch.getWidth() / 2.0f, 410, onearrowpatch.getWidth(), onearrowpatch.getHeight());
		arr2.setBounds(90 - twoarrow.getWidth() / 2.0f, 350, twoarrow.getWidth(), twoarrow.getHeight());
		groupBasic.addActor(arr1);
		groupBasic.addActor(arr2);
		singlebool=true;
		
		labelscore = GameClass.getLabel(groupBasic, scorevalue + "", Color.WHITE, GameClass.font, 400 + 8, 420 + 10, Align.top,
				true);
		labeltarget = GameClass.getLabel(groupBasic, target + "", Color.WHITE, GameClass.font, 690 + 15, 420 + 10, Align.top,
				true);
		labelArrowNumber = GameClass.getLabel(groupBasic, arrownumber + "", Color.WHITE, GameClass.font, 75 + 15,
				410 + 15, Align.top, true);
		labeltotaldoublearrow = GameClass.getLabel(groupBasic, totaldoublearrow + "", Color.WHITE, GameClass.font, 77 + 15,
				350 + 15, Align.top, true);

		// This screen comes first; its touch handlers return false, so each event also continues
		// to stage and then stagePass.
		InputMultiplexer im = new InputMultiplexer(this, stage, stagePass);
		Gdx.input.setInputProcessor(im);
		
		// A reward dialog left over from an earlier show is torn down so that it does not block
		// touches.
		if (groupReward != null) {
			groupReward.clear();
			groupReward.remove();
			groupReward = null;
		}
	}

	/**
	 * Called when the reward video pays out: adds 5 arrows (0 becomes 5) so the level goes on, and
	 * marks the reward as spent so render will not offer it again this level.
	 */
	static public void onreward() {
		isrewardused = true;
		arrownumber = arrownumber + 5;
		if (playObj.labelArrowNumber != null)
			playObj.labelArrowNumber.setText(arrownumber + "");
	}

	/**
	 * When the arrow's circle overlaps rectfruit, the laser fruit bursts and is removed, and a
	 * laser image drops to y 280; while that image exists, render keeps moving the beam rectangle
	 * with it and scoring every fruit it touches.
	 */
	private void findcollision() {
			if (Intersector.overlaps(gravityobj.getCircle(),rectfruit)) {

				// Clearing laser stops render from calling this again for the same fruit.
				laser = false;
				if (!GameClass.isSoundPause)
					GameClass.soundLaser.play();

				// Splits the cherry sheet into three equal frames from its only row for the burst
				// animation at the laser fruit's position.
				SpriteActor spriteImg = new SpriteActor(
						TextureRegion.split(litchisprite, litchisprite.getWidth() / 3, litchisprite.getHeight())[0],
						laserfruitactor.getX(), laserfruitactor.getY(), litchisprite.getWidth() / 3,
						litchisprite.getHeight(), "litchisprite", 10, false);
				spriteImg.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));

				groupBasic.addActor(spriteImg);
				groupBasic.removeActor(laserfruitactor);

				laserimg = new Image(GameClass.getAssetTexture("newlaser.png", manager));
				laserimg.setOrigin(laserimg.getWidth() / 2, laserimg.getHeight() / 2);
				laserimg.setBounds(240, 480, laserimg.getWidth(), laserimg.getHeight());
				laserimg.setPosition(240, 480);
				
				// Timeline: a 1 second wait, 0.7 seconds down, five 1-second bobs of 10 units and
				// 1 second back up, about 7.7 seconds in all; laserimg stays non-null afterwards
				// until reset().
				laserimg.addAction(Actions.sequence(
						Actions.delay(1),
		        		Actions.moveTo(240,280 , 0.7f, Interpolation.swingOut),
		        		Actions.repeat(5, Actions.sequence(
		        				Actions.moveBy(0, 10, 0.5f),
		        				Actions.moveBy(0, -10, 0.5f)
		        				)),
		        		Actions.moveTo(240,480, 1f, Interpolation.swingIn),
		        		Actions.removeActor()
		        		
		        		));
				
				groupBasic.addActor(laserimg);
				
			}

	}

	/**
	 * Each frame refreshes the HUD text and, while no pass/fail dialog exists, runs the game
	 * logic: aim charge, beam and arrow collisions, the target star, the end-of-level check, and
	 * fruit and power spawning. It then acts and draws stage, draws the overlays, particles and
	 * archer, and finally acts and draws stagePass.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
		// Score and target labels update every frame, even behind the pass/fail dialog.
		if (labeltarget != null)
			labeltarget.setText(target + "");

		if (labelscore != null)
			labelscore.setText(scorevalue + "");

		// Once groupPass exists the level is over, so arrows, timers and collisions stop and only
		// drawing continues.
		if (groupPass == null) {
			if (labelArrowNumber != null)
				labelArrowNumber.setText(arrownumber + "");
		

			if (labeltotaldoublearrow != null)
				labeltotaldoublearrow.setText( totaldoublearrow + "");
			
			// Charges the shot only while an aim is in progress; throwspeed's note explains the
			// ceiling of 306.
			if (upbool)
				if (throwspeed<=300)
					throwspeed += 8;

			if(laserimg!=null)
			{
				if (groupPass == null) {
				setposition();
				beamcollision();
				}
			}
			
			if (gravityobj != null) {
				collisiondetection();
			}
			
			// The first frame the score reaches target adds a spinning star and shine to the HUD;
			// the contains check keeps them from being added again while they are still in
			// groupBasic.
			if(scorevalue>=target)
				if(!groupBasic.getChildren().contains(star, true))
		 {
		
		      star.setBounds(350, 455, star.getWidth(), star.getHeight());
		       star.setPosition(350, 455);
		       star.setOrigin(star.getWidth()/2.0f, star.getHeight()/2.0f);
		       
		       shine.setBounds(338, 442, shine.getWidth(), shine.getHeight());
		       shine.setPosition(338, 442);
		       shine.setOrigin(shine.getWidth()/2.0f, shine.getHeight()/2.0f);
		       
		       Color color = star.getColor();
		       // Starting from alpha 0 lets fadeIn raise the star over 0.5 seconds while it slides
		       // 100 units right in 2 seconds and spins forever.
		       color.a = 0;
		       
		           star.setColor(color);
		       	star.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(450, 455, 2),Actions.forever(Actions.rotateBy(-10, 0.1f)))));
		       	shine.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(438, 442, 2),Actions.forever(Actions.rotateBy(-10, 0.05f)))));
		
		  groupBasic.addActor(star);
		  groupBasic.addActor(shine);
		  
		 }
			
			// The laser fruit rises to y 480 through its own action; once it reaches the top edge
			// it is taken off the field.
			if(laserfruitactor!=null)
				if(laserfruitactor.getY() >= 480)
				{
					laserfruitactor.remove();
				}
			
			// When the last double arrow has been used in double mode, the buttons and flags
			// return to single mode so the next shot draws on arrownumber.
			if(totaldoublearrow <= 0 &&  doublebool)
			{
				arr1.setDrawable(new SpriteDrawable(changefirst));
				arr2.setDrawable(new SpriteDrawable(twoarrow));
				doublebool=false;
				singlebool=true;
			
			}
		
			
			
			// Checked in order: with no arrows left, the last arrow off the right or bottom edge
			// and the score short of target, offer the reward video if it is loaded and unused,
			// otherwise fail. Failing those, a positive score at or above target passes while
			// arrownumber is not negative; with target 150 and score 150 the level passes at once,
			// even with arrows to spare.
			if(groupPass == null  && arrownumber <= 0 && ((gravityobj.x >800 || gravityobj.y <= 0) && scorevalue<target) && GameClass.adObj.isRewardVideoLoaded() && !isrewardused)	
			{
				rewardwork();
			}
			else if(groupPass == null  && arrownumber <= 0 && ((gravityobj.x >800 || gravityobj.y <= 0) && scorevalue<target))	
			{
				passwork(false);
			}
			else if(groupPass == null  && arrownumber >= 0)
			{
				if(scorevalue>0)
				{
					if(scorevalue >= target)
						passwork(true);
				}
			}
			
			
			// spawn a fruit once the interval (in half seconds) has passed; the tutorial uses a fixed interval
			{
			if (starttime == 0) 
		           starttime = System.currentTimeMillis();

		       currenttime = System.currentTimeMillis();
		       seconds = (currenttime - starttime) / 500;
			
				// randomtime 1 means a spawn once seconds reaches 2, after 1000 ms; randomtime 2
				// waits 1500 ms; the tutorial's fixed 1 also waits 1000 ms.
				if (seconds > (GameClass.isHelpFinish ? randomtime : 1)) {
			       
					if (groupPass == null) {
						
						createfruit();
						// Spawning a fruit also ends the bomb effect, so the dark overlay and the
						// explosions last only until the next spawn.
						powerbombbool = false;  
						randomtime_generation();
					
					}
				}
				
			}

		
			if (starttime2 == 0) 
		           starttime2 = System.currentTimeMillis();

		       currenttime2 = System.currentTimeMillis();
		       seconds2 = (currenttime2 - starttime2) / 1000;
		       // The freeze label has counted down to 0, so the ice effect ends and the power-up
		       // timer restarts from zero.
		       if (freezecount <= 0) 
		       {
		    	   if(powericebool == true)
		    		   {
		    		   powericebool=false;
		    		   starttime2=0;
		    		   currenttime2=0;
		    		   seconds2=0;
		    	   }
		       }

		       // a power-up appears every 15 seconds
		       if (seconds2 >= 15) {
					if (groupPass == null) {
										
						// createpower also zeroes the power timer, so the next power-up comes 15
						// seconds later.
						randompower_generation();
						createpower();
					}
				}
			
			// While the laser fruit is on the field, its rectangle follows it each frame and is
			// tested against the main arrow.
			if(laser)
				if(gravityobj != null)
				{
			if(rectfruit!=null)
			{
				setposition2();
			findcollision();
			}
				}
		}

		// Pausing halts stage actions and so freezes every fruit, arrow and panel, while drawing
		// and stagePass keep running.
		if (!isPause)
			stage.act();
		// A switch to another screen runs inside act; hide() has then disposed this screen.
		if (groupBasic == null)
			return;

		stage.draw();

		// A half-transparent black layer covers the whole 800 by 480 view, drawn above stage while
		// the bomb is active.
		if (powerbombbool) {
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(new Color(0, 0, 0, 0.5f));
			shapeRenderer.rect(0, 0, 800, 480);
			shapeRenderer.end();
			Gdx.gl.glEnable(GL20.GL_BLEND);
		}

		// isPassRemovingAction is set while a screen or level switch fades the stage, and it skips
		// the particles, the archer and the bomb explosions for that time.
		if (!isPassRemovingAction) {
			batch.begin();

			if (powericebool) {
				particle2.draw(batch, delta);
				particle.draw(batch, delta);
			
			}
			
			// isGirlSPineDraw is false only between reset() and the fade-in of the next level,
			// which hides the archer while the field is rebuilt.
			if (isGirlSPineDraw) 
			{
				spineReader.draw(batch);
				spineReader.update();
			}
			batch.end();

			// While the bomb flag is on, each Fruit in groupBasic is exploded with a twelve-frame
			// blast, scored, shown with its points popup and removed.
			if (powerbombbool)
				if (groupPass == null) {
					Iterator<Actor> itr = groupBasic.getChildren().iterator();

					while (itr.hasNext()) {
						Actor actor = itr.next();
						if (actor instanceof Fruit) {
							Fruit fruit = (Fruit) actor;
							SpriteActor spriteImg = new SpriteActor(
									TextureRegion.split(bombspite, bombspite.getWidth() / 12, bombspite.getHeight())[0],
									fruit.x, fruit.y, bombspite.getWidth() / 12, bombspite.getHeight(), "bombsprite",
									5, false);
							spriteImg.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
							scorevalue+=fruit.score;
							
							if (!GameClass.isSoundPause)
								GameClass.soundHit.play();
							pointsimg(fruit);
							fruit.remove();
							groupBasic.addActor(spriteImg);
						}
					}
				}
		}
		
		
		// The pass particles are drawn after stage and before stagePass, so they appear over the
		// field and behind the dialog.
		if(isPassParticle) {
			batch.begin();
			particlePass.draw(batch, delta);
			batch.end();
		}

		// stagePass acts even while paused, so its dialogs keep animating.
		stagePass.act();
		stagePass.draw();
	}

	/**
	 * Copies the laser fruit's current bounds into rectfruit for findcollision.
	 */
	private void setposition2() {

		rectfruit.set(laserfruitactor.getX(), laserfruitactor.getY(), laserfruitactor.getWidth(),laserfruitactor.getHeight());
		rectfruit.setPosition(laserfruitactor.getX(), laserfruitactor.getY());
	}

	/**
	 * Scores, bursts and removes each fruit whose rectangle overlaps the laser beam rectangle set
	 * by setposition, in the same way as an arrow hit.
	 */
	private void beamcollision() {

		Iterator<Actor> itr = groupBasic.getChildren().iterator();

		while (itr.hasNext()) {
			Actor actor = itr.next();
			if (actor instanceof Fruit) {
				Fruit fruit = (Fruit) actor;
				if (Intersector.overlaps(fruit.getRectangle(), rectbeam)) 
				{
					if (!GameClass.isSoundPause)
						GameClass.soundHit.play();
					SpriteActor spriteImg = new SpriteActor(
							TextureRegion.split(fruit.spriteobj, fruit.spriteobj.getWidth() / 3, fruit.spriteobj.getHeight())[0],
							fruit.x, fruit.y, fruit.spriteobj.getWidth() / 3,
							fruit.spriteobj.getHeight(), "fruitsprite", 10, false);
					spriteImg.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
					scorevalue+=fruit.score;
					System.out.println(" hit successful and sound play ");
					pointsimg(fruit);
					fruit.remove();
					groupBasic.addActor(spriteImg);
				}
				
			}
		}

	}

	/**
	 * The final rectangle sits 40 units above the laser image's origin because setPosition
	 * overrides the +20 from set; with the image at y 280 the beam rectangle starts at y 320.
	 */
	private void setposition() {
		rectbeam.set(laserimg.getX(), laserimg.getY() + 20, laserimg.getWidth(), laserimg.getHeight());
		rectbeam.setPosition(laserimg.getX(), laserimg.getY() + 40);

	}

	/**
	 * Clears what belongs to the finished level: timers, laser and power flags, fruit and power
	 * actors, the freeze and bomb panels, the fog, star, shine and any help dialog. The Next
	 * handler calls it before setting the new target and arrows, and clean() calls it on hide.
	 */
	private void reset() {
		isrewardused = false;
		rectbeam.x = 0;
		rectbeam.y = -100;
		starttime = 0;
		currenttime = 0;
		seconds = 0;
		laser = false;
		removebool = false;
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
		// Records the score at the moment of reset; scorevalue itself is zeroed by the Next
		// handler, not here.
		previousscore = scorevalue;

		// removing a child shifts the next one into index i, so only advance past kept actors
		Array<Actor> children = groupBasic.getChildren();
		for (int i = 0; i < children.size; ) {
			if (children.get(i) instanceof Fruit||children.get(i) instanceof Power) {
				children.get(i).clear();
				children.get(i).remove();
			} else
				i++;
		}
		freezepanel.clearActions();
		freezepanel.setPosition(400-boom.getWidth()/2, 480);
		// The fog is moved off the left edge so it stays out of view until the next ice power puts
		// it back at 0,0.
		fog.setPosition(-800, 0);
		fog.clearActions();
		
		freezeText.clearActions();
		freezeText.setVisible(false);
		
		boompanel.clearActions();
		boompanel.setPosition(400-boom.getWidth()/2, 480);
		boompanel.remove();
		if (star != null)
			star.remove();
		if (shine != null)
			shine.remove();
		if(groupHelp!=null){
			groupHelp.clear();
			groupHelp.remove();
		}

	}

	/**
	 * Math.random() times 4, truncated, gives 0 to 3, so randompower is 1 to 4 with equal chance;
	 * createpower maps 1 to bomb, 2 to ice, 3 to double arrows and 4 to the laser fruit.
	 */
	private void randompower_generation() {

		randompower = (int) (Math.random() * (4));
		randompower = randompower + 1;

	}

	/**
	 * Adds the chosen power-up to groupBasic; ids 1 to 3 become Power actors whose id
	 * collisiondetection reads, while 4 becomes the laser fruit.
	 */
	private void createpower() {

		if (randompower == 1) {

			powerobj = new Power(GameClass.getAssetTexture("bomb.png", manager), 600, 0, 150, 90, 1);
			
			groupBasic.addActor(powerobj);
		}
		else if (randompower == 2) {
			
			powerobj = new Power(GameClass.getAssetTexture("ice.png", manager), 600, 0, 150, 90, 2);
			groupBasic.addActor(powerobj);
			
		} else if (randompower == 3) {
		
			powerobj = new Power(GameClass.getAssetTexture("doubleobject.png", manager), 600, 0, 150, 90, 3);
			groupBasic.addActor(powerobj);
			
		} else if (randompower == 4) {
			// The laser sheet is split into two frames; the fruit spins 10 degrees every 0.1
			// seconds while it rises from y 0 to 480 in 4 seconds.
			laserfruitactor = new SpriteActor(
					TextureRegion.split(laserfruit, laserfruit.getWidth() / 2, laserfruit.getHeight())[0],
					laserfruit.getWidth() / 2, laserfruit.getHeight(), 600,0, "levelimg", 10, true);
		            laserfruitactor.setBounds(600, 0, laserfruit.getWidth()/2, laserfruit.getHeight());
                    
		            laserfruitactor.setOrigin(laserfruitactor.getWidth()/2, laserfruitactor.getHeight()/2);
		  		
		  		
		  		laserfruitactor.addAction(
		  				Actions.sequence(
		  					Actions.parallel(
		  						
		  					Actions.moveTo(laserfruitactor.getX(), 480, 4f), Actions.forever(
		  					Actions.rotateBy(laserfruitactor.getRotation()+10, 0.1f)
		  					))
		  									)
		  					);	
      groupBasic.addActor(laserfruitactor);
	      // Setting laser makes render track and test this fruit every frame.
	      laser=true;

		}
		// Zeroing the timer after every spawn restarts the 15-second wait.
		seconds2 = 0;
	    starttime2 = 0;
		currenttime2 = 0;

	}

	/**
	 * Tests every child of groupBasic against the main arrow: fruit are scored through
	 * collisionaction, and a power-up triggers its effect and is removed. Fruit are also tested
	 * against the second arrow.
	 */
	private void collisiondetection() {
		Iterator<Actor> itr = groupBasic.getChildren().iterator();
		while (itr.hasNext()) {
			
			
			Actor actor = itr.next();
			if (actor instanceof Fruit) {
				Fruit fruit = (Fruit) actor;
				if(Intersector.overlaps(gravityobj.getCircle(), fruit.circlefruit))
					
					{
					
					if(GameClass.isSoundPause)
					if (!GameClass.isSoundPause)
						GameClass.soundHit.play();
					collisionaction(fruit);
				}
				// gravityobj2 exists after any shot, but it is on the field, and hits fruit, only
				// when shot in double mode.
				if (gravityobj2.hasParent()) 
				{
					if(Intersector.overlaps(fruit.circlefruit, gravityobj2.getCircle()))
						collisionaction(fruit);
				}
			} else if (actor instanceof Power) {
				 power = (Power) actor;
				if (Intersector.overlaps(gravityobj.getCircle(), power.getRectangle())) {
					
				// Bomb: the boom panel drops to y 300 in 0.5 seconds, waits 1 second, then rises
				// and removes itself, while an explosion plays at the power-up and powerbombbool
				// makes render blow up the fruit.
				if (power.id == 1) 
				{  
					if (!GameClass.isSoundPause)
						GameClass.soundBomb.play();
					boompanel.setBounds(400-boom.getWidth()/2, 480, boom.getWidth(), boom.getHeight());
					boompanel.setPosition(400-boom.getWidth()/2, 480);
					
					boompanel.addAction(Actions.sequence(
			               		Actions.moveTo(400-boom.getWidth()/2,  300, 0.5f, Interpolation.swingOut),
			               		Actions.delay(1),
			               		Actions.moveTo(400-boom.getWidth()/2, 480, 0.5f, Interpolation.swingIn),
			               		Actions.run(new Runnable() {

									@Override
									public void run() {
										boompanel.remove();
									}
								})
							));
					
					groupBasic.addActor(boompanel);
					
			SpriteActor	spriteImg11 = new SpriteActor(TextureRegion.split(bombspite, bombspite.getWidth() / 12, bombspite.getHeight())[0],
					power.x, power.y, bombspite.getWidth()/12, bombspite.getHeight(), "bombsprite",
					15, false);
			spriteImg11.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
					groupBasic.addActor(spriteImg11);
				
					if (!powerbombbool) 
						powerbombbool = true;
					
				} 
				else if (power.id == 2) {
					
					// Ice: restarts the 11-step freeze countdown and its panel, fades the fog in
					// over 2 seconds, holds it 9 and fades it out over 3 (14 seconds in all), and
					// sets powericebool so snow falls and new fruit get the ice argument.
					if (!GameClass.isSoundPause)
						GameClass.soundIce.play();
					
					SpriteActor spriteImg1 = new SpriteActor(
							TextureRegion.split(icesprite, icesprite.getWidth() / 3, icesprite.getHeight())[0],
							power.x, power.y, icesprite.getWidth() / 3, icesprite.getHeight(), "icesprite", 15,
							false);
					spriteImg1.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
					freezecount = 11;
					freezepanel.setBounds(400-boom.getWidth()/2, 480, boom.getWidth(), boom.getHeight());
					freezepanel.setPosition(400-boom.getWidth()/2, 480);
					freezepanel.addAction(Actions.sequence(
							Actions.delay(1),
			        		Actions.moveTo(400-boom.getWidth()/2, 300, 0.7f, Interpolation.swingOut),
			        		
			        		Actions.run(new Runnable() {

								@Override
								public void run() {
								}
							}),
			        		
 					Actions.delay(10),
        		Actions.moveTo(400-boom.getWidth()/2, 480, 1, Interpolation.swingIn)
        		       
        		));
			freezeText.setText(freezecount + "");
			freezeText.setVisible(false);
			// counts the freeze down from 11 to 0, one step per second
			freezeText.addAction(Actions.sequence(
			        Actions.delay(.5f), Actions.repeat(11,
					Actions.sequence(Actions.scaleBy(0.3f, 0.3f, .5f), Actions.scaleBy(-0.3f, -0.3f, .5f),
							Actions.run(new Runnable() {

								@Override
								public void run() {
									// The label appears on the first tick, 1.5 seconds after the
									// hit (a 0.5 delay plus one 1-second pulse), already showing
									// 10.
									if (freezecount == 11)
										freezeText.setVisible(true);
									freezecount--;
									// After the 11th tick, 11.5 seconds after the hit, the count
									// reaches 0: the label is removed, and render's freezecount
									// check ends the ice effect.
									if (freezecount == 0) {
										freezeText.remove();
									}
									freezeText.setText(freezecount + "");
								}
							})
							))));
			Color color = fog.getColor();
			color.a = 0;
			fog.setColor(color);
			fog.setBounds(0, 0, fog_img.getWidth(), fog_img.getHeight());
			fog.setPosition(0, 0);
			fog.addAction(Actions.sequence(
					Actions.fadeIn(2),
					Actions.delay(9),
					Actions.fadeOut(3),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						fog.remove();
					}
				})
				));
		
			groupBasic.addActor(fog);
			groupBasic.addActor(freezepanel);
			groupBasic.addActor(spriteImg1);
			groupBasic.addActor(freezeText);
			powericebool = true;
			seconds2=0; 
		       currenttime2=0;
		       starttime2=0;	
		} 
				
				else if (power.id == 3) {
					
					// Double arrows: an icon flies in 0.4 seconds from the power-up to 150,355,
					// next to the double-arrow button, and only on arrival adds one double shot.
					if (!GameClass.isSoundPause)
						GameClass.soundHit.play();
					if (!GameClass.isSoundPause)
						GameClass.soundDouble.play();
					SpriteActor spriteImg12 = new SpriteActor(
					TextureRegion.split(doubleblast, doubleblast.getWidth() / 3, doubleblast.getHeight())[0],
					power.x, power.y, doubleblast.getWidth() / 3, doubleblast.getHeight(), "\tdoubleblast", 10,
					false);
			         spriteImg12.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
			         groupBasic.addActor(spriteImg12);
					
					arrowmove.setBounds(power.x, power.y, arrowmove.getWidth(), arrowmove.getHeight());
					arrowmove.setPosition(power.x,power.y);
					arrowmove.addAction(Actions.sequence(
							
							Actions.moveTo(150,355,0.4f),
							Actions.run(new Runnable() {
								
								@Override
								public void run() {
									totaldoublearrow++;
									arrowmove.remove();
									
								}
							}))
							);
					groupBasic.addActor(arrowmove);
					
				} 
				// Every power-up the arrow touches is removed whatever its id, so it cannot
				// trigger twice.
				power.remove();
				
			}
		
	}}
	}
		 

	/**
	 * Arrow hits share this handling: a three-frame burst from the fruit's own sheet at its
	 * position, the fruit's score added, a sound, the points popup, and removal of the fruit.
	 */
	private void collisionaction(Fruit fruit) {
		SpriteActor spriteImg11 = new SpriteActor(
				TextureRegion.split(fruit.spriteobj, fruit.spriteobj.getWidth() / 3, fruit.spriteobj.getHeight())[0],
				fruit.x, fruit.y, fruit.spriteobj.getWidth() / 3,
				fruit.spriteobj.getHeight(), "fruitsprite", 10, false);
		spriteImg11.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
		scorevalue+=fruit.score;
		if (!GameClass.isSoundPause)
			GameClass.soundHit.play();
		System.out.println(" hit successful and sound play -->>>>>>>");
		pointsimg(fruit);
		fruit.remove();
		groupBasic.addActor(spriteImg11);
	}

	/**
	 * A score of 10 shows ten, 15 shows fifteen, and any other value shows twenty; every popup is
	 * sized from the ten texture.
	 */
	private void pointsimg(Fruit fruit) {
		Texture pic=fruit.score == 10 ? ten : fruit.score == 15 ? fifteen : twenty;
		// Each image removes itself, also when several fruits score at once.
		final Image pointimg=new Image(pic);
		pointimg.setBounds(fruit.x, fruit.y, ten.getWidth(), ten.getHeight());
		pointimg.setPosition(fruit.x,fruit.y);
		// The popup rises to y 420 over 1.25 seconds and is fully faded after 0.75.
		pointimg.addAction(Actions.sequence(
				Actions.parallel(Actions.moveTo(fruit.x,420,1.25f),Actions.fadeOut(0.75f)),
				Actions.run(new Runnable() {
					
					@Override
					public void run() {
						pointimg.remove();
					}
				})
				
				));
		groupBasic.addActor(pointimg);
		
		
		
	}

	/**
	 * Puts every Fruit currently in groupBasic into its paused state; fruit added later are not
	 * affected.
	 */
	public void freezrfruit() {
		Iterator<Actor> itr = groupBasic.getChildren().iterator();
		while (itr.hasNext()) 
		{
			Actor actor = itr.next();
			if (actor instanceof Fruit) {
				Fruit fruit = (Fruit) actor;
				fruit.setPause(true);
			}
		}
	}
	/**
	 * Places a circle of radius 5 at 40 percent of the arrow's width ahead of its position, along
	 * the main sprite's rotation; for width 100 and rotation 0 that is 40 units right. In double
	 * mode it also puts a 10 by 10 rectangle at the second sprite's horizontal centre.
	 */
	private void circleupdate() {

		float rotation=sprite.getRotation();
		float deltaX=((gravityobj.getWidth())*0.4f)* MathUtils.cosDeg(rotation);
		float deltaY=((gravityobj.getWidth())*0.4f)*MathUtils.sinDeg(rotation);
		circle2.set(gravityobj.getX() + deltaX - 2.5f, gravityobj.getY() + deltaY - 2.5f, 5);
		circle2.setPosition(gravityobj.getX() + deltaX - 2.5f, gravityobj.getY() + deltaY - 2.5f);
		
		
		 if(doublebool==true)
		 rectdouble.set(sprite2.getX()+sprite2.getWidth()/2-5, sprite2.getY(), 10, 10);	
	
	}
	
	/**
	 * Gives 1 or 2 with equal chance, the next fruit interval in half seconds.
	 */
	private void randomtime_generation() {

		randomtime = (int) (Math.random() * (2));
		randomtime = randomtime + 1;

	}

	/**
	 * Spawns one fruit at the bottom edge with a random x, speed and angle, and restarts the fruit
	 * timer; during the freeze the final constructor argument is 1 instead of 3.
	 */
	private void createfruit() {
		randomvalues();
		if(powericebool==true)
		{
		fruitobj = new Fruit(getRandomfruits(), fruitx, 0, randomspeed, fruitangle, 25, -27, 1);
		}
		else
			fruitobj = new Fruit(getRandomfruits(), fruitx, 0, randomspeed, fruitangle, 25, -27, 3);
			
			
		groupBasic.addActor(fruitobj);
		seconds = 0;
		starttime = 0;
		currenttime = 0;
	}

	

	private Fruits getRandomfruits() {
		  
		// The factor works out to Fruits.values().length, so each constant has the same chance,
		// and since Math.random() stays below 1 the index stays in range.
		randomfruit = (int) (Math.random() * (Fruits.values().length-1 + 1));  

		
		return Fruits.values()[randomfruit];
	}

/**
 * fruitx is 400 to 650, fruitangle 87 to 90 and randomspeed 120 to 160, all inclusive; a
 * Math.random() of 0.5 gives x 525, angle 89 and speed 140.
 */
private void randomvalues() 
{
	
	
	fruitx = (int)(Math.random() * 251) + 400;
	fruitangle = (int)(Math.random() * 4) + 87;
	randomspeed = (int)(Math.random() * 41) + 120;
		
}
	/**
	 * Leaving the screen resets the level and disposes both stages, the batch, the shape renderer
	 * and the spine; groupBasic becomes null, which render checks after stage.act.
	 */
	@Override
	public void hide() {
		clean();
		dispose();
	}

	public void clean() 
	{ 
	
		reset(); 
	}

	/**
	 * pause and resume only toggle isPause, which render uses to stop stage actions.
	 */
	@Override
	public void pause() {
		
		isPause = true;
	}

	@Override
	public void resume() 
	{
		isPause = false;
	}

	@Override
	public void resize(int width, int height) {
		 
	}

	/**
	 * Nulls both groups so later code sees the screen as torn down; render returns right after
	 * stage.act once groupBasic is null.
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

		if(stage !=null) {
			stage.clear();
			stage.dispose();
		}

		if(stagePass !=null) {
			stagePass.clear();
			stagePass.dispose();
		}
		batch.dispose();
		shapeRenderer.dispose();
		spineReader.dispose();
	}

	/**
	 * The first back, delete or escape press fades both stages out, switches to the main page
	 * halfway and fades back in; isBackPressed is never cleared here, so later presses do nothing
	 * on this instance.
	 */
	@Override
	public boolean keyDown(int keycode) {

		if ((keycode == Input.Keys.BACK || keycode == Input.Keys.DEL || keycode == Input.Keys.ESCAPE) && !isBackPressed)
        {
			isBackPressed = true;
			// isPassRemovingAction stops render drawing the archer and particles during the fade.
			isPassRemovingAction = true;
        	stagePass.addAction(Actions.sequence(
        			Actions.fadeOut(0.5f), 
        			Actions.fadeIn(0.5f)));
            stage.addAction(Actions.sequence(
            		Actions.fadeOut(0.5f),
    			Actions.run(new Runnable() {

            			@Override
						public void run() {
							((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainPage(manager));
							isPassRemovingAction = false;
						}
					}),
            		Actions.fadeIn(0.5f)));
        }
		return false;
	}

	/**
	 * Releasing the Android back key clears the stage and level state at once and switches to the
	 * main page without waiting for keyDown's fade; it returns true for every key.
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
			previousscore = scorevalue;
			((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainPage(manager));
		}
		
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	/**
	 * Only the first finger aims; touches are ignored while a pass/fail or reward dialog is up,
	 * and while the tutorial runs, because the tutorial drives touchdownwork itself.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (pointer != 0)
			return false;
	
		if(groupPass!=null || groupReward!=null)
			return false;
		
		if(!GameClass.isHelpFinish)
			return false;
		// Converts screen pixels to the camera's 800 by 480 world so the hit test matches actor
		// positions.
		Vector3 v1 = GameClass.camObj.camera.unproject(new Vector3(screenX, screenY, 0));
		touchdownwork(v1);
		return false;
	}
	
	/**
	 * Handles taps on the mode buttons: arr1 always switches to single mode, and arr2 switches to
	 * double only when double arrows are left. A tap on either sets select so the matching
	 * touch-up fires no arrow, and the next touch-down clears it.
	 */
	public void touchdownwork(Vector3 v1) {
		Actor clicked = groupBasic.hit(v1.x, v1.y, false);
		if (clicked != null)
			System.out.println(" touch down time " + clicked.getName());

		if(select)
			select=false;

		if (clicked != null && clicked.getName() != null && clicked.getName().equals("arr1")) {
			clicked.setOrigin(clicked.getWidth() / 2.0f, clicked.getHeight() / 2.0f);
			clicked.addAction(Actions.sequence(Actions.scaleBy(0.1f, 0.1f, 0.2f, Interpolation.bounceIn),
					Actions.scaleBy(-0.1f, -0.1f, 0.2f)));
			
			doublebool = false;
				arr1.setDrawable(new SpriteDrawable(changefirst));
			 arr2.setDrawable(new SpriteDrawable(twoarrow));
			singlebool = true;
			select=true;
			
		} else if (clicked != null && clicked.getName() != null && clicked.getName().equals("arr2")) {
			clicked.setOrigin(clicked.getWidth() / 2.0f, clicked.getHeight() / 2.0f);
			clicked.addAction(Actions.sequence(Actions.scaleBy(0.1f, 0.1f, 0.2f, Interpolation.bounceIn),
					Actions.scaleBy(-0.1f, -0.1f, 0.2f)));
			select=true;
			if (totaldoublearrow > 0) {
				arr1.setDrawable(new SpriteDrawable(onearrowpatch));
				arr2.setDrawable(new SpriteDrawable(changesecond));
				singlebool = false;
				doublebool = true;
			}
			
		}
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (pointer != 0)
			return false;

		if(groupPass!=null || groupReward!=null)
			return false;

		if(!GameClass.isHelpFinish)
			return false;
		
		touchupwork();
		return false;
	}

	/**
	 * Fires only when a drag has started an aim, removebool is clear and the touch was not a
	 * button tap. Both Gravity arrows are built and the main one always goes on the field, the
	 * mode decides which counter drops, and then the aim state is reset.
	 */
	public void touchupwork() {
		if (upbool == true ) 
		{    
			
			if (!removebool&&!select) 
			{
				spineReader.setAnimation("wapis", false);
				spineReader.setTimeScale(4);
				
				System.out.println(" at touch up " + throwspeed + "  " + angle);
				gravityobj = new Gravity(arrow, throwspeed, angle);
				// The second arrow flies 10 degrees higher than the aim: an aim of 30 sends it at
				// 40.
				gravityobj2 = new Gravity(arrow, throwspeed, angle + 10);
				removebool = true;
				groupBasic.addActor(gravityobj);	 
				  
				if (doublebool)
					groupBasic.addActor(gravityobj2);
				if (!GameClass.isSoundPause)
					GameClass.soundArrow.play();                         
				if (singlebool)
					arrownumber--;                           
				if (doublebool)
					totaldoublearrow--;
				throwspeed = 50;
				upbool = false;
			}
		
		}
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (pointer != 0)
			return false;

		if(groupPass!=null || groupReward!=null)
			return false;
		if(!GameClass.isHelpFinish)
			return false;
		
		Vector3 v1 = GameClass.camObj.camera.unproject(new Vector3(screenX, screenY, 0));
		dragwork(new Vector2(v1.x, v1.y));
		return false;
	}
	
	/**
	 * Turns a world touch into an aim. Subtracting spinepos, which changes v1 in place, gives the
	 * direction from the archer, and angle() reports it as 0 to 360 degrees counterclockwise. A
	 * touch 100 right and 50 above the pivot gives about 26.6 degrees and is accepted; 20 degrees
	 * below the horizon reads 340 and is ignored, so the previous angle stays.
	 */
	public void dragwork(Vector2 v1) {
		Vector2 result = v1.sub(spinepos);
		
		ang = result.angle();
		
		// aiming is limited to the range from -10 to 35 degrees
		if ((ang >= 0 && ang <= 35) || (ang > 350 && ang <= 360))
			angle = ang;
		// The first drag of a new aim starts the draw animation and the charge, unless removebool
		// still blocks shooting.
		if (!upbool) {
			if (!removebool){  
				upbool = true;
				
				spineReader.setTimeScale(4);
				spineReader.setAnimation("animation", false);
			}
		}
		// The bow bone follows the accepted angle on every drag, even when the new direction was
		// rejected.
		spineReader.rotate("bone12", angle);
		spineReader.move("bone11", 1);
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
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
	 * Shows the result dialog once per level: it slides in from x -800 over 0.8 seconds and only
	 * accepts touches after arriving. It also stores a new high score, advances levelnumber on a
	 * pass, and wires the Home, Rate and Next buttons; Retry on a fail shares the "next" name.
	 */
	public void passwork(boolean isPass) {
		
		if (groupPass == null) 
		{
			if(isPass)
				isPassParticle=true;
			
			if (isPass && !GameClass.isSoundPause) {
				GameClass.soundPass.play();
			} else if (!GameClass.isSoundPause && !isPass) {
				GameClass.soundFail.play();
			}

			groupPass = new Group();
			stagePass.addActor(groupPass);
			groupPass.setPosition(-800, 0);
			groupPass.setTouchable(Touchable.disabled);

			
			// The record is stored before the labels are built, so the HighScore label already
			// shows the new value.
			if (highscore < scorevalue) {
				highscore = scorevalue;
				GameClass.setHighScore(highscore);
			}

			if (isPass)
				levelnumber++;

    		// The dim backdrop starts hidden and is shown only once the slide-in ends.
    		final Image trans = GameClass.getImage(groupPass, "trans.png", 0, 0, 800, 480, 1, false, Touchable.disabled, null, manager);
			GameClass.getImage(groupPass, isPass ? "mpass.png" : "mfail.png", 200, 120, 400, 280, 1, true,
					Touchable.disabled, null, manager);
			GameClass.getImage(groupPass, "homebtn.png", 216.00002f, 96, 80, 80, 1, true, Touchable.enabled, "home",
					manager);
			GameClass.getImage(groupPass, "rate.png", 360, 96, 80, 80, 1, true, Touchable.enabled, "rate",
					manager);
			GameClass.getImage(groupPass, isPass ? "nextbtn.png" : "retrybtn.png", 504, 96, 80, 80, 1, true,
					Touchable.enabled, "next", manager);

			GameClass.getLabel(groupPass, scorevalue + "", Color.WHITE, GameClass.font, 300, 175.20001f, Align.center,
					true);
			GameClass.getLabel(groupPass,  highscore + "", Color.WHITE, GameClass.font, 448, 175.20001f, Align.center,
					true);
			
			GameClass.getLabel(groupPass, "Score", Color.WHITE, GameClass.fontnew, 292,(70 + 126.8f), Align.center,
					true);
			GameClass.getLabel(groupPass,  "HighScore", Color.WHITE, GameClass.fontnew, 416,(70 + 126.8f), Align.center,
					true);

			groupPass.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.8f, Interpolation.swing), Actions.run(new Runnable() {

				@Override
				public void run() {
					trans.setVisible(true);
					groupPass.setTouchable(Touchable.childrenOnly);
					
					// Stars come from arrows left against the starting count: more than 30 percent
					// gives 3, more than 20 percent gives 2, otherwise 1. With Tstar 15, 5 arrows
					// left give 3, 4 give 2 and 3 give 1.
					if (isPass) {
						starCount=0;
	             		System.out.println(" working for star "+(arrownumber> Tstar * 0.4f? 3 : arrownumber> Tstar? 2 : 1) );
						// stars depend on the share of arrows left over
						starwork((arrownumber> Tstar * 0.3f? 3 : arrownumber> Tstar * 0.2f? 2 : 1)   ,groupPass);
					}

					groupPass.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							if (pointer != 0)
								return false;

							final Actor actor = groupPass.hit(x, y, true);
							if (actor != null && actor.getName() != null) {
								if (!GameClass.isSoundPause)
									GameClass.soundTouch.play();
								// Touches are switched off while the pressed button animates, so a
								// second tap cannot start another action; they come back
								// afterwards unless groupPass has been cleared.
								groupPass.setTouchable(Touchable.disabled);
								actor.addAction(Actions.sequence(Actions.scaleTo(0.98f, 0.98f, 0.1f),
										Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
											
											@Override
											public void run() {
												// Home shows an interstitial when an ad object
												// exists, then fades the stage and switches to the
												// main page halfway through the fade.
												if ("home".equals(actor.getName())) {
													if(GameClass.adObj!=null)
													GameClass.adObj.showInterstitial();
													
													isPassRemovingAction = true;
													isPassParticle=false;
													stagePass.addAction(Actions.sequence(Actions.fadeOut(0.5f),
															Actions.fadeIn(0.5f)));
													stage.addAction(Actions.sequence(Actions.fadeOut(0.5f),
															Actions.run(new Runnable() {

																@Override
																public void run() {
																	((Game) Gdx.app.getApplicationListener())
																			.setScreen(new ScreenMainPage(manager));
																	isPassRemovingAction = false;
																}
															}),
															Actions.fadeIn(0.5f)));
												} else if ("next".equals(actor.getName())) {
													
													// Next slides the dialog back out and fades the
													// stage, and the new level is set up behind the
													// fade.
													if(GameClass.adObj!=null)
													GameClass.adObj.showInterstitial();
										
													trans.setVisible(false);
													isPassParticle=false;
													groupPass.addAction(Actions.sequence(
															Actions.moveTo(-800, 0, 0.8f, Interpolation.swing),
															Actions.run(new Runnable() {

																@Override
																public void run() {
																	isPassRemovingAction = true;
																	stagePass.addAction(Actions.sequence(
																			Actions.fadeOut(0.5f),
																			Actions.fadeIn(0.5f)));
																	stage.addAction(Actions.sequence(Actions.fadeOut(0.5f),
																			Actions.run(new Runnable() {

																				@Override
																				public void run() {
																				   isGirlSPineDraw=false;
																					reset();

																					if (groupPass != null) {
																						groupPass.clear();
																						groupPass.remove();
																						groupPass = null;
																					}
																					// On a pass the target becomes 100 plus 50 per level
																					// after the first, and the arrows 15 plus 3 per
																					// level after the first; at levelnumber 3 that is
																					// target 200 and 21 arrows. A fail keeps the target
																					// and levelnumber, so a retry recomputes the arrows
																					// from the unchanged level.
																					if (isPass)
																						target = 100 + ((levelnumber-1) * 50);
																				
																					arrownumber = 15 + ((levelnumber-1) * 3);
																					Tstar=arrownumber;
																					// Score and aim restart from zero, and Tstar above
																					// now holds the new level's star baseline.
																					scorevalue = 0;
																					angle=0;
																					
																					isPassRemovingAction = false;
																				} 
																			}), 
																			Actions.fadeIn(0.5f),
																			Actions.run(new Runnable() {
																				
																				@Override
																				public void run() {
																				   // The archer reappears only once the new level has
																				   // faded in.
																				   isGirlSPineDraw=true;
																					
																				}
																			})
																			));
																}
															})));
												} else if ("rate".equals(actor.getName())) {
													// Rate opens the URL supplied by adObj and then
													// leaves for the main page.
													isPassParticle=false;
												Gdx.net.openURI(GameClass.adObj.getRateUrl());
												isPassRemovingAction = true;
												
												stage.addAction(Actions.sequence(Actions.fadeOut(0.25f),
														Actions.run(new Runnable() {

															@Override
															public void run() {
																((Game) Gdx.app.getApplicationListener())
																		.setScreen(new ScreenMainPage(manager));
																isPassRemovingAction = false;
															}
														}),
														Actions.fadeIn(0.25f)));
												}
												if (groupPass != null)
													groupPass.setTouchable(Touchable.childrenOnly);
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

	/**
	 * Tutorial: slides a dialog in from the right and swaps its text on timers. It then plays a
	 * scripted aim and shot through the same touchdownwork, dragwork and touchupwork the player
	 * uses. It ends when Play is pressed, which sets GameClass.isHelpFinish so real input and the
	 * random spawn interval take over.
	 */
	public void helpwork() {

		if (groupHelp == null) {
			groupHelp = new Group();
			stagePass.addActor(groupHelp);
			groupHelp.setPosition(800, 0);
	
	
		  final Image imgt = GameClass.getImage(groupHelp, "trans.png", 0, 0, 800, 480, 1, false, Touchable.disabled,
					null, manager);
			final Image dialog = GameClass.getImage(groupHelp, "hdialog.png", 240.00002f, 264, 320, 160, 1, true, Touchable.disabled,
					null, manager);
			
			final Image imgHand = GameClass.getImage(groupHelp, "hand.png", 720, 96, 56, 56, 1, false, Touchable.disabled,
					null, manager); 
			final Image imgPlay = GameClass.getImage(groupHelp, "playbtn.png", 344, 240, 100, 52, 1, false, Touchable.enabled,
					null, manager); 
			final Label label = GameClass.getLabel(groupHelp, "Welcome to Fruit Archery Shooter Game", Color.WHITE, GameClass.fonthelp, 280,360, 240.00002f, 0, Align.center, true,
					true);
			label.addAction(Actions.sequence(
					Actions.delay(3),
					Actions.fadeOut(0.5f),
					
					
					Actions.run(new Runnable() {
						
						@Override
						public void run() {
							label.setText("Move Arrow to select the target ");
							imgHand.setVisible(true);
								imgHand.addAction(Actions.sequence(
										Actions.forever(Actions.sequence(
												Actions.moveTo(imgHand.getX(), 312, 1),
												Actions.moveTo(imgHand.getX(), 120, 1)))));
				               }
					}),
					
					Actions.fadeIn(0.5f)
					));
		
		    // scripted demo: aim by dragging up and back down, then shoot
		    label.addAction(Actions.sequence(
		    		Actions.delay(3),
		    		Actions.run(new Runnable() {
						
						@Override
						public void run() {
							// A tap at 306,34 goes through touchdownwork first; it lands on
							// neither button, so select is cleared and the later scripted shot is
							// not taken for a button tap.
							ScreenGamePlay.this.touchdownwork(new Vector3(306, 34, 0));
						}
					}),
		    		
				    Actions.repeat(50,Actions.sequence(Actions.run(new Runnable() {

						@Override
						public void run() {
							ccount++;
							// The fake touch climbs 5 units per step: 50 steps take it from y 34
							// to 284, and the next 35 bring it back to 109 (ccount 15), where the
							// shot is taken.
							ScreenGamePlay.this.dragwork(new Vector2(306, (ccount*5)+34));
						}
					}),
				    		Actions.delay(0.01f))),
				    
		    		Actions.repeat(35,Actions.sequence(Actions.run(new Runnable() {

						@Override
						public void run() {
							ccount--;
							ScreenGamePlay.this.dragwork(new Vector2(306, (ccount*5)+34));
						}
					}),
				    		Actions.delay(0.01f))),
		    		
		    		Actions.run(new Runnable() {
						
						@Override
						public void run() {
							label.addAction(Actions.sequence(
									
									Actions.delay(0),
									Actions.fadeOut(0.15f),
									Actions.run(new Runnable() {
										@Override
										public void run() {
											label.setText("Shoot selected to get Score.");
			
				               }}),
			
									Actions.fadeIn(0.15f),
									Actions.delay(2f),
									Actions.run(new Runnable() {
									@Override
									public void run() {
										imgHand.setVisible(false);
										// Fires the demo arrow with whatever aim and charge the
										// scripted drag left.
										ScreenGamePlay.this.touchupwork();
									
										label.addAction(Actions.sequence(  
												Actions.sequence(
												Actions.delay(2),
												Actions.fadeOut(0.15f),
												Actions.run(new Runnable() {
													@Override
													public void run() {
														imgPlay.setVisible(true);
														label.setText("Press Button to Start.");
														imgPlay.addListener(new InputListener() {
															@Override
															public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
																if (pointer != 0)
																	return false;

																imgPlay.addAction(Actions.sequence(
																		Actions.scaleTo(0.98f, 0.98f, 0.1f),
																		Actions.scaleTo(1f, 1f, 0.1f),
																		Actions.run(new Runnable() {
																			
																			@Override
																			public void run() {
																				imgt.setVisible(false);
																				ScreenGamePlay.this.groupHelp.addAction(Actions.sequence(
																						Actions.moveTo(-800, 0, 0.7f, Interpolation.swing), 
																						Actions.run(new Runnable() {

																							@Override
																							public void run() {
																								imgt.setVisible(false);
																								dialog.setVisible(false);
																								label.setVisible(false);
																								// Until this flag is set, touchDown, touchDragged
																								// and touchUp ignore the player and render spawns
																								// fruit every second.
																								GameClass.isHelpFinish = true;
																								
																								groupHelp.clear();
																								groupHelp.remove();
																								groupHelp = null;
																							}
																						})
																				));
																				
																			}
																		})));
																return false;
																
																
															}
														});
													}
												}),
												Actions.fadeIn(0.15f) 
												)));
										
									}
								})
										));
										}
						})
		    ));
				
			groupHelp.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.7f, Interpolation.swing), Actions.run(new Runnable() {

				@Override
				public void run() {
					imgt.setVisible(true);
				}
			})));
		}
	}

	/**
	 * Adds stars one at a time: each call flies one star in, and when it lands starCount rises and
	 * the next call starts, until tstar stars are shown; starCount must be 0 before the first
	 * call, as passwork sets it.
	 */
	public void starwork(int tstar, Group group) 
	{
		group.addAction(Actions.sequence(Actions.delay(0.2f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				if (!GameClass.isSoundPause)
					GameClass.soundStar.play();
			}
		})));
		// Each star starts below the view at 400,-480 and scales to 1 while it flies; the slots
		// are x 256, 360 and 468, at y 350.4 for the outer two and y 374.4 for the middle one.
		final Image mstar=GameClass.getImage(groupPass, "mstar.png", 400, -480, 80, 80, 3, true, Touchable.disabled, null, manager);
		// each star flies to its own slot; the middle one sits higher
		mstar.addAction(Actions.sequence(
				Actions.parallel(
				Actions.moveTo((starCount == 0 ? 0.32f : starCount == 1 ? 0.45f : 0.585f) * 800,
						(starCount == 1 ? 0.78f : 0.73f) * 480, 0.5f, Interpolation.elastic)
				, Actions.scaleTo(1, 1, 0.41f, Interpolation.elasticIn),
				Actions.rotateTo(360, 0.41f, Interpolation.elastic)
				), Actions.run(new Runnable() {
				
			@Override
			public void run() {
				System.out.println(tstar+" <--total star   current  "+starCount );
				starCount++;
				if(starCount<tstar)
				{
					
					starwork(tstar, group);	
				}			
			}
		})
				));
	}
	
	/**
	 * Non-null only while the reward offer is open; the touch handlers ignore gameplay input while
	 * it exists.
	 */
	private Group groupReward;
	/**
	 * Offers a reward video when the level would otherwise fail, through a dialog that slides up
	 * from y -480 on the gameplay stage. Watch starts the video and closes the dialog; the cross
	 * closes it and then runs the same fail/pass check as render.
	 */
	public void rewardwork() {
		if(groupReward == null)
		{
			
			groupReward = new Group();
			groupReward.setPosition(0, -480);
			stage.addActor(groupReward);
	
			final Image imgt = GameClass.getImage(groupReward, "trans.png", 0, 0, 800, 480, 1, false, Touchable.disabled, null, manager);
			GameClass.getImage(groupReward, "rewardbase.png", 224, 144, 352, 192, 1, true, Touchable.enabled, "reward", manager);
			GameClass.getImage(groupReward, "rewardcross.png", 560, 302.4f, 48, 48, 1, true, Touchable.enabled, "cross", manager);
			GameClass.getImage(groupReward, "rewardmove.png", 248, 206.40001f, 304, 112, 1, true, Touchable.disabled, null, manager);
			GameClass.getImage(groupReward, "watch.png", 344, 160.8f, 112, 56, 1, true, Touchable.disabled, null, manager);
			
			groupReward.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.7f, Interpolation.swing), Actions.run(new Runnable() {

				@Override
				public void run() {
					imgt.setVisible(true);
					
					groupReward.addListener(new InputListener() {
						
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							
							if (pointer != 0)
								return false;
							
							// Only the two images created as touchable carry names, reward and
							// cross, so a hit actor always has a name to compare.
							Actor actor = groupReward.hit(x, y, true);
							if(actor!=null) 
							{
								groupReward.setTouchable(Touchable.disabled);
								if (actor.getName().equals("reward")) {
									GameClass.adObj.showRewardVideo();
									imgt.setVisible(false);
									groupReward.addAction(Actions.sequence(Actions.moveTo(0, -480, 0.7f, Interpolation.swing), Actions.run(new Runnable() {

										@Override
										public void run() {
										
											if (groupReward != null) {
												groupReward.clear();
												groupReward.remove();
												groupReward = null;
												}
										}
									})));
							}
								else if (actor.getName().equals("cross")) {
									imgt.setVisible(false);
									groupReward.addAction(Actions.sequence(Actions.moveTo(0, -480, 0.7f, Interpolation.swing), Actions.run(new Runnable() {
										
										@Override
										public void run() {
											if (groupReward != null) {
												groupReward.clear();
												groupReward.remove();
												groupReward = null;
											}
											
											// Deciding here opens groupPass, which stops render
											// from offering the reward again even though
											// isrewardused is still false.
											if(groupPass==null  && arrownumber <= 0 && ((gravityobj.x >800 || gravityobj.y <= 0) && scorevalue < target))
											{
												passwork(false);
											}
											else if(groupPass==null && arrownumber >= 0)
											{
											
												if(scorevalue>0&& scorevalue >= target)
												{   passwork(true);
												}
											}		
											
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
