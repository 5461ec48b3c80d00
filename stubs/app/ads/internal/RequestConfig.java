// Stand-in for the ad SDK's request configuration message (not served by any registry).
package app.ads.internal;

public final class RequestConfig {
    private static final RequestConfig DEFAULT_INSTANCE = new RequestConfig();

    private RequestConfig() {
    }

    public static RequestConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
