// Stand-in for the device's barcode detector service (Google Play services' vision module): the
// detector binder. It reads the frame's luminance bytes and hands the decoding to ZXing.
package com.google.android.gms.vision.barcode.internal.client;

import android.graphics.Point;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.multi.MultipleBarcodeReader;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.google.zxing.qrcode.detector.FinderPattern;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.encoding.*;
import app.wrapper.BinderWrapper;

public final class NativeBarcodeDetector extends Binder {
    // ZXing's formats in the order of Barcode's format bits: bit i is FORMATS[i].
    private static final List<BarcodeFormat> FORMATS = Arrays.asList(BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE,
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC);
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final List<MultipleBarcodeReader> readers = new ArrayList<>();

    NativeBarcodeDetector(DetectorOptions options) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < FORMATS.size(); i++) {
            if (options.formats == 0 || (options.formats & 1 << i) != 0) formats.add(FORMATS.get(i));
        }
        // QRCodeMultiReader keeps the finder patterns that corners() reads; the generic reader crops the frame,
        // which loses them, so it reads the other formats only.
        if (formats.remove(BarcodeFormat.QR_CODE)) this.readers.add(new QRCodeMultiReader());
        if (!formats.isEmpty()) this.readers.add(new GenericMultipleBarcodeReader(new MultiFormatReader()));
        this.hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        this.hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) return super.onTransact(code, data, reply, flags);
        data.enforceInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
        ByteBuffer bytes = (ByteBuffer) ((BinderWrapper) data.readStrongBinder()).value;
        data.readInt(); // 1: the frame follows
        FrameInfo frame = FrameInfo.CREATOR.createFromParcel(data);
        reply.writeNoException();
        reply.writeTypedArray(detect(bytes, frame), 0);
        return true;
    }

    // The frame's first width * height bytes are its luminance plane, as in an NV21 frame.
    private Barcode[] detect(ByteBuffer bytes, FrameInfo frame) {
        byte[] luminance = new byte[frame.width * frame.height];
        bytes.duplicate().get(luminance);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, frame.width, frame.height,
                0, 0, frame.width, frame.height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        List<Barcode> found = new ArrayList<>();
        for (MultipleBarcodeReader reader : this.readers) {
            try {
                for (Result result : reader.decodeMultiple(bitmap, this.hints)) found.add(toBarcode(result));
            } catch (NotFoundException e) {
                // none of this reader's formats in the frame
            }
        }
        return found.toArray(new Barcode[0]);
    }

    private static Barcode toBarcode(Result result) {
        ParsedResult parsed = ResultParser.parseResult(result);
        EmailInfo email = null;
        PhoneInfo phone = null;
        SmsInfo sms = null;
        UrlBookmark url = null;
        WifiInfo wifi = null;
        GeoPointInfo geo = null;
        ContactInfo contact = null;
        CalendarEventInfo event = null;
        // Barcode's value types: 1 contact, 2 email, 3 ISBN, 4 phone, 5 product, 6 SMS, 7 text,
        // 8 URL, 9 Wi-Fi, 10 geo point, 11 calendar event.
        int valueFormat = 7;
        switch (parsed.getType()) {
            case ADDRESSBOOK:
                AddressBookParsedResult card = (AddressBookParsedResult) parsed;
                contact = new ContactInfo(first(card.getNames()), card.getOrg(), card.getTitle(),
                        card.getPhoneNumbers(), card.getEmails());
                valueFormat = 1;
                break;
            case EMAIL_ADDRESS:
                EmailAddressParsedResult mail = (EmailAddressParsedResult) parsed;
                email = new EmailInfo(first(mail.getTos()), mail.getSubject(), mail.getBody());
                valueFormat = 2;
                break;
            case ISBN:
                valueFormat = 3;
                break;
            case TEL:
                phone = new PhoneInfo(((TelParsedResult) parsed).getNumber());
                valueFormat = 4;
                break;
            case PRODUCT:
                valueFormat = 5;
                break;
            case SMS:
                SMSParsedResult message = (SMSParsedResult) parsed;
                sms = new SmsInfo(message.getBody(), first(message.getNumbers()));
                valueFormat = 6;
                break;
            case URI:
                URIParsedResult link = (URIParsedResult) parsed;
                url = new UrlBookmark(link.getTitle(), link.getURI());
                valueFormat = 8;
                break;
            case WIFI:
                WifiParsedResult network = (WifiParsedResult) parsed;
                String encryption = network.getNetworkEncryption();
                int type = "WEP".equals(encryption) ? 3 : encryption == null || encryption.isEmpty() || "nopass".equals(encryption) ? 1 : 2;
                wifi = new WifiInfo(network.getSsid(), network.getPassword(), type);
                valueFormat = 9;
                break;
            case GEO:
                GeoParsedResult place = (GeoParsedResult) parsed;
                geo = new GeoPointInfo(place.getLatitude(), place.getLongitude());
                valueFormat = 10;
                break;
            case CALENDAR:
                CalendarParsedResult entry = (CalendarParsedResult) parsed;
                event = new CalendarEventInfo(entry.getSummary(), entry.getDescription(), entry.getLocation(),
                        entry.getOrganizer(), entry.getStartTimestamp(), entry.getEndTimestamp());
                valueFormat = 11;
                break;
            default:
                break;
        }
        // ZXing reports no confidence and reads no inverted codes with these hints.
        return new Barcode(1 << FORMATS.indexOf(result.getBarcodeFormat()), result.getText(),
                parsed.getDisplayResult(), valueFormat, corners(result.getResultPoints()), email, phone, sms, url,
                wifi, geo, contact, null, event, result.getRawBytes(), false, 0);
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    // For a QR code ZXing gives the centres of the finder patterns (bottom-left, top-left,
    // top-right); the code's corners lie 3.5 modules outside them. Other codes keep ZXing's points.
    private static Point[] corners(ResultPoint[] points) {
        if (points.length < 3 || !(points[1] instanceof FinderPattern)) {
            Point[] out = new Point[points.length];
            for (int i = 0; i < points.length; i++) out[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
            return out;
        }
        ResultPoint bl = points[0], tl = points[1], tr = points[2];
        // Finder centres are 10 + 4 * version modules apart; snapping to that removes the size estimate's error.
        float estimate = ResultPoint.distance(tl, tr) / ((FinderPattern) tl).getEstimatedModuleSize();
        float modules = 10 + 4 * Math.round((estimate - 10) / 4);
        float ux = (tr.getX() - tl.getX()) / modules, uy = (tr.getY() - tl.getY()) / modules;
        float vx = (bl.getX() - tl.getX()) / modules, vy = (bl.getY() - tl.getY()) / modules;
        float x = tl.getX() - 3.5f * (ux + vx), y = tl.getY() - 3.5f * (uy + vy);
        float size = modules + 7;
        return new Point[] {point(x, y), point(x + size * ux, y + size * uy),
                point(x + size * (ux + vx), y + size * (uy + vy)), point(x + size * vx, y + size * vy)};
    }

    private static Point point(float x, float y) {
        return new Point(Math.round(x), Math.round(y));
    }
}
