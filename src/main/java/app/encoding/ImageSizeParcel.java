package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that carries six ints, a flag and a string.
 */
public final class ImageSizeParcel extends j2.a_2 {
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
        // The value returned here is passed to the closing call, so every write must stay between
        // the two.
        int q = r.g_2.q(parcel, 20293);
        // Field ids run from 1 to 8 in declaration order. An id must not be reused for another
        // field.
        r.g_2.h(parcel, 1, this.first);
        r.g_2.h(parcel, 2, this.second);
        r.g_2.h(parcel, 3, this.third);
        r.g_2.h(parcel, 4, this.fourth);
        r.g_2.h(parcel, 5, this.fifth);
        r.g_2.h(parcel, 6, this.sixth);
        // The flag is field 7 and the text is field 8.
        r.g_2.c(parcel, 7, this.flag);
        r.g_2.l(parcel, 8, this.text);
        r.g_2.u(parcel, q);
    }
}
