/*
 * Displays a fixed grandpa verse as one page of a chain: previous opens Page21 and next opens
 * Page23, each time finishing this activity before starting the other. onCreate sets the text, the
 * share action, the banner view and an interstitial load. The banner is requested from the first
 * global layout, once the container has a measured width. The interstitialAd field links the
 * parts: the load callback fills it on success and clears it on failure, and the two buttons and
 * the back key check it to decide whether to call e on it or act directly.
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

import c3.fu0;

import java.util.Map;

public class Page22 extends f.h_2 {
    public Intent shareIntent;
	public t1.g_2 bannerView;
	public FrameLayout adContainer;
	public e2.a_2 interstitialAd;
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
		WindowMetrics windowMetrics = sdkInt >= 30 ? activity.getWindowManager().getCurrentWindowMetrics() : null;
		Rect bounds = sdkInt >= 30 ? windowMetrics.getBounds()
				: new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
		float adWidthPixels = activity.adContainer.getWidth();
		// Before the container is measured, fall back to the window width.
		float density = activity.getResources().getDisplayMetrics().density;
		// The width is truncated toward zero after dividing by density. For example, 720 px at
		// density 2.0 gives exactly 360, while 1080 px at 2.625 gives 411.4, which becomes 411.
		// The window width is used only when the container reports zero.
		int adWidth = (int) ((adWidthPixels == 0.0F ? bounds.width() : adWidthPixels) / density);
		t1.f_2 adSize = t1.f_2.a(activity, adWidth);
		t1.e_2.a_2 builder = o1.a_2.a(activity.bannerView, adSize);
		t1.e_2 adRequest = new t1.e_2(builder);
		activity.bannerView.a(adRequest);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_page22);
		// The AdapterStatusLogger passed to fu0.a is the callback that logs each adapter's status.
		fu0.a(this, new AdapterStatusLogger());

		Button previous = (Button) this.findViewById(R.id.previous);
		previous.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				if (interstitialAd != null) {
					// e is called before the dismissal callback is attached; the move back to
					// Page21 happens only in that callback's e.
					interstitialAd.e(Page22.this);
					interstitialAd.c(new PageMoveCallback() {
						@Override
						public final void e() {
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
					// Same ordering as the previous button: call e, then attach the callback that
					// opens Page23.
					interstitialAd.e(Page22.this);
					interstitialAd.c(new PageMoveCallback() {
						@Override
						public final void e() {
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
		bannerView = new t1.g_2(this);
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

		// The interstitial request uses default builder settings and carries no size, unlike the
		// banner request.
		t1.e_2.a_2 builder = new t1.e_2.a_2();
		t1.e_2 adRequest = new t1.e_2(builder);
		e2.a_2.b(this, getString(R.string.admob_interstitial_id), adRequest,
				new e2.b_2() {
					@Override
					public final void f(t1.j_2 loadAdError) {
						// On failure the error message is logged and the field reset to null,
						// which keeps navigation direct.
						Log.i("ContentValues", loadAdError.b);
						interstitialAd = null;
					}

					@Override
					public final void j(Object interstitialAd1) {
						// From here on, the buttons and back key route through the stored object.
						interstitialAd = (e2.a_2) interstitialAd1;
						Log.i("ContentValues", "onAdLoaded");




						// Attached at load time, before any tap sets the navigating callback.
						interstitialAd.c(new Page22AdCallback(this));
					}
				});


	}

	@Override
	public void onBackPressed() {
		// With an interstitial held, back only calls e on it and skips the default behaviour; with
		// none, the default back handling runs.
		if (interstitialAd != null) {
			interstitialAd.e(this);
		} else {
			super.onBackPressed();
		}
	}


	/**
	 * Logs the adapter status map, one line per key, with a() shown as Description and b() as
	 * Latency.
	 */
	public static final class AdapterStatusLogger implements z1.c_2 {

		@Override
		public final void a(z1.b_2 initializationStatus) {
			Map<String, z1.a_2> statusMap =
					initializationStatus.b();

			for (String adapterClass : statusMap.keySet()) {
				z1.a_2 status = statusMap.get(adapterClass);
				// %d requires b() to be an integer type, otherwise String.format throws; if the
				// map is empty, nothing is logged.
				Log.d("MyApp", String.format(
						"Adapter name: %s, Description: %s, Latency: %d",
						adapterClass, status.a(), status.b()));
			}
		}
	}

	class Page22AdCallback extends a1.g_2 {
		Page22AdCallback(e2.b_2 loadCallback) {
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
