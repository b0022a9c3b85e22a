// Stand-in for Google Mobile Ads' AdView (the SDK is not served): the banner view type, never shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
