// Stand-in for the AdMob SDK's app open ad (not served by any registry).
package d5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import b5.j_2;
import fa.e_2;

public class a_2 {
    private final String unitId;
    private e_2 callback;

    public a_2(String unitId) {
        this.unitId = unitId;
    }

    public void a(e_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad; the stand-in reports it shown and then closed at once. */
    public void b(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.c();
            callback.a();
        });
    }

    /** Load callback. */
    public abstract static class a_3 {
        public abstract void d(Object ad);

        public abstract void c(j_2 error);
    }
}
