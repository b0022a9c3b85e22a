// Stand-in for Google Mobile Ads' RewardItem (the SDK is not served): the reward that a watched ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
