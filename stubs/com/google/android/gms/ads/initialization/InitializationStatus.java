// Stand-in for the ads SDK's start-up status: maps each adapter's name to its status.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
