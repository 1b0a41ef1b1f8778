package app.background;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

// The upload runtime's SQLite database.
public final class LocalDatabase extends ManagedComponent {
    private SQLiteDatabase database;

    public LocalDatabase(UploadRuntime runtime) {
        super(runtime);
    }

    @Override
    public boolean doInitialize() {
        // Returns false and sets nothing up here; the database is opened only on first use.
        return false;
    }

    public SQLiteDatabase getDatabase() {
        // The database is opened on first use and then reused for later calls.
        if (database == null) {
            database = getContext().openOrCreateDatabase("google_app_measurement.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * IF NOT EXISTS lets this run on every startup and keeps existing tables and rows.
     */
    public void prepareDatabase() {
        SQLiteDatabase db = getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS apps (app_id TEXT PRIMARY KEY, gmp_app_id TEXT, app_instance_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_attributes (app_id TEXT, name TEXT, value TEXT, set_timestamp INTEGER, PRIMARY KEY (app_id, name))");
        db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (app_id TEXT, trigger_uri TEXT, source INTEGER, timestamp_millis INTEGER)");
    }

    public boolean isAvailable() {
        try {
            return getDatabase().isOpen();
        } catch (SQLiteException e) {
            return false;
        }
    }
}
