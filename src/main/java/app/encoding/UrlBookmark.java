package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// A link a barcode carries, with its title when it has one.
public final class UrlBookmark extends ParcelableBase {
    public static final Parcelable.Creator<UrlBookmark> CREATOR = new TypedCreator(33);
    public final String title;
    public final String url;

    public UrlBookmark(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Title is field 1 and url field 2, as kind 33 expects; a missing title is left out and
        // reads back null.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.title);
        ParcelWriter.writeString(parcel, 2, this.url);
        ParcelWriter.finishHeader(parcel, header);
    }
}
