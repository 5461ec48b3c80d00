// Stand-in for the ad SDK's shared services holder (not served by any registry).
package core;

import java.time.Clock;

public final class Services {
    public static final Services instance = new Services();

    public final Clock clock = Clock.systemUTC();
}
