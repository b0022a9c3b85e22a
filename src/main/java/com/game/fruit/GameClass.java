package com.game.fruit;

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

/**
 * Game root. Fonts, sounds, prefs and the ad service live in static fields so any screen can reach
 * them. They are valid only between create and dispose.
 */
public class GameClass extends Game {

	public static boolean isSoundPause=false;
	public static Sound soundDouble;
	public static final float width = 800;
	public static final float height = 480;
	public static AdService adObj;
	public static  Cam camObj;
	public static boolean isHelpFinish;
	public AssetManager manager;

	/**
	 * adObj may be null. create checks it before use.
	 */
	public GameClass(AdService adObj){
		GameClass.adObj=adObj;
	}

	/**
	 * prefs is null until create runs. savedata and getdata skip when it is null, but setHighScore
	 * and getHighScore need create to have run.
	 */
	public static Preferences prefs = null;

	public static BitmapFont font;
	public static BitmapFont fontnew;
	public static BitmapFont fonthelp;
	public static Sound soundArrow;
	public static Sound soundPass;
	public static Sound soundLaser;
	public static Sound soundIce;
	public static Sound soundFail;
	public static Sound soundBomb;
	public static Sound soundStar;
	public static Sound soundTouch;
	public static Sound soundHit;

	@Override
	public void create () {

		prefs = Gdx.app.getPreferences("shoot archery");
		camObj=new Cam();
		// Called after prefs is assigned so the saved flags are read rather than skipped by the
		// null check.
		getdata();

		if(adObj!=null)
		adObj.showhideBanner(true);

		manager=new AssetManager();
		font = new BitmapFont(Gdx.files.internal("font/gameplayfont-export.fnt"));
		font.getData().setScale(1f);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


		fontnew = new BitmapFont(Gdx.files.internal("font/fontnew.fnt"));
		fontnew.getData().setScale(1f);
		fontnew.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		fonthelp = new BitmapFont(Gdx.files.internal("font/fonthelp.fnt"));
		// The help font is drawn at 60% of its designed size.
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
		soundHit= getSoundObj("raw/fruithit.ogg");
		soundDouble=getSoundObj("raw/doublearrow.mp3");

		System.out.println(" inside create of game class");

		// Images built with getImage(..., mgr) or getAssetTexture need their paths loaded in this
		// manager first.
		setScreen(new ScreenLoading(this.manager));

	}

	@Override
	public void pause() {
		// The sound and help flags are saved on pause and read back on resume.
		savedata();
	}
	@Override
	public void resume() {
		getdata();
	}

	@Override
	public void dispose () {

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
		// clear unloads every managed asset before the manager itself is disposed.
		manager.clear();
		manager.dispose();

	}

	/**
	 * Overwrites without comparing. The caller decides whether the value is a new high score.
	 * flush writes it immediately.
	 */
	public static void setHighScore(int level2) {
		prefs.putInteger("highScore", level2);
		prefs.flush();
	}

	public static int getHighScore() {
		// Returns 0 when no high score has been stored.
		return prefs.getInteger("highScore");
	}



	public void savedata() {

		if (prefs != null) {
			prefs.putBoolean("sound", isSoundPause);
			prefs.putBoolean("help", isHelpFinish);
			prefs.flush();
			System.out.println(" get data " + isSoundPause);
		}
	}

	public void getdata() {

		if (prefs != null) {
			// Both flags default to false on first run.
			isSoundPause = prefs.getBoolean("sound", false);
			isHelpFinish = prefs.getBoolean("help", false);
			System.out.println(" saving data " + isSoundPause);
		}
	}

	/**
	 * Same as the Group overload, but adds the label to a Stage.
	 */
	public static Label getLabel(Stage stg ,  String text , Color col , BitmapFont fontObj , float posx , float posy , int align , boolean show )
	{
		Label.LabelStyle styleObj = new Label.LabelStyle(fontObj,col);
		Label lblObj = new Label(text , styleObj);
		lblObj.setPosition(posx, posy);
		lblObj.setVisible(show);
		lblObj.setAlignment(align);
		stg.addActor(lblObj);
		return lblObj;
	}

	/** Method to create Label object.
	 *
	 * @param	grp	Group to which Label is added.
	 * @param	txt	Text to be displayed by Label.
	 * @param	col		Color of Label object.
	 * @param	fontObj	Font object used for Label.
	 * @param	x	Position x
	 * @param	y	Position y
	 * @param	lblAlign	Alignment of the label.
	 * @param	visibleVal	visibility of the label.
	 *
	 * @return the created Label.
	 */
	public static Label getLabel(Group grp ,  String txt , Color col , BitmapFont fontObj , float x , float y , int lblAlign , boolean visibleVal )
	{
		Label.LabelStyle ls = new Label.LabelStyle(fontObj, col);
		Label lbl = new Label(txt, ls);
		lbl.setPosition(x, y);
		lbl.setVisible(visibleVal);
		lbl.setAlignment(lblAlign);
		grp.addActor(lbl);
		return lbl;
	}


