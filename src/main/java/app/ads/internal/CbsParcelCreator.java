package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzcbs;

public final class CbsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = parcel.ParcelReader.readHeaderEnd(in);
        String first = null;
        String second = null;
        while (in.dataPosition() < end) {
            int cursor = in.readInt();
            // The low 16 bits of the field header hold the field id.
            char header = (char) cursor;
            if (header != '\u0002') {
                if (header != '\u0001') {
                    parcel.ParcelReader.skipField(in, cursor);
                } else {
                    first = parcel.ParcelReader.readString(in, cursor);
                }
            } else {
                second = parcel.ParcelReader.readString(in, cursor);
            }
        }
        parcel.ParcelReader.ensureAtEnd(in, end);
        return new zzcbs(first, second);
    }

    @Override
    public final Object[] newArray(int n) {
        return new zzcbs[n];
    }
}
