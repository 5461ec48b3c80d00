// Stand-in for the AdMob SDK's app open ad load listener bridge (not served by any registry).
package app.ads.internal;

import b5.j_2;
import d5.a_2;

public class uj {
    private final a_2.a_3 callback;
    private final String unitId;

    public uj(a_2.a_3 callback, String unitId) {
        this.callback = callback;
        this.unitId = unitId;
    }

    public void adLoaded(a_2 ad) {
        callback.d(ad);
    }

    public void adFailed(j_2 error) {
        callback.c(error);
    }
}
