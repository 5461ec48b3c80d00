// Stand-in for the ad SDK's settings manager (not served by any registry).
package adclient;

import android.content.Context;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Startup here only sets the flags and hands each queued listener a plain ready status, while the
 * SDK's manager also sets up its ad service client and reports a status for each adapter.
 */
public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    /** Listeners waiting for startup to finish; guarded by lock. */
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public AdsClient client;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public Object initializationStatus() {
        synchronized (lock) {
            return new InitializationStatus(isInitialized);
        }
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new AdsClient();
        }
    }

    /** Finishes startup and tells each queued listener once. */
    public void initialize(Context context) {
        List<OnInitializationCompleteListener> queued;
        synchronized (lock) {
            isInitialized = true;
            isInitializing = false;
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        Object status = initializationStatus();
        for (OnInitializationCompleteListener listener : queued) {
            listener.onInitializationComplete(status);
        }
    }
}
