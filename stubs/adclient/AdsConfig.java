// Stand-in for the ad SDK's configuration holder (not served by any registry).
package adclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final FlagValues flags = new FlagValues();

    /** Flag values; a flag that was never set reads false. */
    public static class FlagValues {
        private final Map<Object, Boolean> values = new ConcurrentHashMap<>();

        public Object read(Object flag) {
            return values.getOrDefault(flag, Boolean.FALSE);
        }

        public void set(Object flag, boolean value) {
            values.put(flag, value);
        }
    }
}
