/*
 * Shows one fixed grandparent quote as a page between Page16 and Page18, with Previous and Next
 * buttons, a Share button that sends the quote as plain text, an adaptive banner in the adView
 * container, and an interstitial ad. onCreate wires up the buttons, adds the banner view and
 * starts the interstitial load, and the first layout pass loads the banner through loadBanner and
 * getAdSize. mInterstitialAd is shared by the load callbacks, the button handlers, the back key
 * and Page17InterstitialCallback. Whether it is null decides if navigation happens at once or
 * waits for the ad to be dismissed.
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

public class Page17 extends AppCompatActivity {
    /**
     * Added to adContainer in onCreate but configured and loaded only after layout, in loadBanner.
     */
    public AdView bannerAdView;
    /**
     * Used as EXTRA_TEXT by the Share button; the body TextView shows the same lines plus a
     * trailing newline.
     */
    public String shareText="A child needs a grandparent, anybody’s\n" +
            "grandparent, to grow a little more securely\n" +
            "into an unfamiliar world.";
    public Intent shareIntent;
    public FrameLayout adContainer;
    /**
     * Set only by a successful load, and cleared by a load failure, a show failure or the ad being
     * shown. While it is non-null, Next, Previous and back show the ad first.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Keeps the layout listener from loading the banner more than once, since that listener fires
     * on every layout pass and is never removed.
     */
    public boolean bannerLoaded = false;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page17);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new Page17AdapterStatusLogger());

        Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While an ad object is held, this page navigates only from the callback
                // below; if that never runs, the page stays put.
                if (mInterstitialAd != null) {
                    // Showing comes before setting the callback. This callback replaces the one
                    // set in onAdLoaded, and its dismissal handler is what starts Page18.
                    mInterstitialAd.show(Page17.this);
                    mInterstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent intent = new Intent(
                                    Page17.this,
                                    Page18.class);
                            // Finishing first removes this page from the back stack, so moving
                            // between pages never grows it.
                            Page17.this.finish();
                            startActivity(intent);
                            // Forward slide; the Previous branch uses the mirrored animations.
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                } else {
                    Intent intent = new Intent(
                            Page17.this,
                            Page18.class);
                    Page17.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        Button prev = findViewById(R.id.previous);
        prev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // As with Next, while an ad is held, the move back to Page16 happens only on
                // dismissal.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Page17.this);
                    mInterstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent intent = new Intent(
                                    Page17.this,
                                    Page16.class);
                            Page17.this.finish();
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });
                } else {
                    Intent intent = new Intent(
                            Page17.this,
                            Page16.class);
                    Page17.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        TextView textView = findViewById(R.id.body);
        // The displayed text is a separate copy of shareText with an extra final newline.
        textView.setText("A child needs a grandparent, anybody’s\n" +
                "grandparent, to grow a little more securely\n" +
                "into an unfamiliar world.\n");

        Button bt2=(Button)findViewById(R.id.sharebtn);
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new intent is created for each press and stored in shareIntent; the chooser
                // asks the user which app receives the text.
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("text/plain");

                // Empty subject; the quote travels only in EXTRA_TEXT.
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");

                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);

                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });

        // Create a new ad view and add it to the ad container.
        adContainer = findViewById(R.id.adView);
        bannerAdView = new AdView(this);
        adContainer.addView(bannerAdView);

        // Load the banner once, after the container has been laid out and its width is known.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!bannerLoaded) {
                    // Setting the flag before loading keeps any later layout pass from reloading
                    // the banner.
                    bannerLoaded = true;
                    Page17.loadBanner(Page17.this);
                }
            }
        });


        // The load runs asynchronously; clicks made before it finishes see a null field and
        // navigate immediately.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                getString(R.string.admob_interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        mInterstitialAd = loadedAd;
                        Log.i("ContentValues", "onAdLoaded");
                        // The default callback: it clears the field when the ad is shown and
                        // finishes the page on dismissal, which the back key depends on.
                        mInterstitialAd.setFullScreenContentCallback(new Page17InterstitialCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ContentValues", loadAdError.getMessage());
                        // A failed load leaves the field null, so every later click navigates
                        // directly.
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public final void onBackPressed() {
        // When an ad is held, back shows it instead of calling super; the page then ends only
        // through Page17InterstitialCallback's dismissal handler, if that callback has not been
        // replaced. Otherwise normal back handling runs.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs once from the layout listener. The unit id and size are set before loadAd, and the size
     * depends on adContainer's measured width.
     */
    public static void loadBanner(Page17 page) {
        page.bannerAdView.setAdUnitId(page.getString(R.string.banner_ad_unit_id));
        page.bannerAdView.setAdSize(page.getAdSize());
        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        // Load the ad.
        page.bannerAdView.loadAd(requestBuilder.build());
    }

    /**
     * Turns the container width in pixels into dp for an anchored adaptive banner. Example: 720 px
     * at density 2.0 gives 360 dp; fractions are dropped by the int cast.
     */
    private AdSize getAdSize() {
        // Determine the width to use for the ad.
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }
        // bounds is assigned only on API 30 (R) and above, and used below only under that same
        // check, so it is never read as null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        // Zero until layout has happened; the next block then substitutes a full width.
        float widthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full window width.
        if (widthPixels == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                widthPixels = bounds.width();
            } else {
                // Before API 30 the display metrics width is used in place of the window bounds.
                widthPixels = getResources().getDisplayMetrics().widthPixels;
            }
        }

        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for that width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Installed when the ad loads; replaced once a Next or Previous click shows the ad.
     */
    class Page17InterstitialCallback extends FullScreenContentCallback {
        Page17InterstitialCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
            // Ends this page without starting another one, so an ad shown from the back key leads
            // to whatever was underneath.
            finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            // Clearing the field means the next press navigates directly.
            mInterstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Cleared when the ad appears, so one ad object is shown at most once.
            mInterstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }
}
