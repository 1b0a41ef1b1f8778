package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// The barcode formats a detector looks for: a mask of Barcode format bits, 0 for all.
public final class DetectorOptions extends ParcelableBase {
    /**
     * This class's creator kind is 41.
     */
    public static final Parcelable.Creator<DetectorOptions> CREATOR = new TypedCreator(41);
    public final int formats;

    public DetectorOptions(int formats) {
        this.formats = formats;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Field id 1 must match what the reading side expects.
        ParcelWriter.writeInt(parcel, 1, this.formats);
        ParcelWriter.finishHeader(parcel, header);
    }
}
