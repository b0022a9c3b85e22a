/*
 * Wraps the Google Mobile Ads SDK for banner, interstitial and rewarded-video ads. The constructor
 * reads the ad unit ids and a test device id from string resources, initializes the SDK, and
 * immediately loads one interstitial and one rewarded video. Listener callbacks keep two flags
 * that track the rewarded video's state, and they report the outcome to ScreenGamePlay through its
 * static onreward and onrewardnotwatchfull methods. Calls that load or show an ad are posted to
 * the activity's UI thread with runOnUiThread.
 */
package com.game;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.game.fruit.ScreenGamePlay;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MyAdMobAds {


    /**
     * Set by onRewardedVideoAdLoaded and cleared by onRewarded and onRewardedVideoAdClosed.
     */
    private boolean isRewardVideoLoaded;
    private RewardedVideoAd rewardedVideoAdObj;
    private InterstitialAd interstitialAdObj;
    private AdView adViewBottom;
    /**
     * Reset to false on each load and set by onRewarded. The close callback reads it to pick which
     * ScreenGamePlay method to call.
     */
    private boolean isFullVideoWatched;
    private Activity activityObj;
    private RelativeLayout layout;
    private String app_banner_id,app_interstitial_id,app_reward_id,app_test_device;

    public MyAdMobAds(Activity activityObj, RelativeLayout relativeLayout) {

        this.activityObj=activityObj;
        this.layout=relativeLayout;
        app_banner_id=activityObj.getString(R.string.app_banner_id);
        app_interstitial_id=activityObj.getString(R.string.app_interstitial_id);
        app_reward_id=activityObj.getString(R.string.app_reward_id);
        app_test_device=activityObj.getString(R.string.app_test_device_id);
        // The SDK is initialized with the app id before any ad object is created below.
        MobileAds.initialize(this.activityObj,activityObj.getString(R.string.app_admob_id));
        // Order matters: createInterstitial must run before loadIntersitial, which dereferences
        // interstitialAdObj.
        createInterstitial();
        loadIntersitial();
        createRewardVideo();
        loadRewardedVideoAd();
    }

    public void loadBanner() {

        adViewBottom =  layout.findViewById(R.id.adViewBottom);
        AdRequest.Builder builderbannerbtm = new AdRequest.Builder();
        // Marks requests from this device as test requests.
        builderbannerbtm.addTestDevice(app_test_device);

        adViewBottom.loadAd(builderbannerbtm.build());
        adViewBottom.bringToFront();
        adViewBottom.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                showToast("banner failed to load");
            }

            @Override
            public void onAdLoaded() {
                showToast("banner loaded btm");
            }

        });
        showhidebanner(false);
    }

    public void createInterstitial() {

        // One interstitial object is created and reused, and every later load refills this same
        // instance.
        interstitialAdObj =new InterstitialAd(activityObj);
        interstitialAdObj.setAdUnitId(app_interstitial_id);
        interstitialAdObj.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // An interstitial can be shown only once, so a new load starts as soon as it
                // closes, ready for the next show.
                loadIntersitial();
                showToast("interstitial closed ");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                showToast("interstitial failed to load ");

            }

            @Override
            public void onAdLoaded() {

                showToast("interstitial  loaded ");
            }

        });

    }

    private void loadIntersitial() {
        AdRequest adRequest=new AdRequest.Builder().addTestDevice(app_test_device).build();
        interstitialAdObj.loadAd(adRequest);
    }

    public void showInterstitial() {

        activityObj.runOnUiThread(new Runnable() {
            public void run() {
                // If nothing is loaded, this call shows nothing and only starts a load, so a later
                // call can succeed.
                if (interstitialAdObj.isLoaded()){
                    interstitialAdObj.show();
                }else{
                    loadIntersitial();
                }
            }
        });

    }

    public boolean isInterstitialLoaded(){

        return interstitialAdObj.isLoaded();

    }


    private void createRewardVideo() {

        MobileAds.initialize(activityObj, activityObj.getString(R.string.app_admob_id));
        rewardedVideoAdObj= MobileAds.getRewardedVideoAdInstance(activityObj);
        rewardedVideoAdObj.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The ad is used up once the reward is granted. Setting the watched flag also
                // stops the following close callback from reporting an unfinished view.
                isFullVideoWatched = true;
                isRewardVideoLoaded = false;
                ScreenGamePlay.onreward();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // The closed ad is used up, whether or not the reward was earned.
                isRewardVideoLoaded = false;
                // Example: the user closes the video early. onRewarded never fires, so the flag is
                // still false from onRewardedVideoAdLoaded, and onrewardnotwatchfull is called.
                if(!isFullVideoWatched){

                   ScreenGamePlay.onrewardnotwatchfull();

                }

                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Each fresh ad starts out as not yet watched.
                isRewardVideoLoaded = true;
                isFullVideoWatched = false;

            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        loadRewardedVideoAd();
    }

    public void loadRewardedVideoAd() {

        activityObj.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The request here is built without the test device id that the interstitial
                // requests carry.
                rewardedVideoAdObj.loadAd(app_reward_id, new AdRequest.Builder().build());
            }
        });


    }

    public boolean isRewardVideoLoaded(){
        // True only between a load callback and a reward or close callback. With none loaded, as
        // after a failed load, asking starts a new load for a later call.
        if (!isRewardVideoLoaded)
            loadRewardedVideoAd();
        return isRewardVideoLoaded;
    }

    public void showRewardVideo() {

        activityObj.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                rewardedVideoAdObj.show();
            }
        });

    }

    public void showToast(String text) {
    }




    public void showhidebanner(boolean show) {
    }


}
