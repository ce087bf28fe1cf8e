/*
 * Logs one debug line for each mediation adapter that the Mobile Ads SDK reports when
 * initialization finishes; Page27's onCreate passes an instance to MobileAds.initialize, and the
 * class holds no state between calls.
 */
package com.Calnetra.day.sms.messages;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class Page27AdapterLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus statusInfo) {
        Map<String, AdapterStatus> statusMap = statusInfo.getAdapterStatusMap();
        // Each key is the adapter class name, which is printed as the first field, and its status
        // is read back from the same map by that key.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // %d requires getLatency() to return an integral type, or String.format throws; an empty map
            // logs nothing.
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency()));
        }
    }
}
