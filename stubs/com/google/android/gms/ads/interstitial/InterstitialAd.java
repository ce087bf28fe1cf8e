// Stand-in for the ads SDK's interstitial ad. It fetches nothing: a load succeeds while the device
// has an active network, and the placeholder ad closes as soon as it shows. An interstitial shows
// once; a later show fails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd() {
    }

    /**
     * The unit ID and request are ignored in this stub, which needs only an active network, unlike
     * the real SDK, which fetches an ad for that unit.
     */
    public static void load(final Context context, String unitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
                NetworkInfo network = connectivity.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    loadCallback.onAdLoaded(new InterstitialAd());
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError("No active network: the interstitial could not load."));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity is ignored here, and dismissal follows the show at once, unlike the real SDK,
     * where it waits for the user to close the ad.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback current = callback;
                if (shown) {
                    current.onAdFailedToShowFullScreenContent(new AdError("The interstitial has already been shown."));
                } else {
                    shown = true;
                    current.onAdShowedFullScreenContent();
                    current.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
