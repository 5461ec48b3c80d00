// Stand-in for the ad SDK's query-info result (not served by any registry).
package result;

public final class QueryResult {
    public final client.QueryData data;

    public QueryResult(client.QueryData data) {
        this.data = data;
    }
}
