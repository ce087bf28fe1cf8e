/*
 * Shows one fixed greeting on a page with previous, next and share buttons, an adaptive banner ad
 * and an optional interstitial ad. onCreate wires the buttons, fills the text, attaches an empty
 * banner view and starts an interstitial load. The banner request waits for the container's first
 * layout pass so its width can be measured. The loaded interstitial sits in a field that the
 * navigation buttons and the back key read: while it holds an ad, leaving the page waits until
 * that ad is dismissed, and while it is null the page switches at once.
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

public class Page19 extends AppCompatActivity {

    /**
     * The greeting shown in the body view, with one trailing newline added, and sent unchanged as
     * the share text.
     */
    public String bodyText="Your garden, your songs, your patience…\n" +
            "Grandpa, you make the world slower\n" +
            "and sweeter for all of us.\n" +
            "Happy Grandparents Day!";
    /**
     * Rebuilt on every share click and read only inside that click handler.
     */
    public Intent shareIntent;

    public AdView bannerAd;
    public FrameLayout adContainer;
    /**
     * Null until the load callback delivers an ad. It goes back to null when loading fails, when
     * showing fails, or once the ad has been shown through the load-time callback, and every ad
     * path checks it for null first.
     */
    public InterstitialAd interstitialAd;

    /**
     * One-shot guard: global layout fires on every layout pass, and this flag limits the banner
     * request to the first pass.
     */
    public boolean adRequested = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page19);

        // Starts the ads SDK before the banner and interstitial requests made later in this
        // method.
        MobileAds.initialize(this, new AdapterStatusLogger());

        Button previousBtn=(Button) findViewById(R.id.previous);
        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, the move to Page18 waits for the ad to be dismissed; without
                // one, the else branch moves immediately.
                if (interstitialAd != null) {
                    interstitialAd.show(Page19.this);
                    // Set after show, this replaces the load-time callback, so dismissing the ad
                    // opens the target page instead of only finishing this one.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent previousone=new Intent(Page19.this,Page18.class);
                            // finish() keeps this page off the back stack beneath Page18, and
                            // startActivity still works because this instance stays alive until
                            // the handler returns.
                            finish();
                            startActivity(previousone);
                            // Sliding in from the left marks a backward move; the next button uses
                            // the mirrored animation pair.
                            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right );
                        }
                    });
                } else {
                    Intent previousone=new Intent(Page19.this,Page18.class);
                    finish();
                    startActivity(previousone);
                    overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right );
                }
            }
        });

        Button nextBtn=(Button) findViewById(R.id.next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd != null) {
                    interstitialAd.show(Page19.this);
                    // Same deferral as the previous button, but on dismissal it opens Page20 with
                    // the forward slide.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent nextone=new Intent(Page19.this,Page20.class);
                            finish();
                            startActivity(nextone);
                            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left );
                        }
                    });
                } else {
                    Intent nextone=new Intent(Page19.this,Page20.class);
                    finish();
                    startActivity(nextone);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left );
                }
            }
        });

        TextView body=(TextView) findViewById(R.id.body);
        // The appended newline affects only the displayed text; sharing uses bodyText as is.
        body.setText(bodyText + "\n");

        Button share=(Button) findViewById(R.id.sharebtn);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
                // Wrapping the intent in a chooser makes the user pick the target app on each
                // share instead of a default handler being used.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });

        adContainer = findViewById(R.id.adView);
        bannerAd = new AdView(this);
        // The AdView is added without a size or unit id; loadBannerAd sets both later, because the
        // adaptive size needs the container's width.
        adContainer.addView(bannerAd);

        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!adRequested) {
                            adRequested = true;
                            loadBannerAd(Page19.this);
                        }
                    }
                });

        InterstitialAd.load(
                this,
                getString(R.string.admob_interstitial_id),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                        // Registers the callback for the back-key path: dismissing the ad finishes
                        // the page, and showing or failing to show it clears the field.
                        interstitialAd.setFullScreenContentCallback(new Page19AdCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // With the field null, the buttons and the back key take their immediate
                        // paths.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Called once from the layout listener, after adContainer and bannerAd exist. It chooses a
     * pixel width, converts it to dp and requests an anchored adaptive banner of that width.
     */
    public static void loadBannerAd(Page19 page) {
        page.bannerAd.setAdUnitId(page.getString(R.string.banner_ad_unit_id));

        WindowMetrics windowMetrics = null;
        // Fallback below API 30 is the full display width in pixels; only this Rect's width is
        // read later.
        Rect bounds = new Rect(0, 0, page.getResources().getDisplayMetrics().widthPixels, 0);
        // From Android R on, the current window's bounds are used instead of the display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = page.getWindowManager().getCurrentWindowMetrics();
            bounds = windowMetrics.getBounds();
        }

        float adWidthPixels = page.adContainer.getWidth();
        // A zero width means the container has not been measured yet, so the window or display
        // width is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width();
        }
        float density = page.getResources().getDisplayMetrics().density;
        // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.7, which the cast turns into
        // 392.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK returns a banner height that suits this dp width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(page, adWidth);
        page.bannerAd.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        page.bannerAd.loadAd(builder.build());
    }

    @Override
    public final void onBackPressed() {
        // A ready ad is shown instead of going back, and the load-time callback finishes the page
        // once that ad is dismissed.
        if (interstitialAd != null) {
            interstitialAd.show(Page19.this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Load-time full-screen callback; as an inner class it reaches the enclosing page's
     * interstitialAd field and finish().
     */
    class Page19AdCallback extends FullScreenContentCallback {
        Page19AdCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
            // Ends the page without opening another one, so control returns to the activity below
            // it.
            finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Cleared as soon as the ad appears, so later back presses or button clicks no longer
            // try to show the used ad.
            interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }
}
