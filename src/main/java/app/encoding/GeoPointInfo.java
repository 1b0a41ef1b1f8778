package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// A place a barcode carries.
public final class GeoPointInfo extends ParcelableBase {
    /**
     * This class's creator kind is 35.
     */
    public static final Parcelable.Creator<GeoPointInfo> CREATOR = new TypedCreator(35);
    public final double latitude;
    public final double longitude;

    public GeoPointInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 and 2 must stay as the reading side expects.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeDouble(parcel, 1, this.latitude);
        ParcelWriter.writeDouble(parcel, 2, this.longitude);
        ParcelWriter.finishHeader(parcel, header);
    }
}
