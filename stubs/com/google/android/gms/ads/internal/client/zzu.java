// Stand-in for the ad SDK's loaded-ad timing record (not served by any registry).
package com.google.android.gms.ads.internal.client;

public class zzu {
    public long d;
    public zze e;
}
