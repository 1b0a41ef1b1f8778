/*
 * One class plays several unrelated roles, chosen by kind: a camera options bundle builder, a
 * window-insets builder holder, a latch released by task outcomes, an accessibility message
 * handler, a localized-string lookup, a profile-install result relay, a future completer binder, a
 * measurement listener registrar, a flash-mode flusher and a network-response handler for deferred
 * deep links or uploads. Constructors and factories set kind and fill payload with the object that
 * role needs. Each method then casts payload to the type it expects and works on that object. So a
 * method only works on a handler whose payload has that type. The only shared state is payload
 * plus the kind tag, which onResponse is the one method to switch on.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.accessibility.AccessibilityEvent;

import androidx.camera.core.impl.ConfigSource;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.api.ApiException;
import app.background.Flags;
import app.background.MeasurementConfig;
import app.background.MeasurementLogger;
import app.background.MeasurementPrefs;
import app.background.MeasurementService;
import app.background.MeasurementUploader;
import app.background.NetworkCallback;
import app.camera.CaptureUseCase;
import app.camera.Checks;
import app.camera.ConfigBuilder;
import app.channel.Reply;
import app.common.Holder;
import app.compat.CharacteristicsCompat;
import app.components.RegisteredComponent;
import app.concurrent.CombinedFuture;
import app.diagnostics.InstallResultCallback;
import app.dynamicrange.ApiDynamicRanges;
import app.dynamicrange.DynamicRangeDefaults;
import app.events.OnEventListener;
import app.futures.FutureCompleter;
import app.futures.FutureResolver;
import app.insets.InsetsBuilderApi29;
import app.insets.InsetsBuilderApi30;
import app.insets.InsetsBuilderBase;
import app.locale.LocaleHelper;
import app.messaging.MessageHandler;
import app.model.ResultData;
import app.profile.ProfileCallbacks;
import app.registry.ComponentRegistry;
import app.task.AccessibilityChannel;
import app.task.BoundCallback;
import app.tasks.ContinuationTask;
import app.tasks.OnCanceledListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.SuccessContinuation;
import app.taskutil.TaskFactory;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.DeepLinkFlagGroup;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.MeasurementManager;
import com.google.android.gms.internal.measurement.MeasurementManagerTask;

import io.flutter.view.AccessibilityBridge;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchHandler
        implements ConfigBuilder,
        FutureResolver,
        InstallResultCallback,
        SuccessContinuation,
        NetworkCallback,
        OnSuccessListener,
        OnFailureListener,
        OnCanceledListener,
        MessageHandler {

    /**
     * Static and volatile, so a value written on one thread is seen by reads on other threads
     * without further locking.
     */
    public static volatile DispatchHandler instance;
    /**
     * Its runtime type follows kind and the constructor used, and each method casts it to the type
     * it needs, so calling a method meant for another role throws ClassCastException.
     */
    public Object payload;
    // Selects which role this instance plays and what the payload holds.
    public int kind;

    // ===== Constructors =====

    public DispatchHandler(Class clazz) {
        // Gives kind 18 with the class itself as payload, through the (int, Object) constructor
        // because a Class is an Object.
        this(18, clazz);
    }

    /**
     * Leaves payload null, and the second argument is ignored.
     */
    public DispatchHandler(int kind, int unused) {
        this.kind = kind;
    }

    public DispatchHandler(ComponentRegistry registry, int kind) {
        this.kind = kind;
        // Kind 6 wraps the registry itself in a Holder, while any other kind looks up the
        // RegisteredComponent in the registry at construction time.
        if (kind != 6) {
            payload = (RegisteredComponent) registry.get(RegisteredComponent.class);
            return;
        }
        payload = new Holder(registry, 6);
    }

    public DispatchHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public DispatchHandler(Object o) {
        // The argument is ignored, and kind 21 gives a fresh CountDownLatch with count 1.
        this(21);
    }

    public DispatchHandler(int kind) {
        this.kind = kind;

        // Kind 4 gets an empty MutableOptionsBundle, 8 an insets builder picked by API level, 20
        // leaves payload null, 21 a CountDownLatch of 1, and every other kind an empty HashMap.
        if (kind != 4) {
            if (kind != 8) {
                if (kind != 20) {
                    if (kind != 21) {
                        payload = new HashMap<>();
                    } else {
                        payload = new CountDownLatch(1);
                    }
                }
                return;
            }

            // Example: on API 30 or newer the Api30 builder is used, on 29 the Api29 one, and
            // below 29 the base builder.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30) {
                payload = new InsetsBuilderApi30();
            } else if (sdk >= 29) {
                payload = new InsetsBuilderApi29();
            } else {
                payload = new InsetsBuilderBase();
            }

        } else {
            payload = MutableOptionsBundle.create();
        }
    }

    // ===== Factories =====

    public static DispatchHandler createBound(ConfigSource source) {
        // The callback is registered before the handler is returned, so callbacks can reach it as
        // soon as source fires them.
        DispatchHandler handler = new DispatchHandler(4);
        source.registerCallback(new BoundCallback(handler, 1, source));
        return handler;
    }

    public static DispatchHandler fromCameraCharacteristics(
            CharacteristicsCompat characteristics) {

        DispatchHandler result = null;

        int sdk = Build.VERSION.SDK_INT;

        // Dynamic range profiles exist only from API 33, so below that, or when the camera reports
        // none, the shared default from DynamicRangeDefaults is returned.
        if (sdk >= 33) {
            Object profiles = characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);

            if (profiles != null) {
                Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33);

                // Kind 2 wraps the platform profiles, so callers query them through
                // ApiDynamicRanges.
                result = new DispatchHandler(
                        2,
                        new ApiDynamicRanges((DynamicRangeProfiles) profiles));
            }
        }

        if (result == null) {
            result = DynamicRangeDefaults.standard;
        }

        return result;
    }

    // ===== Implementations =====

    @Override
    public final ContinuationTask then(Object input) {
        // The input is only cast, never read, and the result comes from the AtomicReference held
        // in payload.
        Void result = (Void) input;
        AtomicReference<?> ref = (AtomicReference<?>) payload;

        // A stored value gives a succeeded task carrying it, while an empty reference gives a task
        // failed with an internal-error ApiException.
        if (ref.get() != null) {
            return TaskFactory.succeeded((ResultData) ref.get());
        }

        return TaskFactory.failed(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }

    @Override
    public final void onMessage(Object message, Reply callback) {
        AccessibilityChannel host = (AccessibilityChannel) payload;

        // Without a handler no event can be delivered, so the reply is sent at once and the
        // message is dropped.
        if ((Holder) host.handler == null) {
            callback.reply(null);
            return;
        }

        HashMap<?, ?> map = (HashMap<?, ?>) message;
        String type = (String) map.get("type");
        HashMap<String, Object> data = (HashMap<String, Object>) map.get("data");

        int kindType;

        // The type string is first mapped to a local code, and an unknown type gets -1, matches no
        // case below and still gets the reply.
        switch (type) {
            case "tap":
                kindType = 2;
                break;
            case "longPress":
                kindType = 4;
                break;
            case "tooltip":
                kindType = 0;
                break;
            case "focus":
                kindType = 3;
                break;
            case "announce":
                kindType = 1;
                break;
            default:
                kindType = -1;
        }

        switch (kindType) {
            case 0:
                String tooltipMessage = (String) data.get("message");
                if (tooltipMessage != null) {
                    Holder helper = (Holder) ((AccessibilityChannel) payload).handler;

                    // Only below API 28 is a tooltip turned into an event of type 32 that carries
                    // the message as its text and is sent through the bridge.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        helper.getClass();
                    } else {
                        AccessibilityBridge view = (AccessibilityBridge) helper.value;
                        AccessibilityEvent event =
                                view.obtainAccessibilityEvent(0, 32);
                        event.getText().add(tooltipMessage);
                        ((AccessibilityBridge) helper.value).sendAccessibilityEvent(event);
                    }
                }
                break;

            case 1:
                // Announcements read message from data and go straight to the root view's
                // announceForAccessibility, not through an event.
                String announceMessage = (String) data.get("message");
                if (announceMessage != null) {
                    ((AccessibilityBridge) ((Holder) ((AccessibilityChannel) payload).handler).value)
                            .rootAccessibilityView.announceForAccessibility(announceMessage);
                }
                break;

            case 2:
                // Tap, focus and long press read nodeId from the top-level message map, not from
                // data, and a missing id sends nothing.
                Integer tapNodeId = (Integer) map.get("nodeId");
                // The second argument, 1 here, 8 for focus and 2 for long press, matches
                // AccessibilityEvent's view clicked, focused and long-clicked event types.
                if (tapNodeId != null) {
                    ((AccessibilityBridge)
                            ((Holder) ((AccessibilityChannel) payload).handler).value)
                            .sendAccessibilityEvent(tapNodeId, 1);
                }
                break;

            case 3:
                Integer focusNodeId = (Integer) map.get("nodeId");
                if (focusNodeId != null) {
                    ((AccessibilityBridge)
                            ((Holder) ((AccessibilityChannel) payload).handler).value)
                            .sendAccessibilityEvent(focusNodeId, 8);
                }
                break;

            case 4:
                Integer longPressNodeId = (Integer) map.get("nodeId");
                if (longPressNodeId != null) {
                    ((AccessibilityBridge)
                            ((Holder) ((AccessibilityChannel) payload).handler).value)
                            .sendAccessibilityEvent(longPressNodeId, 2);
                }
                break;
        }

        // Every path that gets past the handler check replies null exactly once, after any event
        // is sent.
        callback.reply(null);
    }

    /**
     * The latch has count 1, so cancel, success or failure each release waiters and whichever
     * comes first is enough, while later countDown calls have no effect.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) payload).countDown();
    }

    public final Holder createConfig() {
        // Options are read from the same bundle that getMutableConfig hands out, so they should be
        // set there before this is called.
        return new Holder(4, OptionsBundle.from((MutableOptionsBundle) payload));
    }

    /**
     * Counts down the same latch as onCanceled.
     */
    @Override
    public final void onSuccess(Object ignored) {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public final void onProfileCompressed() {
        // Only logs and changes no state.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public final String getLocalizedString(String resourceName, String locale) {

        Context baseContext = ((LocaleHelper) payload).context;
        Context usedContext = baseContext;

        // With a null locale the app's current configuration is used, while otherwise a copy of it
        // with the target locale gives a context whose resources resolve in that language.
        if (locale != null) {
            Locale target = LocaleHelper.toLocale(locale);
            Configuration config =
                    new Configuration(baseContext.getResources().getConfiguration());
            config.setLocale(target);
            usedContext = baseContext.createConfigurationContext(config);
        }

        // The package name comes from the base context, which names the same package as the
        // localized context.
        String packageName = ((LocaleHelper) payload).context.getPackageName();
        int id = usedContext.getResources().getIdentifier(
                resourceName, "string", packageName);

        // getIdentifier returns 0 when no string resource has that name, so an unknown name yields
        // null instead of a Resources.NotFoundException from getString.
        if (id == 0) {
            return null;
        }

        return usedContext.getResources().getString(id);
    }

    @Override
    public final void onResultReceived(int resultCode, Object data) {
        // The default callback sees the result before the receiver's result code is set.
        ProfileCallbacks.defaultCallback.onResultReceived(resultCode, data);
        ((ProfileInstallReceiver) payload).setResultCode(resultCode);
    }

    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public final Object attachCompleter(FutureCompleter value) {
        // The completer may be attached only once, since a second call finds it non-null and fails
        // the state check before overwriting it.
        Checks.checkState(
                "The result can only set once!",
                ((CombinedFuture) payload).completer == null);

        ((CombinedFuture) payload).completer = value;
        // The returned tag embeds this handler's toString for debugging output.
        return "ListFuture[" + this + "]";
    }

    public final void registerEventListener(OnEventListener listener) {
        MeasurementManager manager = (MeasurementManager) payload;
        EventListenerWrapper wrapper;

        // Lookup and insert share the lock on the list, so two threads registering the same
        // listener cannot both add it.
        synchronized (manager.listeners) {
            for (int i = 0; i < manager.listeners.size(); i++) {
                // Duplicates are found by equals on the listener stored as each pair's first
                // element, and a repeat only logs a warning.
                if (listener.equals(((Pair<?, ?>) manager.listeners.get(i)).first)) {
                    Log.w(manager.logTag,
                            "OnEventListener already registered.");
                    return;
                }
            }

            // The wrapper is added before registration is tried and stays in the list whichever
            // registration path follows.
            wrapper = new EventListenerWrapper(listener);
            manager.listeners.add(new Pair<OnEventListener, EventListenerWrapper>(listener, wrapper));
        }

        // Registration is tried directly first; on any of these failures, or when service is null, it
        // falls through to being retried via manager.post.
        if (manager.service != null) {
            try {
                // Success on the calling thread returns here and skips the posted task.
                manager.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException |
                     IllegalArgumentException | IllegalStateException |
                     NetworkOnMainThreadException | NullPointerException |
                     SecurityException | UnsupportedOperationException e) {
                Log.w(manager.logTag,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }

        // Reached when there is no service or the direct call threw, and the task carries the same
        // wrapper so it can be registered later.
        manager.post(new MeasurementManagerTask(manager, wrapper, 1));
    }

    public final void flushPending() {
        CaptureUseCase store = (CaptureUseCase) payload;

        // getAndSet(null) takes the pending mode and clears it under the same lock, so each
        // pending mode is applied at most once.
        synchronized (store.lockedFlashMode) {
            Integer replacement = store.lockedFlashMode.getAndSet(null);

            if (replacement != null) {
                int mode = replacement;
                // Example: pending 2 with current mode 0 calls applyFlashMode, while pending 0
                // with current 0 only clears the pending value.
                if (mode != store.getFlashMode()) {
                    store.applyFlashMode();
                }
            }
        }
    }

    @Override
    public final void onResponse(String url, int statusCode, Throwable error,
            byte[] responseBody, Map headers) {

        // Kind 16 handles the deferred deep link response, and every other kind hands the response
        // to the uploader held in payload.
        switch (kind) {
            case 16:
                MeasurementService deepLinkProcessor = (MeasurementService) payload;

                MeasurementConfig config = deepLinkProcessor.config;

                // Example: status 304 with no error counts as success, while status 200 with an
                // error, or status 500, does not.
                boolean success =
                        (statusCode == 200
                                || statusCode == 204
                                || statusCode == 304)
                                && error == null;

                MeasurementLogger logger = deepLinkProcessor.logger;

                // On failure it returns before the fetched flag is set, so only a successful
                // response marks the deep link as fetched.
                if (!success) {
                    MeasurementService.requireLogger(logger);
                    logger.warning.logPair(
                            "Network Request for Deferred Deep Link failed. response, exception",
                            statusCode,
                            error);
                    return;
                }

                MeasurementPrefs store = deepLinkProcessor.prefs;
                MeasurementService.requireInitialized(store);
                // Set before the body is checked, so an empty or malformed body still counts as
                // fetched.
                store.deferredDeepLinkFetched.set(true);

                if (responseBody == null || responseBody.length == 0) {
                    MeasurementService.requireLogger(logger);
                    logger.debug.log(
                            "Deferred Deep Link response empty.");
                    return;
                }

                // Decoded with the platform default charset.
                String bodyText = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(bodyText);

                    // Missing keys become empty strings, and a missing timestamp becomes 0.
                    String deepLink = json.optString("deeplink", "");

                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementService.requireLogger(logger);
                        logger.debug.log(
                                "Deferred Deep Link is empty.");
                        return;
                    }

                    String gclid = json.optString("gclid", "");
                    String gbraid = json.optString("gbraid", "");
                    String gadSource = json.optString("gad_source", "");
                    double timestamp =
                            json.optDouble("timestamp", 0D);

                    Bundle extraBundle = new Bundle();

                    DeepLinkFlagGroup.load();

                    // With the extra-params flag on, a validation failure also logs gbraid, and
                    // gbraid and gad_source are added to the event only when non-empty, while with
                    // the flag off only gclid and the deep link are logged.
                    if (config.isEnabled(null, Flags.deepLinkExtraParams)) {

                        MeasurementService.requireInitialized(deepLinkProcessor.utils);

                        if (!deepLinkProcessor.utils
                                .isValidDeepLink(deepLink)) {

                            MeasurementService.requireLogger(logger);
                            logger.warning.logTriple(
                                    "Deferred Deep Link validation failed. gclid, gbraid, deep link",
                                    gclid,
                                    gbraid,
                                    deepLink);
                            return;
                        }

                        if (!TextUtils.isEmpty(gbraid)) {
                            extraBundle.putString(
                                    "gbraid", gbraid);
                        }

                        if (!TextUtils.isEmpty(gadSource)) {
                            extraBundle.putString(
                                    "gad_source", gadSource);
                        }

                    } else {

                        MeasurementService.requireInitialized(deepLinkProcessor.utils);

                        if (!deepLinkProcessor.utils
                                .isValidDeepLink(deepLink)) {

                            MeasurementService.requireLogger(logger);
                            logger.warning.logPair(
                                    "Deferred Deep Link validation failed. gclid, deep link",
                                    gclid,
                                    deepLink);
                            return;
                        }
                    }

                    DeepLinkFlagGroup.load();

                    config.readFlag(Flags.deepLinkExtraParams);

                    // gclid is always added, even as an empty string, along with a fixed _cis
                    // value.
                    extraBundle.putString(
                            "gclid", gclid);

                    extraBundle.putString(
                            "_cis", "ddp");

                    // The event is logged before the link is persisted, so it is sent even if the
                    // save below fails.
                    deepLinkProcessor.eventLogger.logEvent(
                            "auto",
                            "_cmp",
                            extraBundle);

                    MeasurementService.requireInitialized(deepLinkProcessor.utils);

                    if (TextUtils.isEmpty(deepLink)) {
                        return;
                    }

                    boolean saved = false;

                    try {

                        SharedPreferences prefs =
                                deepLinkProcessor
                                        .utils
                                        .getContext()
                                        .getSharedPreferences(
                                                "google.analytics.deferred.deeplink.prefs",
                                                0);

                        SharedPreferences.Editor editor =
                                prefs.edit();

                        editor.putString(
                                "deeplink",
                                deepLink);

                        // The double timestamp is stored as its raw long bits, so a reader must
                        // turn it back with Double.longBitsToDouble.
                        editor.putLong(
                                "timestamp",
                                Double.doubleToRawLongBits(
                                        timestamp));

                        // commit writes synchronously and reports success, which decides whether
                        // the broadcast is sent.
                        saved = editor.commit();

                    } catch (RuntimeException e) {

                        // A runtime failure while saving is logged and leaves saved false, so no
                        // broadcast follows.
                        deepLinkProcessor
                                .utils
                                .getLogger()
                                .error
                                .logError(e,
                                        "Failed to persist Deferred Deep Link. exception");
                    }

                    if (!saved) {
                        return;
                    }

                    // The broadcast carries no extras, so the link and timestamp exist only in the
                    // preferences written above.
                    Intent intent =
                            new Intent(
                                    "android.google.analytics.action.DEEPLINK_ACTION");

                    deepLinkProcessor
                            .utils
                            .getContext()
                            .sendBroadcast(intent);

                } catch (JSONException e) {

                    // Malformed JSON is logged as an error, and the fetched flag stays set.
                    MeasurementService.requireLogger(logger);

                    logger.error.logError(e,
                            "Failed to parse the Deferred Deep Link response. exception");
                }

                break;

            default:
                ((MeasurementUploader) payload).handleUploadResponse(
                        url,
                        statusCode,
                        error,
                        responseBody,
                        headers);
                break;
        }
    }

    @Override
    public final MutableOptionsBundle getMutableConfig() {
        // Returns the payload bundle itself rather than a copy, so edits made here are what later
        // createConfig calls read.
        return (MutableOptionsBundle) payload;
    }
}
