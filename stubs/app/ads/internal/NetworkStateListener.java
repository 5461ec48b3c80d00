// Stand-in for the ad SDK's network state listener (not served by any registry).
package app.ads.internal;

public interface NetworkStateListener {
}
