/*
 * A Parcelable pairing an int code with a String array. It is written as tag 1 and tag 2 inside
 * one header-framed block, and CREATOR is a ParcelCreator built with argument 2.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCodesParcel extends app.parcel.ParcelableBase {
    public static final Parcelable.Creator<ResultCodesParcel> CREATOR = new ParcelCreator(2);
    public final int code;
    public final String[] values;

    public ResultCodesParcel(int i, String[] strArr) {
        this.code = i;
        this.values = strArr;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header value must reach finishHeader after both fields, so any added field goes
        // between these calls.
        int header = app.parcelio.ParcelWriter.beginHeader(parcel, 20293);
        app.parcelio.ParcelWriter.writeInt(parcel, 1, this.code);
        app.parcelio.ParcelWriter.writeStringArray(parcel, 2, this.values);
        app.parcelio.ParcelWriter.finishHeader(parcel, header);
    }
}
