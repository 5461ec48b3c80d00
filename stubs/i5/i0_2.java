// Stand-in for the AdMob SDK's open-ad manager (not served by any registry).
package i5;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import app.ads.internal.uj;
import b5.e_2;
import b5.j_2;
import com.google.android.gms.ads.internal.client.zzw;

public class i0_2 {
    private final String unitId;
    private zzw orientation;
    private uj listener;

    public i0_2(String unitId) {
        this.unitId = unitId;
    }

    public void D2(zzw orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void y0(uj listener) throws RemoteException {
        this.listener = listener;
    }

    /** Starts the load; the result arrives on the main thread. */
    public void F3(Object request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e_2.failLoads) {
                listener.adFailed(new j_2(0, "Ad load failed for " + unitId));
            } else {
                listener.adLoaded(new d5.a_2(unitId));
            }
        });
    }
}
