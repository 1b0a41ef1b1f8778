/*
 * Collects app identity (package name and version), settings, an event sink and a language key,
 * then sends event reports on a background executor at most once per 30 seconds for each
 * EventKind. The constructor starts two asynchronous tasks whose results are read later.
 * resolveLanguage takes the result of the first when it has succeeded. maybeReport checks and
 * updates lastReportTimes before sendAsync queues a ReportTask.
 */
package app.encoding;

import android.content.Context;
import android.os.SystemClock;

import app.callables.ManagerTask;
import app.callables.SettingsTask;
import app.common.AppVersionReader;
import app.common.BackgroundExecutor;
import app.common.Settings;
import app.common.TaskExecutor;
import app.concurrent.ContinuationTask;
import app.modules.ModuleLoader;
import app.naming.NameResolver;
import app.task.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class BarcodeModuleManager {
    /**
     * Maps a language key to a module name. Only a key present here yields a local module version
     * in the constructor.
     */
    public static final PairMap optionalModules;
    public static CachedEntries sInstance;
    public final String appVersion;
    public final EventSink listener;
    public final ContinuationTask languageProvider;
    public final String language;
    /**
     * Last report time for each EventKind, in SystemClock.elapsedRealtime milliseconds. It is
     * written only by maybeReport.
     */
    public final HashMap lastReportTimes;
    public final ContinuationTask modelTypeProvider;
    public final Settings options;
    public final HashMap pendingReports;
    public final int moduleId;
    public final String packageName;
    
    static {
        optionalModules = new PairMap(new Object[] {"optional-module-barcode", "com.google.android.gms.vision.barcode"});
    }
    
    public BarcodeModuleManager(final Context context, final Settings options, final EventTransport listener, final String language) {
        this.lastReportTimes = new HashMap();
        this.pendingReports = new HashMap();
        this.packageName = context.getPackageName();
        this.appVersion = AppVersionReader.read(context);
        this.options = options;
        this.listener = listener;
        EncoderSpec.ensureLoaded();
        this.language = language;
        TaskExecutor executor = TaskExecutor.getInstance();
        final ManagerTask managerTask = new ManagerTask(1, this);
        executor.getClass();
        // Submitted at construction so the result may be ready by the time resolveLanguage first
        // runs.
        this.modelTypeProvider = TaskExecutor.submit(managerTask);
        executor = TaskExecutor.getInstance();
        final SettingsTask settingsTask = new SettingsTask(options, 1);
        executor.getClass();
        this.languageProvider = TaskExecutor.submit(settingsTask);
        final PairMap optionalModules = BarcodeModuleManager.optionalModules;
        int moduleId;
        // moduleId is the local version of the module mapped from language, or -1 when the
        // language key is not in optionalModules.
        if (optionalModules.containsKey(language)) {
            moduleId = ModuleLoader.getLocalVersion(context, (String)optionalModules.get(language), false);
        }
        else {
            moduleId = -1;
        }
        this.moduleId = moduleId;
    }

    /**
     * Returns a nearest-rank percentile, which is only meaningful if the list is sorted ascending
     * and holds Long values. Example: with 10 items and n = 95, ceil(9.5) - 1 gives index 9, the
     * last item; n = 0 clamps to index 0. An empty list still asks for index 0, and get then
     * throws.
     */
    public static long percentile(final ArrayList list, final double n) {
        return (long)list.get(Math.max((int)Math.ceil(n / 100.0 * list.size()) - 1, 0));
    }

    /**
     * Queues a ReportTask on the shared background executor, so this call returns before the event
     * is sent.
     */
    public final void sendAsync(final Event event, final EventKind kind, final String resolveLanguage) {
        final Object lock = TaskExecutor.sharedLock;
        BackgroundExecutor.INSTANCE.execute(new ReportTask(this, event, kind, resolveLanguage, 0));
    }

    /**
     * The time is recorded before sending, so a report counts toward the 30-second window whatever
     * happens to it later. The factory is only invoked when a report is due.
     */
    public final void maybeReport(final EventFactory factory, final EventKind kind) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.isReportDue(kind, elapsedRealtime)) {
            this.lastReportTimes.put(kind, elapsedRealtime);
            this.sendAsync(factory.create(), kind, this.resolveLanguage());
        }
    }

    /**
     * Falls back to NameResolver.DEFAULT on the language key whenever modelTypeProvider has not
     * completed successfully.
     */
    public final String resolveLanguage() {
        final ContinuationTask modelTypeProvider = this.modelTypeProvider;
        String s;
        if (modelTypeProvider.isSuccessful()) {
            s = (String)modelTypeProvider.getResult();
        }
        else {
            s = NameResolver.DEFAULT.resolve(this.language);
        }
        return s;
    }

    /**
     * A report is due when this kind has never been reported or more than 30000 ms have passed.
     * Example: with a last report at 10000, now 40000 gives exactly 30000 and is not due, while
     * 40001 is due.
     */
    public final boolean isReportDue(final EventKind kind, final long n) {
        final boolean b = this.lastReportTimes.get(kind) == null || n - (long)this.lastReportTimes.get(kind) > TimeUnit.SECONDS.toMillis(30L);
        return b;
  	}
}
