/*
 * Shows one fixed greeting as a page in a chain: previous opens Page20 and next opens Page22, each
 * time finishing this activity before starting the other. onCreate wires the buttons, the share
 * action and two ad requests. The banner request waits for the container's first global layout, so
 * that loadBannerAd can read a measured width. interstitialAd is shared state: it is set only by
 * the load callback's onAdLoaded, and while it is non-null, both buttons and the back key go through it
 * instead of navigating at once.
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

public class Page21 extends AppCompatActivity {
    public Intent shareIntent;
	public AdView bannerView;
	public FrameLayout adContainer;
	public InterstitialAd interstitialAd;
    /**
     * Text handed to other apps by the share button; the on-screen copy set in onCreate is the
     * same except for a trailing newline.
     */
    public String shareText="Grandparents Are Alwayz There\n" + 
    		"To Help The Child Get Into\n" + 
    		"Mischief They Have Not Thought\n" + 
    		"Of Yet That’s Why We R Blessed\n" + 
    		"For Having You.\n" + 
    		"Happy grandparents day!";
	/**
	 * The layout listener is never removed, so this flag alone stops later layout passes from
	 * sending more banner requests.
	 */
	public boolean bannerLoaded = false;

	/**
	 * Sizes the banner request to the container in density-independent units; bannerView and
	 * adContainer must already be assigned by onCreate.
	 */
	public static void loadBannerAd(Page21 activity) {
		activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
		int sdkInt = Build.VERSION.SDK_INT;
		// getCurrentWindowMetrics exists only from API 30, so below that the metrics stay null and the
		// bounds take the display width.
		WindowMetrics windowMetrics = sdkInt >= Build.VERSION_CODES.R ? activity.getWindowManager().getCurrentWindowMetrics() : null;
		Rect bounds = sdkInt >= Build.VERSION_CODES.R ? windowMetrics.getBounds()
				: new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
		float adWidthPixels = activity.adContainer.getWidth();
		// Before the container is measured, fall back to the window width.
		float density = activity.getResources().getDisplayMetrics().density;
		// Pixels divided by density, then truncated. For example, a 1080 px container at density
		// 2.75 gives 392.7, which becomes 392. The window bounds are used only when the measured
		// width is exactly zero.
		int adWidth = (int) ((adWidthPixels == 0.0F ? bounds.width() : adWidthPixels) / density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
		activity.bannerView.setAdSize(adSize);
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();
		activity.bannerView.loadAd(adRequest);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_page21);
		// The AdapterStatusLogger given here is what writes one debug line per adapter when
		// MobileAds.initialize calls back.
		MobileAds.initialize(this, new AdapterStatusLogger());

		Button previous = (Button) this.findViewById(R.id.previous);
		previous.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				if (interstitialAd != null) {
					// show runs first and the navigating callback is registered after it, so
					// Page20 opens only when that callback's onAdDismissedFullScreenContent fires, not
					// on the tap itself.
					interstitialAd.show(Page21.this);
					interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
						@Override
						public final void onAdDismissedFullScreenContent() {
							Log.d("TAG", "The ad was dismissed.");
							Intent Display = new Intent(Page21.this, Page20.class);
							// Finishing before starting drops this page from the back stack; the
							// slide-in-left pair marks a step backward.
							finish();
							startActivity(Display);
							overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
						}
					});
				} else {
					// With no interstitial held, the same backward navigation happens immediately.
					Intent Display = new Intent(Page21.this, Page20.class);
					finish();
					startActivity(Display);
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				}
			}
		});

		Button next = (Button) this.findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				if (interstitialAd != null) {
					interstitialAd.show(Page21.this);
					interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
						@Override
						public final void onAdDismissedFullScreenContent() {
							Log.d("TAG", "The ad was dismissed.");
							Intent Display = new Intent(Page21.this, Page22.class);
							finish();
							startActivity(Display);
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						}
					});
				} else {
					// Forward step to Page22, using the slide-in-right pair, which is the mirror
					// of the previous button's animation.
					Intent Display = new Intent(Page21.this, Page22.class);
					finish();
					startActivity(Display);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			}
		});
		// This text duplicates shareText, so an edit must be made in both places to keep the
		// screen and the shared message the same.
		TextView body=(TextView)findViewById(R.id.body);
		body.setText("Grandparents Are Alwayz There\n" + 
	    		"To Help The Child Get Into\n" + 
	    		"Mischief They Have Not Thought\n" + 
	    		"Of Yet That’s Why We R Blessed\n" + 
	    		"For Having You.\n" + 
	    		"Happy grandparents day!\n");
		Button sharebutton=(Button)findViewById(R.id.sharebtn);
		sharebutton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                // A fresh ACTION_SEND intent is built on every tap with an empty subject, and the
                // chooser lets the user pick the receiving app.
                shareIntent=new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });

		// Create a new ad view.
		adContainer = findViewById(R.id.adView);
		// The banner view is added before the first layout, so the container has been measured by
		// the time the listener requests the ad.
		bannerView = new AdView(this);
		adContainer.addView(bannerView);

		adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					// Wait for the ad container's layout to be measured before
					// determining the ad size for loading the banner ad.
					@Override
					public final void onGlobalLayout() {
						// Global layout can fire many times, and only the first pass triggers
						// loadBannerAd.
						if (!bannerLoaded) {
							bannerLoaded = true;
							loadBannerAd(Page21.this);
						}
					}
				});

		// The interstitial uses a request built with default builder settings; the size belongs to the
		// banner view, not to its request.
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();
		InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public final void onAdFailedToLoad(LoadAdError loadAdError) {
						// On failure the error text is logged and the field is cleared, so the
						// buttons and back fall back to direct navigation.
						Log.i("ContentValues", loadAdError.getMessage());
						interstitialAd = null;
					}

					@Override
					public final void onAdLoaded(InterstitialAd loadedAd) {
						// Storing the loaded ad switches both buttons and the back key onto the
						// interstitial path.
						interstitialAd = loadedAd;
						Log.i("ContentValues", "onAdLoaded");



						// This registration happens at load time, before any button tap registers
						// its own navigating callback.
						interstitialAd.setFullScreenContentCallback(new Page21AdCallback(this));
					}
				});


	}

	@Override
	public void onBackPressed() {
		// While an interstitial is held, back calls show on it and skips the default handling;
		// otherwise the normal back behaviour runs.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			super.onBackPressed();
		}
	}


	/**
	 * Receives the adapter status map and logs one line per key, with getDescription() under
	 * Description and getLatency() under Latency.
	 */
	public static final class AdapterStatusLogger implements OnInitializationCompleteListener {

		@Override
		public final void onInitializationComplete(InitializationStatus initializationStatus) {
			Map<String, AdapterStatus> statusMap =
					initializationStatus.getAdapterStatusMap();

			for (String adapterClass : statusMap.keySet()) {
				AdapterStatus status = statusMap.get(adapterClass);
				// The %d specifier needs getLatency() to return an integer type, or String.format throws;
				// an empty map logs nothing.
				Log.d("MyApp", String.format(
						"Adapter name: %s, Description: %s, Latency: %d",
						adapterClass, status.getDescription(), status.getLatency()));
			}
		}
	}

	class Page21AdCallback extends FullScreenContentCallback {
		Page21AdCallback(InterstitialAdLoadCallback loadCallback) {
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
