// Stand-in for the ad SDK's record of a loaded ad (not served by any registry).
package app.ads.internal;

public class AdRecord {
}
