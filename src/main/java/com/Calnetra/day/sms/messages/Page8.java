/*
 * Activity for one message page, the step between Page7 and Page9. onCreate fills the body with
 * fixed text, hooks up the previous, next and share buttons, places a banner whose size and
 * request wait for the first layout pass, and starts loading an interstitial in the background.
 * interstitialAd is the shared state: the button listeners and onBackPressed show the ad when it
 * is non-null and otherwise act at once, while the load callback and Page8FullScreenCallback set
 * it to null. Each move finishes this page before starting the next one.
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
 * One page of the message sequence: it shows a fixed message, shares it, and moves back to Page7
 * or on to Page9. A loaded interstitial delays either move until it is dismissed or fails to show.
 */
public class Page8 extends AppCompatActivity {
    /**
     * Shared text; the displayed body repeats it with a trailing newline, so a change to the
     * wording must be made in both places.
     */
    public String shareText = "Grandparents is Creator of love,\n" +
            "He Gives We Lots of Love,\n" +
            "He Don’t Gives Any Argument,\n" +
            "Love You My Sweet Grandparents\n" +
            "Happy “Grandparents Day”";
    /**
     * Rebuilt on every share tap; the field holds only the newest intent.
     */
    public Intent shareIntent;

    /**
     * Built in code and added to adContainer; its unit id and size are set later in loadBanner.
     */
    public AdView bannerView;
    /**
     * Host view with id adView; its width after layout sets the banner width.
     */
    public FrameLayout adContainer;
    // Set once the banner has been requested after the first layout pass.
    public boolean bannerLoaded = false;
    /**
     * Null until a load succeeds, and null again after a load failure or once
     * Page8FullScreenCallback sees a show or failed show; every check against null below decides
     * whether the ad is shown first.
     */
    public InterstitialAd interstitialAd;
    /**
     * Reached only from the first-layout listener, once bannerView and adContainer are set; the
     * unit id and size are applied before loadAd because the AdView needs both before loading.
     */
    public static void loadBanner(final Page8 activity) {
        // Set the ad unit id on the banner view.
        activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

        // Window metrics are available only on API 30 (R) and later; earlier devices leave this
        // null.
        final WindowMetrics windowMetrics =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        ? activity.getWindowManager().getCurrentWindowMetrics()
                        : null;
        // The same version test guards the dereference, so the null case never reaches getBounds;
        // before API 30 the width comes from DisplayMetrics in a Rect of height 0.
        final Rect adBounds =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        ? windowMetrics.getBounds()
                        : new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
        // Use the width of the container to compute an adaptive banner size.
        float adWidthPixels = activity.adContainer.getWidth();
        // If the container hasn't been laid out, default to the full window width.
        if (adWidthPixels == 0) {
            // Fallback when the container is not yet measured; a 720 px window gives 720 here.
            adWidthPixels = adBounds.width();
        }
        // Width in dp, truncated toward zero: 720 px at density 2.0 gives 360.
        final int adWidth =
                (int) (adWidthPixels / activity.getResources().getDisplayMetrics().density);
        // The height for this width in the current orientation comes from the SDK.
        final AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        // Pass the ad size to the banner and load an ad.
        activity.bannerView.setAdSize(adSize);
        final AdRequest.Builder requestBuilder = new AdRequest.Builder();
        final AdRequest adRequest =
                requestBuilder.build();
        // The load is asynchronous, and no AdListener is attached, so its outcome is not seen in
        // this class.
        activity.bannerView.loadAd(adRequest);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before findViewById, which finds nothing until a layout is set.
        setContentView(R.layout.activity_page8);
        // Initialization completes in the background, and the loads below are not held back for
        // it; Page8AdapterLogger only writes adapter status when it ends.
        MobileAds.initialize(this, new Page8AdapterLogger());

        final Button previous = (Button) findViewById(R.id.previous);
        // Back to Page7, sliding in from the left.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an ad loaded, the move to Page7 waits for the dismiss or failed-show
                // callback. Without one, the else branch moves at once.
                if (interstitialAd!=null) {
                    interstitialAd.show(Page8.this);
                    // Set after show, this replaces the Page8FullScreenCallback attached in
                    // onAdLoaded, so this ad's remaining events go to the PageMoveCallback
                    // subclass only.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent myintent = new Intent(Page8.this, Page7.class);
                            // finish only schedules the close, so startActivity still works from
                            // here, and Page8 does not stay behind on the back stack.
                            Page8.this.finish();
                            startActivity(myintent);
                            // Applies to the transition just started, so it must follow
                            // startActivity; left-in, right-out suggests moving back.
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                        }
                    });
                }else {
                    // No ad loaded, so the same move happens immediately.
                    Intent myintent = new Intent(Page8.this, Page7.class);
                    Page8.this.finish();
                    startActivity(myintent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });


        final Button next = (Button) findViewById(R.id.next);
        // Forward to Page9 with the opposite slide, gated on the ad in the same way.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd!=null) {
                    interstitialAd.show(Page8.this);
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent myintent = new Intent(Page8.this, Page9.class);
                            Page8.this.finish();
                            startActivity(myintent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        }
                    });
                }

                else
                {
                    Intent myintent = new Intent(Page8.this, Page9.class);
                    Page8.this.finish();
                    startActivity(myintent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
            }

        });

        TextView body = (TextView) findViewById(R.id.body);
        // Display copy of shareText, ending in an extra newline.
        String myString = "Grandparents is Creator of love,\n" +
                "He Gives We Lots of Love,\n" +
                "He Don’t Gives Any Argument,\n" +
                "Love You My Sweet Grandparents\n" +
                "Happy “Grandparents Day”\n";
        body.setText(myString);

        final Button share1 = (Button) findViewById(R.id.sharebtn);
        share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new ACTION_SEND intent that overwrites the stored one.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // Wrapping the intent in a chooser shows the app picker on each share.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }

        });

        // adContainer becomes non-null here; loadBanner reads its width later.
        adContainer = findViewById(R.id.adView);
        bannerView = new AdView(this);
        adContainer.addView(bannerView);
        ViewTreeObserver viewTreeObserver = adContainer.getViewTreeObserver();
        // This fires on every layout pass and is never unregistered, so bannerLoaded restricts
        // loadBanner to the first pass, by which time the container has been measured.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!bannerLoaded) {
                    // Flipped before the call, so a layout pass raised inside loadBanner sees it
                    // set and does nothing.
                    bannerLoaded = true;
                    loadBanner(Page8.this);
                }
            }
        });

        final AdRequest interstitialRequest = new AdRequest.Builder().build();
        // Results arrive later; until then interstitialAd is null and the buttons navigate without
        // an ad.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), interstitialRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                // The buttons and back then skip the ad for the life of this page.
                Page8.this.interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd loadedAd) {
                // Assigned before use, because the next two lines go through the field.
                Page8.this.interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
                // this is the InterstitialAdLoadCallback, not the activity; the callback installed
                // here governs shows from back presses, since button taps replace it.
                Page8.this.interstitialAd.setFullScreenContentCallback(new Page8FullScreenCallback(this));
            }
        });

    }
    @Override
    public final void onBackPressed() {
        // A loaded ad is shown instead of leaving; on dismissal Page8FullScreenCallback finishes
        // the page, and because the field was cleared on show, a second back press leaves
        // directly.
        if (interstitialAd != null) {
            interstitialAd.show(Page8.this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Non-static inner class: finish and interstitialAd belong to the enclosing Page8.
     */
    class Page8FullScreenCallback extends FullScreenContentCallback {
        Page8FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
            // Ends the page without starting another, returning to whatever was below it.
            finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            // With the field null, later navigation no longer tries to show this ad.
            interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Cleared when the ad appears, so one ad object is not shown twice.
            interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }
}
