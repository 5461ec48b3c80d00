// Stand-in for the ad SDK's parcelable pair of strings (not served by any registry).
package com.google.android.gms.internal.ads;

public final class zzcbs {
    public final String first;
    public final String second;

    public zzcbs(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
