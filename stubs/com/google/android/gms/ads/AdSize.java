// Stand-in for the Google Mobile Ads SDK: no ad network is reached,
// every request is filled with a blank test ad. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. The test banner is as wide as asked and 50 dp high. */
public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
