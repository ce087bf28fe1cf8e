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
 * Message page 32. It shows shareText, lets the user share it, and moves back to Page31 or on to
 * Page33. It also hosts a banner and an optional interstitial. The fields are public so the static
 * loadBanner can read them.
 */
public class Page32 extends AppCompatActivity {

    // Interstitial Ad
    public InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate before the layout listener is added. loadBanner reads its width, so it
     * must be set before the first layout pass.
     */
    public FrameLayout adContainer;
    public AdView bannerView;
    /**
     * The global layout listener runs on every layout pass and is never removed, so this flag
     * limits loadBanner to the first pass.
     */
    public boolean bannerLoaded = false;

    /**
     * Passed to MobileAds.initialize in onCreate. Its only effect is one debug log line per adapter entry.
     */
    public static final class AdapterStatusLogger implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
            Map<String, AdapterStatus> adapterStatusMap = status.getAdapterStatusMap();
            for (String adapter : adapterStatusMap.keySet()) {
                AdapterStatus adapterStatus = adapterStatusMap.get(adapter);
                // The %d conversion needs adapterStatus.getLatency() to yield an integral value, otherwise
                // String.format throws.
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
     * Ends with one newline. The body view appends a second one, while the shared text keeps only
     * this one.
     */
    public String shareText = "I love the way you love and the nice things" +
            " that you do. I feel so very lucky" +
            " just because you are you! happy Grandparents Day" +
            "\n";
    public Intent shareIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which would otherwise find no views.
        setContentView(R.layout.activity_page32);

        MobileAds.initialize(this, new AdapterStatusLogger());

        Button previousBtn32 = this.findViewById(R.id.previous);
        previousBtn32.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // If the interstitial ad is loaded, show it.
                if (interstitialAd != null) {
                    // Show the interstitial ad when the user attempts to navigate back to the previous Activity.
                     interstitialAd.show(Page32.this);

                    // Set a callback to handle the ad dismissal or a failed show.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Log a message when the ad is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            // Start the previous activity when the ad is dismissed.
                            Intent intent = new Intent(Page32.this, Page31.class);
                            // finish() comes before startActivity in the same call, so this page
                            // leaves the back stack and back from Page31 does not return here.
                            Page32.this.finish();
                            startActivity(intent);
                            // Must follow startActivity to apply to that transition. Sliding in
                            // from the left marks a backward step.
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });

                } else {
                    // If the interstitial ad is not loaded, proceed with navigating to the previous activity directly.
                    Intent intent = new Intent(Page32.this, Page31.class);
                    // Same order as the dismissal path, so both routes leave the same back stack.
                    Page32.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        Button nextBtn32 = this.findViewById(R.id.next);
        nextBtn32.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                // If the interstitial ad is loaded, show it.
                if (interstitialAd != null) {
                    // Show the interstitial ad when the user attempts to navigate forward.
                     interstitialAd.show(Page32.this);

                    // Set a callback to handle the ad dismissal or a failed show.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Log a message when the ad is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            // Start the next activity when the ad is dismissed.
                            Intent intent = new Intent(Page32.this, Page33.class);
                            Page32.this.finish();
                            startActivity(intent);
                             // Sliding in from the right marks a forward step, the mirror of the
                             // previous button.
                             overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });

                } else {
                    // If the interstitial ad is not loaded, proceed with navigating to the next activity directly.
                    Intent intent = new Intent(Page32.this, Page33.class);
                    Page32.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });


        TextView bodyTextView32 = this.findViewById(R.id.body);
        bodyTextView32.setText(shareText + "\n");


        Button shareBtn32 = this.findViewById(R.id.sharebtn);
        shareBtn32.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The subject is empty, so the message travels only in EXTRA_TEXT.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));

            }
        });

        adContainer = findViewById(R.id.adView);
        bannerView = new AdView(this);
        // Added before the layout listener, so the first layout pass measures the container with
        // the banner inside.
        adContainer.addView(bannerView);


        // Wait for the layout to be laid out before loading the banner ad
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // bannerLoaded is set before the call, so a layout pass caused by the load itself
            // cannot start a second load.
            @Override
            public void onGlobalLayout() {
                // Check if the banner ad has already been loaded
                if (!bannerLoaded) {
                    // Set the banner ad loaded flag to true
                    bannerLoaded = true;
                    // Call the function to load the banner ad
                    loadBanner(Page32.this);
                }
            }
        });


        // Load the interstitial ad when the activity is created.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous. Until onAdLoaded delivers the ad, interstitialAd stays null, and the
        // buttons and back navigate directly.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failure the field is reset to null, so later taps skip straight
                        // to navigation.
                        Log.i("ContentValues", loadAdError.getMessage());
                        // If an error occurs during ad loading, set interstitialAd to null.
                        interstitialAd = null;
                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        // If the ad is loaded successfully, assign it to interstitialAd.
                        interstitialAd = ad;
                        // In the next call, "this" is this anonymous load callback, not Page32.
                        Log.i("ContentValues", "onAdLoaded");

                        // Set a callback for the loaded ad.
                        interstitialAd.setFullScreenContentCallback(new Page32AdCallback(this));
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


    // Function to load the banner ad
    public static void loadBanner(Page32 activity) {
        activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        // Determine the screen bounds on Android R and above
        int sdkInt = Build.VERSION.SDK_INT;
        // getCurrentWindowMetrics exists from API 30 (R) on. Below that, windowMetrics stays null
        // and bounds takes the display width.
        WindowMetrics windowMetrics = sdkInt >= Build.VERSION_CODES.R ? activity.getWindowManager().getCurrentWindowMetrics() : null;
        // Width in dp is pixels divided by density, truncated. For example, a 1080 px container at
        // density 2.625 gives 411.43, so 411 dp. A width of 0 (not yet measured) uses
        // bounds.width() instead.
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
        // This is the only load request for the banner. bannerLoaded keeps it to one per activity
        // instance.
        activity.bannerView.loadAd(adRequest);
    }

    class Page32AdCallback extends FullScreenContentCallback {
        Page32AdCallback(InterstitialAdLoadCallback loadCallback) {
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
