package com.Calnetra.day.sms.messages;

import android.util.Log;

import java.util.Map;

// Logs the initialization status of each ad adapter.
public final class Page8AdapterLogger implements z1.c_2 {
    /**
     * Invoked with every adapter's status. An empty map produces no log lines.
     */
    @Override
    public final void a(z1.b_2 initializationStatus) {
        Map<String, z1.a_2> statusMap = initializationStatus.b();
        for (String adapterClass : statusMap.keySet()) {
            z1.a_2 status = statusMap.get(adapterClass);
            // %d requires status.b() to return an integral type; otherwise String.format throws.
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.a(),
                    status.b()));
        }
    }
}
