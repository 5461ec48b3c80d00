/*
 * Tracks network state on top of NetworkSignalBase. The fallback listener and executor go to the
 * base class, and this class keeps the context, a connectivity listener, a state listener and a
 * TelephonyManager taken from the context. A static table turns Android's detailed network states
 * into a few coarse ConnectionState values, so users can reduce a NetworkInfo state to connected,
 * connecting, disconnecting, disconnected or suspended.
 */
package app.ads.internal;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

public final class NetworkStateTracker extends NetworkSignalBase {
    public final Context context;
    public final ConnectivityHandler connectivityListener;
    public final NetworkStateListener stateListener;
    public final TelephonyManager telephonyManager;
    public int retryCount;

    public NetworkStateTracker(
            Context context,
            ConnectivityHandler connectivityListener,
            NetworkStateListener stateListener,
            FallbackListener fallbackListener,
            util.TaskExecutor executor
    ) {
        // The base class must be built first, so the fallback listener and executor are handed
        // over before any field here is set.
        super(fallbackListener, executor);
        this.context = context;
        this.connectivityListener = connectivityListener;
        this.stateListener = stateListener;
        // getSystemService can return null where the device offers no telephony service, so this
        // field may be null.
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // Maps NetworkInfo.DetailedState ordinals to coarse connection states.
    public static final SparseArray DETAILED_STATE_MAP;
    static {
        // Keys are enum ordinals because SparseArray takes int keys, and get returns null for a
        // state missing from the table.
        DETAILED_STATE_MAP = new SparseArray();
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), ConnectionState.CONNECTED);
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), ConnectionState.CONNECTING);
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), ConnectionState.CONNECTING);
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), ConnectionState.CONNECTING);
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), ConnectionState.DISCONNECTING);
        // BLOCKED, IDLE and SCANNING map to DISCONNECTED rather than CONNECTING, so only states
        // that are actively setting up a link count as connecting.
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), ConnectionState.DISCONNECTED);
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), ConnectionState.DISCONNECTED);
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.FAILED.ordinal(), ConnectionState.DISCONNECTED);
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.IDLE.ordinal(), ConnectionState.DISCONNECTED);
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.SCANNING.ordinal(), ConnectionState.DISCONNECTED);
        // SUSPENDED is the only state mapped to its own SUSPENDED value.
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), ConnectionState.SUSPENDED);
        // Captive-portal checks and poor-link verification still count as connecting, not
        // connected.
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), ConnectionState.CONNECTING);
        DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), ConnectionState.CONNECTING);
    }
}
