/*
 * Immutable record of fourteen strings that can be sent in an Android Parcel. writeToParcel writes
 * every field in declaration order under ids 2 through 15, all between beginHeader and
 * finishHeader. CREATOR, a RecordCreator built with 21, is the reading side that Parcelable
 * expects.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;
import app.dispatch.ParcelHelper;
import app.parcel.BaseParcelable;

public final class StringRecord extends BaseParcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<StringRecord> CREATOR = new RecordCreator(21);
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;
    public final String ninth;
    public final String extraA;
    public final String extraB;
    public final String extraC;
    public final String extraD;
    public final String extraE;

    /**
     * Arguments map to fields purely by position. With fourteen String parameters in a row,
     * swapping two still compiles and stores, and later writes, each value under the wrong field.
     */
    public StringRecord(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String extraA, String extraB, String extraC, String extraD, String extraE) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
        this.extraD = extraD;
        this.extraE = extraE;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginHeader is passed to finishHeader at the end, so every field
        // write must stay between these two calls.
        int headerStart = ParcelHelper.beginHeader(parcel, 20293);
        // Ids rise by one per field, starting at 2. For example, first is written under 2, ninth
        // under 10, extraA under 11 and extraE under 15. Renumbering any id changes the parcel
        // layout for that field.
        ParcelHelper.writeString(parcel, 2, this.first);
        ParcelHelper.writeString(parcel, 3, this.second);
        ParcelHelper.writeString(parcel, 4, this.third);
        ParcelHelper.writeString(parcel, 5, this.fourth);
        ParcelHelper.writeString(parcel, 6, this.fifth);
        ParcelHelper.writeString(parcel, 7, this.sixth);
        ParcelHelper.writeString(parcel, 8, this.seventh);
        ParcelHelper.writeString(parcel, 9, this.eighth);
        ParcelHelper.writeString(parcel, 10, this.ninth);
        ParcelHelper.writeString(parcel, 11, this.extraA);
        ParcelHelper.writeString(parcel, 12, this.extraB);
        ParcelHelper.writeString(parcel, 13, this.extraC);
        ParcelHelper.writeString(parcel, 14, this.extraD);
        ParcelHelper.writeString(parcel, 15, this.extraE);
        // This closes the block opened by beginHeader, after the last field, extraE at id 15.
        ParcelHelper.finishHeader(parcel, headerStart);
    }
}
