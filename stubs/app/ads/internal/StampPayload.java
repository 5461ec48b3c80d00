// Stand-in for the ad SDK's timestamped payload (not served by any registry).
package app.ads.internal;

public class StampPayload {
}
