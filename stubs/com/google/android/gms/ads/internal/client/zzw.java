// Stand-in for the AdMob SDK's app open ad orientation parcel (not served by any registry).
package com.google.android.gms.ads.internal.client;

public class zzw {
    private final int orientation;

    public zzw(int orientation) {
        this.orientation = orientation;
    }
}
