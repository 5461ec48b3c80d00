// Stand-in for the ad SDK's query-info data (not served by any registry).
package client;

import android.os.Bundle;

public final class QueryData {
    public final String first;
    public final Bundle bundle;
    public final String second;

    public QueryData(String first, Bundle bundle, String second) {
        this.first = first;
        this.bundle = bundle;
        this.second = second;
    }
}
