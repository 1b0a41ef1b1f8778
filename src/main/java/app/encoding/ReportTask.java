package app.encoding;

import app.concurrent.ContinuationTask;
import app.task.Event;

/** Fills an event with the manager's module facts and sends it to the manager's listener (kind 0). */
public final class ReportTask implements Runnable {
    public static final encoders.FieldDescriptor KIND = FieldNames.field("kind", 1);
    public static final encoders.FieldDescriptor APP_ID = FieldNames.field("appId", 2);
    public static final encoders.FieldDescriptor APP_VERSION = FieldNames.field("appVersion", 3);
    public static final encoders.FieldDescriptor MODEL_TYPE = FieldNames.field("modelType", 4);
    public static final encoders.FieldDescriptor LANGUAGE = FieldNames.field("language", 5);
    public static final encoders.FieldDescriptor MODULE_VERSION = FieldNames.field("moduleVersion", 6);
    public final BarcodeModuleManager manager;
    public final Event event;
    public final EventKind eventKind;
    public final String modelType;
    public final int kind;

    public ReportTask(BarcodeModuleManager manager, Event event, EventKind eventKind, String modelType, int kind) {
        this.manager = manager;
        this.event = event;
        this.eventKind = eventKind;
        this.modelType = modelType;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The resolved language is used once its task has succeeded; otherwise, including while it
        // is still running, the language from the options is used.
        ContinuationTask language = manager.languageProvider;
        // All six fields are set on the same event before it is sent.
        event.put(KIND, eventKind).put(APP_ID, manager.packageName).put(APP_VERSION, manager.appVersion)
                .put(MODEL_TYPE, modelType)
                .put(LANGUAGE, language.isSuccessful() ? language.getResult() : manager.options.getLanguage())
                .put(MODULE_VERSION, manager.moduleId);
        // Sent on whatever thread runs this task.
        manager.listener.send(event);
    }
}
