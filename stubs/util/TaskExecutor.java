// Stand-in for the ad SDK's task executor (not served by any registry).
package util;

public interface TaskExecutor {
}