	/** Method to create Label object.
	 *
	 * @param	grp	Group to which Label is added.
	 * @param	txt	Text to be displayed by Label.
	 * @param	col		Color of Label object.
	 * @param	fontObj	Font object used for Label.
	 * @param	x	Position x
	 * @param	y	Position y
	 * @param	width	Width of the label.
	 * @param	height	Height of the label.
	 * @param	lblAlign	Alignment of the label.
	 * @param	visibleVal	visibility of the label.
	 * @param	wrapVal	wrapping of the text of the label.
	 *
	 * @return the created Label.
	 */
	public static Label getLabel(Group grp ,  String txt , Color col , BitmapFont fontObj ,
								 float x , float y , float width , float height ,int lblAlign , boolean visibleVal , boolean wrapVal)
	{
		Label.LabelStyle ls = new Label.LabelStyle(fontObj, col);
		Label lbl = new Label(txt, ls);
		lbl.setPosition(x, y);
		lbl.setSize(width, height);
		lbl.setVisible(visibleVal);
		lbl.setAlignment(lblAlign);
		lbl.setWrap(wrapVal);
		grp.addActor(lbl);
		return lbl;
	}

	public static Image getImage(Stage stg , String path ,float posx , float posy,float sizex , float sizey , float scalyingVal , boolean visibleVal, Touchable touchable , String name)
	{
		// Creates a new Texture on every call. The manager does not track it, so the caller must
		// dispose it.
		Texture tex = new Texture(Gdx.files.internal(path));

		tex.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

		Image tempImage = new Image(tex);
		tempImage.setPosition(posx, posy);
		tempImage.setSize(sizex, sizey);
		// The origin is set after setSize so the scaling below is centred.
		tempImage.setOrigin(tempImage.getWidth()/2, tempImage.getHeight()/2);
		tempImage.setScale(scalyingVal, scalyingVal);
		tempImage.setVisible(visibleVal);
		tempImage.setName(name);
		tempImage.setTouchable(touchable);
		stg.addActor(tempImage);
		return tempImage;
	}

	/** Method to create image object.
	 *
	 * @param	grp	Group object to which image object added.
	 * @param	path	Image path.
	 * @param	posx	Position x
	 * @param	posy	Position y
	 * @param	sizex	size x
	 * @param	sizey	size y
	 * @param	scalyingVal	Image scaling value.
	 * @param	visibleVal	visibility of the image.
	 * @param	touchable	Touchable value.
	 * @param	name	name of the image.
	 * @param	mgr	Asset manager object.
	 *
	 * @return the created Image.
	 */
	public static Image getImage(Group grp , String path ,float posx , float posy,float sizex , float sizey , float scalyingVal , boolean visibleVal, Touchable touchable , String name,AssetManager mgr)
	{
		Texture tex = getAssetTexture(path,mgr);

		// The texture is shared through the manager, so this filter applies to every user of that
		// path.
		tex.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

		Image tempImage = new Image(tex);
		tempImage.setPosition(posx, posy);
		tempImage.setSize(sizex, sizey);
		tempImage.setOrigin(tempImage.getWidth()/2, tempImage.getHeight()/2);
		tempImage.setScale(scalyingVal, scalyingVal);
		tempImage.setVisible(visibleVal);
		tempImage.setName(name);
		tempImage.setTouchable(touchable);
		grp.addActor(tempImage);
		return tempImage;
	}

	/** Method to return texture object.
	 *
	 * @param	path	Image path.
	 *
	 * @return texture object.
	 */
	public static Texture getTexture(String path)
	{
		// Like getImage(Stage, ...), the returned Texture is unmanaged and the caller must dispose
		// it.
		Texture tex = new Texture(Gdx.files.internal(path));
		tex.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		return tex;
	}


	/** Method to return texture from assets folder.
	 *
	 * @param	path	Image path.
	 * @param	manager	Asset manager object
	 *
	 * @return texture object.
	 */
	public static Texture getAssetTexture(String path , AssetManager manager)
	{
		// manager.get throws if the path has not finished loading.
		Texture tex = manager.get(path,Texture.class);
		tex.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		return tex;
	}


	/** Method to return sound object.
	 *
	 * @param	path	sound path.
	 *
	 * @return Sound.
	 */
	public Sound getSoundObj(String path)
	{
		// The caller owns the returned Sound. The ones made in create are released in dispose.
		return Gdx.audio.newSound(Gdx.files.internal(path));
	}

}
