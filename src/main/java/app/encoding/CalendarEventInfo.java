package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// An event a barcode carries; start and end are epoch milliseconds.
public final class CalendarEventInfo extends ParcelableBase {
    /**
     * Each parcelable class here has its own TypedCreator kind, and this one uses 37.
     */
    public static final Parcelable.Creator<CalendarEventInfo> CREATOR = new TypedCreator(37);
    public final String summary;
    public final String description;
    public final String location;
    public final String organizer;
    public final long start;
    public final long end;

    public CalendarEventInfo(String summary, String description, String location, String organizer, long start, long end) {
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.start = start;
        this.end = end;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field must be written between beginHeader and finishHeader.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Field ids 1 to 6 are what the reading side matches on, so keep them stable.
        ParcelWriter.writeString(parcel, 1, this.summary);
        ParcelWriter.writeString(parcel, 2, this.description);
        ParcelWriter.writeString(parcel, 3, this.location);
        ParcelWriter.writeString(parcel, 4, this.organizer);
        ParcelWriter.writeLong(parcel, 5, this.start);
        ParcelWriter.writeLong(parcel, 6, this.end);
        ParcelWriter.finishHeader(parcel, header);
    }
}
