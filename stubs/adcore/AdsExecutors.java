// Stand-in for the ad SDK's executors (not served by any registry).
package adcore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdsExecutors {
    public static final Executor background = Executors.newCachedThreadPool();
    public static final Executor secondary = Executors.newCachedThreadPool();
}
