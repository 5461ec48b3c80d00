// Stand-in for the ad SDK's configuration holder (not served by any registry).
package adclient;

public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final FlagValues flags = new FlagValues();

    /** Flag values: every flag reads false. */
    public static class FlagValues {
        public Object read(Object flag) {
            return Boolean.FALSE;
        }
    }
}
