/*
 * Completion listener passed to MobileAds.initialize by Page9. When initialization finishes it
 * logs a debug line for each adapter under the tag MyApp, built from the adapter key, its
 * description and its latency.
 */
package com.Calnetra.day.sms.messages;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

// Logs the initialization status of each ad adapter.
public final class Page9AdapterLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Map from adapter class name to status; when it is empty, the loop logs nothing.
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            // Keys come from this same map, so the lookup finds a status for each one.
            AdapterStatus status = statusMap.get(adapterClass);
            // status.getLatency() must be integral for %d, or formatting throws.
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(),
                    status.getLatency()));
        }
    }
}
