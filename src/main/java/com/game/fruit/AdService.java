/*
 * Platform features the game calls: store and policy links, sharing, banner visibility,
 * interstitial and rewarded ads.
 */
package com.game.fruit;

public interface AdService {

   String getDefaultUrl();
   String getPrivacyPolicyUrl();

   void share();
   String getRateUrl();

   void showhideBanner(boolean b);

   boolean isInterstitialLoaded();
   void showInterstitial();

   boolean isRewardVideoLoaded();
   void showRewardVideo();


}
