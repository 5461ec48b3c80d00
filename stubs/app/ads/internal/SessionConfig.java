// Stand-in for the ad SDK's session configuration (not served by any registry).
package app.ads.internal;

public class SessionConfig {
}
