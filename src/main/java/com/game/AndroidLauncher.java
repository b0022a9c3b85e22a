/*
 * Android activity that runs the libGDX game full screen and also serves as the game's AdService.
 * In onCreate it sets up the window, inflates the activity layout, places the game view inside
 * that layout's RelativeLayout, and then builds a MyAdMobAds helper on the same layout. Each ad
 * method passes the call on to that helper. Before the helper exists, the ad methods do nothing
 * and the two isLoaded queries return false.
 */
package com.game;

import android.app.Activity;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.fruit.AdService;
import com.game.fruit.GameClass;

public class AndroidLauncher extends AndroidApplication implements AdService {

    /**
     * Static and null until onCreate assigns it, so getRateUrl returns null if called before then.
     */
    public static String RateUrl;
    Activity activity;
    public String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static final String privacyUrl = "https://privacy.example/";
    private RelativeLayout rel;

    @Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MultiDex.install(this);

		// Android requires window features to be requested before setContentView, so this has to
		// stay above the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		setContentView(R.layout.activity_main);
		rel=findViewById(R.id.add);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The wake lock keeps the screen from dimming while the game runs, and immersive mode also
		// hides the navigation bar.
		config.useWakelock=true;

		config.hideStatusBar=true;
		config.useImmersiveMode = true;

		activity = this;
		// Built from the running package name, so the link follows whatever application id the
		// build produces.
		RateUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
		View view = initializeForView(new GameClass(this), config);
		rel.addView(view);
		// Created after the game view is in the layout, because the helper looks up its banner
		// view inside the same RelativeLayout.
		adObj=new MyAdMobAds(this,rel);
	}
	MyAdMobAds adObj;

	@Override
	public void share() {

	}

	@Override
	public String getDefaultUrl() {
		return moreAppsUrl;
	}

	@Override
	public String getRateUrl() {
		return RateUrl;
	}

	@Override
	public void showhideBanner(boolean show) {

		if(adObj!=null)
			adObj.showhidebanner(show);

	}

	@Override
	public boolean isInterstitialLoaded() {

		if(adObj!=null)
			return adObj.isInterstitialLoaded();
		return false;
	}

	@Override
	public void showInterstitial() {

		if(adObj!=null)
			 adObj.showInterstitial();
	}

	@Override
	public boolean isRewardVideoLoaded() {

		if(adObj!=null)
			return adObj.isRewardVideoLoaded();
		return false;

	}

	@Override
	public void showRewardVideo() {

		if(adObj!=null)
			adObj.showRewardVideo();
	}

	@Override

	public String getPrivacyPolicyUrl() {
		return privacyUrl;
	}


}
