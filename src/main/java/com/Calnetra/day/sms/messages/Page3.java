/*
 * Shows one fixed greeting message with Previous, Next and Share buttons, an adaptive banner ad,
 * and an interstitial ad once one has loaded. onCreate sets the layout, starts the ads SDK, wires
 * the buttons and starts an asynchronous interstitial load whose callback stores the ad in
 * interstitialAd. The banner is sized and requested only after the first layout pass, when the
 * container has a real width. interstitialAd is the state shared by the buttons, the back key and
 * the ad callbacks: while it is non-null, navigation shows the ad first, and the callback attached
 * on load clears it once the ad has shown or failed to show.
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

public class Page3 extends AppCompatActivity {

    /**
     * Created in onCreate and added to adContainer; loadBannerAd gives it a unit id and a size
     * before requesting an ad.
     */
    public AdView bannerView;
    public FrameLayout adContainer;

    /**
     * Null until the load callback delivers an ad. It goes back to null when loading fails, or
     * when the callback attached on load reports the ad shown or failed to show.
     */
    public InterstitialAd interstitialAd;
    /**
     * Text sent by the Share button: the same words as the on-screen body, but without its
     * trailing newline.
     */
    public String poemText = "I miss you so much, Grandpa…especially on\n" +
            "Grandparents Day. You are in my heart and\n" +
            "in my thoughts. Happy Grandparents Day!";
    /**
     * Rebuilt on every Share press.
     */
    public Intent shareIntent;
    /**
     * The global-layout listener stays registered and fires on every layout pass, so this flag
     * limits the banner load to one.
     */
    public boolean bannerSized = false;

    /**
     * Sizes the banner to the available width in dp and requests it. It reads adContainer and
     * bannerView, so it must run after onCreate has set both; the layout listener guarantees that
     * order.
     */
    public static void loadBannerAd(Page3 activity) {
        activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

        // Null below Android 11 (API R). It is dereferenced only under the same version test
        // below, so the null is never read.
        WindowMetrics windowMetrics =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? activity.getWindowManager().getCurrentWindowMetrics()
                        : null;
        // Below API R the Rect is built from the display metrics' pixel width. Only its width is
        // used, so a height of 0 does no harm.
        Rect bounds =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? windowMetrics.getBounds()
                        : new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
        // Use the container width, or the window width while the container has none yet
        float widthPixels = activity.adContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = bounds.width();
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts pixels to density-independent pixels, truncating. For example, 1080 px at
        // density 2.75 gives 392.7, which the cast turns into 392 dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK chooses the banner height for this width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        activity.bannerView.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The load is asynchronous, and bannerView has no listener here, so load failures are not
        // reported by this code.
        activity.bannerView.loadAd(adRequest);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise they find no
        // views.
        setContentView(R.layout.activity_page3);

        // Page3AdapterLogger logs each adapter's status when initialization completes. The banner
        // and interstitial loads below are issued without waiting for that callback.
        MobileAds.initialize(this, new Page3AdapterLogger());

        Button previousActivityButton = (Button) findViewById(R.id.previous);
        previousActivityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // While interstitialAd is set, this handler opens no page itself. Page2 opens only
                // from onAdDismissedFullScreenContent() or onAdFailedToShowFullScreenContent()
                // of the object passed to setFullScreenContentCallback(), once the ad is dismissed or
                // fails to show.
                if (interstitialAd != null) {
                    // show() runs first and the callback is set afterwards. The new callback
                    // replaces the Page3FullScreenCallback attached on load, so dismissing the ad
                    // moves to Page2 instead of only closing this page.
                    interstitialAd.show(Page3.this);
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            Intent intent = new Intent(Page3.this, Page2.class);
                            // finish() drops this page from the back stack, so Back from Page2
                            // does not return here. startActivity still works from a finishing
                            // activity.
                            finish();
                            startActivity(intent);
                            // Previous uses slide_in_left/slide_out_right; Next uses the mirrored
                            // pair slide_in_right/slide_out_left.
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });

                }else {
                    // Start the previous page
                    Intent intent = new Intent(Page3.this, Page2.class);
                    finish();
                    startActivity(intent);
                    // Set the animation
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }

            }
        });

        Button nextActivity = (Button) findViewById(R.id.next);
        nextActivity.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Same flow as Previous, but the target is Page4 and the animation pair is
                // mirrored.
                if (interstitialAd != null) {
                    interstitialAd.show(Page3.this);
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            Intent intent = new Intent(Page3.this, Page4.class);
                            finish();
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });

                }else {
                    // Start the next activity
                    Intent intent = new Intent(Page3.this, Page4.class);
                    finish();
                    startActivity(intent);
                    // Set Animation
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }
        });

        TextView appfactTextView = (TextView) findViewById(R.id.body);
        // Shown in the body view. It ends with a newline that poemText lacks.
        String orignalText = "I miss you so much, Grandpa…especially on\n" +
                "Grandparents Day. You are in my heart and\n" +
                "in my thoughts. Happy Grandparents Day!\n";
        appfactTextView.setText(orignalText);

        Button btnShare = (Button) findViewById(R.id.sharebtn);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each press builds a fresh ACTION_SEND intent. The text/plain type lets any app
                // that accepts plain text appear in the chooser.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, poemText);
                // createChooser shows the app picker every time, even if the user has set a
                // default app for this kind of share.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });

        // The frame comes from the layout; the AdView itself is created in code and added as the
        // frame's child.
        adContainer = findViewById(R.id.adView);
        bannerView = new AdView(this);
        adContainer.addView(bannerView);
        // The load waits for a layout pass because adContainer.getWidth() returns 0 until the view
        // is measured. The listener is never removed, so bannerSized is what keeps this to a
        // single load.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!bannerSized) {
                    bannerSized = true;
                    loadBannerAd(Page3.this);
                }
            }
        });

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The load is asynchronous. Until one of these callbacks runs, interstitialAd stays null
        // and every button acts immediately.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                // Leaving the field null makes the buttons and the back key skip the ad. No retry
                // is attempted.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                Page3.this.interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");

                // Here this is the InterstitialAdLoadCallback, which the constructor ignores. The
                // attached callback is what lets dismissing an ad shown by the back key finish the
                // page.
                Page3.this.interstitialAd.setFullScreenContentCallback(new Page3FullScreenCallback(this));
            }

        });
    }

    @Override
    public final void onBackPressed() {

        // With an ad loaded, Back shows the ad instead of leaving. The page then closes from
        // onAdDismissedFullScreenContent, which calls finish() if the callback attached on load is
        // still in place.
        if (interstitialAd != null) {
            interstitialAd.show(Page3.this);

        }else {
            // With no ad, the default back handling runs.
            super.onBackPressed();
        }
    }

    /**
     * Full-screen callback attached when the interstitial loads. As an inner class it can clear
     * interstitialAd and finish Page3.
     */
    class Page3FullScreenCallback extends FullScreenContentCallback {
        /**
         * The load-callback argument is accepted but not stored.
         */
        Page3FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
            // finish() closes Page3 without starting another page, so the user returns to whatever
            // lies beneath it in the task.
            finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            // Clearing the field after a failed show lets the next press act directly instead of
            // trying the same ad again.
            interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // An interstitial ad can be shown only once, so the field is cleared as soon as the ad
            // appears. Later presses then act without an ad.
            interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }
}
