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

public class Page20 extends f.h_2 {

    public String bodyText="Thank you for the bedtime stories\n" +
            "and the secret sweets before dinner.\n" +
            "You are the best, Grandma and Grandpa!\n" +
            "Happy Grandparents Day!";
    public Intent shareIntent;

    public t1.g_2 bannerAd;
    public FrameLayout adContainer;
    public e2.a_2 interstitialAd;

    public boolean adRequested = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page20);

        fu0.a(this, new AdapterStatusLogger());

        Button previousBtn=(Button) findViewById(R.id.previous);
        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd != null) {
                    interstitialAd.e(Page20.this);
                    interstitialAd.c(new PageMoveCallback() {
                        @Override
                        public void e() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent previousone=new Intent(Page20.this,Page19.class);
                            finish();
                            startActivity(previousone);
                            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right );
                        }
                    });
                } else {
                    Intent previousone=new Intent(Page20.this,Page19.class);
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
                if (interstitialAd != null) {
                    interstitialAd.e(Page20.this);
                    interstitialAd.c(new PageMoveCallback() {
                        @Override
                        public void e() {
                            Log.d("TAG", "The ad was dismissed.");
                            Intent nextone=new Intent(Page20.this,Page21.class);
                            finish();
                            startActivity(nextone);
                            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left );
                        }
                    });
                } else {
                    Intent nextone=new Intent(Page20.this,Page21.class);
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
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
                startActivity(Intent.createChooser(shareIntent, "Share to your Friend via"));
            }
        });

        adContainer = findViewById(R.id.adView);
        bannerAd = new t1.g_2(this);
        adContainer.addView(bannerAd);

        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!adRequested) {
                            adRequested = true;
                            loadBannerAd(Page20.this);
                        }
                    }
                });

        e2.a_2.b(
                this,
                getString(R.string.admob_interstitial_id),
                new t1.e_2(new t1.e_2.a_2()),
                new e2.b_2() {
                    @Override
                    public void j(Object ad) {
                        interstitialAd = (e2.a_2) ad;
                        Log.i("ContentValues", "onAdLoaded");
                        interstitialAd.c(new Page20AdCallback(this));
                    }

                    @Override
                    public void f(t1.j_2 loadAdError) {
                        Log.i("ContentValues", loadAdError.b);
                        interstitialAd = null;
                    }
                });
    }

    public static void loadBannerAd(Page20 page) {
        page.bannerAd.setAdUnitId(page.getString(R.string.banner_ad_unit_id));

        WindowMetrics windowMetrics = null;
        Rect bounds = new Rect(0, 0, page.getResources().getDisplayMetrics().widthPixels, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = page.getWindowManager().getCurrentWindowMetrics();
            bounds = windowMetrics.getBounds();
        }

        float adWidthPixels = page.adContainer.getWidth();
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width();
        }
        float density = page.getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);

        t1.f_2 adSize = t1.f_2.a(page, adWidth);
        t1.e_2.a_2 builder = o1.a_2.a(page.bannerAd, adSize);
        page.bannerAd.a(new t1.e_2(builder));
    }

    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.e(Page20.this);
        } else {
            super.onBackPressed();
        }
    }

    class Page20AdCallback extends a1.g_2 {
        Page20AdCallback(e2.b_2 loadCallback) {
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
