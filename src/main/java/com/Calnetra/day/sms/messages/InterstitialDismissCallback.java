package com.Calnetra.day.sms.messages;

import android.util.Log;

/**
 * Ad lifecycle callback: dismissing the ad finishes the host's activity, and showing it or failing
 * to show it clears the activity's interstitialAd.
 */
public final class InterstitialDismissCallback extends a1.g_2 {
    public final Page33Host page;

    public InterstitialDismissCallback(Page33Host page) {
        this.page = page;
    }

    @Override
    public final void e() {
        Log.d("TAG", "The ad was dismissed.");
        page.activity.finish();
    }

    @Override
    public final void g() {
        Log.d("TAG", "The ad failed to show.");
        page.activity.interstitialAd = null;
    }

    @Override
    public final void l() {
        page.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
