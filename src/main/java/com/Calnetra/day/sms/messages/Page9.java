/*
 * Activity for one message page, between Page8 and Page10. onCreate sets fixed body text, connects
 * the previous, next and share buttons, adds a banner that is sized and requested after the first
 * layout, and begins an asynchronous interstitial load. The field interstitialAd links these
 * parts: the buttons and onBackPressed show the ad when it is present and otherwise act at once,
 * and the load-failure handler and Page9FullScreenCallback set it to null. Navigation finishes
 * this page before starting the target page.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One page of the message sequence: it shows a fixed message, shares it, and moves back to Page8
 * or on to Page10. A loaded interstitial delays either move until it is dismissed or fails to show.
 */
public class Page9 extends AppCompatActivity {
    /**
     * Sent when sharing; the body shows the same words plus a trailing newline, so both literals
     * change together.
     */
    public String shareText = "Grandchildren are God’s\n"+
            "way of compensating us for\n" +
            "growing old.Happy Grandparents Day.";
    /**
     * Overwritten on each share tap.
     */
    public Intent shareIntent;

    /**
     * Made in code and placed in adContainer; loadBanner supplies its unit id and size.
     */
    public AdView bannerView;
    /**
     * The adView container, whose laid-out width sets the banner width.
     */
    public FrameLayout adContainer;
    // Set once the banner has been requested after the first layout pass.
    public boolean bannerLoaded = false;
    /**
     * Null until the load succeeds, and reset to null by a load failure or by
     * Page9FullScreenCallback after a show or failed show; the null checks below use it to decide
     * whether to show the ad first.
     */
    public InterstitialAd interstitialAd;
    /**
     * Called once, from the first layout pass, after bannerView and adContainer exist; the unit id
     * and size come before loadAd because the AdView needs them before loading.
     */
    public static void loadBanner(final Page9 activity) {
        // Set the ad unit id on the banner view.
        activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

        // Only API 30 (R) and later offer current window metrics; otherwise null.
        final WindowMetrics windowMetrics =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        ? activity.getWindowManager().getCurrentWindowMetrics()
                        : null;
        // Guarded by the identical version test, so getBounds is called only on a non-null value;
        // older devices use the display width in a zero-height Rect.
        final Rect adBounds =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        ? windowMetrics.getBounds()
                        : new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
        // Use the width of the container to compute an adaptive banner size.
        float adWidthPixels = activity.adContainer.getWidth();
        // If the container hasn't been laid out, default to the full window width.
        if (adWidthPixels == 0) {
            // Used only if the container still reports 0, e.g. a 1440 px window yields 1440.
            adWidthPixels = adBounds.width();
        }
        // Converted to dp and truncated: 1440 px at density 3.5 is 411.4, giving 411.
        final int adWidth =
                (int) (adWidthPixels / activity.getResources().getDisplayMetrics().density);
        // The SDK decides the height that goes with this width in the current orientation.
        final AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        // Pass the ad size to the banner and load an ad.
        activity.bannerView.setAdSize(adSize);
        final AdRequest.Builder requestBuilder = new AdRequest.Builder();
        final AdRequest adRequest =
                requestBuilder.build();
        // An asynchronous load with no AdListener set here, so this class never sees whether it
        // worked.
        activity.bannerView.loadAd(adRequest);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById below needs this layout in place first.
        setContentView(R.layout.activity_page9);
        // Runs in the background, and nothing here waits for it; Page9AdapterLogger only logs the
        // adapter results when it finishes.
        MobileAds.initialize(this, new Page9AdapterLogger());

        final Button previous = (Button) findViewById(R.id.previous);
        // Returns to Page8, sliding in from the left.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an ad loaded, the move to Page8 happens only when the ad is dismissed or
                // fails to show. With none, it happens immediately.
                if (interstitialAd!=null) {
                    interstitialAd.show(Page9.this);
                    // Set after show, this replaces the Page9FullScreenCallback from onAdLoaded,
                    // so this ad's later events reach only the PageMoveCallback subclass.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent myintent = new Intent(Page9.this, Page8.class);
                            // finish schedules the close, startActivity still runs from this page,
                            // and Page9 does not stay on the back stack.
                            Page9.this.finish();
                            startActivity(myintent);
                            // Must follow startActivity so it applies to this transition; left-in,
                            // right-out signals going back.
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                        }
                    });
                }
               else {
                    // Without a loaded ad the move to Page8 happens at once.
                    Intent myintent = new Intent(Page9.this, Page8.class);
                    Page9.this.finish();
                    startActivity(myintent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }

            }
        });


        final Button next = (Button) findViewById(R.id.next);
        // Forward to Page10, with the opposite slide and the same ad check.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd!=null) {
                    interstitialAd.show(Page9.this);
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent myintent = new Intent(Page9.this, Page10.class);
                            Page9.this.finish();
                            startActivity(myintent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        }
                    });
                }
             else {
                    Intent myintent = new Intent(Page9.this, Page10.class);
                    Page9.this.finish();
                    startActivity(myintent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }

        });

        TextView body = (TextView) findViewById(R.id.body);
        // The displayed copy: shareText plus a final newline.
        String myString = "Grandchildren are God’s\n"+
                "way of compensating us for\n" +
                "growing old.Happy Grandparents Day.\n";
        body.setText(myString);

        final Button share1 = (Button) findViewById(R.id.sharebtn);
        share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap makes a new ACTION_SEND intent and stores it.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser asks for a target app on every share.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }

        });

        // Must be assigned before the first layout, since loadBanner reads this container.
        adContainer = findViewById(R.id.adView);
        bannerView = new AdView(this);
        adContainer.addView(bannerView);
        ViewTreeObserver viewTreeObserver = adContainer.getViewTreeObserver();
        // Called on every layout pass and never removed, so bannerLoaded lets loadBanner run only
        // on the first, once the container has a width.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!bannerLoaded) {
                    // Set first, so any layout pass raised inside loadBanner sees it and returns.
                    bannerLoaded = true;
                    loadBanner(Page9.this);
                }
            }
        });

        final AdRequest interstitialRequest = new AdRequest.Builder().build();
        // Until a callback arrives, interstitialAd is null and the buttons navigate directly.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), interstitialRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                // From then on every tap and back press skips the ad.
                Page9.this.interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd loadedAd) {
                // Assigned before the next lines, which read it.
                Page9.this.interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
                // this refers to the load callback here; the callback installed now handles
                // back-press shows until a button tap swaps in another.
                Page9.this.interstitialAd.setFullScreenContentCallback(new Page9FullScreenCallback(this));
            }
        });

    }
    @Override
    public final void onBackPressed() {
        // A loaded ad is shown rather than leaving; Page9FullScreenCallback finishes the page on
        // dismissal, and since the field is cleared on show, the next back press exits directly.
        if (interstitialAd != null) {
            interstitialAd.show(Page9.this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Inner class, so finish and interstitialAd act on the enclosing Page9.
     */
    class Page9FullScreenCallback extends FullScreenContentCallback {
        Page9FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
            // Closes the page without opening another, so the page beneath it comes back.
            finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            // With the field null, the buttons and back stop attempting this ad.
            interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Cleared when the ad appears, so this ad object cannot be shown again.
            interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }
}
