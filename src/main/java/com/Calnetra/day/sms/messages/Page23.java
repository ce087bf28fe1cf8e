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

import c3.fu0;

import java.util.Map;

public class Page23 extends f.h_2 {
    public Intent shareIntent;
	public t1.g_2 bannerView;
	public FrameLayout adContainer;
	public e2.a_2 interstitialAd;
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
		WindowMetrics windowMetrics = sdkInt >= 30 ? activity.getWindowManager().getCurrentWindowMetrics() : null;
		Rect bounds = sdkInt >= 30 ? windowMetrics.getBounds()
				: new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, 0);
		float adWidthPixels = activity.adContainer.getWidth();
		// Before the container is measured, fall back to the window width.
		float density = activity.getResources().getDisplayMetrics().density;
		// Divide pixels by density and truncate. For example, 1440 px at density 3.5 gives 411.43,
		// which becomes 411. The window bounds width replaces the container width only when the
		// container measures zero.
		int adWidth = (int) ((adWidthPixels == 0.0F ? bounds.width() : adWidthPixels) / density);
		t1.f_2 adSize = t1.f_2.a(activity, adWidth);
		t1.e_2.a_2 builder = o1.a_2.a(activity.bannerView, adSize);
		t1.e_2 adRequest = new t1.e_2(builder);
		activity.bannerView.a(adRequest);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_page23);
		// Registers AdapterStatusLogger with fu0.a so each adapter status is logged when it calls
		// back.
		fu0.a(this, new AdapterStatusLogger());

		Button previous = (Button) this.findViewById(R.id.previous);
		previous.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				if (interstitialAd != null) {
					// The navigating callback is attached after e is called, so Page22 opens only
					// when that callback's e runs.
					interstitialAd.e(Page23.this);
					interstitialAd.c(new PageMoveCallback() {
						@Override
						public final void e() {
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
					// Same order as the previous button: e first, then the callback that opens
					// Page24.
					interstitialAd.e(Page23.this);
					interstitialAd.c(new PageMoveCallback() {
						@Override
						public final void e() {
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
		bannerView = new t1.g_2(this);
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
		t1.e_2.a_2 builder = new t1.e_2.a_2();
		t1.e_2 adRequest = new t1.e_2(builder);
		e2.a_2.b(this, getString(R.string.admob_interstitial_id), adRequest,
				new e2.b_2() {
					@Override
					public final void f(t1.j_2 loadAdError) {
						// A failed load logs the error text and nulls the field, leaving
						// navigation direct.
						Log.i("ContentValues", loadAdError.b);
						interstitialAd = null;
					}

					@Override
					public final void j(Object interstitialAd1) {
						// Once stored, the buttons and back key use the interstitial path.
						interstitialAd = (e2.a_2) interstitialAd1;
						Log.i("ContentValues", "onAdLoaded");




						// Registered at load time, ahead of any callback set by a button tap.
						interstitialAd.c(new Page23AdCallback(this));
					}
				});


	}

	@Override
	public void onBackPressed() {
		// With an interstitial held, back calls e and skips the default behaviour; otherwise the
		// default back handling runs.
		if (interstitialAd != null) {
			interstitialAd.e(this);
		} else {
			super.onBackPressed();
		}
	}


	/**
	 * Writes one debug line per entry of the status map, labelling a() as Description and b() as
	 * Latency.
	 */
	public static final class AdapterStatusLogger implements z1.c_2 {

		@Override
		public final void a(z1.b_2 initializationStatus) {
			Map<String, z1.a_2> statusMap =
					initializationStatus.b();

			for (String adapterClass : statusMap.keySet()) {
				z1.a_2 status = statusMap.get(adapterClass);
				// The %d specifier makes String.format throw unless b() is an integer type; an
				// empty map produces no output.
				Log.d("MyApp", String.format(
						"Adapter name: %s, Description: %s, Latency: %d",
						adapterClass, status.a(), status.b()));
			}
		}
	}

	class Page23AdCallback extends a1.g_2 {
		Page23AdCallback(e2.b_2 loadCallback) {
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
