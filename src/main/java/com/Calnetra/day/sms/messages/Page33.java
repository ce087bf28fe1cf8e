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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

/**
 * Message page 33. It shows shareText, lets the user share it, and moves back to Page32 or on to
 * Page34. It also hosts a banner and an optional interstitial. The fields are public so the static
 * loadBanner can read them.
 */
public class Page33 extends AppCompatActivity {

    // Interstitial Ad
    public InterstitialAd interstitialAd;
    /**
     * Must be assigned before the layout listener fires, because loadBanner reads its width.
     */
    public FrameLayout adContainer;
    /**
     * Created here and placed in adContainer. loadBanner gives it an ad unit and a size before its
     * single request.
     */
    public AdView bannerView;
    /**
     * The layout listener fires on every pass and stays registered, so this flag lets only the
     * first pass load the banner.
     */
    public boolean bannerLoaded = false;

    /**
     * Given to MobileAds.initialize in onCreate. It only logs each adapter entry at debug level.
     */
    public static final class AdapterStatusLogger implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
            Map<String, AdapterStatus> adapterStatusMap = status.getAdapterStatusMap();
            for (String adapter : adapterStatusMap.keySet()) {
                AdapterStatus adapterStatus = adapterStatusMap.get(adapter);
                // %d requires adapterStatus.getLatency() to return an integral type, otherwise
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
     * Keeps its own trailing newline. The body view adds one more for display only.
     */
    public String shareText = "A child needs a grandparent, anybody’s grandparent," +
            " to grow a little more securely into an unfamiliar world.\n";

    public Intent shareIntent;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the views that every findViewById below depends on.
        setContentView(R.layout.activity_page33);

        MobileAds.initialize(this, new AdapterStatusLogger());

        Button previousBtn33 = this.findViewById(R.id.previous);
        previousBtn33.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // If the interstitial ad is loaded, show it.
                if (interstitialAd != null) {
                    // Show the interstitial ad when the user attempts to navigate back to the previous Activity.
                    interstitialAd.show(Page33.this);

                    // Set a callback to handle the ad dismissal or a failed show.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Log a message when the ad is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            // Start the previous activity when the ad is dismissed.
                            Intent intent = new Intent(Page33.this, Page32.class);
                            // Finishing before starting Page32 removes this page from the back
                            // stack, so the user does not land here again on back.
                            Page33.this.finish();
                            startActivity(intent);
                            // Placed after startActivity so the animation applies to this
                            // transition. Left-in/right-out marks going back.
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });

                } else {
                    // If the interstitial ad is not loaded, proceed with navigating to the previous activity directly.
                    Intent intent = new Intent(Page33.this, Page32.class);
                    // Same order as the dismissal path, so both routes end in the same back stack.
                    Page33.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        Button nextBtn33 = this.findViewById(R.id.next);
        nextBtn33.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                // If the interstitial ad is loaded, show it.
                if (interstitialAd != null) {
                    // Show the interstitial ad when the user attempts to navigate forward.
                    interstitialAd.show(Page33.this);

                    // Set a callback to handle the ad dismissal or a failed show.
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Log a message when the ad is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            // Start the next activity when the ad is dismissed.
                            Intent intent = new Intent(Page33.this, Page34.class);
                            Page33.this.finish();
                            startActivity(intent);
                            // Right-in/left-out marks going forward, the mirror of the previous
                            // button.
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });

                } else {
                    // If the interstitial ad is not loaded, proceed with navigating to the next activity directly.
                    Intent intent = new Intent(Page33.this, Page34.class);
                    Page33.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        TextView bodyTextView33 = (TextView) this.findViewById(R.id.body);
        // The extra newline only affects display. The shared text stays unchanged.
        bodyTextView33.setText(shareText + "\n");

        Button shareBtn33 = this.findViewById(R.id.sharebtn);
        shareBtn33.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The subject is left empty, so receivers get the message only through EXTRA_TEXT.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser asks for the target app on every tap.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));

            }
        });

        adContainer = findViewById(R.id.adView);
        bannerView = new AdView(this);
        // The banner is inside the container before the first layout pass, so the measured width
        // includes it.
        adContainer.addView(bannerView);

        // Wait for the layout to be laid out before loading the banner ad
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The flag is set before loadBanner runs, so a layout pass caused by the load cannot
            // trigger another.
            @Override
            public void onGlobalLayout() {
                // Check if the banner ad has already been loaded
                if (!bannerLoaded) {
                    // Set the banner ad loaded flag to true
                    bannerLoaded = true;
                    // Call the function to load the banner ad
                    loadBanner(Page33.this);
                }
            }
        });


        // Load the interstitial ad when the activity is created.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Asynchronous load. While it is pending or after it fails, interstitialAd is null, and
        // the buttons and back navigate at once.
        InterstitialAd.load(
                Page33.this,
                getString(R.string.admob_interstitial_id),
                adRequest,

                new Page33Host(Page33.this) {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // If an error occurs during ad loading, set interstitialAd to null.
                        Log.i("ContentValues", adError.getMessage());
                        // Clearing the field makes later taps take the direct navigation branch.
                        interstitialAd = null;
                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        // If the ad is loaded successfully, assign it to interstitialAd.
                        interstitialAd = ad;
                        // In the following line, "this" is the anonymous load callback, not
                        // Page33.
                        Log.i("ContentValues", "onAdLoaded");

                        // Set a callback for the loaded ad.
                        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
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
    public static void loadBanner(Page33 activity) {
        activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        // Determine the screen bounds on Android R and above
        int sdkInt = Build.VERSION.SDK_INT;
        // getCurrentWindowMetrics is available only from API 30 (R). On older versions,
        // windowMetrics remains null and bounds takes the display width.
        WindowMetrics windowMetrics = sdkInt >= Build.VERSION_CODES.R ? activity.getWindowManager().getCurrentWindowMetrics() : null;
        // dp width is pixels divided by density, cut to an int. For example, 720 px at density 2.0
        // gives 360 dp. A container width of 0 makes bounds.width() the source instead.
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
        // Sole banner load. bannerLoaded keeps it to one call per activity instance.
        activity.bannerView.loadAd(adRequest);
    }
}
