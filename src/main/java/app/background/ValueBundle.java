/*
 * Wraps a Bundle as a Parcelable. It reads the "value" entry as a double, iterates the keys with a
 * key iterator, and writes a copy of the bundle as field 2 inside a header-framed parcel.
 */
package app.background;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcel.ParcelWriter;
import parcelable.ParcelableBase;

import java.util.Iterator;

public final class ValueBundle extends ParcelableBase implements Iterable {

	public final Bundle bundle;

	public ValueBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public final Bundle copyBundle() {
		return new Bundle(this.bundle);
	}

	public final Double getValue() {
		// Bundle.getDouble returns 0.0 for a missing key, so the boxed result is never null.
		return this.bundle.getDouble("value");
	}

	public final Iterator iterator() {
		return new androidx.datastore.preferences.protobuf.BundleKeyIterator(this);
	}

	public final String toString() {
		return this.bundle.toString();
	}

	public final void writeToParcel(Parcel parcel, int flags) {
		// finishHeader needs the position returned here to close the header around the fields
		// written in between.
		int position = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeBundle(parcel, 2, this.copyBundle());
		ParcelWriter.finishHeader(parcel, position);
	}

	public static final Parcelable.Creator<ValueBundle> CREATOR = new ParcelCreator(24);
}
