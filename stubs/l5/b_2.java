// Stand-in for the AdMob SDK's interstitial load callback (not served by any registry).
package l5;

import b5.j_2;

public abstract class b_2 {
    public abstract void d(Object ad);

    public abstract void c(j_2 error);
}
