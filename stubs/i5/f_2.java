// Stand-in for the AdMob SDK's open-ad manager factory (not served by any registry).
package i5;

import android.content.Context;
import app.ads.internal.lx;
import com.google.android.gms.ads.internal.client.zzq;

public class f_2 {
    private final n.ClientApi clientApi;
    private final String unitId;

    public f_2(n.ClientApi clientApi, Context context, zzq adSize, String unitId, lx adapterCreator) {
        this.clientApi = clientApi;
        this.unitId = unitId;
    }

    public Object d(Context context, boolean remote) {
        return clientApi.newOpenAdManager(unitId);
    }
}
