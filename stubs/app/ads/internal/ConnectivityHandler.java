// Stand-in for the ad SDK's connectivity handler (not served by any registry).
package app.ads.internal;

public interface ConnectivityHandler {
}
