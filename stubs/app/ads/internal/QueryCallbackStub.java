// Stand-in for the ad SDK's query-info callback binder base (not served by any registry).
package app.ads.internal;

import android.os.Bundle;

public abstract class QueryCallbackStub {
    public abstract void onSuccess(String first, String second, Bundle bundle);

    public abstract void onFailure(String errorMessage);
}
