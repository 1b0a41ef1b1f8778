package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;

import app.dispatch.DispatchRunnable;
import app.events.OnEventListener;
import app.handlers.DispatchHandler;

import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.MeasurementManager;
import com.google.android.gms.internal.measurement.EventInterceptor;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementKindsTest {
    private final MeasurementFixture fixture = new MeasurementFixture();
    /**
     * Each test gets a fresh, settled runtime with app id "1:a".
     */
    private final MeasurementRuntime runtime = fixture.start("1:a");
    private final List<Bundle> results = new ArrayList<>();
    private final BundleReceiver receiver = results::add;

    @Test
    public void sessionIdGoesToTheReceiverOnlyWithAnalyticsConsent() {
        MeasurementFixture.onWorker(runtime, runtime.sessionTracker::start);
        // Kind 11 hands the session id to the receiver under "r".
        new DispatchRunnable(runtime.eventManager, 11, receiver).run();
        assertEquals(runtime.preferences.sessionIdPreference.get(), results.get(0).getLong("r"));
        // Once this consent is saved, kind 11 gives the receiver null instead of a bundle.
        MeasurementFixture.onWorker(runtime, () -> runtime.preferences.saveConsent(ConsentState.fromString("G1-0-", 0)));
        new DispatchRunnable(runtime.eventManager, 11, receiver).run();
        assertNull(results.get(1));
    }

    @Test
    public void measurementEnabledIsStoredAndApplied() {
        // Kind 12 with false must both store the flag and stop collecting.
        MeasurementFixture.onWorker(runtime, new DispatchRunnable(runtime.eventManager, 12, false));
        assertFalse(runtime.preferences.readCollectionFlag());
        assertFalse(runtime.eventManager.collecting);
    }

    @Test
    public void dmaConsentIsSavedOnlyWithPrecedenceAndQueuedToTheService() {
        // Kind 13 saves this consent as "20:1:-:" and sends it to the device as call kind 1.
        MeasurementFixture.onWorker(runtime, new DispatchRunnable(runtime.eventManager, 13, new DmaConsent(true, 20, null, null)));
        assertEquals("20:1:-:", runtime.preferences.getDmaConsent().encoded);
        Object[] last = fixture.device.received.get(fixture.device.received.size() - 1);
        assertEquals(1, last[0]);
        assertEquals("20:1:-:", ((AppInfo) last[2]).dmaConsent);
        // This consent from source 40 does not replace the stored one, so the source stays 20.
        MeasurementFixture.onWorker(runtime, new DispatchRunnable(runtime.eventManager, 13, new DmaConsent(false, 40, null, null)));
        assertEquals(20, runtime.preferences.getDmaConsent().source);
    }

    @Test
    public void interceptorMayOnlyReplaceItself() {
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(runtime);
        List<String> intercepted = new ArrayList<>();
        EventInterceptor first = (origin, name, params, time) -> intercepted.add(name);
        // Kind 14 installs the interceptor; logged events then reach it instead of the listeners.
        MeasurementFixture.onWorker(runtime, new DispatchRunnable(service, 14, first));
        runtime.eventManager.logEvent("app", "e", new Bundle());
        assertEquals("e", intercepted.get(0));
        String[] refused = {null};
        MeasurementFixture.onWorker(runtime, () -> {
            try {
                // Setting a different interceptor while one is set throws with this message.
                new DispatchRunnable(service, 14, (EventInterceptor) (o, n, p, t) -> { }).run();
            } catch (IllegalArgumentException e) {
                refused[0] = e.getMessage();
            }
        });
        assertEquals("EventInterceptor already set.", refused[0]);
        // A null interceptor clears the current one.
        MeasurementFixture.onWorker(runtime, new DispatchRunnable(service, 14, null));
        assertNull(runtime.eventManager.interceptor);
    }

    @Test
    public void screenIsSentAndDisconnectReconnects() {
        ServiceConnector connector = runtime.serviceConnector;
        // Kind 15 sends the screen straight to the device; slot 1 holds the id and slot 4 the
        // package.
        new DispatchRunnable(connector, 15, new ScreenInfo(7L, "Home", "Main")).run();
        Object[] screen = fixture.device.received.get(fixture.device.received.size() - 1);
        assertEquals(7L, screen[1]);
        assertEquals(fixture.app.getPackageName(), screen[4]);
        connector.connection.onServiceDisconnected(new ComponentName("com.google.android.gms", "Measurement"));
        // Only the worker looper runs here, so reconnecting has started but not finished.
        shadowOf(runtime.scheduler.thread.getLooper()).idle();
        assertTrue(connector.connection.connecting);
        MeasurementFixture.settle(runtime);
        assertSame(fixture.device, connector.service);
    }

    @Test
    public void eventListenerRegistersOnceDirectlyOrOnTheRuntimeThread() {
        MeasurementManager manager = new MeasurementManager(runtime);
        List<String> events = new ArrayList<>();
        OnEventListener listener = (origin, name, params, time) -> events.add(name);
        DispatchHandler handler = new DispatchHandler(0, manager);
        handler.registerEventListener(listener);
        // The same listener registered twice is kept only once.
        handler.registerEventListener(listener);
        assertEquals(1, manager.listeners.size());
        // Settling runs the kind-0 task that sets the service; until then registrations only
        // queue.
        MeasurementFixture.settle(runtime);
        handler.registerEventListener((origin, name, params, time) -> events.add("direct " + name));
        runtime.eventManager.logEvent("app", "x", new Bundle());
        // Both listeners get the event, in registration order.
        assertEquals(List.of("x", "direct x"), events);
    }

    @Test
    public void conditionalPropertiesFillTheReferenceAndReachTheReceiver() {
        fixture.device.properties.add(new PendingProperty(fixture.app.getPackageName(), "p", "v"));
        AtomicReference<List<PendingProperty>> found = new AtomicReference<>();
        // The task fills found with the pending properties of this package.
        MeasurementFixture.onWorker(runtime, new BackgroundTask(runtime.eventManager, found, fixture.app.getPackageName(), "app"));
        assertEquals("p", found.get().get(0).entry.getKey());
        ServiceConnector connector = runtime.serviceConnector;
        RequestParams params = connector.createRequestParams(false);
        new BackgroundTask(connector, fixture.app.getPackageName(), "app", params, receiver).run();
        assertEquals("v", results.get(0).<Bundle>getParcelableArrayList("r").get(0).getString("value"));
        // Without a connected service the receiver still gets an empty list, not null.
        connector.service = null;
        new BackgroundTask(connector, fixture.app.getPackageName(), "app", params, receiver).run();
        assertTrue(results.get(1).getParcelableArrayList("r").isEmpty());
    }

    @Test
    public void defaultDataCollectionAndHeldActionRun() {
        // With no stored flag, the default passed to kind 1 decides collection.
        runtime.preferences.writeCollectionFlag(null);
        new DataCollectionTask(1, runtime.eventManager, false).run();
        assertFalse(runtime.defaultDataCollection);
        assertFalse(runtime.eventManager.collecting);
        int[] runs = {0};
        // Kind 0 runs the held delayed action exactly once.
        new DataCollectionTask(0, new ActionHolder(new DelayedTask(runtime, 0L) {
            @Override
            public void execute() {
                runs[0]++;
            }
        }), true).run();
        assertEquals(1, runs[0]);
    }

    @Test
    public void valueBundleRoundTripsThroughItsCreator() {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", 2.5);
        bundle.putString("currency", "EUR");
        Parcel parcel = Parcel.obtain();
        new ValueBundle(bundle).writeToParcel(parcel, 0);
        // Rewinds so the creator reads from the start of what was written.
        parcel.setDataPosition(0);
        ValueBundle read = ValueBundle.CREATOR.createFromParcel(parcel);
        assertEquals(2.5, read.getValue(), 0);
        Iterator<?> keys = read.iterator();
        List<Object> names = new ArrayList<>();
        keys.forEachRemaining(names::add);
        assertEquals(2, names.size());
        // An empty bundle reads as value 0.0.
        assertEquals(0.0, new ValueBundle(new Bundle()).getValue(), 0);
    }
}
