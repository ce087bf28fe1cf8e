/*
 * Full-screen ad callback that acts on the activity reached through page: a dismissed ad finishes
 * that activity, and a shown or failed ad sets its interstitialAd to null. Logging is the only
 * other effect.
 */
package com.Calnetra.day.sms.messages;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final Page33Host page;

    public InterstitialDismissCallback(Page33Host page) {
        this.page = page;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        page.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        page.activity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The field is cleared when the ad appears, not when it is closed, so it is already null
        // while the ad is on screen.
        page.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
