/*
 * Shows one fixed greeting in a screen with previous, next and share buttons, and adds two
 * ad-related objects: a view kept in bannerAdView and a result loaded into interstitialAd.
 * onCreate wires everything. The previous and next buttons finish this screen and open Page12 or
 * Page14, and the share button hands shareText to a system chooser. The banner is sized and
 * requested once, on the first global layout, when adContainer has a measured width.
 * interstitialAd is shared state: the load callback sets it, the failure callback clears it, and
 * the buttons and onBackPressed branch on whether it is null.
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

import java.util.Iterator;
import java.util.Map;

public class Page13 extends f.h_2 {
    /**
     * Reassigned on every share tap, so it only ever holds the last share request.
     */
    public Intent shareIntent;
    /**
     * Used for both the on-screen body text and the shared text, so editing it changes both.
     */
    public String shareText = "A Garden Of Love Grows\nIn A Grandmother\u2019s Heart.\nWish You Very\nHappy Grandparents Day Grandma";
    public FrameLayout adContainer;
    public t1.g_2 bannerAdView;
    /**
     * Guard for the global layout listener, which fires on every layout pass. It turns true on the
     * first pass, so loadBannerAd runs at most once per activity instance.
     */
    public boolean bannerLoaded = false;
    /**
     * Null until the load callback in onCreate stores a result, and set back to null by the
     * failure callback. Every reader checks for null first.
     */
    public e2.a_2 interstitialAd;

    /**
     * Runs from the first global layout pass, after adContainer has a width. It sets the unit id
     * from resources, gets the size from getAdSize, and passes a request built from
     * o1.a_2.a(banner, adSize) to the banner's a method.
     */
    public static void loadBannerAd(Page13 page) {
        page.bannerAdView.setAdUnitId(page.getString(R.string.banner_ad_unit_id));
        t1.f_2 adSize = getAdSize(page);
        t1.g_2 banner = page.bannerAdView;
        t1.e_2.a_2 builder = o1.a_2.a(banner, adSize);
        banner.a(new t1.e_2(builder));
    }

    // Banner width in dp; falls back to the window bounds while the container has no width yet
    private static t1.f_2 getAdSize(Page13 page) {
        WindowMetrics currentWindowMetrics;
        Rect rectBounds;
        // WindowMetrics exists only from API level 30, so on older devices the metrics stay null and
        // the display width stands in for the bounds.
        if (Build.VERSION.SDK_INT >= 30) {
            currentWindowMetrics = page.getWindowManager().getCurrentWindowMetrics();
        } else {
            currentWindowMetrics = null;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            rectBounds = currentWindowMetrics.getBounds();
        } else {
            rectBounds = new Rect(0, 0, page.getResources().getDisplayMetrics().widthPixels, 0);
        }
        // getWidth is in pixels and is 0 before the container is laid out. In that case the window
        // bounds width is used instead.
        float width = page.adContainer.getWidth();
        float adWidthPixels = width == 0.0f ? rectBounds.width() : width;
        // Converts pixels to dp before calling t1.f_2.a. For example, a 1080 px container at
        // density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to 392.
        return t1.f_2.a(page, (int) (adWidthPixels / page.getResources().getDisplayMetrics().density));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any findViewById below, because those calls look up views in this
        // layout.
        setContentView(R.layout.activity_page13);
        // Passes a new AdapterStatusLogger to fu0.a. Its a method only writes log lines.
        fu0.a(this, new AdapterStatusLogger());
        Page13 page = this;
        Button button = (Button) findViewById(R.id.previous);
        // Previous button goes back to Page12. If interstitialAd holds an object, it calls e on it
        // and leaves navigation to the listener passed to c. Otherwise it navigates at once.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                e2.a_2 ad = page.interstitialAd;
                if (ad != null) {
                    ad.e(page);
                    // Only this listener's e override moves to Page12, so in this branch the
                    // screen stays until e is invoked on it.
                    page.interstitialAd.c(new PageMoveCallback() {

                        @Override
                        public final void e() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent mainIntent = new Intent(Page13.this, Page12.class);
                            // Calling finish before startActivity drops this screen, so paging
                            // back and forth does not stack activities. Page12 is created as a new
                            // instance.
                            Page13.this.finish();
                            Page13.this.startActivity(mainIntent);
                            // Called right after startActivity so the transition applies to this
                            // switch. Left-in and right-out animations mark backward movement.
                            Page13.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });
                } else {
                    // Same navigation as the listener, run immediately because there is no object
                    // to call e on.
                    Intent mainIntent2 = new Intent(Page13.this, Page12.class);
                    Page13.this.finish();
                    Page13.this.startActivity(mainIntent2);
                    Page13.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        Page13 page1 = this;
        Button button1 = (Button) findViewById(R.id.next);
        // Next button mirrors the previous button but moves to Page14 with the opposite slide
        // direction.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                e2.a_2 ad = page1.interstitialAd;
                if (ad != null) {
                    ad.e(page1);
                    page1.interstitialAd.c(new PageMoveCallback() {

                        @Override
                        public final void e() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent mainIntent = new Intent(Page13.this, Page14.class);
                            Page13.this.finish();
                            Page13.this.startActivity(mainIntent);
                            Page13.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                } else {
                    Intent mainIntent2 = new Intent(Page13.this, Page14.class);
                    Page13.this.finish();
                    Page13.this.startActivity(mainIntent2);
                    Page13.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        Page13 page2 = this;
        ((TextView) findViewById(R.id.body)).setText(shareText + "\n");
        ((Button) findViewById(R.id.sharebtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Builds a new ACTION_SEND intent of type text/plain on each tap, so any app that
                // accepts plain text can appear.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // createChooser makes the system show the app picker on every tap instead of
                // reusing a default target.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });
        // The banner view is created in code and added to the layout's container. It gets no size
        // or request until the layout listener below runs.
        adContainer = (FrameLayout) findViewById(R.id.adView);
        bannerAdView = new t1.g_2(page2);
        adContainer.addView(bannerAdView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // The listener is never removed, so later layout passes still call it. The flag
                // makes those calls return without loading again.
                if (!bannerLoaded) {
                    bannerLoaded = true;
                    loadBannerAd(page2);
                }
            }
        });
        // Builds a request from an empty builder and starts the load during onCreate. Buttons
        // tapped before the load finishes take the null branch.
        t1.e_2 adRequest = new t1.e_2(new t1.e_2.a_2());
        String adUnitId = getString(R.string.admob_interstitial_id);
        Page13 context = page2;
        e2.a_2.b(context, adUnitId, adRequest, new e2.b_2() {

            @Override
            public final void j(Object loadedAd) {
                e2.a_2 ad = (e2.a_2) loadedAd;
                Page13.this.interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
                Page13.this.interstitialAd.c(new Page13AdCallback(this));
            }


            @Override
            public final void f(t1.j_2 adError) {
                // Failure path. Logs field b of the error and clears interstitialAd so every
                // reader falls back to plain navigation.
                Log.i("ContentValues", adError.b);
                Page13.this.interstitialAd = null;
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // If interstitialAd holds an object, back only calls e on it and skips super, so this
        // press does not close the screen. If it is null, default back handling runs.
        e2.a_2 ad = this.interstitialAd;
        if (ad != null) {
            ad.e(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Writes one log line per key in the map from status.b(). An empty map writes nothing.
     */
    public static final class AdapterStatusLogger implements z1.c_2 {
        @Override
        public final void a(z1.b_2 status) {
            Map<String, z1.a_2> map = status.b();
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                z1.a_2 adapterStatus = map.get(next);
                // %d takes the Integer boxed from adapterStatus.b(). Line order follows the map's
                // key iteration order.
                Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", new Object[]{next, adapterStatus.a(), Integer.valueOf(adapterStatus.b())}));
            }
        }
    }

    class Page13AdCallback extends a1.g_2 {
        Page13AdCallback(e2.b_2 loadCallback) {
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
