package com.Calnetra.day.sms.messages;

import android.util.Log;

import java.util.Map;

/**
 * Logs one debug line per key of the status map, in the map's own iteration order.
 */
public final class Page30AdapterLogger implements z1.c_2 {
    @Override
    public final void a(z1.b_2 initializationStatus) {
        Map<String, z1.a_2> statusMap = initializationStatus.b();
        for (String adapterClass : statusMap.keySet()) {
            z1.a_2 status = statusMap.get(adapterClass);
            // %d accepts only integral values, so any other type returned by status.b() throws
            // IllegalFormatConversionException when formatting.
            Log.d(
                    "MyApp",
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.a(), status.b()));
        }
    }
}
