/*
 * Holds one greeting screen in a paged sequence, sitting between Page13 and Page15, with a share
 * button and two ad-related objects in bannerAdView and interstitialAd. onCreate sets the layout
 * and then wires the previous, next and share buttons, the banner container and a load started
 * through e2.a_2.b. Both navigation buttons finish this activity before starting the neighbour.
 * When interstitialAd is set, they call e on it and move only from a listener's e override. The
 * banner waits for the first global layout so getAdSize can read a real container width.
 * bannerLoaded and interstitialAd are the only state shared between callbacks.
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

public class Page14 extends f.h_2 {
    public FrameLayout adContainer;
    public t1.g_2 bannerAdView;
    /**
     * Overwritten by each share tap and read only inside that listener.
     */
    public Intent shareIntent;
    /**
     * Shown in the body view with a trailing newline and sent as-is when shared.
     */
    public String shareText = "They Say Genes Skip Generations.\nMaybe That\u2019s Why Grandparents Find\nTheir Grandchildren So Likeable.\nThis Is Your Day,\nGrandma And Grandpa.\nEnjoy!";
    /**
     * Flipped once by the global layout listener so the banner is requested a single time even
     * though layout passes repeat.
     */
    public boolean bannerLoaded = false;
    /**
     * Null until the load succeeds, and reset to null on failure. The buttons and back press test
     * it before use.
     */
    public e2.a_2 interstitialAd;

    /**
     * Called once from the layout listener. It sets the unit id string, asks getAdSize for a size,
     * and hands a request built by o1.a_2.a to the banner's a method.
     */
    public static void loadBannerAd(Page14 page) {
        page.bannerAdView.setAdUnitId(page.getString(R.string.banner_ad_unit_id));
        t1.f_2 adSize = getAdSize(page);
        t1.g_2 banner = page.bannerAdView;
        t1.e_2.a_2 builder = o1.a_2.a(banner, adSize);
        banner.a(new t1.e_2(builder));
    }

    // Banner width in dp; falls back to the window bounds while the container has no width yet
    private static t1.f_2 getAdSize(Page14 page) {
        WindowMetrics currentWindowMetrics;
        Rect rectBounds;
        // The window bounds lookup needs API level 30. Below that, currentWindowMetrics remains null
        // and rectBounds takes the display width.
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
        // A zero width means the container is not measured yet, so the full window bounds width
        // stands in.
        float width = page.adContainer.getWidth();
        float adWidthPixels = width == 0.0f ? rectBounds.width() : width;
        // Divides by density to get dp. For example, 720 px at density 2.0 gives 360. Any fraction
        // is dropped by the int cast.
        return t1.f_2.a(page, (int) (adWidthPixels / page.getResources().getDisplayMetrics().density));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_page14);
        // Hands fu0.a a new AdapterStatusLogger, whose a method only writes log lines.
        fu0.a(this, new AdapterStatusLogger());
        Page14 page = this;
        Button button = (Button) findViewById(R.id.previous);
        // Previous button targets Page13. If interstitialAd holds an object, it calls e and the
        // move waits for the c listener. Otherwise the move is immediate.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                e2.a_2 ad = page.interstitialAd;
                if (ad != null) {
                    ad.e(page);
                    // The e override below is the only place this branch leaves the screen.
                    page.interstitialAd.c(new PageMoveCallback() {

                        @Override
                        public final void e() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent mainIntent = new Intent(Page14.this, Page13.class);
                            // Finishing before starting Page13 keeps one page activity alive at a
                            // time instead of stacking a new one per tap.
                            Page14.this.finish();
                            Page14.this.startActivity(mainIntent);
                            // Slide-in-left and slide-out-right show a backward move. The call
                            // follows startActivity so it applies to this transition.
                            Page14.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    });
                } else {
                    // No object was loaded, so it navigates directly with the same steps the
                    // listener uses.
                    Intent mainIntent2 = new Intent(Page14.this, Page13.class);
                    Page14.this.finish();
                    Page14.this.startActivity(mainIntent2);
                    Page14.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        Page14 page1 = this;
        Button button1 = (Button) findViewById(R.id.next);
        // Next button targets Page15. The logic matches the previous button, with the slide
        // animations reversed for forward movement.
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
                            Intent mainIntent = new Intent(Page14.this, Page15.class);
                            Page14.this.finish();
                            Page14.this.startActivity(mainIntent);
                            Page14.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                } else {
                    Intent mainIntent2 = new Intent(Page14.this, Page15.class);
                    Page14.this.finish();
                    Page14.this.startActivity(mainIntent2);
                    Page14.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        ((TextView) findViewById(R.id.body)).setText(shareText + "\n");
        ((Button) findViewById(R.id.sharebtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A fresh ACTION_SEND intent per tap, typed text/plain and carrying shareText as
                // EXTRA_TEXT.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // Wrapping in createChooser shows the picker each time instead of going straight
                // to a remembered app.
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });
        adContainer = (FrameLayout) findViewById(R.id.adView);
        // Created here but not sized or requested until the first layout pass gives adContainer a
        // width.
        bannerAdView = new t1.g_2(page);
        adContainer.addView(bannerAdView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // The listener stays registered after the first pass. This check makes every later
                // pass a no-op.
                if (!bannerLoaded) {
                    bannerLoaded = true;
                    loadBannerAd(page);
                }
            }
        });
        // Starts the load with a request from an empty builder. Until a callback runs,
        // interstitialAd stays null and taps navigate directly.
        t1.e_2 adRequest = new t1.e_2(new t1.e_2.a_2());
        String adUnitId = getString(R.string.admob_interstitial_id);
        Page14 context = page;
        e2.a_2.b(context, adUnitId, adRequest, new e2.b_2() {

            @Override
            public final void f(t1.j_2 adError) {
                Log.i("ContentValues", adError.b);
                Page14.this.interstitialAd = null;
            }

            @Override
            public final void j(Object loadedAd) {
                e2.a_2 ad = (e2.a_2) loadedAd;
                Page14.this.interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
                Page14.this.interstitialAd.c(new Page14AdCallback(this));
            }
        });
    }

    @Override
    public final void onBackPressed() {
        e2.a_2 ad = this.interstitialAd;
        // If interstitialAd is set, back calls e on it and does not call super, so this press
        // leaves the activity open. If it is null, the default back behaviour closes it.
        if (ad != null) {
            ad.e(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Iterates the map from status.b() and logs name, description and an integer per entry.
     * Nothing is logged for an empty map.
     */
    public static final class AdapterStatusLogger implements z1.c_2 {
        @Override
        public final void a(z1.b_2 status) {
            Map<String, z1.a_2> map = status.b();
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                z1.a_2 adapterStatus = map.get(next);
                // adapterStatus.b() is boxed to Integer to match %d, and the entries appear in the
                // map's iteration order.
                Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", new Object[]{next, adapterStatus.a(), Integer.valueOf(adapterStatus.b())}));
            }
        }
    }

    class Page14AdCallback extends a1.g_2 {
        Page14AdCallback(e2.b_2 loadCallback) {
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
