/*
 * Carries a version number and a key and value pair of strings across an Android Parcel, as
 * numbered fields between a header start and finish.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;
import creators.IndexedCreator;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class IntStringPairParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntStringPairParcel> CREATOR = new IndexedCreator(28);
    public final String key;
    public final int version;
    public final String value;

    /**
     * The constructor takes version first, yet the fields are written in the order key, value,
     * version.
     */
    public IntStringPairParcel(int version, String key, String value) {
        this.key = key;
        this.value = value;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are numbered 2, 3 and 4 rather than from 1; any reader keyed on these numbers
        // must use the same ones.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.key);
        ParcelWriter.writeString(parcel, 3, this.value);
        ParcelWriter.writeInt(parcel, 4, this.version);
        ParcelWriter.finishHeader(parcel, header);
    }
}
