// Stand-in for the ads SDK's start-up call. It reports a single adapter, the stand-in itself,
// with the time from the call to the callback as its latency.
package c3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.Map;

public final class fu0 {
    public static void a(Context context, final z1.c_2 listener) {
        final long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final int latency = (int) (SystemClock.uptimeMillis() - start);
                final z1.a_2 status = new z1.a_2() {
                    @Override
                    public String a() {
                        return "Stand-in ads SDK, no ad network behind it";
                    }

                    @Override
                    public int b() {
                        return latency;
                    }
                };
                final Map<String, z1.a_2> adapters = Collections.singletonMap(fu0.class.getName(), status);
                listener.a(new z1.b_2() {
                    @Override
                    public Map<String, z1.a_2> b() {
                        return adapters;
                    }
                });
            }
        });
    }
}
