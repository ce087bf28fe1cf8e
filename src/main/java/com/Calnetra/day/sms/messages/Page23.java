/*
 * Presents a fixed grandmother quote as one page of a chain: previous leads to Page22 and next to
 * Page24, each time finishing this activity before starting the next. onCreate installs the button
 * handlers, the text, the share action, a layout-timed banner request and an interstitial load.
 * loadBannerAd must wait for the first global layout because it reads the container's measured
 * width. interstitialAd is the shared switch: the load callback sets or clears it, and the buttons
 * and back key branch on whether it is null.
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

public class Page23 extends AppCompatActivity {
    public Intent shareIntent;
	public AdView bannerView;
	public FrameLayout adContainer;
	public InterstitialAd interstitialAd;
    /**
     * Sent as EXTRA_TEXT when sharing; the displayed copy matches except for a trailing newline.
     */
    public String shareText="A Mother becomes a true Grandmother the Day\n" + 
    		"she stops noticing the Terrible things her Children do\n" + 
    		"because she is so Enchanted with the\n" + 
    		"Wonderful things her Grandchildren do.\n" + 
    		"Happy Grandparents Day";
	/**
	 * Becomes true on the first global layout; because the listener is never detached, this is
	 * what limits banner loading to one request.
	 */
	public boolean bannerLoaded = false;

	/**
	 * Requests a banner whose width is the container width in dp; bannerView and adContainer must
	 * be set first.
	 */
	public static void loadBannerAd(Page23 activity) {
		activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
		int sdkInt = Build.VERSION.SDK_INT;
		// Only API 30 and newer provide getCurrentWindowMetrics, so older versions leave the metrics
		// null and take the display width for the bounds.
		WindowMetrics windowMetrics = sdkInt >= Build.VERSION_CODES.R ? activity.getWindowManager().getCurrentWindowMetrics() : null;
		Rect bounds = sdkInt >= Build.VERSION_CODES.R ? windowMetrics.getBounds()
				: new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
		float adWidthPixels = activity.adContainer.getWidth();
		// Before the container is measured, fall back to the window width.
		float density = activity.getResources().getDisplayMetrics().density;
		// Divide pixels by density and truncate. For example, 1440 px at density 3.5 gives 411.43,
		// which becomes 411. The window bounds width replaces the container width only when the
		// container measures zero.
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
		setContentView(R.layout.activity_page23);
		// Registers AdapterStatusLogger with MobileAds.initialize so each adapter status is logged when it calls
		// back.
		MobileAds.initialize(this, new AdapterStatusLogger());

		Button previous = (Button) this.findViewById(R.id.previous);
		previous.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				if (interstitialAd != null) {
					// The navigating callback is attached after show is called, so Page22 opens
					// only when that callback's onAdDismissedFullScreenContent runs.
					interstitialAd.show(Page23.this);
					interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
						@Override
						public final void onAdDismissedFullScreenContent() {
							Log.d("TAG", "The ad was dismissed.");
							Intent Display = new Intent(Page23.this, Page22.class);
							// Finishing first removes this page from the back stack; the
							// left-slide animation marks a backward move.
							finish();
							startActivity(Display);
							overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
						}
					});
				} else {
					// Without a held interstitial, Page22 opens immediately.
					Intent Display = new Intent(Page23.this, Page22.class);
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
					// Same order as the previous button: show first, then the callback that opens
					// Page24.
					interstitialAd.show(Page23.this);
					interstitialAd.setFullScreenContentCallback(new PageMoveCallback() {
						@Override
						public final void onAdDismissedFullScreenContent() {
							Log.d("TAG", "The ad was dismissed.");
							Intent Display = new Intent(Page23.this, Page24.class);
							finish();
							startActivity(Display);
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						}
					});
				} else {
					// Direct forward step to Page24 using the right-slide pair.
					Intent Display = new Intent(Page23.this, Page24.class);
					finish();
					startActivity(Display);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			}
		});
		// Same quote as shareText with an extra final newline; keep the two copies in step.
		TextView body=(TextView)findViewById(R.id.body);
		body.setText("A Mother becomes a true Grandmother the Day\n" + 
	    		"she stops noticing the Terrible things her Children do\n" + 
	    		"because she is so Enchanted with the\n" + 
	    		"Wonderful things her Grandchildren do.\n" + 
	    		"Happy Grandparents Day\n");
		Button sharebutton=(Button)findViewById(R.id.sharebtn);
		sharebutton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                // A new share intent is built per tap with an empty subject and offered through a
                // chooser.
                shareIntent=new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });

		// Create a new ad view.
		adContainer = findViewById(R.id.adView);
		// Adding the banner view before layout lets the container be measured before loadBannerAd
		// runs.
		bannerView = new AdView(this);
		adContainer.addView(bannerView);

		adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					// Wait for the ad container's layout to be measured before
					// determining the ad size for loading the banner ad.
					@Override
					public final void onGlobalLayout() {
						// Layout callbacks repeat, so the flag lets only the first one request the
						// banner.
						if (!bannerLoaded) {
							bannerLoaded = true;
							loadBannerAd(Page23.this);
						}
					}
				});

		// The interstitial uses a default request with no size, unlike the banner.
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();
		InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public final void onAdFailedToLoad(LoadAdError loadAdError) {
						// A failed load logs the error text and nulls the field, leaving
						// navigation direct.
						Log.i("ContentValues", loadAdError.getMessage());
						interstitialAd = null;
					}

					@Override
					public final void onAdLoaded(InterstitialAd loadedAd) {
						// Once stored, the buttons and back key use the interstitial path.
						interstitialAd = loadedAd;
						Log.i("ContentValues", "onAdLoaded");




						// Registered at load time, ahead of any callback set by a button tap.
						interstitialAd.setFullScreenContentCallback(new Page23AdCallback(this));
					}
				});


	}

	@Override
	public void onBackPressed() {
		// With an interstitial held, back calls show and skips the default behaviour; otherwise the
		// default back handling runs.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			super.onBackPressed();
		}
	}


	/**
	 * Writes one debug line per entry of the status map, labelling getDescription() as Description and
	 * getLatency() as Latency.
	 */
	public static final class AdapterStatusLogger implements OnInitializationCompleteListener {

		@Override
		public final void onInitializationComplete(InitializationStatus initializationStatus) {
			Map<String, AdapterStatus> statusMap =
					initializationStatus.getAdapterStatusMap();

			for (String adapterClass : statusMap.keySet()) {
				AdapterStatus status = statusMap.get(adapterClass);
				// The %d specifier makes String.format throw unless getLatency() is an integer type; an
				// empty map produces no output.
				Log.d("MyApp", String.format(
						"Adapter name: %s, Description: %s, Latency: %d",
						adapterClass, status.getDescription(), status.getLatency()));
			}
		}
	}

	class Page23AdCallback extends FullScreenContentCallback {
		Page23AdCallback(InterstitialAdLoadCallback loadCallback) {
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
