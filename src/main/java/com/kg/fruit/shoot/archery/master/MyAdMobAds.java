/*
 * Loads and shows full-screen AdMob ads for one activity: an interstitial behind a brief loading
 * dialog, and a rewarded ad whose outcome is reported to ScreenGamePlay. The constructor reads the
 * ad unit ids from string resources, initializes the SDK, registers the test device and starts
 * both loads. Each ad object is held in a field beside a loaded flag. The full-screen callbacks
 * clear these and start the next load, so a caller asks isInterstitialLoaded or
 * isRewardVideoLoaded and then calls the matching show method. isfullwatch, written by the reward
 * listener, tells the dismissal callback whether the ad was closed early.
 */
package com.kg.fruit.shoot.archery.master;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;

/**
 * Holds one interstitial and one rewarded ad for an activity. Both start loading in the
 * constructor, and each reloads after it is dismissed or fails to show.
 */
public class MyAdMobAds {

    /**
     * Context for every ad load and show, for the string lookups and for the loading dialog.
     */
    private Activity activityObj;
    private RelativeLayout layout;

    /**
     * Ad unit ids and the test device id, read once from string resources in the constructor.
     */
    private String              app_banner_id;
    private String              app_interstitial_id;
    private String              app_reward_id;
    private String              app_test_device;


    /**
     * The current ad objects; null means nothing is ready to show. Their callbacks drop each
     * reference once the ad has been used.
     */
    private InterstitialAd interstitialAdObj;
    private AdView adViewBottom;
    private RewardedAd rewardedVideoAdObj;

    /**
     * Set when an interstitial loads. Cleared when a load or a show fails, or a shown ad is
     * dismissed.
     */
    private boolean isInterstitalLoaded = false;
    /**
     * Set when a rewarded ad loads. Cleared on dismissal, on a failed show or once the reward is
     * earned.
     */
    boolean islodedReward=false;
    /**
     * True only after the current rewarded ad has granted its reward. Every load result and every
     * failed show reset it, and dismissal reads it to decide whether the early-close handler runs.
     */
    boolean isfullwatch;



    public MyAdMobAds(Activity activityObj, RelativeLayout layout) {

        this.activityObj = activityObj;
        this.layout = layout;

        app_banner_id = activityObj.getString(R.string.app_banner_id);
        app_interstitial_id = activityObj.getString(R.string.app_interstitial_id);
        app_reward_id = activityObj.getString(R.string.app_reward_id);
        app_test_device = activityObj.getString(R.string.app_test_device_id);


        // The initialization result is ignored, and the loads below start without waiting for it.
        MobileAds.initialize(activityObj, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


       // Requests from the one device id listed here receive test ads.
       MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(app_test_device)).build());

