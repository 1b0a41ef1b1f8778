package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// A driver licence a barcode carries. It has no fields: the detector stand-in has no parser for
// licence barcodes, so no answer ever fills one.
public final class DriverLicenseInfo extends ParcelableBase {
    public static final Parcelable.Creator<DriverLicenseInfo> CREATOR = new TypedCreator(38);

    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty framed body, so a reader still finds a whole object.
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
