// Stand-in for the ad SDK's background configuration (not served by any registry).
package app.ads.internal;

public class BackgroundConfig {
}
