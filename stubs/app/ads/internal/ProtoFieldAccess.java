// Stand-in for the ad SDK's protocol-buffer field-access marker (not served by any registry).
package app.ads.internal;

public interface ProtoFieldAccess {
}
