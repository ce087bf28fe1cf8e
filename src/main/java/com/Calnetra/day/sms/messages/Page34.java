package com.Calnetra.day.sms.messages;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import java.util.Map;

/**
 * Message page 34. It shows shareText, lets the user share it, and moves back to Page33. It also
 * hosts a banner and an optional interstitial. The fields are public so the static loadBanner can
 * read them.
 */
public class Page34 extends AppCompatActivity {

    // Interstitial Ad
    public InterstitialAd interstitialAd;
    /**
     * Must be assigned before the layout listener fires, since loadBanner reads its width.
     */
    public FrameLayout adContainer;
    /**
     * Created in onCreate and added to adContainer. loadBanner then sets its ad unit and size
     * before one request.
     */
    public AdView bannerView;
    /**
     * The global layout listener is never removed and fires on each layout pass. This flag lets
     * only the first pass call loadBanner.
     */
    public boolean bannerLoaded = false;

    /**
     * Handed to MobileAds.initialize in onCreate. It only writes a debug line for each adapter entry.
     */
    public static final class AdapterStatusLogger implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
            Map<String, AdapterStatus> adapterStatusMap = status.getAdapterStatusMap();
            for (String adapter : adapterStatusMap.keySet()) {
                AdapterStatus adapterStatus = adapterStatusMap.get(adapter);
                // The %d conversion needs adapterStatus.getLatency() to produce an integral value,
                // otherwise String.format throws.
                String log =
                        String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapter,
                                adapterStatus.getDescription(),
                                adapterStatus.getLatency());
                Log.d("MyApp", log);
            }
        }
    }

    /**
     * Ends with a newline. The body view appends another, and sharing sends the text with only
     * this one.
     */
    public String shareText = "What children need most are the essentials that grandparents provide in abundance." +
            " They give unconditional love, kindness, patience, humor, comfort, lessons in life." +
            " And, most importantly, cookies.\n";

    public Intent shareIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls below, which would otherwise find nothing.
        setContentView(R.layout.activity_page34);

        MobileAds.initialize(this, new AdapterStatusLogger());

        Button previousBtn34 = this.findViewById(R.id.previous);
        previousBtn34.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // If the interstitial ad is loaded, show it.
                if (interstitialAd != null) {
                    // Show the interstitial ad when the user attempts to navigate back to the previous Activity.
                    interstitialAd.show(Page34.this);

                    // Set a callback to handle the ad dismissal or a failed show.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Log a message when the ad is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            // Start the previous activity when the ad is dismissed.
                            Intent intent = new Intent(Page34.this, Page33.class);
                            // finish() runs before startActivity, so this page is dropped from the
                            // back stack and is not returned to on back.
                            Page34.this.finish();
                            startActivity(intent);
                            // Follows startActivity so the animation applies to this transition.
                            // Left-in/right-out marks a backward step.
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });

                } else {
                    // If the interstitial ad is not loaded, proceed with navigating to the previous activity directly.
                    Intent intent = new Intent(Page34.this, Page33.class);
                    // Same order as the dismissal path, so both routes leave the same back stack.
                    Page34.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        Button nextBtn34 = this.findViewById(R.id.next);
        nextBtn34.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                // If the interstitial ad is loaded, show it.
                if (interstitialAd != null) {
                    // Show the interstitial ad when the user attempts to navigate forward.
                    interstitialAd.show(Page34.this);

                    // Set a callback to handle the ad dismissal or a failed show.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Log a message when the ad is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            // Start the next activity when the ad is dismissed.
                            Intent intent = new Intent(Page34.this, Page34.class);
                            // finish() runs before startActivity, the same order as the branch
                            // without an ad.
                            Page34.this.finish();
                            startActivity(intent);
                            // Right-in/left-out marks a forward step, the mirror of the previous
                            // button.
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });

                } else {
                    // If the interstitial ad is not loaded, proceed with navigating to the next activity directly.
                    Intent intent = new Intent(Page34.this, Page34.class);
                    Page34.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        TextView bodyTextView34 = (TextView) this.findViewById(R.id.body);
        // The added newline is for display only. The shared text is unaffected.
        bodyTextView34.setText(shareText + "\n");


        Button shareBtn34 = this.findViewById(R.id.sharebtn);
        shareBtn34.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The subject stays empty. The message is carried only in EXTRA_TEXT.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser shows the app picker each time rather than using a default.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));

            }
        });

        adContainer = findViewById(R.id.adView);
        bannerView = new AdView(this);
        // Adding the banner first means the first layout pass measures the container with it
        // inside.
        adContainer.addView(bannerView);

        // Wait for the layout to be laid out before loading the banner ad
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // bannerLoaded flips before loadBanner, so a layout pass started by the load itself
            // cannot start a second one.
            @Override
            public void onGlobalLayout() {
                // Check if the banner ad has already been loaded
                if (!bannerLoaded) {
                    // Set the banner ad loaded flag to true
                    bannerLoaded = true;
                    // Call the function to load the banner ad
                    loadBanner(Page34.this);
                }
            }
        });


        // Load the interstitial ad when the activity is created.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The request completes asynchronously. Until onAdLoaded runs, or after onAdFailedToLoad runs,
        // interstitialAd is
        // null and navigation happens without an ad.
        InterstitialAd.load(
                Page34.this,
                getString(R.string.admob_interstitial_id),
                adRequest,

                 new InterstitialAdLoadCallback() {

                     @Override
                     public void onAdFailedToLoad(LoadAdError adError) {
                         // If an error occurs during ad loading, set interstitialAd to null.
                         Log.i("ContentValues", adError.getMessage());
                         // A null field sends later taps and back straight to navigation.
                         interstitialAd = null;
                     }

                     @Override
                     public final void onAdLoaded(InterstitialAd ad) {
                         // If the ad is loaded successfully, assign it to interstitialAd.
                         interstitialAd = ad;
                         // In the next line, "this" is the anonymous load callback, not Page34.
                         Log.i("ContentValues", "onAdLoaded");

                         // Set a callback for the loaded ad.
                         interstitialAd.setFullScreenContentCallback(new Page34AdCallback(this));
                     }
                 }

        );

    }


    // -------------- On Back Pressed -----------------------//

    @Override
    public void onBackPressed() {

        // If the interstitial ad is loaded, show it.
        if (interstitialAd != null) {
            // Show the interstitial ad when the user attempts to navigate back to the previous Activity.
            interstitialAd.show(this);
        } else {
            // If the interstitial ad is not loaded, proceed with navigating to the previous Activity directly.
            super.onBackPressed();
        }
    }

    // -------------- End On Back Pressed -------------------//
    // Function to load the banner ad
    public static void loadBanner(Page34 activity) {
        activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        // Determine the screen bounds on Android R and above
        int sdkInt = Build.VERSION.SDK_INT;
        // getCurrentWindowMetrics exists from API 30 (R). On lower versions, windowMetrics is null
        // and bounds takes the display width.
        WindowMetrics windowMetrics = sdkInt >= Build.VERSION_CODES.R ? activity.getWindowManager().getCurrentWindowMetrics() : null;
        // The dp width is pixels divided by density, truncated. For example, 1440 px at density
        // 3.5 gives 411.43, so 411 dp. A zero container width falls back to bounds.width().
        Rect bounds = sdkInt >= Build.VERSION_CODES.R ? windowMetrics.getBounds()
                : new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);

        // If the adContainer has a valid width, use it, otherwise use the screen width
        float adWidthPixels = activity.adContainer.getWidth();

        // Convert pixels to density-independent pixels (dp)
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

        // Get the ad size for an adaptive banner using the calculated ad width
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) ((adWidthPixels == 0.0F ? bounds.width() : adWidthPixels) / displayMetrics.density));
        AdView adView = activity.bannerView;
        adView.setAdSize(adSize);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        // Create an ad request to load the banner
        AdRequest adRequest = requestBuilder.build();
        // The one load request for the banner. bannerLoaded limits it to a single call per
        // activity instance.
        activity.bannerView.loadAd(adRequest);
    }

    class Page34AdCallback extends FullScreenContentCallback {
        Page34AdCallback(InterstitialAdLoadCallback loadCallback) {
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
