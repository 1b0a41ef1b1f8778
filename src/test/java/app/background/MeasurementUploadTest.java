package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import app.dispatch.DispatchRunnable;
import app.handlers.DispatchHandler;

import com.google.android.gms.internal.measurement.q1_2;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementUploadTest {
    private final MeasurementFixture fixture = new MeasurementFixture();

    private UploadRuntime startUpload() {
        UploadRuntime runtime = new UploadRuntime(fixture.app);
        MeasurementFixture.settle(runtime);
        return runtime;
    }

    @Test
    public void uploadStartupCountsComponentsAndPrunesTriggers() {
        SQLiteDatabase db = fixture.app.openOrCreateDatabase("google_app_measurement.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE trigger_uris (app_id TEXT, trigger_uri TEXT, source INTEGER, timestamp_millis INTEGER)");
        long now = System.currentTimeMillis();
        for (long offset : new long[]{-100000L, 0L, 100000L}) {
            db.execSQL("INSERT INTO trigger_uris (timestamp_millis) VALUES (?)", new Object[]{now + offset});
        }
        db.close();
        Object retention = Flags.triggerRetention.value;
        Flags.triggerRetention.value = 50000L;
        try {
            UploadRuntime runtime = startUpload();
            assertTrue(runtime.ready && runtime.started);
            assertEquals(5, runtime.componentCount);
            assertEquals(5, runtime.initializedCount);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
                assertFalse(item.msg, item.msg.startsWith("Not all upload components initialized"));
            }
            assertEquals(1, DatabaseUtils.queryNumEntries(runtime.database.getDatabase(), "trigger_uris"));
            assertTrue(runtime.sessionStore.firstRunTime.get() >= now);
        } finally {
            Flags.triggerRetention.value = retention;
        }
    }

    @Test
    public void pendingTaskIsDrainedOnTheWorker() {
        UploadRuntime runtime = startUpload();
        Thread[] ran = {null};
        MeasurementFixture.onWorker(runtime, new DispatchRunnable(runtime, () -> ran[0] = Thread.currentThread()));
        assertEquals(runtime.scheduler.thread, ran[0]);
        assertTrue(runtime.pendingTasks.isEmpty());
    }

    @Test
    public void userPropertyIsStoredAndClearedForKnownAppsOnly() {
        UploadRuntime runtime = startUpload();
        ContentValues app = new ContentValues();
        app.put("app_id", "known");
        runtime.database.getDatabase().insert("apps", null, app);
        ServiceBinder binder = new ServiceBinder(runtime);
        binder.setUserProperty(new PendingProperty("known", "p", "v"));
        binder.setUserProperty(new PendingProperty("unknown", "p", "v"));
        MeasurementFixture.settle(runtime);
        assertEquals("v", DatabaseUtils.stringForQuery(runtime.database.getDatabase(), "SELECT value FROM user_attributes", null));
        assertEquals(1, DatabaseUtils.queryNumEntries(runtime.database.getDatabase(), "user_attributes"));
        binder.setUserProperty(new PendingProperty("known", "p", null));
        MeasurementFixture.settle(runtime);
        assertEquals(0, DatabaseUtils.queryNumEntries(runtime.database.getDatabase(), "user_attributes"));
    }

    @Test
    public void deferredDeepLinkIsStoredLoggedAndBroadcast() throws Exception {
        String[] body = {"{\"deeplink\":\"app://promo\",\"gclid\":\"g1\",\"timestamp\":5.5}"};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body[0].getBytes();
            exchange.sendResponseHeaders(bytes.length == 0 ? 204 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        Object url = Flags.deepLinkUrl.value;
        Flags.deepLinkUrl.value = "http://127.0.0.1:" + server.getAddress().getPort() + "/dl?v=%d&b=%s";
        try {
            MeasurementRuntime runtime = fixture.start("1:a");
            List<Bundle> logged = new ArrayList<>();
            runtime.eventManager.registerListener(new q1_2((origin, name, params, time) -> logged.add(params)));
            MeasurementFixture.onWorker(runtime, () -> {
                try {
                    runtime.requestDeferredDeepLink();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            assertTrue(runtime.prefs.deferredDeepLinkFetched.get());
            assertEquals("g1", logged.get(0).getString("gclid"));
            assertEquals("ddp", logged.get(0).getString("_cis"));
            assertEquals("app://promo", fixture.app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).getString("deeplink", null));
            assertEquals("android.google.analytics.action.DEEPLINK_ACTION", shadowOf(fixture.app).getBroadcastIntents().get(0).getAction());

            // An empty response counts as fetched and stops there.
            body[0] = "";
            fixture.app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit().clear().commit();
            MeasurementFixture.onWorker(runtime, () -> runtime.networkFetcher.fetch("a", urlOf(server), new DispatchHandler(16, runtime)));
            assertNull(fixture.app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).getString("deeplink", null));
            assertEquals(1, logged.size());
        } finally {
            Flags.deepLinkUrl.value = url;
            server.stop(0);
        }
    }

    private static java.net.URL urlOf(HttpServer server) {
        try {
            return new java.net.URL("http://127.0.0.1:" + server.getAddress().getPort() + "/dl");
        } catch (java.net.MalformedURLException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void uploadResponseRecordsSuccessAndLogsFailure() {
        UploadRuntime runtime = startUpload();
        new DispatchHandler(0, runtime).onResponse("u", 500, null, null, null);
        assertEquals(0L, runtime.sessionStore.lastUploadTime.get());
        assertTrue(ShadowLog.getLogsForTag("FA").get(ShadowLog.getLogsForTag("FA").size() - 1).msg.startsWith("Network upload failed"));
        new DispatchHandler(0, runtime).onResponse("u", 204, null, null, null);
        assertTrue(runtime.sessionStore.lastUploadTime.get() > 0L);
    }
}
