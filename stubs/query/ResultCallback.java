// Stand-in for the ad SDK's query-info result callback (not served by any registry).
package query;

public interface ResultCallback {
    void onSuccess(result.QueryResult result);

    void onFailure(String errorMessage);
}
