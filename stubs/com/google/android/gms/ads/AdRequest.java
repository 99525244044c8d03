// Stand-in for the Google Mobile Ads SDK: no ad network is reached,
// every request is filled with a blank test ad. Only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