        createInterstitial();
        createRewardVideo();
    }

    //******* Full Screen Interstitial Ads ***************************************************************


    public void createInterstitial() {

        // A fresh request is built for each load; loading is asynchronous and the result arrives
        // in one of the two callbacks below.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activityObj,
                activityObj.getString(R.string.app_interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd)
                    {

                            interstitialAdObj=interstitialAd;

                            isInterstitalLoaded = true;

                            // The callback is attached to each newly loaded ad, so every
                            // interstitial that is shown ends by clearing the fields and loading a
                            // replacement.
                            interstitialAdObj.setFullScreenContentCallback(new FullScreenContentCallback()
                            {

                                    @Override
                                    public void onAdDismissedFullScreenContent()
                                    {
                                        if (interstitialAdObj != null)
                                        {
                                            interstitialAdObj = null;
                                            isInterstitalLoaded = false;
                                        }
                                        // Starting the next load here keeps an interstitial ready
                                        // for the following show.
                                        createInterstitial();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // A failed show uses the ad up, as a dismissal does.
                                        onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });




                    }


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                            // No retry starts here; the next showInterstitial call finds no ad and
                            // starts a load instead.
                            interstitialAdObj = null;
                            isInterstitalLoaded = false;
                    }
                }
                );
    }



    /**
     * All work is posted to the UI thread, so this can be called from the game thread. With an ad
     * held, a full-screen dialog with the loading image appears first; with none, a new load
     * begins and nothing is shown.
     */
    public void showInterstitial() {


        activityObj.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (interstitialAdObj != null) {
                    RelativeLayout la=new RelativeLayout(activityObj);
                    la.setBackgroundResource(R.drawable.ad_loading2);
                    la.setVerticalGravity(13);
                     // The no-title full-screen theme lets the loading image cover the whole
                     // screen while the ad is pending.
                     AlertDialog.Builder builder = new AlertDialog.Builder(activityObj, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    builder.setView(la);
                    final AlertDialog dlg = builder.create();
                    dlg.show();

                    // show the ad after the loading screen has been visible for a moment
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // If the dialog was closed during the 3000 ms wait, the ad is not
                            // shown and stays held for a later call.
                            if (dlg != null && dlg.isShowing())
                            {
                                interstitialAdObj.show(activityObj);
                                dlg.dismiss();
                            }

                        }
                    }, 3000);
                }
                else createInterstitial();
            }
        });
    }

    /**
     * Reports the flag, which is true from a successful load until the ad is dismissed, fails to
     * show or a later load fails.
     */
    public boolean isInterstitialLoaded() {
        return isInterstitalLoaded;
    }

    //***************************************************************************************************



    //******* Rewarded Video Ads *************************************************************************

    private void createRewardVideo() {


        // Loading is posted to the UI thread, so it can be started from SDK callbacks or from the
        // game thread alike.
        final AdRequest adRequest = new AdRequest.Builder().build();


        activityObj.runOnUiThread(new Runnable() {


            @Override
            public void run() {

                RewardedAd.load(activityObj,
                        app_reward_id,
                        adRequest,
                        new RewardedAdLoadCallback()
                        {

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError)
                            {
                                // islodedReward is left as it is; isRewardVideoLoaded starts
                                // another load while the object is null and the flag is false.
                                rewardedVideoAdObj = null;
                                isfullwatch=false;

                            }

                            @Override
                            public void onAdLoaded(RewardedAd rewardedAd)
                            {
                                // A new ad clears isfullwatch, so the reward from the previous ad
                                // cannot suppress the early-close handler.
                                rewardedVideoAdObj=rewardedAd;
                                islodedReward=true;
                                isfullwatch=false;

                            }

                        });

            }
        });



    }

    public boolean isRewardVideoLoaded() {
        // With no ad held or loaded, as after a failed load, asking starts a new load for a later
        // call, as showInterstitial does.
        if (rewardedVideoAdObj == null && !islodedReward)
            createRewardVideo();
        return islodedReward;
    }



    public void showRewardVideo() {


        // With no ad held, nothing is shown and no load is started by this method.
        if (rewardedVideoAdObj != null)
        {
            // The callback is set on each show call, before showing, so it belongs to the ad about
            // to play.
            rewardedVideoAdObj.setFullScreenContentCallback(new FullScreenContentCallback()
            {

                @Override
                public void onAdShowedFullScreenContent()
                {
                    // The reference is dropped as soon as the ad is on screen, so another
                    // showRewardVideo call during playback does nothing.
                    rewardedVideoAdObj=null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError)
                {
                    rewardedVideoAdObj = null;
                    isfullwatch=false;
                    islodedReward = false;
                    // A failed show counts as used: the flags are cleared and a replacement load
                    // begins.
                    createRewardVideo();
                }


                @Override
                public void onAdDismissedFullScreenContent()
                {
                    if (rewardedVideoAdObj != null)
                    {
                        rewardedVideoAdObj = null;
                    }
                    // Dismissal ends the loaded state whether or not the reward was earned.
                    islodedReward = false;
                    // An ad closed before its reward leads to the level's result.
                    if (!isfullwatch)
                        ScreenGamePlay.onrewardnotwatchfull();

                    createRewardVideo();

                }


            });






        }

        activityObj.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Checked again on the UI thread, because the reference is null when no ad was
                // held.
                if (rewardedVideoAdObj != null)
                {

                    rewardedVideoAdObj.show(activityObj, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Earning the reward notifies the game and sets isfullwatch, so a
                            // later dismissal skips the early-close handler.
                            ScreenGamePlay.onreward();
                            islodedReward=false;
                            isfullwatch=true;
                        }
                    });

                }
            }
        });

    }

}
