package app.background;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.camera.core.impl.RuntimeComponent;

import app.dispatch.DispatchRunnable;

import com.google.android.gms.internal.measurement.TcfPreferenceListener;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.EventInterceptor;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

// The client's front: consent, user properties, events and their listeners, triggers.
public final class EventManager extends CollectionController {
    public final SessionTracker sessionManager;
    public TcfPreferenceListener tcfListener;
    public TcfTask tcfTask;
    public EventInterceptor interceptor;
    private final Queue<TriggerUri> pendingTriggers = new ArrayDeque<>();
    private final List<EventListenerWrapper> listeners = new CopyOnWriteArrayList<>();

    public EventManager(MeasurementService runtime) {
        super(runtime);
        sessionManager = runtime.sessionTracker;
    }

    public void applyConsent(ConsentState consent, long time, boolean fromStartup) {
        // Saved only when the store accepts this source; a rejected consent is logged and dropped,
        // not kept for later.
        if (getStore().canApplySource(consent.source)) {
            getStore().saveConsent(consent);
        } else {
            getLog().info.logValue(consent.source, "Lower precedence consent source ignored, proposed source");
        }
    }

    // The consent in force; kept as a bundle for the service.
    public void setConsent(ConsentState consent) {
        // Replaces the stored bundle; POLICY and unset types are absent from it.
        getStore().consentBundle.setBundle(consent.toBundle());
    }

    // Kind 13 saves it when its source has precedence; on the worker it runs at once.
    public void applyDmaConsent(DmaConsent consent, boolean onWorker) {
        DispatchRunnable runnable = new DispatchRunnable(this, 13, consent);
        // Pass true only when already on the worker; either way, kind 13 does the saving.
        if (onWorker) {
            runnable.run();
        } else {
            getScheduler().post(runnable);
        }
    }

    public void setUserProperty(String origin, String name, String value, boolean fromStartup) {
        // Stored under the bare name in the app preferences; origin and fromStartup do not change
        // what is written.
        getStore().getPreferences().edit().putString(name, value).apply();
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromApi) {
        getStore().writeCollectionFlag(enabled);
        // The flag is written before collection is reapplied from the runtime state.
        applyDataCollectionState();
    }

    // Keeps the TCF string from the default preferences when it changed.
    public void processTcfData() {
        String tcString = getStore().getDefaultSharedPreferences().getString("IABTCF_TCString", null);
        SharedPreferences preferences = getStore().getPreferences();
        // An unchanged or absent TCF string causes no write and no log.
        if (tcString != null && !tcString.equals(preferences.getString("stored_tcf_param", null))) {
            preferences.edit().putString("stored_tcf_param", tcString).apply();
            getLog().debug.log("Tcf preferences read");
        }
    }

    public void applyStoredValue(String appInstanceId) {
        // Posted to the worker, where kind 10 does the work.
        getScheduler().post(new DispatchRunnable(this, appInstanceId, 10));
    }

    public RuntimeComponent getSessionSource() {
        return sessionManager;
    }

    public Queue<TriggerUri> getPendingTriggers() {
        return pendingTriggers;
    }

    // Each trigger is remembered as the newest of its source and handed to the service.
    public void processTriggers() {
        // Drains the whole queue, so a trigger added during the loop is handled in the same pass.
        for (TriggerUri trigger; (trigger = pendingTriggers.poll()) != null; ) {
            // The timestamp is stored per source before the send is queued.
            getStore().setTriggerTimestamp(trigger.source, trigger.timestamp);
            ServiceConnector connector = getServiceConnector();
            // Operation 10 is the trigger code.
            connector.enqueue(new app.api.ScheduledOperation(connector, connector.buildAppInfo(false), trigger.toBundle(), 10));
        }
    }

    // Runs on its own thread; the triggers are queued on the worker by kind 9.
    public void fetchTriggers() {
        // fetch runs on the calling thread, and only its result is posted to the worker.
        getScheduler().post(new DispatchRunnable(this, TriggerSource.fetch(getContext()), 9));
    }

    public void registerListener(EventListenerWrapper listener) {
        // The copy-on-write list lets logEvent iterate while other threads add listeners.
        listeners.add(listener);
    }

    // An interceptor takes the event instead of the listeners.
    public void logEvent(String origin, String name, Bundle params) {
        // One timestamp is shared by every receiver of this event.
        long now = System.currentTimeMillis();
        if (interceptor != null) {
            interceptor.interceptEvent(origin, name, params, now);
            return;
        }
        for (EventListenerWrapper listener : listeners) {
            // A listener that throws keeps the listeners after it from getting this event.
            listener.onEvent(origin, name, params, now);
        }
    }
}
