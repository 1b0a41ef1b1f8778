package app.encoding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import org.robolectric.RuntimeEnvironment;
import app.common.BackgroundExecutor;
import app.common.Settings;
import app.task.Event;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payload.Priority;
import transport.UploadBackend;

@RunWith(RobolectricTestRunner.class)
public class ModuleReportingTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fails if the background executor does not run a queued task within 5 seconds.
     */
    static void drainBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.INSTANCE.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void reportsOncePerKindWithModuleFacts() throws Exception {
        PackageInfo module = new PackageInfo();
        module.packageName = "com.google.android.gms.vision.barcode";
        module.versionCode = 7;
        shadowOf(context.getPackageManager()).installPackage(module);
        ArrayList<Event> sent = new ArrayList<>();
        EventTransport sink = sent::add;
        // moduleId comes from the installed package's versionCode only for this module name. Any
        // other name gives -1.
        BarcodeModuleManager manager = new BarcodeModuleManager(context, new Settings(context), sink, "optional-module-barcode");
        assertEquals(7, manager.moduleId);
        assertEquals(-1, new BarcodeModuleManager(context, new Settings(context), sink, "other").moduleId);
        drainBackground();
        assertEquals("optional-module-barcode", manager.resolveLanguage());

        // A second DETECTION inside the interval is dropped. MODULE_LOAD is timed on its own, so
        // two events go out.
        manager.maybeReport(() -> new Event(1), EventKind.DETECTION);
        manager.maybeReport(() -> new Event(1), EventKind.DETECTION);
        manager.maybeReport(() -> new Event(1), EventKind.MODULE_LOAD);
        drainBackground();
        assertEquals(2, sent.size());
        Event event = sent.get(0);
        assertEquals(EventKind.DETECTION, event.fields.get(ReportTask.KIND));
        assertEquals(context.getPackageName(), event.fields.get(ReportTask.APP_ID));
        assertEquals(7, event.fields.get(ReportTask.MODULE_VERSION));
        assertEquals(new Settings(context).getLanguage(), event.fields.get(ReportTask.LANGUAGE));
        // Due again only strictly after 30 seconds.
        long last = (long) manager.lastReportTimes.get(EventKind.DETECTION);
        assertFalse(manager.isReportDue(EventKind.DETECTION, last + 30000));
        assertTrue(manager.isReportDue(EventKind.DETECTION, last + 30001));
    }

    @Test
    public void percentileIsNearestRank() {
        ArrayList<Long> sorted = new ArrayList<>(Arrays.asList(10L, 20L, 30L, 40L, 50L));
        // Nearest rank over 5 values: 50 percent is rank ceil(0.5 * 5) = 3, which is 30. 0 gives
        // the first value and 100 the last.
        assertEquals(30L, BarcodeModuleManager.percentile(sorted, 50));
        assertEquals(10L, BarcodeModuleManager.percentile(sorted, 0));
        assertEquals(50L, BarcodeModuleManager.percentile(sorted, 100));
    }

    @Test
    public void sendsJsonOrProtoWithPriority() {
        // These lists are static and shared across tests, so they are cleared first.
        UploadBackend.events.clear();
        UploadBackend.transports.clear();
        Event event = new Event(1).put(ReportTask.APP_ID, "a");
        // With true, config 0 sends JSON at DEFAULT priority and config 1 sends proto at VERY_LOW.
        // With false nothing is uploaded, so three sends yield two events.
        new CompositeListener(context, new TransportConfig(true, 0)).send(event);
        new CompositeListener(context, new TransportConfig(true, 1)).send(new Event(0).put(ReportTask.APP_ID, "a"));
        new CompositeListener(context, new TransportConfig(false, 0)).send(event);
        assertEquals(2, UploadBackend.events.size());
        assertEquals("json", UploadBackend.transports.get(0).encoding.name);
        assertEquals("{\"appId\":\"a\"}", new String(UploadBackend.events.get(0).payload));
        assertEquals(Priority.DEFAULT, UploadBackend.events.get(0).priority);
        assertEquals("proto", UploadBackend.transports.get(1).encoding.name);
        assertArrayEquals(new byte[] {0x12, 1, 'a'}, UploadBackend.events.get(1).payload);
        assertEquals(Priority.VERY_LOW, UploadBackend.events.get(1).priority);
    }
}
