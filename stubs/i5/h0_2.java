// Stand-in for the AdMob SDK's native ad loader builder delegate (not served by any registry).
package i5;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzbkp;
import p5.OnNativeAdLoadedListener;

/**
 * Only stores what it is given, while the SDK's builder passes these on to its ad service.
 */
public class h0_2 {
    private OnNativeAdLoadedListener nativeListener;
    private g3_2 adListener;
    private zzbkp options;

    public void u1(OnNativeAdLoadedListener listener) throws RemoteException {
        nativeListener = listener;
    }

    public void Z2(g3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public void B0(zzbkp nativeOptions) throws RemoteException {
        options = nativeOptions;
    }

    public OnNativeAdLoadedListener nativeListener() {
        return nativeListener;
    }

    public g3_2 adListener() {
        return adListener;
    }
}
