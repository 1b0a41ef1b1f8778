package app.parcelio;

import android.os.Parcel;

// Reads a block that ParcelWriter wrote: next() steps to each field in turn and leaves the parcel
// at its value; after the last field the parcel stands at the block's end.
public final class ParcelReader {
    public int field;
    private final Parcel parcel;
    private final int end;
    private int fieldEnd;

    public ParcelReader(Parcel parcel) {
        this.parcel = parcel;
        // The parcel must stand at a record header; anything else is rejected before more is read.
        if (parcel.readInt() != 20293) {
            throw new IllegalArgumentException("Parcel does not start with a record header");
        }
        int length = parcel.readInt();
        this.fieldEnd = parcel.dataPosition();
        // The length counts from just after itself, matching end - start in finishHeader.
        this.end = this.fieldEnd + length;
    }

    // Also skips whatever the caller left unread of the previous field, such as an unknown id.
    public boolean next() {
        this.parcel.setDataPosition(this.fieldEnd);
        if (this.fieldEnd >= this.end) return false;
        this.field = this.parcel.readInt();
        int length = this.parcel.readInt();
        // Recorded before the value is read, so a partial read never shifts the next field.
        this.fieldEnd = this.parcel.dataPosition() + length;
        return true;
    }
}
