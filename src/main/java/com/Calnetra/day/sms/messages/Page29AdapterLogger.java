package com.Calnetra.day.sms.messages;

import android.util.Log;

import java.util.Map;

public final class Page29AdapterLogger implements z1.c_2 {
    @Override
    public final void a(z1.b_2 statusInfo) {
        Map<String, z1.a_2> statusMap = statusInfo.b();
        for (String adapterClass : statusMap.keySet()) {
            z1.a_2 status = statusMap.get(adapterClass);
            // %d requires b() to return an integral type, or String.format throws; an empty map
            // logs nothing.
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.a(), status.b()));
        }
    }
}
