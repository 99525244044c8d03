// Stand-in for the Google Mobile Ads SDK: no ad network is reached,
// every request is filled with a blank test ad. Only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
}
