// Stand-in for the ad SDK's ad request message builder (not served by any registry).
package app.ads.internal;

public final class AdRequestMessageBuilder {
    public AdRequestMessageBuilder(support.BuilderMarker marker) {
    }
}
