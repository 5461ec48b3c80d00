// Stand-in for the ad SDK's network signal source base (not served by any registry).
package app.ads.internal;

public abstract class NetworkSignalBase {
    public final FallbackListener fallbackListener;
    public final util.TaskExecutor executor;

    protected NetworkSignalBase(FallbackListener fallbackListener, util.TaskExecutor executor) {
        this.fallbackListener = fallbackListener;
        this.executor = executor;
    }
}
