// Stand-in for the ad SDK's startup thread settings (not served by any registry).
package adcore;

public class InitSettings {
    public static final Setting backgroundThread = new Setting();
    public static final Setting executor = new Setting();

    /** A setting that reads false. */
    public static class Setting {
        public Object value() {
            return Boolean.FALSE;
        }
    }
}
