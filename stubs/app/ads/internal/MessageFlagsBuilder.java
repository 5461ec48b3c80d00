// Stand-in for the ad SDK's message flags builder (not served by any registry).
package app.ads.internal;

public final class MessageFlagsBuilder {
    public MessageFlagsBuilder(support.BuilderMarker marker) {
    }
}
