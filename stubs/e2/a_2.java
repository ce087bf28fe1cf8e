// Stand-in for the ads SDK's interstitial ad. It fetches nothing: a load succeeds while the device
// has an active network, and the placeholder ad closes as soon as it shows. An interstitial shows
// once; a later show fails.
package e2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private a1.g_2 callback;
    private boolean shown;

    private a_2() {
    }

    public static void b(final Context context, String unitId, t1.e_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
                NetworkInfo network = connectivity.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    loadCallback.j(new a_2());
                } else {
                    loadCallback.f(new t1.j_2("No active network: the interstitial could not load."));
                }
            }
        });
    }

    public void c(a1.g_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                a1.g_2 current = callback;
                if (shown) {
                    current.g();
                } else {
                    shown = true;
                    current.l();
                    current.e();
                }
            }
        });
    }
}
