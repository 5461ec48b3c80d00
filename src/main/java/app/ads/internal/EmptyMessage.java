/*
 * A lite protobuf-style message whose only field is an int of flags, with no accessors for it. A
 * single shared default instance is returned by both static getters and by dynamicMethod.
 * parseFrom uses it as the prototype.
 */
package app.ads.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EmptyMessage extends ProtoMessage implements ProtoFieldAccess {
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private int flags;

    @Override
    public final Object dynamicMethod(int which, Object arg) {
        // The code is 1-based. Only 1 and 3 to 6 give a result, and 2 or any other code returns
        // null.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {""};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EmptyMessage();
            case 4:
                // Unlike the other messages, this one builds a GenericMessageBuilder with a null
                // marker.
                return new GenericMessageBuilder((support.BuilderMarker) null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Both getInstance and getDefaultInstance return the same shared object.
     */
    public static EmptyMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessage parseFrom(ByteString data, ExtensionRegistryLite ignored) throws InvalidProtocolBufferException {
        return (EmptyMessage) ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, ignored);
    }

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already assigned when it
        // is registered here.
        ProtoMessage.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }
}
