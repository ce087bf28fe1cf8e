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

import c3.fu0;

import java.util.Map;

/**
 * Message page 34. It shows shareText, lets the user share it, and moves back to Page33. It also
 * hosts a banner and an optional interstitial. The fields are public so the static loadBanner can
 * read them.
 */
public class Page34 extends f.h_2 {

    // Interstitial Ad
    public e2.a_2 interstitialAd;
    /**
     * Must be assigned before the layout listener fires, since loadBanner reads its width.
     */
    public FrameLayout adContainer;
    /**
     * Created in onCreate and added to adContainer. loadBanner then sets its ad unit and size
     * before one request.
     */
    public t1.g_2 bannerView;
    /**
     * The global layout listener is never removed and fires on each layout pass. This flag lets
     * only the first pass call loadBanner.
     */
    public boolean bannerLoaded = false;

    /**
     * Handed to fu0.a in onCreate. It only writes a debug line for each adapter entry.
     */
    public static final class AdapterStatusLogger implements z1.c_2 {
        @Override
        public final void a(z1.b_2 status) {
            Map<String, z1.a_2> adapterStatusMap = status.b();
            for (String adapter : adapterStatusMap.keySet()) {
                z1.a_2 adapterStatus = adapterStatusMap.get(adapter);
                // The %d conversion needs adapterStatus.b() to produce an integral value,
                // otherwise String.format throws.
                String log =
                        String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapter,
                                adapterStatus.a(),
                                adapterStatus.b());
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

        fu0.a(this, new AdapterStatusLogger());

        Button previousBtn34 = this.findViewById(R.id.previous);
        previousBtn34.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // If the interstitial ad is loaded, show it.
                if (interstitialAd != null) {
                    // Show the interstitial ad when the user attempts to navigate back to the previous Activity.
                    interstitialAd.e(Page34.this);

                    // Set a callback to handle the ad dismissal or a failed show.
                    interstitialAd.c(new PageMoveCallback() {
                        @Override
                        public void e() {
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
                    interstitialAd.e(Page34.this);

                    // Set a callback to handle the ad dismissal or a failed show.
                    interstitialAd.c(new PageMoveCallback() {
                        @Override
                        public void e() {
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
        bannerView = new t1.g_2(this);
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
        t1.e_2 adRequest = new t1.e_2(new t1.e_2.a_2());

        // The request completes asynchronously. Until j runs, or after f runs, interstitialAd is
        // null and navigation happens without an ad.
        e2.a_2.b(
                Page34.this,
                getString(R.string.admob_interstitial_id),
                adRequest,

                 new e2.b_2() {

                     @Override
                     public void f(t1.j_2 adError) {
                         // If an error occurs during ad loading, set interstitialAd to null.
                         Log.i("ContentValues", adError.b);
                         // A null field sends later taps and back straight to navigation.
                         interstitialAd = null;
                     }

                     @Override
                     public final void j(Object ad) {
                         // If the ad is loaded successfully, assign it to interstitialAd.
                         interstitialAd = (e2.a_2) ad;
                         // In the next line, "this" is the anonymous load callback, not Page34.
                         Log.i("ContentValues", "onAdLoaded");

                         // Set a callback for the loaded ad.
                         interstitialAd.c(new Page34AdCallback(this));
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
            interstitialAd.e(this);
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
        t1.f_2 adSize = t1.f_2.a(activity,
                (int) ((adWidthPixels == 0.0F ? bounds.width() : adWidthPixels) / displayMetrics.density));
        t1.g_2 adView = activity.bannerView;
        t1.e_2.a_2 requestBuilder = o1.a_2.a(adView, adSize);

        // Create an ad request to load the banner
        t1.e_2 adRequest = new t1.e_2(requestBuilder);
        // The one load request for the banner. bannerLoaded limits it to a single call per
        // activity instance.
        activity.bannerView.a(adRequest);
    }

    class Page34AdCallback extends a1.g_2 {
        Page34AdCallback(e2.b_2 loadCallback) {
        }

        @Override
        public void e() {
            Log.d("TAG", "The ad was dismissed.");
            finish();
        }

        @Override
        public void g() {
            Log.d("TAG", "The ad failed to show.");
            interstitialAd = null;
        }

        @Override
        public void l() {
            interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }
}
