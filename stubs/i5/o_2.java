// Stand-in for the AdMob SDK's flag store (not served by any registry).
package i5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class o_2 {
    public static final o_2 d = new o_2();

    public final FlagReader c = new FlagReader();

    /** Flag values; a flag that was never set reads false. */
    public static class FlagReader {
        private final Map<Object, Boolean> values = new ConcurrentHashMap<>();

        public Object a(Object flag) {
            return values.getOrDefault(flag, Boolean.FALSE);
        }

        public void set(Object flag, boolean value) {
            values.put(flag, value);
        }
    }
}
