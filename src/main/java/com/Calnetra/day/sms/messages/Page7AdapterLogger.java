package com.Calnetra.day.sms.messages;

import android.util.Log;

import java.util.Map;

// Logs the initialization status of each ad adapter.
public final class Page7AdapterLogger implements z1.c_2 {
    /**
     * Called with the status of every adapter; nothing is logged when the map is empty.
     */
    @Override
    public final void a(z1.b_2 initializationStatus) {
        Map<String, z1.a_2> statusMap = initializationStatus.b();
        for (String adapterClass : statusMap.keySet()) {
            z1.a_2 status = statusMap.get(adapterClass);
            // %d needs an integral value from status.b(); any other type makes format throw.
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.a(),
                    status.b()));
        }
    }
}
