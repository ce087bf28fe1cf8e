package com.Calnetra.day.sms.messages;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Page33's interstitial load callback, holding the page it loads for, so that
 * InterstitialDismissCallback can reach the page through it.
 */
public abstract class Page33Host extends InterstitialAdLoadCallback {
    public final Page33 activity;

    public Page33Host(Page33 activity) {
        this.activity = activity;
    }
}
