/*
 * Writes one debug line for each adapter reported by the ads SDK once initialization completes,
 * listing the adapter's name, description and latency under the tag "MyApp". Page3 passes it to
 * MobileAds.initialize.
 */
package com.Calnetra.day.sms.messages;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class Page3AdapterLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The map goes from adapter class name to status. When it is empty, the loop body never
        // runs and nothing is logged.
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // Iterates over the key set and fetches each status again by key.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // %d accepts only integral values, so any other type returned by status.getLatency() throws
            // IllegalFormatConversionException.
            Log.d(
                    "MyApp",
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
        }
    }
}
