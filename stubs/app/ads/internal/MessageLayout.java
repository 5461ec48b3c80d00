// Stand-in for the ad SDK's protocol-buffer message schema (not served by any registry).
package app.ads.internal;

public final class MessageLayout {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageLayout(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
