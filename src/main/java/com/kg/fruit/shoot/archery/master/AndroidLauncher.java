/*
 * Android entry activity that makes the window fullscreen, fills the shared URL fields, embeds the
 * game view in a layout and serves as the game's AdService. onCreate hands itself to GameClass
 * before MyAdMobAds exists. For that reason each ad method checks adObj for null and otherwise
 * forwards the call, and isRewardVideoLoaded reports false while no ad object is set.
 */
package com.kg.fruit.shoot.archery.master;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.multidex.MultiDex;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements AdService  {
    Activity activity;
    MyAdMobAds adObj;
    private RelativeLayout rel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiDex.install(this);

        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(R.layout.activity_main);
        rel = findViewById(R.id.add);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useWakelock = true;
        config.useImmersiveMode = true;


        activity = this;

        // Fills Defaultdata.RateUrl, which getRateUrl returns, before the game starts running.
        Defaultdata.store(getApplicationContext());
        View gameView = initializeForView(new GameClass(this), config);
        rel.addView(gameView);
        // Ads attach to the same layout as the game view, after the view is added.
        adObj = new MyAdMobAds(this, rel);
    }

    @Override
    public String getRateUrl() {

        return Defaultdata.RateUrl;
    }

    @Override
    public void showInterstitial() {
        if (adObj != null) {
            adObj.showInterstitial();
        }
    }

    @Override
    public boolean isRewardVideoLoaded() {
        if (adObj != null) {
            return adObj.isRewardVideoLoaded();
        }
        return false;
    }

    @Override
    public void showRewardVideo() {
        if (adObj != null) {
            adObj.showRewardVideo();
        }
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return Defaultdata.privacyUrl;
    }
}
