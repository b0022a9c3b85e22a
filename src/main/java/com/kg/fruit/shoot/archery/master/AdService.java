/*
 * Lets game code trigger ads and fetch the rate and privacy URLs.
 */
package com.kg.fruit.shoot.archery.master;

public interface AdService {
    boolean isRewardVideoLoaded();

    void showInterstitial();

    void showRewardVideo();

    String getRateUrl();

    String getPrivacyPolicyUrl();
}
