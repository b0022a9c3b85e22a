// Stand-in for Google Mobile Ads' RewardedAd (the SDK is not served): a load answers on the main thread
// with a test ad; showing it grants its reward, then dismisses it. Tests alone may set closedBeforeEnd,
// so that the ad is closed before its end and grants nothing.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public static boolean closedBeforeEnd;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (!closedBeforeEnd) {
            rewardListener.onUserEarnedReward(new RewardItem() {});
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
