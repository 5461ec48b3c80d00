// Stand-in for the AdMob SDK's ad size parcel (not served by any registry).
package com.google.android.gms.ads.internal.client;

public class zzq {
    private zzq() {
    }

    /** The size of an app open ad. */
    public static zzq j() {
        return new zzq();
    }
}
