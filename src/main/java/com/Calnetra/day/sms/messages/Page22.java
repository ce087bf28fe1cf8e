/*
 * Displays a fixed grandpa verse as one page of a chain: previous opens Page21 and next opens
 * Page23, each time finishing this activity before starting the other. onCreate sets the text, the
 * share action, the banner view and an interstitial load. The banner is requested from the first
 * global layout, once the container has a measured width. The interstitialAd field links the
 * parts: the load callback fills it on success and clears it on failure, and the two buttons and
 * the back key check it to decide whether to call show on it or act directly.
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

public class Page22 extends AppCompatActivity {
    public Intent shareIntent;
	public AdView bannerView;
	public FrameLayout adContainer;
	public InterstitialAd interstitialAd;
    /**
     * Message sent through the share chooser; the body view shows the same verse with one more
     * trailing newline.
     */
    public String shareText="Grandpa You R The One\n" + 
    		"Grandpa You R The Very Best\n" + 
    		"You R A Lot Of Fun.\n" + 
    		"When I Need Someone To Care\n" + 
    		"Grandpa You R The One.\n" + 
    		"You R Alwayz In A Real Good Mood\n" + 
    		"I am Happy When You R With Me\n" + 
    		"I Love You, And I Always Will\n" + 
    		"You R The Best Grandpa That Could Be.\n" + 
    		"…Happy GrandParents Day…";
	/**
	 * Guards the layout listener, which stays attached; the first pass sets the flag, so only one
	 * banner request is ever made.
	 */
	public boolean bannerLoaded = false;

	/**
	 * Derives the banner width from the container, converts it to dp and loads the banner; it
	 * relies on the fields assigned in onCreate.
	 */
	public static void loadBannerAd(Page22 activity) {
		activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
		int sdkInt = Build.VERSION.SDK_INT;
		// Window metrics are read only on API 30 and above; on older devices the metrics are null and
		// the bounds take the display width.
		WindowMetrics windowMetrics = sdkInt >= Build.VERSION_CODES.R ? activity.getWindowManager().getCurrentWindowMetrics() : null;
		Rect bounds = sdkInt >= Build.VERSION_CODES.R ? windowMetrics.getBounds()
				: new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
		float adWidthPixels = activity.adContainer.getWidth();
		// Before the container is measured, fall back to the window width.
		float density = activity.getResources().getDisplayMetrics().density;
		// The width is truncated toward zero after dividing by density. For example, 720 px at
		// density 2.0 gives exactly 360, while 1080 px at 2.625 gives 411.4, which becomes 411.
		// The window width is used only when the container reports zero.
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
		setContentView(R.layout.activity_page22);
		// The AdapterStatusLogger passed to MobileAds.initialize is the callback that logs each adapter's status.
		MobileAds.initialize(this, new AdapterStatusLogger());

		Button previous = (Button) this.findViewById(R.id.previous);
		previous.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				if (interstitialAd != null) {
					// show is called before the dismissal callback is attached; the move back to
					// Page21 happens only in that callback's onAdDismissedFullScreenContent.
					interstitialAd.show(Page22.this);
					interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
						@Override
						public final void onAdDismissedFullScreenContent() {
							Log.d("TAG", "The ad was dismissed.");
							Intent Display = new Intent(Page22.this, Page21.class);
							// finish precedes startActivity so this page leaves the back stack,
							// and the left-sliding pair signals a backward step.
							finish();
							startActivity(Display);
							overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
						}
					});
				} else {
					// No interstitial is loaded, so Page21 opens at once.
					Intent Display = new Intent(Page22.this, Page21.class);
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
					// Same ordering as the previous button: call show, then attach the callback that
					// opens Page23.
					interstitialAd.show(Page22.this);
					interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
						@Override
						public final void onAdDismissedFullScreenContent() {
							Log.d("TAG", "The ad was dismissed.");
							Intent Display = new Intent(Page22.this, Page23.class);
							finish();
							startActivity(Display);
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						}
					});
				} else {
					// Direct forward step to Page23 with the slide-in-right animation.
					Intent Display = new Intent(Page22.this, Page23.class);
					finish();
					startActivity(Display);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			}
		});
		// Same verse as shareText plus a final newline; both copies must change together.
		TextView body=(TextView)findViewById(R.id.body);
		body.setText("Grandpa You R The One\n" + 
	    		"Grandpa You R The Very Best\n" + 
	    		"You R A Lot Of Fun.\n" + 
	    		"When I Need Someone To Care\n" + 
	    		"Grandpa You R The One.\n" + 
	    		"You R Alwayz In A Real Good Mood\n" + 
	    		"I am Happy When You R With Me\n" + 
	    		"I Love You, And I Always Will\n" + 
	    		"You R The Best Grandpa That Could Be.\n" + 
	    		"…Happy GrandParents Day…\n");
		Button sharebutton=(Button)findViewById(R.id.sharebtn);
		sharebutton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                // Each tap rebuilds the ACTION_SEND intent and stores it in shareIntent; the
                // subject extra is an empty string.
                shareIntent=new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });

		// Create a new ad view.
		adContainer = findViewById(R.id.adView);
		// The banner view is attached before layout, so the container can be measured before the
		// request is built.
		bannerView = new AdView(this);
		adContainer.addView(bannerView);

		adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					// Wait for the ad container's layout to be measured before
					// determining the ad size for loading the banner ad.
					@Override
					public final void onGlobalLayout() {
						// onGlobalLayout runs on every layout pass, and this check lets only the
						// first pass load the banner.
						if (!bannerLoaded) {
							bannerLoaded = true;
							loadBannerAd(Page22.this);
						}
					}
				});

		// The interstitial request uses default builder settings and carries no size, like the
		// banner request, whose size is set on the banner view.
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();
		InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public final void onAdFailedToLoad(LoadAdError loadAdError) {
						// On failure the error message is logged and the field reset to null,
						// which keeps navigation direct.
						Log.i("ContentValues", loadAdError.getMessage());
						interstitialAd = null;
					}

					@Override
					public final void onAdLoaded(InterstitialAd loadedAd) {
						// From here on, the buttons and back key route through the stored object.
						interstitialAd = loadedAd;
						Log.i("ContentValues", "onAdLoaded");




						// Attached at load time, before any tap sets the navigating callback.
						interstitialAd.setFullScreenContentCallback(new Page22AdCallback(this));
					}
				});


	}

	@Override
	public void onBackPressed() {
		// With an interstitial held, back only calls show on it and skips the default behaviour; with
		// none, the default back handling runs.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			super.onBackPressed();
		}
	}


	/**
	 * Logs the adapter status map, one line per key, with getDescription() shown as Description and
	 * getLatency() as Latency.
	 */
	public static final class AdapterStatusLogger implements OnInitializationCompleteListener {

		@Override
		public final void onInitializationComplete(InitializationStatus initializationStatus) {
			Map<String, AdapterStatus> statusMap =
					initializationStatus.getAdapterStatusMap();

			for (String adapterClass : statusMap.keySet()) {
				AdapterStatus status = statusMap.get(adapterClass);
				// %d requires getLatency() to be an integer type, otherwise String.format throws; if the
				// map is empty, nothing is logged.
				Log.d("MyApp", String.format(
						"Adapter name: %s, Description: %s, Latency: %d",
						adapterClass, status.getDescription(), status.getLatency()));
			}
		}
	}

	class Page22AdCallback extends FullScreenContentCallback {
		Page22AdCallback(InterstitialAdLoadCallback loadCallback) {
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
