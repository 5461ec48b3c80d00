// Stand-in for the AdMob SDK's full-screen content callback (not served by any registry).
package fa;

import b5.a_2;

public abstract class e_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
