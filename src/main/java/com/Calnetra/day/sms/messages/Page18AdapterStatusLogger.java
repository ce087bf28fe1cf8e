package com.Calnetra.day.sms.messages;

import android.util.Log;

import java.util.Map;

public final class Page18AdapterStatusLogger implements z1.c_2 {

    @Override
    public final void a(z1.b_2 initializationStatus) {
        Map<String, z1.a_2> statusMap = initializationStatus.b();
        // Logs one line per adapter; an empty map logs nothing. status.b() must be an integral
        // type or %d throws.
        for (String adapterClass : statusMap.keySet()) {
            z1.a_2 status = statusMap.get(adapterClass);
            Log.d(
                    "MyApp",
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.a(), status.b()));
        }

    }
}
