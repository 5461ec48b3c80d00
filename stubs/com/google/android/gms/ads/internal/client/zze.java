// Stand-in for the ad SDK's ad error (not served by any registry).
package com.google.android.gms.ads.internal.client;

public class zze {
}
