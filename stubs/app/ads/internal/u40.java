// Stand-in for the AdMob SDK's background executor (not served by any registry).
package app.ads.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class u40 {
    public static final Executor b = Executors.newCachedThreadPool();
}
