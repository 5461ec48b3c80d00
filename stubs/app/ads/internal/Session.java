// Stand-in for the ad SDK's session (not served by any registry).
package app.ads.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Session {
    public final Context context;
    public final Executor executor;
    public final SessionConfig config;
    public final BackgroundConfig background;

    public Session(Context context, Executor executor, SessionConfig config, BackgroundConfig background) {
        this.context = context;
        this.executor = executor;
        this.config = config;
        this.background = background;
    }
}
