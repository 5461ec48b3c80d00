// Stand-in for the AdMob SDK's flag store (not served by any registry).
package i5;

public class o_2 {
    public static final o_2 d = new o_2();

    public final FlagReader c = new FlagReader();

    /** Flag values: every flag reads false. */
    public static class FlagReader {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
