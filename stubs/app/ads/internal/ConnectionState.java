// Stand-in for the ad SDK's coarse connection state (not served by any registry).
package app.ads.internal;

public enum ConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTING,
    DISCONNECTED,
    SUSPENDED
}
