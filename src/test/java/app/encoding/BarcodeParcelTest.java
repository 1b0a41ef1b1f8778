package app.encoding;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.background.ValueBundle;
import app.wrapper.BinderWrapper;
import com.google.android.gms.vision.barcode.internal.client.NativeBarcodeDetectorCreator;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeParcelTest {

    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The raw bytes let two records be compared without any equals method on them.
        byte[] out = parcel.marshall();
        parcel.recycle();
        return out;
    }

    // Reads the record back through its CREATOR; equal when it writes the same bytes again.
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // The creator must consume exactly what writeToParcel wrote, no more and no less.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertArrayEquals(bytes(value), bytes(back));
        return back;
    }

    @Test
    public void recordsReadBackEqualThroughTheirCreators() {
        // Nulls are mixed in among the fields so that absent values round-trip as well.
        Barcode barcode = roundTrip(new Barcode(256, "raw", null, 8, new Point[] {new Point(1, 2)},
                new EmailInfo("a@b.c", null, "hi"), null, null, new UrlBookmark(null, "https://x.y"), null,
                new GeoPointInfo(1.5, -2), null, new DriverLicenseInfo(), null, new byte[] {7}, true, 0.5),
                Barcode.CREATOR);
        assertEquals(new Point(1, 2), barcode.cornerPoints[0]);
        assertEquals("hi", barcode.email.body);
        assertNull(barcode.displayValue);
        assertNull(barcode.phone);
        assertTrue(barcode.isInverted);
        ImageSizeParcel size = new ImageSizeParcel(1, 2, 3, 4, 5, 6, true, "t");
        assertEquals("t", roundTrip(new SplitInstallResult("a", null, "c", "d", "e", size, null),
                SplitInstallResult.CREATOR).firstSize.text);
        IntStringPairParcel pair = roundTrip(new IntStringPairParcel(9, "k", "v"), IntStringPairParcel.CREATOR);
        assertEquals(9, pair.version);
        assertEquals("k", pair.key);
        roundTrip(new ResultCodesParcel(3, new String[] {"x"}), ResultCodesParcel.CREATOR);
        roundTrip(new DoublePairParcel(1, 2), DoublePairParcel.CREATOR);
        roundTrip(new SevenStringParcel("1", "2", "3", "4", "5", "6", "7"), SevenStringParcel.CREATOR);
        roundTrip(new StringRecord("1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", null),
                StringRecord.CREATOR);
        roundTrip(new TaggedRecord(4, "a", "b", "c"), TaggedRecord.CREATOR);
        // Bytes are compared rather than values, so a NaN field still counts as equal.
        roundTrip(new CoordinateRecord(Double.NaN, 3), CoordinateRecord.CREATOR);
        Bundle bundle = new Bundle();
        bundle.putDouble("value", 2.5);
        assertEquals(2.5, roundTrip(new ValueBundle(bundle), ValueBundle.CREATOR).getValue(), 0);
        // newArray must return a typed array, not an Object[].
        assertTrue(Barcode.CREATOR.newArray(2) instanceof Barcode[]);
    }

    @Test
    public void creatorSkipsFieldIdsItDoesNotKnow() {
        Parcel parcel = Parcel.obtain();
        int header = app.parcelio.ParcelWriter.beginHeader(parcel, 20293);
        // The creator reads only id 2, so ids 9 and 0 are skipped while the 4.0 still arrives.
        app.parcelio.ParcelWriter.writeString(parcel, 9, "newer field");
        app.parcelio.ParcelWriter.writeString(parcel, 0, "unused id");
        app.parcelio.ParcelWriter.writeDouble(parcel, 2, 4.0);
        app.parcelio.ParcelWriter.finishHeader(parcel, header);
        parcel.setDataPosition(0);
        assertEquals(4.0, DoublePairParcel.CREATOR.createFromParcel(parcel).longitude, 0);
    }

    private static BitMatrix qr(String text) throws Exception {
        // Size 0 gives the smallest matrix, and margin 0 puts the first module right at the
        // drawing offset.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, Map.of(EncodeHintType.MARGIN, 0));
    }

    // QR codes drawn 4 pixels a module, the i-th at (40 + 200 * i, 40), in a white luminance frame.
    private static ByteBuffer frame(int width, int height, BitMatrix... codes) {
        byte[] pixels = new byte[width * height];
        Arrays.fill(pixels, (byte) 255);
        for (int i = 0; i < codes.length; i++) {
            for (int y = 0; y < codes[i].getHeight() * 4; y++) {
                for (int x = 0; x < codes[i].getWidth() * 4; x++) {
                    // Each module is scaled to 4x4 pixels, and dark modules are written as 0
                    // luminance.
                    if (codes[i].get(x / 4, y / 4)) pixels[(40 + y) * width + 40 + 200 * i + x] = 0;
                }
            }
        }
        return ByteBuffer.wrap(pixels);
    }

    @Test
    public void detectorFindsQrCodeWithItsTextAndCorners() throws Exception {
        BitMatrix code = qr("https://example.com/a");
        BarcodeDetectorCreatorProxy creator = new BarcodeDetectorCreatorProxy(new NativeBarcodeDetectorCreator());
        BarcodeDetectorProxy detector = creator.newBarcodeDetector(new BinderWrapper(null), new DetectorOptions(0));
        Barcode[] found = detector.detect(new BinderWrapper(frame(200, 200, code)), new FrameInfo(200, 200));

        assertEquals(1, found.length);
        assertEquals("https://example.com/a", found[0].rawValue);
        assertEquals(256, found[0].format);
        assertEquals(8, found[0].valueFormat);
        assertEquals("https://example.com/a", found[0].url.url);
        // The corners run clockwise from top left, each within 2 pixels. For example, a 21-module
        // code ends at 40 + 84 = 124.
        int end = 40 + 4 * code.getWidth();
        int[][] corners = {{40, 40}, {end, 40}, {end, end}, {40, end}};
        for (int i = 0; i < 4; i++) {
            assertEquals(corners[i][0], found[0].cornerPoints[i].x, 2);
            assertEquals(corners[i][1], found[0].cornerPoints[i].y, 2);
        }
        // A blank frame yields an empty array, not null.
        assertEquals(0, detector.detect(new BinderWrapper(frame(200, 200)), new FrameInfo(200, 200)).length);
        // Every code in the frame is answered.
        Barcode[] both = detector.detect(new BinderWrapper(frame(400, 200, qr("left code"), qr("right code"))),
                new FrameInfo(400, 200));
        assertEquals(2, both.length);
        assertEquals(Set.of("left code", "right code"), Set.of(both[0].rawValue, both[1].rawValue));
        // Options that ask for CODE_128 only leave the QR code unread.
        BarcodeDetectorProxy linear = creator.newBarcodeDetector(new BinderWrapper(null), new DetectorOptions(1));
        assertEquals(0, linear.detect(new BinderWrapper(frame(200, 200, code)), new FrameInfo(200, 200)).length);
    }

    @Test
    public void exceptionTheFarEndWritesComesOutOfTheProxy() {
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The far end writes the exception into the reply, and the proxy rethrows it with
                // the same type and message.
                reply.writeException(new SecurityException("denied"));
                return true;
            }
        };
        SecurityException e = assertThrows(SecurityException.class,
                () -> new BarcodeDetectorProxy(failing).detect(new BinderWrapper(null), new FrameInfo(1, 1)));
        assertEquals("denied", e.getMessage());
    }
}
