// Stand-in for the ad SDK's feature-flag reader (not served by any registry).
package client;

import app.ads.internal.Flag;

public final class FlagReader {
    public Object read(Flag flag) {
        return flag.defaultValue;
    }
}
