import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Parcel;

import app.background.ComponentHost;
import app.background.MeasurementRuntime;
import app.background.PreferenceStore;
import app.background.RuntimeConfig;
import app.background.UploadRuntime;
import app.encoding.Barcode;
import app.encoding.BarcodeDetectorCreatorProxy;
import app.encoding.BarcodeDetectorProxy;
import app.encoding.DetectorOptions;
import app.encoding.FrameInfo;
import app.encoding.UrlBookmark;
import app.tasks.Task;
import app.tasks.TaskImpl;
import app.wrapper.BinderWrapper;

import com.google.android.gms.vision.barcode.internal.client.NativeBarcodeDetectorCreator;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The host's part: Android (here Robolectric) starts the app's runtimes and calls into its code.
@RunWith(RobolectricTestRunner.class)
public class ProgramExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // 1. The measurement client and upload runtimes post their startups to their workers.
        MeasurementRuntime client = new MeasurementRuntime(app, new RuntimeConfig(null, 1L));
        UploadRuntime upload = new UploadRuntime(app);
        // Both startups are posted to worker threads, so the runtimes must be settled before the
        // startup flag and counts are read, or they may still show the unstarted state.
        settle(client);
        settle(upload);
        boolean started = app.getSharedPreferences(PreferenceStore.FILE, Context.MODE_PRIVATE)
                .getBoolean("startup_completed", false);
        System.out.println("client runtime: startup completed = " + started
                + ", components " + client.initializedComponents.get() + "/" + client.expectedComponents);
        System.out.println("upload runtime: ready = " + upload.ready
                + ", components " + upload.initializedCount + "/" + upload.componentCount);

        // 2. A task that completes runs its continuation on the given executor.
        TaskImpl source = new TaskImpl();
        // With Runnable::run as the executor, the continuation runs inline, so doubled can be read
        // right after setResult: 21 gives 42.
        Task doubled = source.continueWith(Runnable::run, t -> 2 * (Integer) t.getResult());
        source.setResult(21);
        System.out.println("task continuation: 21 -> " + doubled.getResult());

        // 3. A barcode written to a Parcel and read back through its CREATOR.
        Barcode barcode = new Barcode(256, "https://example.org", "example", 8,
                new Point[] {new Point(1, 2), new Point(3, 4)}, null, null, null,
                new UrlBookmark("Example", "https://example.org"), null, null, null, null, null,
                "https://example.org".getBytes(), false, 0.5);
        Parcel parcel = Parcel.obtain();
        barcode.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        Barcode back = Barcode.CREATOR.createFromParcel(parcel);
        // The parcel is only recycled after back has been fully read from it.
        parcel.recycle();
        System.out.println("parcel round trip: " + back.rawValue + " " + Arrays.toString(back.cornerPoints)
                + " url=" + back.url.url);

        // 4. A QR code made here, detected through the proxies and the detector service stand-in.
        String text = "Program example";
        // Width and height 0 give the code at its smallest size, one cell per module, and margin 0
        // leaves out the quiet zone.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0,
                Map.of(EncodeHintType.MARGIN, 0));
        // Each module becomes a 4x4 pixel block, 40 pixels in from the top left. A 21-module code
        // spans 84 pixels and ends at 124, inside 200. offset plus modules times scale must not
        // exceed size.
        int size = 200, scale = 4, offset = 40;
        byte[] luma = new byte[size * size];
        // White background; dark modules are set to 0 below.
        Arrays.fill(luma, (byte) 255);
        for (int y = 0; y < matrix.getHeight() * scale; y++) {
            for (int x = 0; x < matrix.getWidth() * scale; x++) {
                if (matrix.get(x / scale, y / scale)) {
                    // Row-major index into a size-wide image for pixel (offset + x, offset + y).
                    luma[(offset + y) * size + offset + x] = 0;
                }
            }
        }
        BarcodeDetectorProxy detector = new BarcodeDetectorCreatorProxy(new NativeBarcodeDetectorCreator())
                .newBarcodeDetector(new BinderWrapper(app), new DetectorOptions(0));
        // FrameInfo must give the same 200x200 size the buffer was filled for.
        Barcode[] found = detector.detect(new BinderWrapper(ByteBuffer.wrap(luma)), new FrameInfo(size, size));
        for (Barcode code : found) {
            System.out.println("detected: format " + code.format + " \"" + code.rawValue + "\" corners "
                    + Arrays.toString(code.cornerPoints));
        }
    }

    private static void settle(ComponentHost host) {
        for (int i = 0; i < 4; i++) {
            // Four rounds of idling both loopers let work that moves from the main thread to the
            // worker, or back, run to completion.
            shadowOf(host.scheduler.thread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }
}
