// Stand-in for the AdMob SDK's mediation adapter creator (not served by any registry).
package app.ads.internal;

public class lx {
}
