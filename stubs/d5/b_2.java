// Stand-in for the AdMob SDK's background app open ad load (not served by any registry).
package d5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import b5.e_2;
import b5.j_2;

public class b_2 implements Runnable {
    private final String unitId;
    private final a_2.a_3 callback;

    public b_2(Activity activity, String unitId, e_2 request, a_2.a_3 callback) {
        this.unitId = unitId;
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e_2.failLoads) {
                callback.c(new j_2(0, "Ad load failed for " + unitId));
            } else {
                callback.d(new a_2(unitId));
            }
        });
    }
}
