// Stand-in for the ad SDK's safe-parcel reader (not served by any registry).
package parcel;

import android.os.Parcel;

public final class ParcelReader {
    private static final int OBJECT_HEADER = 0x4F45;

    private ParcelReader() {
    }

    public static class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

    private static int readSize(Parcel in, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return in.readInt();
        }
        return header >>> 16;
    }

    public static int readHeaderEnd(Parcel in) {
        int header = in.readInt();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new ParseException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(in, header);
        int start = in.dataPosition();
        int end = start + size;
        if (size < 0 || end > in.dataSize()) {
            throw new ParseException("Invalid object size " + size + " at " + start);
        }
        return end;
    }

    public static void skipField(Parcel in, int header) {
        int size = readSize(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    public static String readString(Parcel in, int header) {
        int size = readSize(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = in.readString();
        in.setDataPosition(start + size);
        return value;
    }

    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new ParseException("Parcel position " + in.dataPosition() + " is not the object end " + end);
        }
    }
}
