/*
 * Holds one greeting screen in a paged sequence, sitting between Page13 and Page15, with a share
 * button and two ad-related objects in bannerAdView and interstitialAd. onCreate sets the layout
 * and then wires the previous, next and share buttons, the banner container and a load started
 * through InterstitialAd.load. Both navigation buttons finish this activity before starting the
 * neighbour. When interstitialAd is set, they call show on it and move only from a listener's
 * onAdDismissedFullScreenContent override. The banner waits for the first global layout so
 * getAdSize can read a real container width.
 * bannerLoaded and interstitialAd are the only state shared between callbacks.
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

public class Page14 extends AppCompatActivity {
    public FrameLayout adContainer;
    public AdView bannerAdView;
    /**
     * Overwritten by each share tap and read only inside that listener.
     */
    public Intent shareIntent;
    /**
     * Shown in the body view with a trailing newline and sent as-is when shared.
     */
    public String shareText = "They Say Genes Skip Generations.\nMaybe That\u2019s Why Grandparents Find\nTheir Grandchildren So Likeable.\nThis Is Your Day,\nGrandma And Grandpa.\nEnjoy!";
    /**
     * Flipped once by the global layout listener so the banner is requested a single time even
     * though layout passes repeat.
     */
    public boolean bannerLoaded = false;
    /**
     * Null until the load succeeds, and reset to null on failure. The buttons and back press test
     * it before use.
     */
    public InterstitialAd interstitialAd;

    /**
     * Called once from the layout listener. It sets the unit id string, asks getAdSize for a size,
     * gives it to the banner, and hands the banner a request from a new builder
     * through loadAd.
     */
    public static void loadBannerAd(Page14 page) {
        page.bannerAdView.setAdUnitId(page.getString(R.string.banner_ad_unit_id));
        AdSize adSize = getAdSize(page);
        AdView banner = page.bannerAdView;
        banner.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        banner.loadAd(builder.build());
    }

    // Banner width in dp; falls back to the window bounds while the container has no width yet
    private static AdSize getAdSize(Page14 page) {
        WindowMetrics currentWindowMetrics;
        Rect rectBounds;
        // The window bounds lookup needs API level 30. Below that, currentWindowMetrics remains null
        // and rectBounds takes the display width.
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
        // A zero width means the container is not measured yet, so the full window bounds width
        // stands in.
        float width = page.adContainer.getWidth();
        float adWidthPixels = width == 0.0f ? rectBounds.width() : width;
        // Divides by density to get dp. For example, 720 px at density 2.0 gives 360. Any fraction
        // is dropped by the int cast.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(page, (int) (adWidthPixels / page.getResources().getDisplayMetrics().density));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_page14);
        // Hands MobileAds.initialize a new AdapterStatusLogger, whose onInitializationComplete
        // only writes log lines.
        MobileAds.initialize(this, new AdapterStatusLogger());
        Page14 page = this;
        Button button = (Button) findViewById(R.id.previous);
        // Previous button targets Page13. If interstitialAd holds an object, it calls show and
        // the move waits for the setFullScreenContentCallback listener. Otherwise the move is
        // immediate.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                InterstitialAd ad = page.interstitialAd;
                if (ad != null) {
                    ad.show(page);
                    // The override below is the only place this branch leaves the screen.
                    page.interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {

                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent mainIntent = new Intent(Page14.this, Page13.class);
                            // Finishing before starting Page13 keeps one page activity alive at a
                            // time instead of stacking a new one per tap.
                            Page14.this.finish();
                            Page14.this.startActivity(mainIntent);
                            // Slide-in-left and slide-out-right show a backward move. The call
                            // follows startActivity so it applies to this transition.
                            Page14.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });
                } else {
                    // No object was loaded, so it navigates directly with the same steps the
                    // listener uses.
                    Intent mainIntent2 = new Intent(Page14.this, Page13.class);
                    Page14.this.finish();
                    Page14.this.startActivity(mainIntent2);
                    Page14.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        Page14 page1 = this;
        Button button1 = (Button) findViewById(R.id.next);
        // Next button targets Page15. The logic matches the previous button, with the slide
        // animations reversed for forward movement.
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
                            Intent mainIntent = new Intent(Page14.this, Page15.class);
                            Page14.this.finish();
                            Page14.this.startActivity(mainIntent);
                            Page14.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                } else {
                    Intent mainIntent2 = new Intent(Page14.this, Page15.class);
                    Page14.this.finish();
                    Page14.this.startActivity(mainIntent2);
                    Page14.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        ((TextView) findViewById(R.id.body)).setText(shareText + "\n");
        ((Button) findViewById(R.id.sharebtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A fresh ACTION_SEND intent per tap, typed text/plain and carrying shareText as
                // EXTRA_TEXT.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // Wrapping in createChooser shows the picker each time instead of going straight
                // to a remembered app.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });
        adContainer = (FrameLayout) findViewById(R.id.adView);
        // Created here but not sized or requested until the first layout pass gives adContainer a
        // width.
        bannerAdView = new AdView(page);
        adContainer.addView(bannerAdView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // The listener stays registered after the first pass. This check makes every later
                // pass a no-op.
                if (!bannerLoaded) {
                    bannerLoaded = true;
                    loadBannerAd(page);
                }
            }
        });
        // Starts the load with a request from an empty builder. Until a callback runs,
        // interstitialAd stays null and taps navigate directly.
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = getString(R.string.admob_interstitial_id);
        Page14 context = page;
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                Log.i("ContentValues", adError.getMessage());
                Page14.this.interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd loadedAd) {
                Page14.this.interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
                Page14.this.interstitialAd.setFullScreenContentCallback(new Page14AdCallback(this));
            }
        });
    }

    @Override
    public final void onBackPressed() {
        InterstitialAd ad = this.interstitialAd;
        // If interstitialAd is set, back calls show on it and does not call super, so this press
        // leaves the activity open. If it is null, the default back behaviour closes it.
        if (ad != null) {
            ad.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Iterates the map from status.getAdapterStatusMap() and logs name, description and an integer per entry.
     * Nothing is logged for an empty map.
     */
    public static final class AdapterStatusLogger implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
            Map<String, AdapterStatus> map = status.getAdapterStatusMap();
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                AdapterStatus adapterStatus = map.get(next);
                // adapterStatus.getLatency() is boxed to Integer to match %d, and the entries appear in
                // the map's iteration order.
                Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", next, adapterStatus.getDescription(), adapterStatus.getLatency()));
            }
        }
    }

    class Page14AdCallback extends FullScreenContentCallback {
        Page14AdCallback(InterstitialAdLoadCallback loadCallback) {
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
