/*
 * A lite protobuf-style message with two int fields, flags and reserved, of which only flags can
 * be read. Builders and parsing start from a shared default instance that is registered when the
 * class loads. dynamicMethod serves the base class's numbered requests, and enableFlag64 is the
 * only shown way to change flags.
 */
package app.ads.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageFlags extends ProtoMessage implements ProtoFieldAccess {
    private static final MessageFlags DEFAULT_INSTANCE = new MessageFlags();
    private int flags;
    private int reserved;

    static {
        ProtoMessage.registerDefaultInstance(MessageFlags.class, DEFAULT_INSTANCE);
    }

    // Operation index is 1-based: 1 = initialized flag, 3 = schema, 4 = new message, 5 = new builder, 6 = default instance.
    @Override
    public final Object dynamicMethod(int which, Object arg) {
        // Codes outside 1 and 3 to 6, including 2, fall through to null.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] raw = {"", ""};
                return new MessageLayout(DEFAULT_INSTANCE, "", raw);
            case 3:
                return new MessageFlags();
            case 4:
                // The builder is given a null argument.
                return new MessageFlagsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * The builder comes from the default instance's createBuilder and is cast to
     * MessageFlagsBuilder.
     */
    public static MessageFlagsBuilder newBuilder() {
        return (MessageFlagsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageFlags parseFrom(ByteString input, ExtensionRegistryLite ignored) throws InvalidProtocolBufferException {
        return (MessageFlags) ProtoMessage.parseMessage(DEFAULT_INSTANCE, input, ignored);
    }

    public final int getFlags() {
        return this.flags;
    }

    /**
     * Assigns 64 instead of OR-ing it in, so earlier bits are lost: flags of 5 become 64, not 69.
     */
    public static void enableFlag64(MessageFlags self) {
        self.flags = 64;
    }
}
