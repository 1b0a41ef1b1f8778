package parcelable;

// Another name of app.parcel.ParcelableBase.
public abstract class ParcelableBase extends app.parcel.ParcelableBase {
}
