package app.parcel;

import android.os.Parcelable;

// Base of the records written with app.parcelio.ParcelWriter; none of them holds a file descriptor.
public abstract class ParcelableBase implements Parcelable {
    public final int describeContents() {
        // No records hold file descriptors, and final keeps every subclass from reporting
        // otherwise.
        return 0;
    }
}
