/*
 * Carries a latitude and longitude pair across an Android Parcel, writing each as a numbered
 * double field between a header start and finish.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class DoublePairParcel extends BaseParcelable {
    public static final Parcelable.Creator<DoublePairParcel> CREATOR = new ParcelCreator(11);
    public final double latitude;
    public final double longitude;

    public DoublePairParcel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must reach finishHeader after the last field, so every field
        // write belongs between these two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeDouble(parcel, 1, this.latitude);
        ParcelWriter.writeDouble(parcel, 2, this.longitude);
        ParcelWriter.finishHeader(parcel, header);
    }
}
