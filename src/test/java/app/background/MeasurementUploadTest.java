package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import app.dispatch.DispatchRunnable;
import app.handlers.DispatchHandler;

import com.google.android.gms.internal.measurement.EventListenerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementUploadTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own fixture.
     */
    private final MeasurementFixture fixture = new MeasurementFixture();

    /**
     * Waits for the runtime to settle so that callers see it after startup has finished.
     */
    private UploadRuntime startUpload() {
        UploadRuntime runtime = new UploadRuntime(fixture.app);
        MeasurementFixture.settle(runtime);
        return runtime;
    }

    @Test
    public void uploadStartupCountsComponentsAndPrunesTriggers() {
        // The table is created and filled before the runtime opens this database file, so startup
        // has rows to prune.
        SQLiteDatabase db = fixture.app.openOrCreateDatabase("google_app_measurement.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE trigger_uris (app_id TEXT, trigger_uri TEXT, source INTEGER, timestamp_millis INTEGER)");
        long now = System.currentTimeMillis();
        // Rows sit 100 s before, at, and 100 s after the test's clock. With a 50 s retention, only
        // one of them survives startup.
        for (long offset : new long[]{-100000L, 0L, 100000L}) {
            db.execSQL("INSERT INTO trigger_uris (timestamp_millis) VALUES (?)", new Object[]{now + offset});
        }
        db.close();
        // Flags are static and shared between tests, so the old value is restored in finally even
        // when an assertion fails.
        Object retention = Flags.triggerRetention.value;
        Flags.triggerRetention.value = 50000L;
        try {
            UploadRuntime runtime = startUpload();
            assertTrue(runtime.ready && runtime.started);
            assertEquals(5, runtime.componentCount);
            assertEquals(5, runtime.initializedCount);
            // Matching counts alone are not enough: the warning must not have been logged either.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
                assertFalse(item.msg, item.msg.startsWith("Not all upload components initialized"));
            }
            assertEquals(1, DatabaseUtils.queryNumEntries(runtime.database.getDatabase(), "trigger_uris"));
            // The first run time is recorded during startup, so it is no earlier than the clock
            // read before the rows were written.
            assertTrue(runtime.sessionStore.firstRunTime.get() >= now);
        } finally {
            Flags.triggerRetention.value = retention;
        }
    }

    @Test
    public void pendingTaskIsDrainedOnTheWorker() {
        UploadRuntime runtime = startUpload();
        // The lambda can only write to an array slot, not to a local variable.
        Thread[] ran = {null};
        MeasurementFixture.onWorker(runtime, new DispatchRunnable(runtime, () -> ran[0] = Thread.currentThread()));
        // The task must run on the scheduler's thread and leave the pending queue empty.
        assertEquals(runtime.scheduler.thread, ran[0]);
        assertTrue(runtime.pendingTasks.isEmpty());
    }

    @Test
    public void userPropertyIsStoredAndClearedForTheCallingAppOnly() {
        MeasurementRuntime client = fixture.start("1:a");
        AppInfo[] app = {null};
        // The AppInfo is built on the client's worker thread, where the connector runs.
        MeasurementFixture.onWorker(client, () -> app[0] = client.getServiceConnector().buildAppInfo(false));
        UploadRuntime runtime = startUpload();
        SQLiteDatabase db = runtime.database.getDatabase();
        ServiceBinder binder = new ServiceBinder(runtime);
        binder.setUserProperty(new PendingProperty(app[0].appId, "color", "blue"), app[0]);
        // This property names an app id other than the caller's, so it is not stored. Only the
        // first write makes a row.
        binder.setUserProperty(new PendingProperty("unknown", "color", "red"), app[0]);
        MeasurementFixture.settle(runtime);
        assertEquals("1:a", DatabaseUtils.stringForQuery(db, "SELECT gmp_app_id FROM apps WHERE app_id=?", new String[]{app[0].appId}));
        assertEquals("blue", DatabaseUtils.stringForQuery(db, "SELECT value FROM user_attributes", null));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "user_attributes"));
        binder.setUserProperty(new PendingProperty(app[0].appId, "color", "green"), app[0]);
        MeasurementFixture.settle(runtime);
        assertEquals("green", DatabaseUtils.stringForQuery(db, "SELECT value FROM user_attributes", null));
        // A null value removes the attribute rather than storing null.
        binder.setUserProperty(new PendingProperty(app[0].appId, "color", null), app[0]);
        MeasurementFixture.settle(runtime);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "user_attributes"));
    }

    @Test
    public void deferredDeepLinkIsStoredLoggedAndBroadcast() throws Exception {
        DeepLinkEndpoint endpoint = new DeepLinkEndpoint();
        endpoint.publish(fixture.app.getPackageName(), "app://promo", "g1", null, null, 5.5);
        Object url = Flags.deepLinkUrl.value;
        // The flag points the runtime at the local endpoint for the duration of this test.
        Flags.deepLinkUrl.value = endpoint.urlPattern();
        try {
            MeasurementRuntime runtime = fixture.start("1:a");
            List<Bundle> logged = new ArrayList<>();
            runtime.eventManager.registerListener(new EventListenerWrapper((origin, name, params, time) -> logged.add(params)));
            MeasurementFixture.onWorker(runtime, () -> {
                try {
                    runtime.requestDeferredDeepLink();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            assertTrue(runtime.prefs.deferredDeepLinkFetched.get());
            // The logged event carries the published gclid and a _cis of ddp.
            assertEquals("g1", logged.get(0).getString("gclid"));
            assertEquals("ddp", logged.get(0).getString("_cis"));
            assertEquals("app://promo", fixture.app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).getString("deeplink", null));
            assertEquals("android.google.analytics.action.DEEPLINK_ACTION", shadowOf(fixture.app).getBroadcastIntents().get(0).getAction());

            // A package with nothing published gets an empty answer, which counts as fetched and stops there.
            fixture.app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit().clear().commit();
            // This uses the endpoint's own URL pattern, but for a package with nothing published.
            java.net.URL other = new java.net.URL(String.format(endpoint.urlPattern(), 106000L, "other.app"));
            MeasurementFixture.onWorker(runtime, () -> runtime.networkFetcher.fetch("a", other, new DispatchHandler(16, runtime)));
            assertNull(fixture.app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).getString("deeplink", null));
            // The empty answer logs no event, so only the first one is still there.
            assertEquals(1, logged.size());
            assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.equals("Deferred Deep Link response empty.")));
        } finally {
            Flags.deepLinkUrl.value = url;
            endpoint.stop();
        }
    }

    @Test
    public void uploadResponseRecordsSuccessAndLogsFailure() {
        UploadRuntime runtime = startUpload();
        // A 500 response leaves the last upload time at 0 and logs the failure. A 204 response
        // sets the time.
        new DispatchHandler(0, runtime).onResponse("u", 500, null, null, null);
        assertEquals(0L, runtime.sessionStore.lastUploadTime.get());
        assertTrue(ShadowLog.getLogsForTag("FA").get(ShadowLog.getLogsForTag("FA").size() - 1).msg.startsWith("Network upload failed"));
        new DispatchHandler(0, runtime).onResponse("u", 204, null, null, null);
        assertTrue(runtime.sessionStore.lastUploadTime.get() > 0L);
    }
}
