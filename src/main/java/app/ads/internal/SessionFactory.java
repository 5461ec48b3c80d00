/*
 * Builds a new Session on each get call from four providers. They are asked in order for a
 * context, an executor, a session config and a background config, and each result is cast to its
 * type before being passed to the Session constructor.
 */
package app.ads.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SessionFactory implements InstanceFactory {
    public final InstanceProvider contextProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider backgroundProvider;

    public SessionFactory(
            InstanceProvider contextProvider,
            InstanceProvider executorProvider,
            InstanceProvider configProvider,
            InstanceProvider backgroundProvider
    ) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.backgroundProvider = backgroundProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked again on every call, so a provider returning new objects gives
        // each Session its own. A provider of the wrong type fails here with ClassCastException.
        Context context = (Context) contextProvider.get();
        Executor executor = (Executor) executorProvider.get();
        SessionConfig config = (SessionConfig) configProvider.get();
        BackgroundConfig background = (BackgroundConfig) backgroundProvider.get();
        // Nothing is cached, so two get calls return two distinct sessions.
        return new Session(context, executor, config, background);
    }
}
