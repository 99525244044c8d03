// Stand-in for the Google Mobile Ads SDK: no ad network is reached,
// every request is filled with a blank test ad. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {}

    /** There is no ad network to reach, so there is nothing to start. */
    public static void initialize(Context context) {}

    /** Every ad here is a test ad, so the configuration changes nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
