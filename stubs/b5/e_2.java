// Stand-in for the AdMob SDK's ad request (not served by any registry).
package b5;

public class e_2 {
    /** When true, every stand-in AdMob load fails. */
    public static boolean failLoads = false;

    /** The request parcel. */
    public final Object a;

    public e_2(e_2.a_2 builder) {
        this.a = new Object();
    }

    /** Request builder. */
    public static class a_2 {
        public a_2() {
        }
    }
}
