/*
 * Root game object that keeps the fonts, sounds, preferences, camera and ad bridge in static
 * fields that screens read directly, then hands control to the loading screen. create opens
 * preferences first so that getdata can restore the sound and help flags. pause writes those flags
 * and resume reads them back. The helper methods build labels and images with shared styling and
 * attach them to a stage or group, and the AssetManager variant needs its texture loaded
 * beforehand.
 */
package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GameClass extends Game {

	public static BitmapFont font,fonthelp;
	public static BitmapFont fontnew;
	public static Sound soundTouch,soundArrow,soundStar,soundBomb,soundDouble,soundLaser,soundIce,soundFail,soundPass;
	public static Sound soundHit;


	public static final float width = 800;
	public  static final float height = 480;
	public static Cam camObj;
	public static boolean isSoundPause,isHelpFinish;
	public static Preferences prefs;
	public AssetManager manager;
	public static AdService adObj;

	/**
	 * Storing the bridge statically at construction lets any screen reach ads without a reference
	 * to this instance.
	 */
	public GameClass(AdService adObj) {
		GameClass.adObj = adObj;
	}

	@Override
	public void create () {

		// Preferences must exist before getdata, which otherwise does nothing and leaves both
		// flags at false.
		prefs = Gdx.app.getPreferences("shoot archery");

		camObj= new Cam();
		getdata();
		manager = new AssetManager();
		font = new BitmapFont(Gdx.files.internal("font/gameplayfont-export.fnt"));
		font.getData().setScale(1f);
		// Linear filtering smooths the glyph textures when scaled, as with fonthelp drawn at 0.6.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		fontnew = new BitmapFont(Gdx.files.internal("font/fontnew.fnt"));
		fontnew.getData().setScale(1f);
		fontnew.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		fonthelp = new BitmapFont(Gdx.files.internal("font/fonthelp.fnt"));
		fonthelp.getData().setScale(0.6f);
		fonthelp.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);



		soundTouch = getSoundObj("raw/touch.ogg");
		soundArrow = getSoundObj("raw/arrow.ogg");
		soundStar = getSoundObj("raw/star.ogg");
		soundBomb = getSoundObj("raw/bombexplode.ogg");
		soundFail = getSoundObj("raw/lose.mp3");
		soundIce = getSoundObj("raw/ice.mp3");
		soundLaser = getSoundObj("raw/laser.ogg");
		soundPass = getSoundObj("raw/levelup.ogg");
		soundHit = getSoundObj("raw/fruithit.ogg");
		soundDouble = getSoundObj("raw/doublearrow.mp3");

        System.out.println(" inside create of game class");
		// The loading screen receives the shared AssetManager that getAssetTexture later reads
		// from.
		this.setScreen(new ScreenLoading(manager));
	}

    @Override
    public void pause() {
        // Saving here keeps the sound and help flags when the app is backgrounded or closed.
        savedata();
    }

    @Override
    public void resume() {
        getdata();
    }

    @Override
	public void dispose () {
		// Releases what create made. The manager is cleared, unloading its assets, before it is
		// disposed.
		super.dispose();
		soundDouble.dispose();
        soundPass.dispose();
        soundLaser.dispose();
        soundIce.dispose();
        soundFail.dispose();
		soundBomb.dispose();
		soundArrow.dispose();
        soundHit.dispose();
        soundTouch.dispose();
        soundStar.dispose();
		font.dispose();
		fontnew.dispose();
		fonthelp.dispose();
		manager.clear();
		manager.dispose();
	}

	/**
	 * Flushes immediately so the score is written at once; prefs is set only once create has run.
	 */
	public static void setHighScore(int highScore) {
		prefs.putInteger("highScore", highScore);
		prefs.flush();
	}

	public static int getHighScore() {
		// Returns 0 when no high score has been saved.
		return prefs.getInteger("highScore");
	}

    public void savedata() {

        // Skips silently if create has not yet set prefs.
        if (prefs != null) {
            prefs.putBoolean("sound", isSoundPause);
            prefs.putBoolean("help", isHelpFinish);
            prefs.flush();
            System.out.println(" get data " + isSoundPause);
        }


    }

    public void getdata() {

        if (prefs != null) {
            // Both flags default to false on first launch.
            isSoundPause = prefs.getBoolean("sound", false);
            isHelpFinish = prefs.getBoolean("help",false);
            System.out.println(" saving data " + isSoundPause);

        }

    }



    /**
     * Each getLabel overload builds a fresh style, then positions, shows or hides, aligns and
     * attaches the label. The last overload also sets size and wrapping, since alignment and
     * wrapping work within the label's bounds.
     */
    public static Label getLabel(Stage stage, String st, Color color, BitmapFont font, float x, float y, int fontalign, boolean visible) {

	    Label.LabelStyle style = new Label.LabelStyle();
	    style.font = font;
	    style.fontColor = color;

	    Label label = new Label(st, style);
	    label.setPosition(x, y);
	    label.setVisible(visible);
	    label.setAlignment(fontalign);
	    stage.addActor(label);
	    return label;
    }

    public static Label getLabel(Group group, String st, Color color, BitmapFont font, float x, float y, int fontalign, boolean visible) {

	    Label.LabelStyle style = new Label.LabelStyle();
	    style.font = font;
	    style.fontColor = color;

	    Label label = new Label(st, style);
	    label.setPosition(x, y);
	    label.setVisible(visible);
	    label.setAlignment(fontalign);
	    group.addActor(label);
	    return label;
    }

    public static Label getLabel(Group group, String st, Color color, BitmapFont font, float x, float y, float width, float height, int fontalign, boolean visible, boolean wrap) {

	    Label.LabelStyle style = new Label.LabelStyle();
	    style.font = font;
	    style.fontColor = color;

	    Label label = new Label(st, style);
	    label.setPosition(x, y);
	    label.setSize(width, height);
	    label.setVisible(visible);
	    label.setAlignment(fontalign);
	    label.setWrap(wrap);
	    group.addActor(label);
	    return label;
    }

    /**
     * Loads a new Texture from file on every call, which the AssetManager does not track. The
     * origin is centred before scaling, so scale grows from the middle.
     */
    public static Image getImage(Stage stage, String path, float x, float y, float width, float height, float scale, boolean visible, Touchable touchable, String name) {
	    Texture imageTx=new Texture(Gdx.files.internal(path));
	    imageTx.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    Image image=new Image(imageTx);
	    image.setPosition(x, y);
	    image.setSize(width, height);
	    image.setOrigin(image.getWidth()/2f, image.getHeight()/2f);
	    image.setScale(scale, scale);
	    image.setVisible(visible);
	    image.setName(name);
	    image.setTouchable(touchable);
	    stage.addActor(image);
	    return image;
    }

    /**
     * Takes the texture from the AssetManager instead, which throws if the path has not been
     * loaded. Filtering is set again on that shared texture with each call.
     */
    public static Image getImage(Group group, String path, float x, float y, float width, float height, float scale, boolean visible, Touchable touchable, String name, AssetManager manager) {
	    Texture imageTx=getAssetTexture(path, manager);
	    imageTx.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    Image image=new Image(imageTx);
	    image.setPosition(x, y);
	    image.setSize(width, height);
	    image.setOrigin(image.getWidth()/2f, image.getHeight()/2f);
	    image.setScale(scale, scale);
	    image.setVisible(visible);
	    image.setName(name);
	    image.setTouchable(touchable);
	    group.addActor(image);
	    return image;
    }


    /**
     * Creates a new linear-filtered texture on every call, outside the AssetManager.
     */
    public static Texture getTexture(String path) {
	    Texture texture=new Texture(Gdx.files.internal(path));
	    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    return texture;
    }

    public static Texture getAssetTexture(String path, AssetManager manager) {
	    Texture texture=manager.get(path,Texture.class);
	    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    return texture;
    }

    /**
     * Each call makes a new Sound from an internal file; dispose releases the ten made in create.
     */
    public Sound getSoundObj(String path) {
	    return Gdx.audio.newSound(Gdx.files.internal(path));
    }



}
