// Stand-in for the AdMob SDK's native ad loader (not served by any registry).
package b5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import i5.h0_2;

public class d_2 {
    private final String unitId;
    private final h0_2 delegate;

    d_2(String unitId, h0_2 delegate) {
        this.unitId = unitId;
        this.delegate = delegate;
    }

    /** Loads one native ad; the result arrives on the main thread. */
    public void a(e_2 request) {
        // No request reaches a server: the outcome depends only on e_2.failLoads, unlike the SDK,
        // which loads the ad over the network.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e_2.failLoads) {
                delegate.adListener().d(new j_2(0, "Ad load failed for " + unitId));
            } else {
                delegate.nativeListener().onNativeAdLoaded(new p5.b_2(unitId));
                delegate.adListener().f();
            }
        });
    }

    /** Loader builder. */
    public static class a_2 {
        private final String unitId;
        public final h0_2 b = new h0_2();

        public a_2(Context context, String unitId) {
            this.unitId = unitId;
        }

        public d_2 a() {
            return new d_2(unitId, b);
        }
    }
}
