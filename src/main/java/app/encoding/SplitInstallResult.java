/*
 * A Parcelable holding five Strings and two nested ImageSizeParcel values. writeToParcel writes
 * them in field order as tags 1 to 7 inside one header-framed block, and CREATOR is a
 * ParcelCreator built with argument 7.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

public final class SplitInstallResult extends app.parcel.ParcelableBase {
    public static final Parcelable.Creator<SplitInstallResult> CREATOR = new ParcelCreator(7);
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final ImageSizeParcel firstSize;
    public final ImageSizeParcel secondSize;

    public SplitInstallResult(String str, String str2, String str3, String str4, String str5, ImageSizeParcel imageSizeParcel, ImageSizeParcel imageSizeParcel2) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.firstSize = imageSizeParcel;
        this.secondSize = imageSizeParcel2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header value must be passed to finishHeader after the last field, so any new field
        // belongs between these two calls.
        int header = app.parcelio.ParcelWriter.beginHeader(parcel, 20293);
        app.parcelio.ParcelWriter.writeString(parcel, 1, this.first);
        app.parcelio.ParcelWriter.writeString(parcel, 2, this.second);
        app.parcelio.ParcelWriter.writeString(parcel, 3, this.third);
        app.parcelio.ParcelWriter.writeString(parcel, 4, this.fourth);
        app.parcelio.ParcelWriter.writeString(parcel, 5, this.fifth);
        // The nested parcels are written with the caller's flags i passed through, inside this
        // object's block under tags 6 and 7. Changing a tag changes the written layout.
        app.parcelio.ParcelWriter.writeParcelable(parcel, 6, this.firstSize, i);
        app.parcelio.ParcelWriter.writeParcelable(parcel, 7, this.secondSize, i);
        app.parcelio.ParcelWriter.finishHeader(parcel, header);
    }
}
