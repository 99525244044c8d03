// Stand-in for the Google Mobile Ads SDK: no ad network is reached,
// every request is filled with a blank test ad. Only the members the app calls.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The full-screen test ad that an interstitial or a rewarded ad shows. A tap closes it. */
public class TestAdScreen extends Dialog {
    public TestAdScreen(Activity activity, String text, Runnable onClosed) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setOnClickListener(v -> dismiss());
        setContentView(view);
        if (onClosed != null) setOnDismissListener(d -> onClosed.run());
    }
}
