// Stand-in for the AdMob SDK's main-thread check (not served by any registry).
package a6;

import android.os.Looper;

public class h_2 {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
