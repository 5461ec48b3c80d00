// Stand-in for the AdMob SDK's ad listener wrapper (not served by any registry).
package i5;

import b5.c_2;
import b5.j_2;

public class g3_2 {
    private final c_2 listener;

    public g3_2(c_2 listener) {
        this.listener = listener;
    }

    public void d(j_2 error) {
        listener.d(error);
    }

    public void f() {
        listener.f();
    }
}
