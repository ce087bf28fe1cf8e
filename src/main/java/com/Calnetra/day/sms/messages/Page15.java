/*
 * Presents one greeting page in a linked series, with previous going to Page14 and next going to
 * Page16, plus a share action and ad-related objects in bannerAdView and interstitialAd. All setup
 * happens in onCreate. The layout is set first, then the buttons, the body text and the banner
 * container, and then a load through InterstitialAd.load whose callbacks fill or clear
 * interstitialAd. Navigation always finishes this activity before starting the neighbour. With
 * interstitialAd set, the move is postponed to an onAdDismissedFullScreenContent override passed
 * through setFullScreenContentCallback. The banner request is delayed to the first global layout,
 * guarded by bannerLoaded, so its width comes from the measured container.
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

public class Page15 extends AppCompatActivity {
    public FrameLayout adContainer;
    public AdView bannerAdView;
    /**
     * Replaced on every share tap. Only the share listener reads it.
     */
    public Intent shareIntent;
    /**
     * One string drives both the visible body and the shared text, so the two cannot drift apart.
     */
    public String shareText = "A Mother Becomes A True Grandmother\nThe Day She Stops Noticing\nThe Terrible Things Her Children Do\nBecause She Is So Enchanted\nWith The Wonderful Things\nHer Grandchildren Do.\nHappy Grandparents Day.";
    /**
     * Set on the first global layout pass so loadBannerAd is never called a second time by later
     * passes.
     */
    public boolean bannerLoaded = false;
    /**
     * Filled by the load success callback and cleared by the failure callback. All users branch on
     * null before calling it.
     */
    public InterstitialAd interstitialAd;

    /**
     * Runs once, after adContainer has been laid out. It applies the unit id, obtains a
     * width-based size from getAdSize, gives the banner that size and passes it a request from
     * a new builder through loadAd.
     */
    public static void loadBannerAd(Page15 page) {
        page.bannerAdView.setAdUnitId(page.getString(R.string.banner_ad_unit_id));
        AdSize adSize = getAdSize(page);
        AdView banner = page.bannerAdView;
        banner.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        banner.loadAd(builder.build());
    }

    // Banner width in dp; falls back to the window bounds while the container has no width yet
    private static AdSize getAdSize(Page15 page) {
        WindowMetrics currentWindowMetrics;
        Rect rectBounds;
        // getCurrentWindowMetrics is available only from API level 30. Older versions leave the
        // metrics null and take the display width for the bounds.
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
        // getWidth returns 0 until the container is measured. Only then does the window bounds
        // width replace it.
        float width = page.adContainer.getWidth();
        float adWidthPixels = width == 0.0f ? rectBounds.width() : width;
        // Pixel width over density gives dp. For example, 1440 px at density 3.5 gives 411.4, and
        // the cast makes it 411.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(page, (int) (adWidthPixels / page.getResources().getDisplayMetrics().density));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_page15);
        // Supplies MobileAds.initialize with a new AdapterStatusLogger, which only logs what
        // its onInitializationComplete receives.
        MobileAds.initialize(this, new AdapterStatusLogger());
        Page15 page = this;
        Button button = (Button) findViewById(R.id.previous);
        // Previous button heads to Page14. If interstitialAd holds an object, it calls show and
        // the listener given to setFullScreenContentCallback does the move. If it is null, the
        // move is direct.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                InterstitialAd ad = page.interstitialAd;
                if (ad != null) {
                    ad.show(page);
                    // Navigation in this branch happens only when the override below is invoked.
                    page.interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {

                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent mainIntent = new Intent(Page15.this, Page14.class);
                            // finish comes first so the old page leaves the back stack and each
                            // tap does not add another activity.
                            Page15.this.finish();
                            Page15.this.startActivity(mainIntent);
                            // Left-in and right-out slides signal going back. They must follow
                            // startActivity to apply to this transition.
                            Page15.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });
                } else {
                    // No loaded object, so this branch repeats the listener's navigation
                    // immediately.
                    Intent mainIntent2 = new Intent(Page15.this, Page14.class);
                    Page15.this.finish();
                    Page15.this.startActivity(mainIntent2);
                    Page15.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        Page15 page1 = this;
        Button button1 = (Button) findViewById(R.id.next);
        // Next button heads to Page16. It has the same two branches as the previous button, with
        // right-in and left-out slides for forward movement.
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
                            Intent mainIntent = new Intent(Page15.this, Page16.class);
                            Page15.this.finish();
                            Page15.this.startActivity(mainIntent);
                            Page15.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                } else {
                    Intent mainIntent2 = new Intent(Page15.this, Page16.class);
                    Page15.this.finish();
                    Page15.this.startActivity(mainIntent2);
                    Page15.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        ((TextView) findViewById(R.id.body)).setText(shareText + "\n");
        ((Button) findViewById(R.id.sharebtn)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Each tap builds a new ACTION_SEND intent of type text/plain, with shareText as
                // EXTRA_TEXT.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser is shown every time, so the user picks a target app per share.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });
        adContainer = (FrameLayout) findViewById(R.id.adView);
        // Added to the container right away, but sized and requested only from the layout
        // listener.
        bannerAdView = new AdView(page);
        adContainer.addView(bannerAdView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public final void onGlobalLayout() {
                // Later layout passes still reach this listener. The flag turns them into no-ops
                // after the first request.
                if (!bannerLoaded) {
                    bannerLoaded = true;
                    loadBannerAd(page);
                }
            }
        });
        // Starts the load with a request from an empty builder. Taps before a callback runs see
        // null and navigate without calling show.
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = getString(R.string.admob_interstitial_id);
        Page15 context = page;
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                Log.i("ContentValues", adError.getMessage());
                Page15.this.interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd loadedAd) {
                Page15.this.interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
                Page15.this.interstitialAd.setFullScreenContentCallback(new Page15AdCallback(this));
            }

        });
    }

    @Override
    public final void onBackPressed() {
        InterstitialAd ad = this.interstitialAd;
        // If an object is held, back calls show on it and skips super, so the activity stays open. If
        // it is null, standard back handling finishes it.
        if (ad != null) {
            ad.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Logs each entry of the map from status.getAdapterStatusMap() as name, description and integer. An empty map
     * produces no output.
     */
    public static final class AdapterStatusLogger implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
            Map<String, AdapterStatus> map = status.getAdapterStatusMap();
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                AdapterStatus adapterStatus = map.get(next);
                // The int from adapterStatus.getLatency() is boxed for %d. Output order is whatever
                // order the map's key iterator gives.
                Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", next, adapterStatus.getDescription(), adapterStatus.getLatency()));
            }
        }
    }

    class Page15AdCallback extends FullScreenContentCallback {
        Page15AdCallback(InterstitialAdLoadCallback loadCallback) {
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
