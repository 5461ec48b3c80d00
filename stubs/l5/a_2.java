// Stand-in for the AdMob SDK's interstitial ad (not served by any registry).
package l5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import b5.e_2;
import b5.j_2;

public class a_2 {
    private final String unitId;
    private fa.e_2 callback;

    private a_2(String unitId) {
        this.unitId = unitId;
    }

    /** Loads an interstitial; the result arrives on the main thread. */
    public static void a(Context context, String unitId, e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e_2.failLoads) {
                loadCallback.c(new j_2(0, "Ad load failed for " + unitId));
            } else {
                loadCallback.d(new a_2(unitId));
            }
        });
    }

    public void b(fa.e_2 fullScreenCallback) {
        this.callback = fullScreenCallback;
    }

    /** Shows the ad; the stand-in reports it shown and then closed at once. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.c();
            callback.a();
        });
    }
}
