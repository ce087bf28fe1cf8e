/*
 * Completion listener handed to MobileAds.initialize by Page8. Once initialization ends it writes
 * one debug line per adapter under the tag MyApp, giving the adapter key, its description and its
 * latency.
 */
package com.Calnetra.day.sms.messages;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

// Logs the initialization status of each ad adapter.
public final class Page8AdapterLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Keys are adapter class names; an empty map produces no log lines.
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            // Looked up by a key taken from the same map, so status is found for each key.
            AdapterStatus status = statusMap.get(adapterClass);
            // %d requires status.getLatency() to return an integral type; otherwise String.format throws.
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(),
                    status.getLatency()));
        }
    }
}
