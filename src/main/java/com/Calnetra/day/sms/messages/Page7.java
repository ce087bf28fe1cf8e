/*
 * Activity for one message page. onCreate shows a hard-coded text, wires the previous, next and
 * share buttons, adds a banner that is sized and requested on the first layout pass, and starts an
 * asynchronous interstitial load. The loaded ad is kept in interstitialAd. The button listeners
 * and onBackPressed read that field to choose between showing the ad and acting at once, and
 * Page7FullScreenCallback sets it back to null. Each move finishes this page before starting Page6
 * or Page8, so paging does not stack pages.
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
 * One page of the message sequence: it shows a fixed message, shares it, and moves back to Page6
 * or on to Page8. A loaded interstitial delays either move until it is dismissed or fails to show.
 */
public class Page7 extends AppCompatActivity {

    /**
     * Created in onCreate, not inflated, and added to adContainer; loadBanner later gives it a
     * unit id and a size.
     */
    public AdView bannerView;
    /**
     * Layout view with id adView that hosts bannerView; its measured width decides the banner
     * size.
     */
    public FrameLayout adContainer;
    // Set once the banner has been requested after the first layout pass.
    public boolean bannerLoaded = false;
    /**
     * Null until the asynchronous load succeeds, and null again after a load failure or after
     * Page7FullScreenCallback sees a show or failed show; each non-null check below decides
     * whether the ad comes first.
     */
    public InterstitialAd interstitialAd;

    /**
     * Text sent by the share button; it matches the body text except for the body's trailing
     * newline, so the two literals must be edited together.
     */
    public String shareText = "Grandparents are there to help the child\n" +
            "get into mischief they haven’t thought of yet…\n" +
            "that’s why we are blessed for having you.\n" +
            "Happy grandparents’ day!";
    /**
     * Replaced on each share tap; only the latest intent is kept.
     */
    public Intent shareIntent;

