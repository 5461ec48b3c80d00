// Stand-in for the AdMob SDK's native ad options parcel (not served by any registry).
package com.google.android.gms.internal.ads;

public class zzbkp {
    /** The stand-in loader reads none of the options. */
    public zzbkp(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h) {
    }
}
