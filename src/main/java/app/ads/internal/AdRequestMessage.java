/*
 * A lite protobuf-style message with three fields: an int of flags, a payload ByteString and an
 * optional RequestConfig. One shared default instance is registered with ProtoMessage when the
 * class loads. newBuilder and parseFrom both start from that default instance, and dynamicMethod
 * answers the base class's numbered requests. The static setters write straight into a given
 * message's fields.
 */
package app.ads.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AdRequestMessage extends ProtoMessage implements ProtoFieldAccess {
    /**
     * This shared prototype is what getDefaultInstance and dynamicMethod return, and newBuilder
     * and parseFrom work from it.
     */
    private static final AdRequestMessage DEFAULT_INSTANCE = new AdRequestMessage();

    private int flags;
    private ByteString payload = ByteString.EMPTY;
    private RequestConfig config;

    static {
        // Runs at class load, after DEFAULT_INSTANCE is assigned, so a non-null prototype is
        // registered for this class.
        ProtoMessage.registerDefaultInstance(AdRequestMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int which, Object arg) {
        // The request code is 1-based. Code 1 reports the initialized byte 1, 3 the layout, 4 a
        // fresh message, 5 a builder and 6 the default; 2 or any other code returns null.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AdRequestMessage();
            case 4:
                return new AdRequestMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final ByteString getPayload() {
        return payload;
    }

    /**
     * Resets every flag bit at once, so a message whose flags were 7 reads 0 afterwards.
     */
    public static void clearFlags(AdRequestMessage msg) {
        msg.flags = 0;
    }

    public final boolean hasConfig() {
        return config != null;
    }

    public final int getFlags() {
        return flags;
    }

    /**
     * Never null: an unset config yields RequestConfig's default, so use hasConfig to tell an
     * unset config from a default one.
     */
    public final RequestConfig getConfig() {
        return config == null ? RequestConfig.getDefaultInstance() : config;
    }

    public static void setPayload(AdRequestMessage msg, ByteString data) {
        msg.payload = data;
    }

    public static void setConfig(AdRequestMessage msg, RequestConfig cfg) {
        msg.config = cfg;
    }

    public static AdRequestMessageBuilder newBuilder() {
        return (AdRequestMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdRequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdRequestMessage parseFrom(ByteString data, ExtensionRegistryLite ignored) throws InvalidProtocolBufferException {
        return (AdRequestMessage) ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, ignored);
    }

}
