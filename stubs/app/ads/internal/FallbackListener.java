// Stand-in for the ad SDK's fallback listener (not served by any registry).
package app.ads.internal;

public interface FallbackListener {
}
