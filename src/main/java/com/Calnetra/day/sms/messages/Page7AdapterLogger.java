package com.Calnetra.day.sms.messages;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

// Logs the initialization status of each ad adapter.
public final class Page7AdapterLogger implements OnInitializationCompleteListener {
    /**
     * Called with the status of every adapter; nothing is logged when the map is empty.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // %d needs an integral value from status.getLatency(); any other type makes format throw.
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(),
                    status.getLatency()));
        }
    }
}
