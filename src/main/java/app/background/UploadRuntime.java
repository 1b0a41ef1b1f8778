package app.background;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dispatch.DispatchRunnable;

import java.util.List;
import java.util.Map;

// The upload runtime (the device service side); its startup is kind 18.
public final class UploadRuntime extends ComponentHost implements MeasurementUploader {
    public final MetadataProvider provider = new MetadataProvider();
    public NetworkMonitor networkMonitor;
    public LocalDatabase database;
    public SessionStore sessionStore;
    public RecordValidator validator;
    public DefaultManagedComponent defaultComponent;
    public UploadScheduler uploadScheduler;
    public UploadConnection uploadConnection;
    public boolean ready, started;
    public List<Runnable> pendingTasks;

    public UploadRuntime(Context context) {
        super(context);
        // Startup is posted rather than run here, so it runs on the worker thread after the
        // constructor returns.
        scheduler.post(new DispatchRunnable(this, 18, null));
    }

    public void start() {
        // start must run on the worker thread; ensureStarted then guards the other calls.
        scheduler.assertOnWorker();
        started = true;
    }

    public void ensureStarted() {
        if (!started) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /**
     * Tasks run in the order they were queued. A task queued while draining is run by this same
     * loop.
     */
    public void drainPendingTasks() {
        while (!pendingTasks.isEmpty()) {
            pendingTasks.remove(0).run();
        }
    }

    public AppInfo getApp(String appId) {
        // The try closes the cursor on every path. Only the first matching row is used, and the
        // record's last field is left null.
        try (Cursor cursor = database.getDatabase().query("apps", new String[]{"gmp_app_id", "app_instance_id"},
                "app_id=?", new String[]{appId}, null, null, null)) {
            return cursor.moveToFirst() ? new AppInfo(appId, cursor.getString(0), cursor.getString(1), null) : null;
        }
    }

    public void keepApp(AppInfo app) {
        ContentValues values = new ContentValues();
        values.put("app_id", app.appId);
        values.put("gmp_app_id", app.gmpAppId);
        values.put("app_instance_id", app.appInstanceId);
        // On a clash with a unique key, the old row is replaced rather than the insert failing.
        database.getDatabase().insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void storeProperty(PendingProperty property, AppInfo app) {
        ContentValues values = new ContentValues();
        values.put("app_id", app.appId);
        values.put("name", property.entry.getKey());
        // Values are stored as text, so a null value is stored as "null".
        values.put("value", String.valueOf(property.entry.getValue()));
        // Wall-clock time in milliseconds.
        values.put("set_timestamp", System.currentTimeMillis());
        database.getDatabase().insertWithOnConflict("user_attributes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void clearProperty(PendingProperty property, AppInfo app) {
        // Matches on both app and name; if no row matches, nothing happens.
        database.getDatabase().delete("user_attributes", "app_id=? and name=?", new String[]{app.appId, property.entry.getKey()});
    }

    // A success records the upload time; anything else is retried later.
    @Override
    public void handleUploadResponse(String url, int statusCode, Throwable error, byte[] responseBody, Map headers) {
        // Only 200 and 204 with no error count as success; any other code, 2xx included, is
        // retried.
        if ((statusCode == 200 || statusCode == 204) && error == null) {
            sessionStore.lastUploadTime.set(System.currentTimeMillis());
        } else {
            getLog().warn.logPair("Network upload failed. Will retry later. code, error", statusCode, error);
        }
    }
}
