/*
 * Immutable latitude and longitude pair that can be sent in an Android Parcel. writeToParcel
 * writes the two doubles under ids 2 and 3 between beginHeader and finishHeader, and CREATOR, a
 * ParcelCreator built with 23, handles the reading side.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;
import app.creators.ParcelCreator;
import app.dispatch.ParcelHelper;
import app.parcel.BaseParcelable;

public final class CoordinateRecord extends BaseParcelable {
    public static final Parcelable.Creator<CoordinateRecord> CREATOR = new ParcelCreator(23);
    public final double latitude;
    public final double longitude;

    public CoordinateRecord(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelHelper.beginHeader(parcel, 20293);
        ParcelHelper.writeDouble(parcel, 2, this.latitude);
        ParcelHelper.writeDouble(parcel, 3, this.longitude);
        // finishHeader takes the value that beginHeader returned, so the two calls must enclose
        // every field write.
        ParcelHelper.finishHeader(parcel, headerStart);
    }
}
