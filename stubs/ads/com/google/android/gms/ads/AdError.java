// Stand-in for Google Mobile Ads' AdError (the SDK is not served).
package com.google.android.gms.ads;

public class AdError {
}
