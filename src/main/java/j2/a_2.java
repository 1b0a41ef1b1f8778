package j2;

// Another name of app.parcel.ParcelableBase.
public abstract class a_2 extends app.parcel.ParcelableBase {
}
