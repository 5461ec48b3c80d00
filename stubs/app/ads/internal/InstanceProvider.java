// Stand-in for the ad SDK's dependency-injection provider (not served by any registry).
package app.ads.internal;

public interface InstanceProvider {
    Object get();
}
