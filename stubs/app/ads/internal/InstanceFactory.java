// Stand-in for the ad SDK's dependency-injection factory (not served by any registry).
package app.ads.internal;

public interface InstanceFactory {
    Object get();
}