    /**
     * Runs once, from the layout listener, after adContainer and bannerView exist; the unit id and
     * size are set before loadAd because an AdView needs both before it loads.
     */
    public static void loadBanner(final Page7 activity) {
        // Set the ad unit id on the banner view.
        activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

        // getCurrentWindowMetrics exists only from API 30 (R); older devices get null here.
        final WindowMetrics windowMetrics =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        ? activity.getWindowManager().getCurrentWindowMetrics()
                        : null;
        // Same version test as above, so windowMetrics is dereferenced only when it is non-null;
        // older devices get a zero-height Rect whose width is the display width in pixels.
        final Rect adBounds =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        ? windowMetrics.getBounds()
                        : new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
        // Use the width of the container to compute an adaptive banner size.
        float adWidthPixels = activity.adContainer.getWidth();
        // If the container hasn't been laid out, default to the full window width.
        if (adWidthPixels == 0) {
            // Example: before layout getWidth returns 0, so a 1080 px wide window supplies 1080
            // instead.
            adWidthPixels = adBounds.width();
        }
        // Pixels to dp, truncated: 1080 px at density 2.75 is 392.7, cast to 392.
        final int adWidth =
                (int) (adWidthPixels / activity.getResources().getDisplayMetrics().density);
        // The SDK picks the banner height for this width in the current orientation.
        final AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        // Pass the ad size to the banner and load an ad.
        activity.bannerView.setAdSize(adSize);
        final AdRequest.Builder requestBuilder = new AdRequest.Builder();
        final AdRequest adRequest =
                requestBuilder.build();
        // The request goes out asynchronously; no AdListener is set here, so this class does not
        // observe the result.
        activity.bannerView.loadAd(adRequest);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which find nothing until a layout is set.
        setContentView(R.layout.activity_page7);
        // Initialization is asynchronous, and the ad loads below do not wait for it;
        // Page7AdapterLogger only logs adapter status when it completes.
        MobileAds.initialize(this, new Page7AdapterLogger());

        final Button previous = (Button) findViewById(R.id.previous);
        // Goes back to Page6, sliding in from the left.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an ad loaded, navigation happens only in the callback, so the page stays
                // put until the user closes the ad or it fails to show. With no ad, the else branch navigates at
                // once.
                if (interstitialAd != null) {
                    interstitialAd.show(Page7.this);
                    // Set after show, this replaces the Page7FullScreenCallback installed in
                    // onAdLoaded for the rest of this ad's events, so only the PageMoveCallback
                    // subclass receives them.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent myintent = new Intent(Page7.this, Page6.class);
                            // finish only marks this page to close; startActivity still launches
                            // from it, and the finished page is not left behind on the back stack.
                            Page7.this.finish();
                            startActivity(myintent);
                            // Must follow startActivity to apply to that transition; left-in,
                            // right-out reads as moving backwards.
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                        }
                    });
                } else
                {
                    // With no ad loaded, the move to Page6 happens at once.
                    Intent myintent = new Intent(Page7.this, Page6.class);
                    Page7.this.finish();
                    startActivity(myintent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                }
            }
        });


        // Moves forward to Page8 with the mirror-image slide, behind the same ad check as
        // previous.
        final Button next = (Button) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd != null) {
                    interstitialAd.show(Page7.this);
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent myintent = new Intent(Page7.this, Page8.class);
                            Page7.this.finish();
                            startActivity(myintent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        }
                    });
                } else {
                    Intent myintent = new Intent(Page7.this, Page8.class);
                    Page7.this.finish();
                    startActivity(myintent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }

        });

        TextView body = (TextView) findViewById(R.id.body);
        // Same words as shareText plus a final newline; only this copy is displayed.
        String myString = "Grandparents are there to help the child\n" +
                "get into mischief they haven’t thought of yet…\n" +
                "that’s why we are blessed for having you.\n" +
                "Happy grandparents’ day!\n";
        body.setText(myString);

        final Button share1 = (Button) findViewById(R.id.sharebtn);
        share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh ACTION_SEND intent on each tap replaces the stored one.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // createChooser shows the picker every time, even when a default app exists for
                // text/plain.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }

        });

        // From here on adContainer is non-null, which loadBanner depends on.
        adContainer = findViewById(R.id.adView);
        bannerView = new AdView(this);
        adContainer.addView(bannerView);
        ViewTreeObserver viewTreeObserver = adContainer.getViewTreeObserver();
        // Global layout fires on every layout pass, and the listener is never removed, so
        // bannerLoaded limits loadBanner to the first pass, when the container has a width.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!bannerLoaded) {
                    // Set before the call, so any layout pass raised during loadBanner finds it
                    // true and skips.
                    bannerLoaded = true;
                    loadBanner(Page7.this);
                }
            }
        });

        final AdRequest interstitialRequest = new AdRequest.Builder().build();
        // Until one of these callbacks runs, interstitialAd stays null and every button navigates
        // directly.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), interstitialRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                // Keeps the check false, so later taps and back presses skip the ad.
                Page7.this.interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd loadedAd) {
                // Stored first because the next two lines read the field.
                Page7.this.interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
                // Here this is the load callback, not the activity; the installed callback governs
                // back-press shows until a button tap replaces it.
                Page7.this.interstitialAd.setFullScreenContentCallback(new Page7FullScreenCallback(this));
            }
        });
    }
    @Override
    public final void onBackPressed() {
        // With an ad loaded, back shows the ad instead of leaving; dismissal then finishes the
        // page through Page7FullScreenCallback, and the next back press leaves at once because the
        // field was cleared on show.
        if (interstitialAd != null) {
            interstitialAd.show(Page7.this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Inner class, so finish and interstitialAd refer to the enclosing Page7.
     */
    class Page7FullScreenCallback extends FullScreenContentCallback {
        Page7FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
            // No next page is started; finishing returns to whatever lies below Page7.
            finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            // Setting the field to null makes the buttons and back navigate without the ad.
            interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Cleared as soon as the ad appears, so the same ad object is not shown a second time.
            interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }
}
