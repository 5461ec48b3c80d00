// Stand-in for the ad SDK's protocol-buffer message base (not served by any registry).
package app.ads.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage {
    private static final Map<Class<?>, ProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int which, Object arg);

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }

    public static ProtoMessage parseMessage(ProtoMessage defaultInstance, ByteString data, ExtensionRegistryLite extensions)
            throws InvalidProtocolBufferException {
        CodedInputStream in = CodedInputStream.newInstance(data.toByteArray());
        try {
            int tag;
            // Every field is read and discarded, so the returned message holds none of the data's
            // values, unlike protocol-buffer parsing, which sets fields from it.
            while ((tag = in.readTag()) != 0) {
                if (!in.skipField(tag)) {
                    break;
                }
            }
            in.checkLastTagWas(0);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return (ProtoMessage) defaultInstance.dynamicMethod(4, null);
    }
}
