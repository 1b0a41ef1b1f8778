/*
 * Holds one detected barcode's decoded result: format, raw and display text, raw bytes, corner
 * points, the structured payloads (email, phone, SMS, URL, Wi-Fi, geo point, contact, driver
 * license, calendar event), an inversion flag and a confidence. writeToParcel turns it into one
 * header block of numbered fields. Instances come back out of binder replies through CREATOR,
 * which BarcodeDetectorProxy.detect hands to createTypedArray.
 */
package app.encoding;

import android.graphics.Point;
import android.os.Parcel;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

public final class Barcode extends ParcelableBase {
	/**
	 * Reads instances back from a Parcel. Every Barcode array in a detector reply is built through
	 * this creator, so it must match the block that writeToParcel lays out.
	 */
	public static final android.os.Parcelable.Creator<Barcode> CREATOR = new TypedCreator(3);
	public final Point[] cornerPoints;
	public final ContactInfo contactInfo;
	public final CalendarEventInfo calendarEvent;
	public final double confidence;
	public final EmailInfo email;
	public final int format;
	public final GeoPointInfo geoPoint;
	public final String rawValue;
	public final byte[] rawBytes;
	public final String displayValue;
	public final int valueFormat;
	public final boolean isInverted;
	public final PhoneInfo phone;
	public final SmsInfo sms;
	public final UrlBookmark url;
	public final WifiInfo wifi;
	public final DriverLicenseInfo driverLicense;

	/**
	 * Parameters follow the same order as the parcel field ids 2 to 18 used by writeToParcel. Each
	 * argument is stored as given, with no null check and no copy, so the caller's cornerPoints
	 * and rawBytes arrays stay shared with this object.
	 */
	public Barcode(final int format, final String rawValue, final String displayValue,
			final int valueFormat, final Point[] cornerPoints,
			final EmailInfo email, final PhoneInfo phone,
			final SmsInfo sms, final UrlBookmark url, final WifiInfo wifi,
			final GeoPointInfo geoPoint, final ContactInfo contactInformation,
			final DriverLicenseInfo driverLicense, final CalendarEventInfo calendarEvent,
			final byte[] rawBytes, final boolean isInverted,
			final double confidence) {
		this.format = format;
		this.rawValue = rawValue;
		this.rawBytes = rawBytes;
		this.displayValue = displayValue;
		this.valueFormat = valueFormat;
		this.cornerPoints = cornerPoints;
		this.isInverted = isInverted;
		this.confidence = confidence;
		this.email = email;
		this.phone = phone;
		this.sms = sms;
		this.url = url;
		this.wifi = wifi;
		this.geoPoint = geoPoint;
		this.contactInfo = contactInformation;
		this.driverLicense = driverLicense;
		this.calendarEvent = calendarEvent;
	}

	/**
	 * Each value is tagged with its own id, from 2 for format up to 18 for confidence. The flags
	 * in n are passed down to the nested array and parcelable writes, so they get the same write
	 * flags as the outer object.
	 */
	public final void writeToParcel(final Parcel parcel, final int n) {
		// Every field write between beginHeader and finishHeader belongs to this object's block,
		// so finishHeader must take the header position returned here.
		final int header = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 2, this.format);
		ParcelWriter.writeString(parcel, 3, this.rawValue);
		ParcelWriter.writeString(parcel, 4, this.displayValue);
		ParcelWriter.writeInt(parcel, 5, this.valueFormat);
		ParcelWriter.writeTypedArray(parcel, 6, this.cornerPoints, n);
		ParcelWriter.writeParcelable(parcel, 7, this.email, n);
		ParcelWriter.writeParcelable(parcel, 8, this.phone, n);
		ParcelWriter.writeParcelable(parcel, 9, this.sms, n);
		ParcelWriter.writeParcelable(parcel, 10, this.url, n);
		ParcelWriter.writeParcelable(parcel, 11, this.wifi, n);
		ParcelWriter.writeParcelable(parcel, 12, this.geoPoint, n);
		ParcelWriter.writeParcelable(parcel, 13, this.contactInfo, n);
		ParcelWriter.writeParcelable(parcel, 14, this.driverLicense, n);
		ParcelWriter.writeParcelable(parcel, 15, this.calendarEvent, n);
		ParcelWriter.writeByteArray(parcel, 16, this.rawBytes);
		ParcelWriter.writeBoolean(parcel, 17, this.isInverted);
		ParcelWriter.writeDouble(parcel, 18, this.confidence);
		ParcelWriter.finishHeader(parcel, header);
	}
}
