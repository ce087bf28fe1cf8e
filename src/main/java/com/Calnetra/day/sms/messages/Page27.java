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
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One page in a chain: shows a fixed message, shares it as plain text, and moves to Page26 or
 * Page28, keeping ad state per instance.
 */
public class Page27 extends AppCompatActivity {
    /**
     * The body text set in onCreate repeats this wording plus a trailing newline, so edit both
     * together.
     */
    public String  shareText="If I had a penny for every hug that you’ve\n" +
            "ever given me…I’d be super rich! Thanks\n" +
            "for being so wonderful, Grandma! Happy\n" +
            "Grandparents Day!" ;
    public Intent shareIntent;
    public FrameLayout adContainer;
    public AdView adView;// for banner ad
    public InterstitialAd interstitialAd;
    /**
     * The layout listener fires on every pass and is never removed; this flag keeps the banner
     * request to one.
     */
    public boolean bannerLoaded = false;

    /**
     * Static, so it works only through the public fields; onCreate assigns adView and adContainer
     * before the listener can call this.
     */
    public static void loadBannerAd(Page27 activity) {
        // Set the adUnitId (String) for _AdMob banner ads.
        activity.adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        // Get the size of the ad container.
        Rect bounds = new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
        // bounds is the window's only on API 30 (R) and later; below that it takes the display width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();

            bounds = windowMetrics.getBounds();
        }

        float adContainerWidth = activity.adContainer.getWidth();
        // Fall back to the window width while the container has no width yet.
        if (adContainerWidth == 0) {
            adContainerWidth = bounds.width();

        }

        // Pixels to density-independent units, truncated: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adContainerWidth / activity.getResources().getDisplayMetrics().density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,adWidth);

        activity.adView.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        AdRequest adRequest = adRequestBuilder.build();

        // Start loading the ad in the background.
        activity.adView.loadAd(adRequest);
    }
    public Page27() {
        super();
    }
    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which return null without the layout.
        setContentView(R.layout.activity_page27);
        //adapter logging
        OnInitializationCompleteListener adapterLogger = new Page27AdapterLogger();
        MobileAds.initialize(this, adapterLogger);
        // when the user clicks previous
        Button btnprev = (Button) this.findViewById(R.id.previous);
        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking if interstitial is null or not
                if (interstitialAd != null) {
                    // With an ad held, this click does not navigate; moving to Page26 happens only
                    // inside the onAdDismissedFullScreenContent() override below.
                    interstitialAd.show(Page27.this);
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // display Message
                            Log.d("TAG", "The ad was dismissed.");
                            Intent i;
                            i = new Intent(Page27.this, Page26.class);
                            // Finishing first keeps pages from piling up on the back stack.
                            Page27.this.finish();
                            startActivity(i);
                            // Must follow startActivity to take effect; left-in/right-out marks a
                            // backward move.
                            Page27.this.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                        }
                    });
                } else {
                    Intent i = new Intent(Page27.this, Page26.class);
                    Page27.this.finish();
                    startActivity(i);
                    Page27.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }

            }
        });
        //when user clicks next
        Button btnnext = (Button) this.findViewById(R.id.next);
        btnnext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // checking if interstitial is null or not
                if (interstitialAd != null) {
                    // As with previous, Page28 opens only from the onAdDismissedFullScreenContent()
                    // override while an ad is held.
                    interstitialAd.show(Page27.this);
                    interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // display Message
                            Log.d("TAG", "The ad was dismissed.");
                            Intent i;
                            i = new Intent(Page27.this, Page28.class);
                            Page27.this.finish();
                            startActivity(i);
                            Page27.this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                        }
                    });
                } else {
                    Intent i = new Intent(Page27.this, Page28.class);
                    Page27.this.finish();
                    startActivity(i);
                    Page27.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }
        });
        TextView t = (TextView)this.findViewById(R.id.body);
        t.setText("If I had a penny for every hug that you’ve\n" +
                "ever given me…I’d be super rich! Thanks\n" +
                "for being so wonderful, Grandma! Happy\n" +
                "Grandparents Day!\n");
        //share the message

        Button sharebtn = (Button) this.findViewById(R.id.sharebtn);
        sharebtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Rebuilt on each tap, carrying the current shareText.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                /* Here EXTRA_SUBJECT is the subject of the message we are sending,
                which is left empty */
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");

                /* Here EXTRA_TEXT is the message body of what we are sending from here
                we are sending a simple text message */
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                /* Creating a new app chooser for sending the new message
                we can select from the list to send the message */
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));

            }
        });

        //Loading Banner Ads

        this.adContainer = (FrameLayout) findViewById(R.id.adView);

        // Create an AdView; the ad unit ID is set once the container is laid out.
        this.adView = new AdView(this);
        this.adContainer.addView(adView);
        // Add a global layout listener to know when the ad container view is ready.
        this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Check if the initial data request has been made yet.
                        if (!bannerLoaded) {
                            // Set before the call so later layout passes skip the request.
                            bannerLoaded = true;
                            // Make the initial data request.
                            loadBannerAd(Page27.this);
                        }
                    }
                });

        //Loading Interstitial Ads
        // Create an ad request.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Load an ad.
        InterstitialAd.load(this,getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError e) {
                Log.i("ContentValues", e.getMessage());
                // With no ad, the buttons and back navigate directly.
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
                // to set a full screen content
                interstitialAd.setFullScreenContentCallback(new Page27.Page27AdCallback(this));
            }
        });
    }

    // Standard callback for interstitial ads
    class Page27AdCallback extends FullScreenContentCallback{
        InterstitialAdLoadCallback loadCallback;
        Page27AdCallback(InterstitialAdLoadCallback callback)
        {
            loadCallback = callback;
        }
        /**
         * Once onAdFailedToShowFullScreenContent() has run, clicks and back take the direct path.
         */
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // free up the ad
            interstitialAd = null;
        }

    }

    // to override the back button
    @Override
    public final void onBackPressed()
    {
        // While an ad is held, super is not called, so back leaves the page open.
        if (interstitialAd != null) {
            interstitialAd.show(Page27.this);
        } else {
            super.onBackPressed();
        }
    }


}
