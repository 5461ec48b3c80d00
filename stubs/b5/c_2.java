// Stand-in for the AdMob SDK's ad listener (not served by any registry).
package b5;

public abstract class c_2 {
    /** The ad failed to load. */
    public void d(j_2 error) {
    }

    /** The ad loaded. */
    public void f() {
    }

    public void onAdClicked() {
    }
}
