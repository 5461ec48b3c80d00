// Stand-in for the AdMob SDK's ad load error (not served by any registry).
package b5;

public class j_2 extends a_2 {
    public j_2(int code, String message) {
        super(code, message);
    }
}
