// Stand-in for the ad SDK's immutable byte string (not served by any registry).
package app.ads.internal;

public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);

    private final byte[] bytes;

    private ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteBlock copyFrom(byte[] bytes) {
        return new ByteBlock(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
