package com.Calnetra.day.sms.messages;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for a page move that waits on a held interstitial:
 * onAdDismissedFullScreenContent() makes the move once the ad is dismissed, and an ad that fails to
 * show makes the same move.
 */
public abstract class PageMoveCallback extends FullScreenContentCallback {
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
