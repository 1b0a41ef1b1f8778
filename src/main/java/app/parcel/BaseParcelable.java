package app.parcel;

// Another name of app.parcel.ParcelableBase.
public abstract class BaseParcelable extends app.parcel.ParcelableBase {
}
