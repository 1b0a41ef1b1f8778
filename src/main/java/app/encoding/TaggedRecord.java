/*
 * Immutable record of an int id and three strings that can be sent in an Android Parcel.
 * writeToParcel writes the id under 2 and the strings under 3 through 5, inside a
 * beginHeader/finishHeader block. CREATOR, a ParcelCreator built with 22, is the reading side.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;
import app.creators.ParcelCreator;
import app.dispatch.ParcelHelper;
import app.parcel.BaseParcelable;

public final class TaggedRecord extends BaseParcelable {
    public static final Parcelable.Creator<TaggedRecord> CREATOR = new ParcelCreator(22);
    public final int id;
    public final String first;
    public final String second;
    public final String third;

    public TaggedRecord(int id, String first, String second, String third) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelHelper.beginHeader(parcel, 20293);
        // The int takes the first id, 2, and the strings follow in field order: first under 3,
        // second under 4 and third under 5.
        ParcelHelper.writeInt(parcel, 2, this.id);
        ParcelHelper.writeString(parcel, 3, this.first);
        ParcelHelper.writeString(parcel, 4, this.second);
        ParcelHelper.writeString(parcel, 5, this.third);
        ParcelHelper.finishHeader(parcel, headerStart);
    }
}
