package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.dispatch.DispatchRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeasurementStartupTest {
    private final MeasurementFixture fixture = new MeasurementFixture();

    private SharedPreferences prefs() {
        return fixture.app.getSharedPreferences(PreferenceStore.FILE, Context.MODE_PRIVATE);
    }

    @Test
    public void startupResolvesConsentAndSendsIt() {
        // Default consent from manifest meta-data: ad storage allowed, analytics storage and ad
        // user data denied.
        fixture.metaData.putBoolean("google_analytics_default_allow_ad_storage", true);
        fixture.metaData.putBoolean("google_analytics_default_allow_analytics_storage", false);
        fixture.metaData.putBoolean("google_analytics_default_allow_ad_user_data", false);

        MeasurementRuntime runtime = fixture.start("1:a");

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            // A complete start logs no "Not all components initialized" warning.
            assertFalse(item.msg, item.msg.startsWith("Not all components initialized"));
        }
        SharedPreferences prefs = prefs();
        assertEquals(runtime.startTime, prefs.getLong("first_open_time", 0));
        // These defaults are stored in this form with consent source -10.
        assertEquals("G110-", prefs.getString("consent_settings", null));
        assertEquals(-10, prefs.getInt("consent_source", 0));
        assertTrue(prefs.getString("dma_consent_settings", "").startsWith("-10:0"));
        assertTrue(prefs.getBoolean("startup_completed", false));
        assertNotNull(runtime.eventManager.tcfListener);
        assertTrue(runtime.eventManager.collecting);
        assertFalse(shadowOf(fixture.app).getReceiversForIntent(new Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")).isEmpty());
        Bundle consent = null;
        for (Object[] call : fixture.device.received) {
            // Call kind 9 carries the consent bundle; the last such call wins.
            if (call[0].equals(9)) {
                consent = (Bundle) call[1];
            }
        }
        assertEquals("granted", consent.getString("ad_storage"));
        assertEquals("denied", consent.getString("analytics_storage"));
        // The service's app instance id became the one in use (kind 10).
        assertNotNull(runtime.appMetadata.currentValue);
        assertEquals(runtime.appMetadata.currentValue, prefs.getString("app_instance_id", null));
    }

    @Test
    public void appIdChangeWipesPreferencesButKeepsTheCollectionFlag() {
        fixture.start("1:a");
        prefs().edit().putBoolean("measurement_enabled", false).putString("old_key", "x").commit();
        // A different app id wipes the file except measurement_enabled, then stores the new id.
        fixture.start("1:b");
        assertFalse(prefs().contains("old_key"));
        assertFalse(prefs().getBoolean("measurement_enabled", true));
        assertEquals("1:b", prefs().getString("gmp_app_id", null));
    }

    @Test
    public void delayedTaskRunsOnceOnTheWorker() {
        MeasurementRuntime runtime = fixture.start("1:a");
        Thread[] ran = new Thread[2];
        int[] count = {0};
        DelayedTask task = new DelayedTask(runtime, 0L) {
            @Override
            public void execute() {
                ran[count[0]++] = Thread.currentThread();
            }
        };
        task.start();
        MeasurementFixture.settle(runtime);
        assertEquals(1, count[0]);
        assertEquals(runtime.scheduler.thread, ran[0]);
        // Kind 6 here must not run the task a second time.
        MeasurementFixture.onWorker(runtime, new DispatchRunnable(task, 6, runtime));
        assertEquals(1, count[0]);
    }

    @Test
    public void triggersNewerThanTheirSourceAreQueuedAndSent() throws Exception {
        MeasurementRuntime runtime = fixture.start("1:a");
        // Source 1 was last seen at 500, so of its triggers only u2 at 600 should be sent.
        MeasurementFixture.onWorker(runtime, () -> runtime.preferences.setTriggerTimestamp(1, 500L));
        TriggerSource.published.add(new TriggerUri("u1", 1, 400L));
        TriggerSource.published.add(new TriggerUri("u2", 1, 600L));
        TriggerSource.published.add(new TriggerUri("u3", 2, 100L));
        // Fetches on a separate thread; join waits for it before the worker queue is drained.
        Thread fetch = new Thread(runtime.eventManager::fetchTriggers);
        fetch.start();
        fetch.join();
        MeasurementFixture.settle(runtime);
        // Clears the static list so later tests see no triggers.
        TriggerSource.published.clear();
        assertEquals(Long.valueOf(600L), runtime.preferences.getTriggerTimestamps().get(1));
        assertEquals(Long.valueOf(100L), runtime.preferences.getTriggerTimestamps().get(2));
        int sent = 0;
        for (Object[] call : fixture.device.received) {
            if (call[0].equals(10)) {
                assertFalse("u1".equals(((Bundle) call[1]).getString("uri")));
                sent++;
            }
        }
        // u2 and u3 are sent; u1 is not newer than 500.
        assertEquals(2, sent);
    }
}
