package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that carries an int code and a string array.
 */
public final class ResultCodesParcel extends j2.a_2 {
    public static final Parcelable.Creator<ResultCodesParcel> CREATOR = new ParcelCreator(2);
    public final int code;
    public final String[] values;

    public ResultCodesParcel(int i, String[] strArr) {
        this.code = i;
        this.values = strArr;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is passed to the closing call, so every field write must stay
        // between the two.
        int q = r.g_2.q(parcel, 20293);
        r.g_2.h(parcel, 1, this.code);
        r.g_2.m(parcel, 2, this.values);
        r.g_2.u(parcel, q);
    }
}
