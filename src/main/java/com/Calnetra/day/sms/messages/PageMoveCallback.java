package com.Calnetra.day.sms.messages;

/**
 * Full-screen callback for a page move that waits on a held interstitial: e() makes the move once
 * the ad is dismissed, and an ad that fails to show (g) makes the same move.
 */
public abstract class PageMoveCallback extends a1.g_2 {
    @Override
    public void g() {
        e();
    }
}
