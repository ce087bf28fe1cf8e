/*
 * Shows one fixed greeting in a screen with previous, next and share buttons, and adds two
 * ad-related objects: a view kept in bannerAdView and a result loaded into interstitialAd.
 * onCreate wires everything. The previous and next buttons finish this screen and open Page12 or
 * Page14, and the share button hands shareText to a system chooser. The banner is sized and
 * requested once, on the first global layout, when adContainer has a measured width.
 * interstitialAd is shared state: the load callback sets it, the failure callback clears it, and
 * the buttons and onBackPressed branch on whether it is null.
 */
package com.Calnetra.day.sms.messages;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Iterator;
import java.util.Map;

public class Page13 extends AppCompatActivity {
    /**
     * Reassigned on every share tap, so it only ever holds the last share request.
     */
    public Intent shareIntent;
    /**
     * Used for both the on-screen body text and the shared text, so editing it changes both.
     */
    public String shareText = "A Garden Of Love Grows\nIn A Grandmother\u2019s Heart.\nWish You Very\nHappy Grandparents Day Grandma";
    public FrameLayout adContainer;
    public AdView bannerAdView;
    /**
     * Guard for the global layout listener, which fires on every layout pass. It turns true on the
     * first pass, so loadBannerAd runs at most once per activity instance.
     */
    public boolean bannerLoaded = false;
    /**
     * Null until the load callback in onCreate stores a result, and set back to null by the
     * failure callback. Every reader checks for null first.
     */
    public InterstitialAd interstitialAd;

    /**
     * Runs from the first global layout pass, after adContainer has a width. It sets the unit id
     * from resources, gets the size from getAdSize, gives it to the banner, and passes
     * the banner a request from a new builder through loadAd.
     */
    public static void loadBannerAd(Page13 page) {
        page.bannerAdView.setAdUnitId(page.getString(R.string.banner_ad_unit_id));
        AdSize adSize = getAdSize(page);
        AdView banner = page.bannerAdView;
        banner.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        banner.loadAd(builder.build());
    }

    // Banner width in dp; falls back to the window bounds while the container has no width yet
    private static AdSize getAdSize(Page13 page) {
        WindowMetrics currentWindowMetrics;
        Rect rectBounds;
        // WindowMetrics exists only from API level 30, so on older devices the metrics stay null and
        // the display width stands in for the bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            currentWindowMetrics = page.getWindowManager().getCurrentWindowMetrics();
        } else {
            currentWindowMetrics = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rectBounds = currentWindowMetrics.getBounds();
        } else {
            rectBounds = new Rect(0, 0, page.getResources().getDisplayMetrics().widthPixels, 0);
        }
        // getWidth is in pixels and is 0 before the container is laid out. In that case the window
        // bounds width is used instead.
        float width = page.adContainer.getWidth();
        float adWidthPixels = width == 0.0f ? rectBounds.width() : width;
        // Converts pixels to dp before asking AdSize for the banner size. For example, a 1080 px
        // container at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(page, (int) (adWidthPixels / page.getResources().getDisplayMetrics().density));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any findViewById below, because those calls look up views in this
        // layout.
        setContentView(R.layout.activity_page13);
        // Passes a new AdapterStatusLogger to MobileAds.initialize. Its
        // onInitializationComplete only writes log lines.
        MobileAds.initialize(this, new AdapterStatusLogger());
        Page13 page = this;
        Button button = (Button) findViewById(R.id.previous);
        // Previous button goes back to Page12. If interstitialAd holds an object, it calls show on
        // it and leaves navigation to the listener passed to setFullScreenContentCallback.
        // Otherwise it navigates at once.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                InterstitialAd ad = page.interstitialAd;
                if (ad != null) {
                    ad.show(page);
                    // Only this listener's override moves to Page12, so in this branch the
                    // screen stays until onAdDismissedFullScreenContent is invoked on it.
                    page.interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {

                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent mainIntent = new Intent(Page13.this, Page12.class);
                            // Calling finish before startActivity drops this screen, so paging
                            // back and forth does not stack activities. Page12 is created as a new
                            // instance.
                            Page13.this.finish();
                            Page13.this.startActivity(mainIntent);
                            // Called right after startActivity so the transition applies to this
                            // switch. Left-in and right-out animations mark backward movement.
                            Page13.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });
                } else {
                    // Same navigation as the listener, run immediately because there is no object
                    // to call show on.
                    Intent mainIntent2 = new Intent(Page13.this, Page12.class);
                    Page13.this.finish();
                    Page13.this.startActivity(mainIntent2);
                    Page13.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        Page13 page1 = this;
        Button button1 = (Button) findViewById(R.id.next);
        // Next button mirrors the previous button but moves to Page14 with the opposite slide
        // direction.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                InterstitialAd ad = page1.interstitialAd;
                if (ad != null) {
                    ad.show(page1);
                    page1.interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {

                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent mainIntent = new Intent(Page13.this, Page14.class);
                            Page13.this.finish();
                            Page13.this.startActivity(mainIntent);
                            Page13.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                } else {
                    Intent mainIntent2 = new Intent(Page13.this, Page14.class);
                    Page13.this.finish();
                    Page13.this.startActivity(mainIntent2);
                    Page13.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        Page13 page2 = this;
        ((TextView) findViewById(R.id.body)).setText(shareText + "\n");
        ((Button) findViewById(R.id.sharebtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Builds a new ACTION_SEND intent of type text/plain on each tap, so any app that
                // accepts plain text can appear.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // createChooser makes the system show the app picker on every tap instead of
                // reusing a default target.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });
        // The banner view is created in code and added to the layout's container. It gets no size
        // or request until the layout listener below runs.
        adContainer = (FrameLayout) findViewById(R.id.adView);
        bannerAdView = new AdView(page2);
        adContainer.addView(bannerAdView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // The listener is never removed, so later layout passes still call it. The flag
                // makes those calls return without loading again.
                if (!bannerLoaded) {
                    bannerLoaded = true;
                    loadBannerAd(page2);
                }
            }
        });
        // Builds a request from an empty builder and starts the load during onCreate. Buttons
        // tapped before the load finishes take the null branch.
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = getString(R.string.admob_interstitial_id);
        Page13 context = page2;
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public final void onAdLoaded(InterstitialAd loadedAd) {
                Page13.this.interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
                Page13.this.interstitialAd.setFullScreenContentCallback(new Page13AdCallback(this));
            }


            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                // Failure path. Logs the error's message and clears interstitialAd so every
                // reader falls back to plain navigation.
                Log.i("ContentValues", adError.getMessage());
                Page13.this.interstitialAd = null;
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // If interstitialAd holds an object, back only calls show on it and skips super, so this
        // press does not close the screen. If it is null, default back handling runs.
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Writes one log line per key in the map from status.getAdapterStatusMap(). An empty map writes nothing.
     */
    public static final class AdapterStatusLogger implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
            Map<String, AdapterStatus> map = status.getAdapterStatusMap();
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                AdapterStatus adapterStatus = map.get(next);
                // %d takes the Integer boxed from adapterStatus.getLatency(). Line order follows the
                // map's key iteration order.
                Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", next, adapterStatus.getDescription(), adapterStatus.getLatency()));
            }
        }
    }

    class Page13AdCallback extends FullScreenContentCallback {
        Page13AdCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
            finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }
}
