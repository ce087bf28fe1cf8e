/*
 * Once the Mobile Ads SDK finishes initializing, logs each mediation adapter's name, description
 * and latency at debug level under the tag MyApp. Page18 passes an instance of it to
 * MobileAds.initialize, so this runs after that call completes.
 */
package com.Calnetra.day.sms.messages;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class Page18AdapterStatusLogger implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // Logs one line per adapter; an empty map logs nothing. status.getLatency() must be an integral
        // type or %d throws.
        for (String adapterClass : statusMap.keySet()) {
            // Read from the same map being iterated, so the status always pairs with the adapter
            // name logged beside it.
            AdapterStatus status = statusMap.get(adapterClass);
            Log.d(
                    "MyApp",
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
        }

    }
}
