// Stand-in for the ad SDK's generic protocol-buffer message builder (not served by any registry).
package app.ads.internal;

public final class GenericMessageBuilder {
    public GenericMessageBuilder(support.BuilderMarker marker) {
    }
}
