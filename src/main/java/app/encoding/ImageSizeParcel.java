/*
 * A Parcelable holding six ints, a boolean and a String. writeToParcel writes each value as a
 * tagged field inside one header-framed block, and CREATOR is a ParcelCreator built with argument
 * 6.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageSizeParcel extends app.parcel.ParcelableBase {
    public static final Parcelable.Creator<ImageSizeParcel> CREATOR = new ParcelCreator(6);
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final boolean flag;
    public final String text;

    public ImageSizeParcel(int i, int i2, int i3, int i4, int i5, int i6, boolean z, String str) {
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.fourth = i4;
        this.fifth = i5;
        this.sixth = i6;
        this.flag = z;
        this.text = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from beginHeader must be passed to finishHeader after the last field, so any
        // new field belongs between these two calls.
        int header = app.parcelio.ParcelWriter.beginHeader(parcel, 20293);
        // Tags run from 1 to 8 in declaration order. Changing a tag or a field's type changes the
        // written layout.
        app.parcelio.ParcelWriter.writeInt(parcel, 1, this.first);
        app.parcelio.ParcelWriter.writeInt(parcel, 2, this.second);
        app.parcelio.ParcelWriter.writeInt(parcel, 3, this.third);
        app.parcelio.ParcelWriter.writeInt(parcel, 4, this.fourth);
        app.parcelio.ParcelWriter.writeInt(parcel, 5, this.fifth);
        app.parcelio.ParcelWriter.writeInt(parcel, 6, this.sixth);
        app.parcelio.ParcelWriter.writeBoolean(parcel, 7, this.flag);
        app.parcelio.ParcelWriter.writeString(parcel, 8, this.text);
        app.parcelio.ParcelWriter.finishHeader(parcel, header);
    }
}
