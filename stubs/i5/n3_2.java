// Stand-in for the AdMob SDK's request converter (not served by any registry).
package i5;

import android.content.Context;

public class n3_2 {
    public static final n3_2 a = new n3_2();

    /** Turns a request parcel into the request the ad manager loads. */
    public Object a(Context context, Object requestParcel) {
        return requestParcel;
    }
}
