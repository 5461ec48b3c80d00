package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzcbs;

public final class CbsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String first = null;
        String second = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of the field header hold the field id.
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0001') {
                    SafeParcelReader.skipUnknownField(in, header);
                } else {
                    first = SafeParcelReader.createString(in, header);
                }
            } else {
                second = SafeParcelReader.createString(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new zzcbs(first, second);
    }

    @Override
    public final Object[] newArray(int n) {
        return new zzcbs[n];
    }
}
