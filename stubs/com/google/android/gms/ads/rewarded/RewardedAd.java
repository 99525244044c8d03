// Stand-in for the Google Mobile Ads SDK: no ad network is reached,
// every request is filled with a blank test ad. Only the members the app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.TestAdScreen;

/** Every test ad grants TEST_REWARD_AMOUNT as soon as it shows. */
public class RewardedAd {
    public static final int TEST_REWARD_AMOUNT = 10;

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {}

    /** Answers on the main looper with a test ad. */
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(() -> TEST_REWARD_AMOUNT);
        new TestAdScreen(activity, "Test ad\n+" + TEST_REWARD_AMOUNT, () -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        }).show();
    }
}
