/*
 * Holds shared ad state: a synchronized map of entries by request key, a synchronized list, and
 * the current request and view. setLoadTiming finds the entry for a request's key and stores the
 * timestamp and error on it. It also records the first registered request as current and, when
 * both the feature flag and the caller's track argument are true, remembers the entry as the
 * current view.
 */
package app.ads.internal;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdRegistry {
    public AdRecord currentAd = null;
    public AdRequestRecord currentRequest = null;
    public zzu currentAdView = null;

    public final Map adsByKey = Collections.synchronizedMap(new HashMap<>());

    public final List orderedAds = Collections.synchronizedList(new ArrayList());

    public final void setLoadTiming(AdRequestRecord request, long tsMillis, zze error, boolean track) {
        String key = request.key;
        // An unknown key returns before anything changes, so only a request whose key is
        // registered can become currentRequest.
        if (!adsByKey.containsKey(key)) return;

        // Only the first registered request is kept, because later calls find currentRequest
        // already set.
        if (currentRequest == null) {
            currentRequest = request;
        }

        zzu ad = (zzu) adsByKey.get(key);
        ad.d = tsMillis;
        ad.e = error;

        // Only remember the response when the feature flag is on and the caller asks for it.
        Flag flag = AdFlags.storeLatestResponse;
        // The flag is read on every call, before track is checked.
        if (((Boolean) client.ClientSettings.instance.flagReader.read(flag)).booleanValue() && track) {
            currentAdView = ad;
        }
    }
}
