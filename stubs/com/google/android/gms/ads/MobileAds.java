// Stand-in for the ads SDK's start-up call. It reports a single adapter, the stand-in itself,
// with the time from the call to the callback as its latency.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    /**
     * The context is ignored in this stub, which reports one fixed adapter, unlike the real SDK,
     * which starts its mediation adapters and reports each of them.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final int latency = (int) (SystemClock.uptimeMillis() - start);
                final AdapterStatus status = new AdapterStatus() {
                    @Override
                    public String getDescription() {
                        return "Stand-in ads SDK, no ad network behind it";
                    }

                    @Override
                    public int getLatency() {
                        return latency;
                    }
                };
                final Map<String, AdapterStatus> adapters = Collections.singletonMap(MobileAds.class.getName(), status);
                listener.onInitializationComplete(new InitializationStatus() {
                    @Override
                    public Map<String, AdapterStatus> getAdapterStatusMap() {
                        return adapters;
                    }
                });
            }
        });
    }
}
