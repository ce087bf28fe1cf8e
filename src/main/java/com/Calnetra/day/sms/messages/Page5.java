/*
 * Shows one fixed greeting as a page in a sequence, with previous and next buttons that open Page4
 * and Page6, a share button, a banner ad and an interstitial ad. onCreate sets everything up: it
 * starts the ads SDK, attaches the button listeners, waits for the banner container's first layout
 * before requesting the banner, and starts loading one interstitial. The interstitialAd field is
 * shared by the listeners. While it is non-null, a button or back press shows the ad first and
 * leaves the next step to the ad's dismiss callback. The load-failure callback and
 * Page5InterstitialCallback set it back to null, after which the buttons navigate at once.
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
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

public class Page5 extends AppCompatActivity {

    /**
     * Shown in the body view with an extra trailing newline; the share intent sends it without
     * that newline.
     */
    public String bodyText="Never a Moment There’s In life ,\n" +
            "Where Grandma’and Grandpa’s,\n" +
            "Special Love Is not Needed,\n" +
            "Always Having Thanks For,\n" +
            "Open Arms And an Open Heart.\n" +
            "Happy “Grandparents Day”";

    /**
     * Rebuilt on every share tap, so no extras carry over from an earlier tap.
     */
    public Intent shareIntent;
    /**
     * Created in code and placed in adContainer; loadBannerAd sizes it from the container's
     * measured width.
     */
    public AdView bannerAd;
    public FrameLayout adContainer;
    /**
     * Null while loading, after a load failure, and after Page5InterstitialCallback reports the ad
     * shown or failed to show; each navigation path checks it before showing.
     */
    public InterstitialAd interstitialAd;

    /**
     * The layout listener stays registered and runs on every layout pass, so this flag keeps the
     * banner request to the first pass.
     */
    public boolean adRequested = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page5);

        // AdapterStatusLogger only logs adapter states when initialization ends; the ad loads
        // below start without waiting for it.
        MobileAds.initialize(this, new AdapterStatusLogger());

        Button previousBtn=(Button) findViewById(R.id.previous);
        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, the page change waits for the ad to be dismissed; without one
                // it happens immediately.
                if (interstitialAd != null) {
                    interstitialAd.show(Page5.this);
                        // Replaces the callback attached in onAdLoaded, so dismissing this ad
                        // opens Page4 instead of only finishing this page.
                        interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                Intent previousone=new Intent(Page5.this,Page4.class);
                                // Finishing first removes this page from the back stack, so going
                                // back from Page4 does not return here; slide-in-left marks a
                                // backward move.
                                finish();
                                startActivity(previousone);
                                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right );

                            }
                        });
                } else {
                    Intent previousone=new Intent(Page5.this,Page4.class);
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
                // Same flow as the previous button, with Page6 as the target and the slide
                // animations reversed.
                if (interstitialAd != null) {
                    interstitialAd.show(Page5.this);
                        interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                Intent nextone=new Intent(Page5.this,Page6.class);
                                finish();
                                startActivity(nextone);
                                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left );

                            }
                        });
                } else {
                    Intent nextone=new Intent(Page5.this,Page6.class);
                    finish();
                    startActivity(nextone);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left );
                }

            }
        });

        TextView body=(TextView) findViewById(R.id.body);
        body.setText(bodyText + "\n");

        Button share=(Button) findViewById(R.id.sharebtn);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text send with an empty subject; the chooser asks the user to pick an app
                // on every tap rather than reusing a default.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });

        // --- Banner ad setup ---
        adContainer = findViewById(R.id.adView);
        // Built in code so its unit id and size can be set after layout, before its single loadAd
        // call.
        bannerAd = new AdView(this);
        adContainer.addView(bannerAd);

        // Waiting for a layout pass lets loadBannerAd read a measured container width instead of
        // 0.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!adRequested) {
                            adRequested = true;
                            loadBannerAd(Page5.this);
                        }
                    }
                });

        // --- Interstitial ad setup ---
        InterstitialAd.load(
                this,
                getString(R.string.admob_interstitial_id),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                        // The argument is this load callback, which the Page5InterstitialCallback
                        // constructor ignores.
                        interstitialAd.setFullScreenContentCallback(new Page5InterstitialCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // With the field null, both buttons and the back press skip the ad.
                        interstitialAd = null;
                    }
                });

    }

    /**
     * Sets the unit id and an anchored adaptive size, then sends one request. The width comes from
     * the container, or from the window bounds (API 30+) or display width if the container is
     * still 0, converted from pixels to dp.
     */
    public static void loadBannerAd(Page5 page) {
        page.bannerAd.setAdUnitId(page.getString(R.string.banner_ad_unit_id));

        WindowMetrics windowMetrics = null;
        // Fallback for APIs below 30: a zero-height rect as wide as the display; only its width is
        // read.
        Rect bounds = new Rect(0, 0, page.getResources().getDisplayMetrics().widthPixels, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = page.getWindowManager().getCurrentWindowMetrics();
        }

        // Repeats the version check, so windowMetrics is dereferenced only when it was assigned
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        float adWidthPixels = page.adContainer.getWidth();
        // Zero means the container has not been measured yet.
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width();
        }
        float density = page.getResources().getDisplayMetrics().density;
        // Example: 720 px at density 2.0 gives 360.0, so the banner is requested at 360 dp;
        // fractions are truncated by the cast.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(page, adWidth);
        page.bannerAd.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        page.bannerAd.loadAd(adRequest);
    }

    @Override
    public final void onBackPressed() {
        // A loaded ad takes the back press, and the callback attached to it decides what follows;
        // the one set in onAdLoaded finishes the page on dismiss.
        if (interstitialAd != null) {
            interstitialAd.show(Page5.this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Static, so it holds no reference to the activity; logs the name, description and latency of
     * each adapter the SDK reports.
     */
    public static final class AdapterStatusLogger implements OnInitializationCompleteListener {

        @Override
        public final void onInitializationComplete(InitializationStatus initializationStatus) {
            Map<String, AdapterStatus> adapters = initializationStatus.getAdapterStatusMap();
            for (String name: adapters.keySet()) {
                AdapterStatus status = adapters.get(name);
                Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                        name, status.getDescription(), status.getLatency()));
            }
        }
    }

    /**
     * Inner class so it can call finish and clear interstitialAd on the page.
     */
    class Page5InterstitialCallback extends FullScreenContentCallback {
        Page5InterstitialCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
            // Completes the back press that showed the ad by closing the page after dismissal.
            finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            // Cleared so the next tap navigates directly instead of retrying the failed ad.
            interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // An interstitial can be shown only once, so the field is cleared as soon as it
            // appears.
            interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }
}
