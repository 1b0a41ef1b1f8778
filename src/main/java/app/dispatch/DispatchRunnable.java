/*
 * Runs one queued job chosen by an integer kind. run() switches on kind, casts target and payload
 * to the types that branch expects, and does the work. The jobs range from client connection and
 * sign-in callbacks through measurement and upload start-up and consent updates to task
 * continuations, future propagation, reference-queue draining and reference-counted release.
 * Larger branches sit in private helpers that read the same two fields. All three fields are
 * final, so one instance can be posted again unchanged, as the main-thread branch does with
 * itself, and a kind whose fields have other types fails with ClassCastException when run.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.camera.core.impl.RuntimeComponent;

import app.tasks.CompleteCallback;
import app.tasks.CompletionSource;
import app.tasks.ContinuationListener;
import app.tasks.FailureCallback;
import app.tasks.SuccessCallback;
import app.tasks.SuccessContinuation;
import app.tasks.Task;
import app.tasks.TaskCallbackHolder;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;
import app.tasks.WrappedExecutionException;

import com.google.android.gms.internal.measurement.TcfPreferenceListener;
import com.google.android.gms.internal.measurement.TriggerFlagGroup;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.LaunchParams;
import com.google.android.gms.internal.measurement.EventInterceptor;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.common.ClientConnectionHandler;
import app.common.OperationHost;
import app.common.ValueNode;

import app.api.ApiClientEntry;
import app.api.ApiTask;
import app.api.ScheduledOperation;
import app.api.SignInHandler;

import app.internal.AccountAccessor;
import app.internal.AccountAccessorProxy;
import app.internal.BinderStub;
import app.internal.ResolveAccountResult;

import app.cleanup.CleanupReference;
import app.client.ApiClient;
import app.concurrent.ResultFuture;
import app.connection.ConnectionStatus;
import app.futures.PendingFuture;
import app.logging.ClientLogger;
import app.packages.PackageInspector;
import app.processing.ProcessingException;
import app.resources.RefCountedResource;
import app.signin.SignInResponse;
import app.text.ToStringBuilder;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.checks.Checks;

import app.util.FutureResults;
import app.util.PrimaryRegistry;
import app.util.SecondaryRegistry;
import app.util.ThreadChecks;

import app.compat.PendingOperation;
import app.compat.ReceiverCompat;

import app.background.AppInfo;
import app.background.AppMetadataComponent;
import app.background.ComponentContext;
import app.background.ConsentState;
import app.background.ConsentType;
import app.background.ConsentValue;
import app.background.DefaultManagedComponent;
import app.background.DelayedTask;
import app.background.DmaConsent;
import app.background.EnvironmentInfo;
import app.background.EventManager;
import app.background.EventStore;
import app.background.Flag;
import app.background.Flags;
import app.background.LocalDatabase;
import app.background.LogChannel;
import app.background.LongPreference;
import app.background.MeasurementLog;
import app.background.MeasurementRuntime;
import app.background.MeasurementService;
import app.background.MeasurementSettings;
import app.background.MeasurementUtils;
import app.background.MetadataProvider;
import app.background.NetworkMonitor;
import app.background.PendingProperty;
import app.background.PreferenceStore;
import app.background.RecordValidator;
import app.background.RuntimeConfig;
import app.background.ScopedComponent;
import app.background.ScreenInfo;
import app.background.ServiceBinder;
import app.background.ServiceConnectionHandler;
import app.background.ServiceConnector;
import app.background.ServiceTask;
import app.background.SessionStore;
import app.background.SessionTracker;
import app.background.StringPreference;
import app.background.TcfTask;
import app.background.TriggerReceiver;
import app.background.TriggerUri;
import app.background.UploadConnection;
import app.background.UploadRuntime;
import app.background.UploadScheduler;
import app.background.WorkerScheduler;

/**
 * Each instance describes exactly one job, and what target and payload must hold depends only on
 * kind.
 */
public final class DispatchRunnable implements Runnable {
  /**
   * Selects the branch in run(). Kinds without their own case, such as 1 or any value above 28,
   * fall to the default branch and are handled as a reference-counted release.
   */
  public final int kind;
  /**
   * Usually the object the job acts on: a handler, runtime, connector, listener or holder,
   * depending on kind.
   */
  public final Object target;
  /**
   * Usually the value the job delivers or applies: a status, response, config, task, runnable or
   * resource, depending on kind.
   */
  public final Object payload;

  /**
   * Takes target, kind, payload in that order. The next constructor takes payload first, so
   * callers must match the overload they pick; the position of the int tells them apart.
   */
  public DispatchRunnable(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Takes the same three values with payload first and kind last.
   */
  public DispatchRunnable(Object payload, Object target, int kind) {
    this.kind = kind;
    this.payload = payload;
    this.target = target;
  }

  /**
   * Fixes kind 17, the branch that queues the runnable on the upload runtime and then drains its
   * pending list.
   */
  public DispatchRunnable(UploadRuntime runtime, Runnable runnable) {
    this.kind = 17;
    this.target = runtime;
    this.payload = runnable;
  }

  /**
   * Each case casts its fields without checking them. Cases that return early, such as 19 and 20,
   * skip only the break, not other cases.
   */
  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        ((Runnable) this.payload).run();
        break;
      }
      case 2: {
        // The client entry is looked up by the handler's key. If it is no longer registered, the
        // status is dropped and nothing else runs.
        ClientConnectionHandler handler = (ClientConnectionHandler) this.target;
        ApiClientEntry entry = (ApiClientEntry) handler.manager.clientsByKey.get(handler.apiKey);
        if (entry != null) {
          ConnectionStatus status = (ConnectionStatus) this.payload;
          // Status code 0 counts as success. Any other code is passed to the entry unchanged as a
          // connection failure.
          if (status.statusCode == 0) {
            handler.connectionReady = true;
            // A client that needs an account can fetch the remote service only once sign-in has
            // stored an accessor. If none is stored yet, the sign-in branch (kind 4) makes the
            // call when it stores one, because connectionReady is now true.
            if (handler.client.requiresAccount()) {
              if (handler.connectionReady) {
                AccountAccessor accessor = handler.accountAccessor;
                if (accessor != null) {
                  handler.client.getRemoteService(accessor, handler.scopes);
                }
              }
            } else {
              // A client without an account fetches the service directly with its own scopes. A
              // SecurityException disconnects it and reports a new status with code 10 to the
              // entry.
              try {
                ApiClient client = handler.client;
                client.getRemoteService(null, client.getScopes());
              } catch (SecurityException exception) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", exception);
                handler.client.disconnect("Failed to get service from broker.");
                entry.onConnectionFailed(new ConnectionStatus(10), null);
              }
            }
          } else {
            entry.onConnectionFailed(status, null);
          }
        }
        break;
      }
      // Only dereferences both fields through getClass(), which throws NullPointerException when
      // either is null. No other work is done.
      case 3: {
        ((PendingOperation) this.payload).getClass();
        ((OperationHost) this.target).getClass();
        break;
      }
      case 4: {
        // Both the response status and the resolved-account status must have code 0 before an
        // accessor is built. A failure at either level goes to onSignInFailed with that status.
        SignInHandler handler = (SignInHandler) this.target;
        SignInResponse response = (SignInResponse) this.payload;
        ClientLogger logger = SignInHandler.logger;
        ConnectionStatus status = response.status;
        if (status.statusCode == 0) {
          ResolveAccountResult accountResult = response.accountResult;
          Checks.checkNotNull(accountResult);
          status = accountResult.status;
          if (status.statusCode == 0) {
            ClientConnectionHandler connectionHandler = handler.connectionHandler;
            IBinder binder = accountResult.accessorBinder;
            AccountAccessor accessor;
            if (binder == null) {
              accessor = null;
            } else {
              int stubId = BinderStub.stubId;
              // A binder that lives in this process returns its own AccountAccessor from
              // queryLocalInterface. A binder from another process is wrapped in a proxy instead.
              IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
              accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new AccountAccessorProxy(binder);
            }
            connectionHandler.getClass();
            Set scopes;
            // An accessor without scopes is treated like a null response and fails with status 4.
            // Otherwise both are stored for the connection branch (kind 2), and the service is
            // fetched now only if the connection has already succeeded.
            if (accessor != null && (scopes = handler.scopes) != null) {
              connectionHandler.accountAccessor = accessor;
              connectionHandler.scopes = scopes;
              if (connectionHandler.connectionReady) {
                connectionHandler.client.getRemoteService(accessor, scopes);
              }
            } else {
              Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
              connectionHandler.onSignInFailed(new ConnectionStatus(4));
            }
          } else {
            String statusText = String.valueOf(status);
            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText), new Exception());
            handler.connectionHandler.onSignInFailed(status);
          }
        } else {
          handler.connectionHandler.onSignInFailed(status);
        }
        // Reached after each outcome above, so the sign-in client is disconnected once its
        // response has been handled.
        handler.signInClient.disconnect();
        break;
      }
      // Like kind 3, this only forces a null check on target through getClass().
      case 5: {
        ((ApiTask) this.target).getClass();
        break;
      }
      // On the main thread the job posts itself to the component's scheduler and returns. When it
      // runs again off the main thread, it takes the else path.
      case 6: {
        ((ComponentContext) this.payload).checkActive();
        if (ThreadChecks.isMainThread()) {
          ((ComponentContext) this.payload).getScheduler().post(this);
        } else {
          // Reading the time and then zeroing it means that of two queued runs for the same task
          // only the first executes it. A time already at zero skips execute().
          boolean bl = ((DelayedTask) this.target).scheduledTime != 0L;
          ((DelayedTask) this.target).scheduledTime = 0L;
          if (bl) {
            ((DelayedTask) this.target).execute();
          }
        }
        break;
      }
      case 7: {
        // Starts the measurement runtime on its worker thread. It builds the core components,
        // initializes three of them in a fixed order, applies stored and default consent, checks
        // upload readiness and app ids, and sets up triggers. Each initialize block throws on a
        // second call, so this job must run once per runtime.
        MeasurementRuntime runtime = (MeasurementRuntime) this.target;
        RuntimeConfig runtimeConfig = (RuntimeConfig) this.payload;
        WorkerScheduler scheduler = runtime.scheduler;
        MeasurementRuntime.requireReady(scheduler);
        scheduler.assertOnWorker();
        // Each component is created and prepared before it is stored on the runtime, so later
        // steps that read runtime.appMetadata, eventStore or serviceConnector find prepared
        // objects.
        EnvironmentInfo environmentInfo = new EnvironmentInfo(runtime);
        environmentInfo.start();
        runtime.environmentInfo = environmentInfo;
        AppMetadataComponent appMetadata = new AppMetadataComponent(runtime, runtimeConfig.identityValue);
        appMetadata.prepare();
        runtime.appMetadata = appMetadata;
        EventStore eventStore = new EventStore(runtime);
        eventStore.prepare();
        runtime.eventStore = eventStore;
        ServiceConnector serviceConnector = new ServiceConnector(runtime);
        serviceConnector.prepare();
        runtime.serviceConnector = serviceConnector;
        MeasurementUtils utils = runtime.utils;
        // All three blocks follow one pattern: throw on a second call, initialize, bump the
        // runtime's shared counter, mark initialized. That counter is compared with
        // expectedComponents further down.
        if (utils.initialized) {
          throw new IllegalStateException("Can't initialize twice");
        }
        utils.initialize();
        ((MeasurementRuntime) utils.host).initializedComponents.incrementAndGet();
        utils.initialized = true;
        PreferenceStore preferences = runtime.preferences;
        if (preferences.initialized) {
          throw new IllegalStateException("Can't initialize twice");
        }
        preferences.prepare();
        ((MeasurementRuntime) preferences.host).initializedComponents.incrementAndGet();
        preferences.initialized = true;
        AppMetadataComponent registeredMetadata = runtime.appMetadata;
        if (registeredMetadata.initialized) {
          throw new IllegalStateException("Can't initialize twice");
        }
        registeredMetadata.initialize();
        ((MeasurementRuntime) registeredMetadata.host).initializedComponents.incrementAndGet();
        registeredMetadata.initialized = true;
        MeasurementLog log = runtime.log;
        MeasurementRuntime.requireReady(log);
        // The number is only passed to the log as the version value. Nothing else in this method
        // reads it.
        Long version = 106000L;
        LogChannel info = log.info;
        info.logValue(version, "App measurement initialized, version");
        MeasurementRuntime.requireReady(log);
        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appId = appMetadata.getDebugAppId();
        // The debug-mode hint is printed only when no override package is set. It says whether the
        // current app id already matches the configured debug target.
        if (TextUtils.isEmpty(runtime.overridePackage)) {
          String message;
          if (utils.matchesDebugApp(appId, runtime.settings.debugTarget)) {
            MeasurementRuntime.requireReady(log);
            message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
          } else {
            MeasurementRuntime.requireReady(log);
            message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appId;
          }
          info.log(message);
        }
        MeasurementRuntime.requireReady(log);
        log.debug.log("Debug-level message logging enabled");
        // A mismatch is logged, not thrown, so start-up goes on with whatever did register. For
        // example, expected 5 and counted 4 logs both numbers, and started is still set.
        int expected = runtime.expectedComponents;
        AtomicInteger initializedComponents = runtime.initializedComponents;
        if (expected != initializedComponents.get()) {
          MeasurementRuntime.requireReady(log);
          Integer expectedCount = runtime.expectedComponents;
          Integer actualCount = initializedComponents.get();
          log.error.logPair("Not all components initialized", expectedCount, actualCount);
        }
        // Set before the consent and upload work below, so anything those steps call that checks
        // started sees true.
        runtime.started = true;
        LaunchParams launchParams = runtimeConfig.launchParams;
        WorkerScheduler workerScheduler = runtime.scheduler;
        MeasurementRuntime.requireReady(workerScheduler);
        workerScheduler.assertOnWorker();
        TriggerFlagGroup.load();
        Flag triggersFlag = Flags.triggers;
        MeasurementSettings settings = runtime.settings;
        // Receiver registration needs both the triggers flag and device support for triggers. The
        // trigger fetch near the end of this branch repeats the same two checks.
        boolean triggersEnabled = settings.isEnabled(null, triggersFlag);
        MeasurementUtils utilities = runtime.utils;
        if (triggersEnabled) {
          MeasurementRuntime.requireInitialized(utilities);
          if (utilities.supportsTriggers()) {
            utilities.assertOnWorker();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            MeasurementRuntime host = (MeasurementRuntime) utilities.host;
            TriggerReceiver receiver = new TriggerReceiver(host);
            ReceiverCompat.register(utilities.getContext(), receiver, filter);
            utilities.getLog().debug.log("Registered app receiver");
          }
        }
        PreferenceStore store = runtime.preferences;
        MeasurementRuntime.requireInitialized(store);
        ConsentState consent = store.getConsentState();
        // Manifest defaults for ad and analytics storage. Each is compared with UNINITIALIZED to
        // tell whether a default was given.
        ConsentValue adStorage = settings.getConsentDefault("google_analytics_default_allow_ad_storage", false);
        ConsentValue analyticsStorage = settings.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
        ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
        long startTime = runtime.startTime;
        EventManager eventManager = runtime.eventManager;
        ConsentState overrideConsent;
        // Resolves overrideConsent. A manifest default wins when at least one is set and source
        // -10 may be applied. Otherwise, an app with a gmpAppId whose stored source is 0, 10, 30
        // or 40 gets an empty source -10 state applied with flag false and no override. An app
        // without a gmpAppId may take launch-parameter consent at source 30.
        resolveConsent: {
          if (adStorage == uninitialized && analyticsStorage == uninitialized || !store.canApplySource(-10)) {
            if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId())) {
              int source = consent.source;
              if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                MeasurementRuntime.requireRegistered(eventManager);
                eventManager.applyConsent(new ConsentState(-10), startTime, false);
                overrideConsent = null;
                break resolveConsent;
              }
            }
            Bundle bundle;
            // Any failed condition leaves overrideConsent null. The value assigned inside the
            // condition is kept only when a launch bundle exists, source 30 may be applied and the
            // parsed state is specified.
            if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) || launchParams == null
                || (bundle = launchParams.consent) == null || !store.canApplySource(30)
                || !(overrideConsent = ConsentState.fromBundle(30, bundle)).isSpecified()) {
              overrideConsent = null;
            }
          } else {
            // Builds a state that holds only the two manifest defaults, under source -10.
            EnumMap<ConsentType, ConsentValue> map = new EnumMap<>(ConsentType.class);
            map.put(ConsentType.AD_STORAGE, adStorage);
            map.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
            overrideConsent = new ConsentState(map, -10);
          }
        }
        // An override is applied with flag true, and it also replaces the stored consent that is
        // passed to setConsent next.
        if (overrideConsent != null) {
          MeasurementRuntime.requireRegistered(eventManager);
          eventManager.applyConsent(overrideConsent, startTime, true);
          consent = overrideConsent;
        }
        MeasurementRuntime.requireRegistered(eventManager);
        eventManager.setConsent(consent);
        // DMA consent follows its own ladder. First comes the manifest ad-user-data default. Next,
        // apps with a gmpAppId whose stored DMA source is 0 or 30 get an empty source -10 record.
        // Last, apps without a gmpAppId take launch-parameter values.
        int dmaSource = store.getDmaConsent().source;
        ConsentValue adPersonalization = settings.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        MeasurementLog runtimeLog = runtime.log;
        // The ad-personalization default is only logged here. This method does not apply it.
        if (adPersonalization != uninitialized) {
          MeasurementRuntime.requireReady(runtimeLog);
          runtimeLog.verbose.logValue(adPersonalization, "Default ad personalization consent from Manifest");
        }
        ConsentValue adUserData = settings.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
        // hasPrecedence(-10, dmaSource) gates the manifest value against the stored source. Kind
        // 13 makes the same call before it writes DMA consent.
        if (adUserData != uninitialized && ConsentState.hasPrecedence(-10, dmaSource)) {
          MeasurementRuntime.requireRegistered(eventManager);
          EnumMap<ConsentType, ConsentValue> map = new EnumMap<>(ConsentType.class);
          map.put(ConsentType.AD_USER_DATA, adUserData);
          eventManager.applyDmaConsent(new DmaConsent(map, -10, null, null), true);
        } else if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
          MeasurementRuntime.requireRegistered(eventManager);
          eventManager.applyDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
          if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) && launchParams != null) {
            Bundle bundle = launchParams.consent;
            if (bundle != null && ConsentState.hasPrecedence(30, dmaSource)) {
              DmaConsent dmaConsent = DmaConsent.fromBundle(30, bundle);
              if (dmaConsent.hasValue()) {
                MeasurementRuntime.requireRegistered(eventManager);
                eventManager.applyDmaConsent(dmaConsent, true);
              }
            }
          }
          // The personalization flag from launch parameters becomes the allow_personalized_ads
          // user property only when no personalization setting is stored yet, so an existing
          // stored value is not replaced here.
          if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) && launchParams != null) {
            Bundle bundle = launchParams.consent;
            if (bundle != null && store.personalizationSetting.get() == null) {
              Boolean allowed = DmaConsent.readAdPersonalization(bundle);
              if (allowed != null) {
                MeasurementRuntime.requireRegistered(eventManager);
                String value = allowed.toString();
                eventManager.setUserProperty(launchParams.origin, "allow_personalized_ads", value, false);
              }
            }
          }
        }
        Boolean tcfEnabled = settings.getBoolean("google_analytics_tcf_data_enabled");
        // A missing setting counts as enabled, so only an explicit false skips the TCF client.
        if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
          MeasurementRuntime.requireReady(runtimeLog);
          runtimeLog.debug.log("TCF client enabled.");
          MeasurementRuntime.requireRegistered(eventManager);
          eventManager.assertOnWorker();
          eventManager.getLog().debug.log("Register tcfPrefChangeListener.");
          // The task and listener are created once per event manager. Every later run of this
          // branch registers that same listener instance.
          if (eventManager.tcfListener == null) {
            MeasurementRuntime host = (MeasurementRuntime) eventManager.host;
            eventManager.tcfTask = new TcfTask(eventManager, host, 1);
            eventManager.tcfListener = new TcfPreferenceListener(1, eventManager);
          }
          eventManager.getStore().getDefaultSharedPreferences().registerOnSharedPreferenceChangeListener(eventManager.tcfListener);
          MeasurementRuntime.requireRegistered(eventManager);
          eventManager.processTcfData();
        }
        // First open time is written only while it is still 0, so later starts keep it. An app id
        // change further down resets it to this start time.
        LongPreference firstOpen = store.firstOpenTime;
        if (firstOpen.get() == 0L) {
          MeasurementRuntime.requireReady(runtimeLog);
          Long firstOpenTime = startTime;
          runtimeLog.verbose.logValue(firstOpenTime, "Persisting first open");
          firstOpen.set(startTime);
        }
        MeasurementRuntime.requireRegistered(eventManager);
        eventManager.sessionManager.start();
        // The labelled block lets start-up stop early when the app has neither a gmpAppId nor an
        // admobAppId. The trigger fetch and the startup flag after the block still run.
        startup: {
          // When uploading is impossible and measurement is enabled, each missing permission is
          // logged as an error. A disabled receiver or service is also logged, unless the package
          // is restricted or this runs inside the service. A final error says measurement is
          // disabled.
          if (!runtime.canUpload()) {
            if (runtime.isEnabled()) {
              MeasurementRuntime.requireInitialized(utilities);
              if (!utilities.hasPermission("android.permission.INTERNET")) {
                MeasurementRuntime.requireReady(runtimeLog);
                runtimeLog.error.log("App is missing INTERNET permission");
              }
              if (!utilities.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                MeasurementRuntime.requireReady(runtimeLog);
                runtimeLog.error.log("App is missing ACCESS_NETWORK_STATE permission");
              }
              Context context = runtime.context;
              if (!PackageInspector.of(context).isRestricted() && !settings.isRunningInService()) {
                if (!MeasurementUtils.isReceiverEnabled(context)) {
                  MeasurementRuntime.requireReady(runtimeLog);
                  runtimeLog.error.log("AppMeasurementReceiver not registered/enabled");
                }
                if (!MeasurementUtils.isServiceEnabled(context)) {
                  MeasurementRuntime.requireReady(runtimeLog);
                  runtimeLog.error.log("AppMeasurementService not registered/enabled");
                }
              }
              MeasurementRuntime.requireReady(runtimeLog);
              runtimeLog.error.log("Uploading is not possible. App measurement disabled");
            }
          } else {
            boolean noGmpAppId = TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId());
            StringPreference appInstanceId = store.appInstanceId;
            checkAppIds: {
              // Without a gmpAppId, the id-change check runs only if an admobAppId exists. With
              // neither id, the check and the id writes are skipped.
              if (noGmpAppId) {
                AppMetadataComponent metadata = runtime.getAppMetadata();
                metadata.checkInitialized();
                if (TextUtils.isEmpty(metadata.admobAppId)) {
                  break checkAppIds;
                }
              }
              runtime.checkReady();
              String gmpAppId = runtime.getAppMetadata().getGmpAppId();
              store.assertOnWorker();
              String storedGmpAppId = store.getPreferences().getString("gmp_app_id", null);
              AppMetadataComponent metadata = runtime.getAppMetadata();
              metadata.checkInitialized();
              String admobAppId = metadata.admobAppId;
              store.assertOnWorker();
              // Compares the current ids with the ones stored on the last start. On a change,
              // every preference is cleared except the collection flag, which is read before
              // clear() and written back. The event store and service connection are also reset,
              // and the connection is re-established if needed.
              if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, store.getPreferences().getString("admob_app_id", null))) {
                MeasurementRuntime.requireReady(runtimeLog);
                runtimeLog.info.log("Rechecking which service to use due to a GMP App Id change");
                store.assertOnWorker();
                Boolean collectionFlag = store.readCollectionFlag();
                SharedPreferences.Editor editor = store.getPreferences().edit();
                editor.clear();
                editor.apply();
                if (collectionFlag != null) {
                  store.writeCollectionFlag(collectionFlag);
                }
                MeasurementRuntime.requireRegistered(runtime.eventStore);
                runtime.eventStore.resetData();
                runtime.serviceConnector.resetState();
                runtime.serviceConnector.connectIfNeeded();
                firstOpen.set(startTime);
                appInstanceId.set(null);
              }
              // The current ids are stored on every start, changed or not, so the next start
              // compares against them.
              String currentGmpAppId = runtime.getAppMetadata().getGmpAppId();
              store.assertOnWorker();
              SharedPreferences.Editor editor = store.getPreferences().edit();
              editor.putString("gmp_app_id", currentGmpAppId);
              editor.apply();
              AppMetadataComponent currentMetadata = runtime.getAppMetadata();
              currentMetadata.checkInitialized();
              String currentAdmobAppId = currentMetadata.admobAppId;
              store.assertOnWorker();
              SharedPreferences.Editor admobEditor = store.getPreferences().edit();
              admobEditor.putString("admob_app_id", currentAdmobAppId);
              admobEditor.apply();
            }
            // Without analytics-storage consent, the stored app instance id is cleared before it
            // is read, so the event manager receives null.
            if (!store.getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
              appInstanceId.set(null);
            }
            MeasurementRuntime.requireRegistered(eventManager);
            eventManager.applyStoredValue(appInstanceId.get());
            MeasurementRuntime.requireInitialized(utilities);
            boolean hasRemoteConfig = false;
            // Probes for the remote config class through the app's class loader. A
            // ClassNotFoundException only leaves hasRemoteConfig false.
            try {
              utilities.getContext().getClassLoader()
                  .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
              hasRemoteConfig = true;
            } catch (ClassNotFoundException exception) {
              // Remote config is optional; its absence is handled below.
            }
            // When that class is absent, any recorded active rollouts are cleared and a warning is
            // logged.
            if (!hasRemoteConfig) {
              StringPreference rollouts = store.activeRollouts;
              if (!TextUtils.isEmpty(rollouts.get())) {
                MeasurementRuntime.requireReady(runtimeLog);
                runtimeLog.warn.log("Remote config removed with active feature rollouts");
                rollouts.set(null);
              }
            }
            if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId())) {
              AppMetadataComponent metadata = runtime.getAppMetadata();
              metadata.checkInitialized();
              if (TextUtils.isEmpty(metadata.admobAppId)) {
                break startup;
              }
            }
            boolean enabled = runtime.isEnabled();
            SharedPreferences sharedPreferences = store.sharedPreferences;
            // Deferred collection is written only when no stored value exists and settings have no
            // preset. It stores the inverse of enabled, so a disabled app is marked deferred.
            if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection"))
                && !settings.isCollectionPreset()) {
              store.setDeferredCollection(!enabled);
            }
            if (enabled) {
              MeasurementRuntime.requireRegistered(eventManager);
              eventManager.startCollection();
            }
            SessionTracker sessionTracker = runtime.sessionTracker;
            MeasurementRuntime.requireRegistered(sessionTracker);
            sessionTracker.timer.start();
            // Requests the app instance id into a fresh reference that this method does not read.
            // It then enqueues operation 9 with the stored consent bundle and freshly built app
            // info.
            runtime.getServiceConnector().requestAppInstanceId(new AtomicReference<>());
            ServiceConnector connector = runtime.getServiceConnector();
            Bundle bundle = store.consentBundle.toBundle();
            connector.assertOnWorker();
            connector.checkInitialized();
            AppInfo appInfo = connector.buildAppInfo(false);
            connector.enqueue(new ScheduledOperation(connector, appInfo, bundle, 9));
          }
        }
        TriggerFlagGroup.load();
        // The flag group is loaded again before this second check. The trigger fetch runs on a new
        // plain thread rather than on the worker.
        if (settings.isEnabled(null, Flags.triggers)) {
          MeasurementRuntime.requireInitialized(utilities);
          if (utilities.supportsTriggers()) {
            MeasurementRuntime.requireRegistered(eventManager);
            new Thread(eventManager::fetchTriggers).start();
          }
        }
        // Set last, after every start-up step, including when the startup block was left early.
        store.startupFlag.set(true);
        break;
      }
      case 8: {
        // Stores or clears one pending user property for its app. A null value clears it and any
        // other value stores it. An app unknown to the upload runtime leaves nothing changed.
        // ensureStarted runs first, before getApp is called.
        ServiceBinder binder = (ServiceBinder) this.target;
        binder.runtime.ensureStarted();
        PendingProperty property = (PendingProperty) this.payload;
        if (property.entry.getValue() == null) {
          UploadRuntime uploadRuntime = binder.runtime;
          uploadRuntime.getClass();
          String appId = property.appId;
          Checks.checkNotNull(appId);
          AppInfo appInfo = uploadRuntime.getApp(appId);
          if (appInfo != null) {
            uploadRuntime.clearProperty(property, appInfo);
          }
        } else {
          UploadRuntime uploadRuntime = binder.runtime;
          uploadRuntime.getClass();
          String appId = property.appId;
          Checks.checkNotNull(appId);
          AppInfo appInfo = uploadRuntime.getApp(appId);
          if (appInfo != null) {
            uploadRuntime.storeProperty(property, appInfo);
          }
        }
        break;
      }
      case 9: {
        EventManager eventManager = (EventManager) this.payload;
        List list = (List) this.target;
        eventManager.assertOnWorker();
        // Triggers are handled only on API 30 (Build.VERSION_CODES.R) and later. On older versions
        // the list is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          SparseArray timestamps = eventManager.getStore().getTriggerTimestamps();
          for (TriggerUri trigger : (List<TriggerUri>) list) {
            // A trigger is skipped when its source already has a stored timestamp at or after its
            // own. With 500 stored for source 2, a trigger at 400 or 500 is skipped and one at 600
            // is queued. A source with no entry always queues.
            if (timestamps.contains(trigger.source) && (Long) timestamps.get(trigger.source) >= trigger.timestamp) {
              continue;
            }
            eventManager.getPendingTriggers().add(trigger);
          }
          eventManager.processTriggers();
        }
        break;
      }
      case 10: {
        // Replaces the metadata value and calls onValueChanged only when an earlier non-null value
        // differs. null to "a" calls nothing, "a" to "b" calls it once, and "a" to "a" calls
        // nothing.
        ScopedComponent component = (EventManager) this.payload;
        String string = (String) this.target;
        AppMetadataComponent metadata = component.getAppMetadata();
        String current = metadata.currentValue;
        boolean bl = current != null && !current.equals(string);
        metadata.currentValue = string;
        if (bl) {
          component.getAppMetadata().onValueChanged();
        }
        break;
      }
      case 11: {
        // Answers a session-id request. The answer is null when analytics consent is denied, when
        // the stored session has expired at the current time, or when the stored id is 0.
        // Otherwise the stored id is sent as a long.
        EventManager eventManager = (EventManager) this.target;
        RuntimeComponent sessionSource = eventManager.getSessionSource();
        Long sessionId;
        if (!sessionSource.getStore().getConsentState().allowsAnalytics()) {
          sessionSource.getLog().trace.log("Analytics storage consent denied; will not get session id");
          sessionId = null;
        } else {
          PreferenceStore store = sessionSource.getStore();
          sessionSource.getClock().getClass();
          if (!store.isExpired(System.currentTimeMillis()) && store.sessionIdPreference.get() != 0L) {
            sessionId = store.sessionIdPreference.get();
          } else {
            sessionId = null;
          }
        }
        Object receiver = this.payload;
        if (sessionId != null) {
          MeasurementUtils utils = ((MeasurementRuntime) eventManager.host).utils;
          MeasurementRuntime.requireInitialized(utils);
          utils.sendLong((BundleReceiver) receiver, sessionId);
        } else {
          // A null answer goes straight to onResult. A RemoteException from the receiver is logged
          // rather than thrown, so the job still completes.
          try {
            ((BundleReceiver) receiver).onResult(null);
          } catch (RemoteException exception) {
            MeasurementLog log = ((MeasurementRuntime) eventManager.host).log;
            MeasurementRuntime.requireReady(log);
            log.error.logValue(exception, "getSessionId failed with exception");
          }
        }
        break;
      }
      // Enables or disables measurement with the payload's Boolean. This job always passes true as
      // the second argument.
      case 12: {
        ((EventManager) this.target).setMeasurementEnabled((Boolean) this.payload, true);
        break;
      }
      case 13: {
        // Writes the proposed DMA consent only when its source has precedence over the stored one.
        // The service is then told, by a queued task when it is available or by requestSync(false)
        // when not. A lower-precedence proposal is logged with its source and dropped.
        EventManager eventManager = (EventManager) this.target;
        PreferenceStore store = eventManager.getStore();
        DmaConsent consent = (DmaConsent) this.payload;
        store.assertOnWorker();
        DmaConsent storedConsent = store.getDmaConsent();
        boolean bl;
        if (ConsentState.hasPrecedence(consent.source, storedConsent.source)) {
          SharedPreferences.Editor editor = store.getPreferences().edit();
          editor.putString("dma_consent_settings", consent.encoded);
          editor.apply();
          bl = true;
        } else {
          bl = false;
        }
        if (bl) {
          eventManager.getLog().verbose.logValue(consent, "Setting DMA consent(FE)");
          boolean bl2 = eventManager.getServiceConnector().isServiceAvailable();
          ServiceConnector connector = eventManager.getServiceConnector();
          if (bl2) {
            connector.assertOnWorker();
            connector.checkInitialized();
            connector.enqueue(new ServiceTask(connector, 1));
          } else {
            connector.requestSync(false);
          }
        } else {
          MeasurementLog log = eventManager.getLog();
          Integer source = consent.source;
          log.info.logValue(source, "Lower precedence consent source ignored, proposed source");
        }
        break;
      }
      // Sets or clears the event interceptor on the worker thread. A null payload always clears
      // it, and the interceptor already set is accepted again. A different non-null interceptor is
      // checked against current being null, with the message that one is already set.
      case 14: {
        EventManager eventManager = ((AppMeasurementDynamiteService) this.target).runtime.eventManager;
        MeasurementRuntime.requireRegistered(eventManager);
        EventInterceptor interceptor = (EventInterceptor) this.payload;
        eventManager.assertOnWorker();
        eventManager.checkInitialized();
        if (interceptor != null) {
          EventInterceptor current = eventManager.interceptor;
          if (interceptor != current) {
            Checks.check("EventInterceptor already set.", current == null);
          }
        }
        eventManager.interceptor = interceptor;
        break;
      }
      case 15: {
        ServiceConnector connector = (ServiceConnector) this.target;
        app.background.MeasurementServiceProxy service = connector.service;
        if (service == null) {
          connector.getLog().error.log("Failed to send current screen to service");
        } else {
          try {
            ScreenInfo screen = (ScreenInfo) this.payload;
            long screenId;
            String packageName;
            String screenName;
            String screenClass;
            // A null screen sends id 0 and a null name and class. The package name is sent in both
            // cases.
            if (screen == null) {
              packageName = connector.getContext().getPackageName();
              screenId = 0L;
              screenName = null;
              screenClass = null;
            } else {
              screenId = screen.id;
              screenName = screen.name;
              screenClass = screen.className;
              packageName = connector.getContext().getPackageName();
            }
            service.setCurrentScreen(screenId, screenName, screenClass, packageName);
            // Runs only after the remote call returned. A RemoteException skips it and is logged
            // instead.
            connector.onServiceUsed();
          } catch (RemoteException exception) {
            connector.getLog().error.logValue(exception, "Failed to send current screen to the service");
          }
        }
        break;
      }
      case 16: {
        ServiceConnector connector = ((ServiceConnectionHandler) this.target).connector;
        ComponentName componentName = (ComponentName) this.payload;
        connector.assertOnWorker();
        // Acts only while a service is held. The first disconnect notice clears the reference and
        // starts a reconnect, and repeated notices find null and do nothing.
        if (connector.service != null) {
          connector.service = null;
          connector.getLog().verbose.logValue(componentName, "Disconnected from device MeasurementService");
          connector.assertOnWorker();
          connector.connectIfNeeded();
        }
        break;
      }
      case 17: {
        UploadRuntime uploadRuntime = (UploadRuntime) this.target;
        uploadRuntime.ensureStarted();
        Runnable runnable = (Runnable) this.payload;
        uploadRuntime.getScheduler().assertOnWorker();
        // The queue is created on first use and lives on the runtime. Draining follows each add,
        // on the worker thread asserted above.
        if (uploadRuntime.pendingTasks == null) {
          uploadRuntime.pendingTasks = new ArrayList<>();
        }
        uploadRuntime.pendingTasks.add(runnable);
        uploadRuntime.drainPendingTasks();
        break;
      }
      case 18: {
        // Starts the upload runtime on its worker. Each component is built, attached and only then
        // stored on the runtime, and the settings receive the metadata provider, which must be
        // non-null. ready is set before the database is prepared, stale triggers are purged and
        // the runtime starts.
        UploadRuntime uploadRuntime = (UploadRuntime) this.target;
        uploadRuntime.getScheduler().assertOnWorker();
        uploadRuntime.networkMonitor = new NetworkMonitor(uploadRuntime);
        LocalDatabase database = new LocalDatabase(uploadRuntime);
        database.attach();
        uploadRuntime.database = database;
        MeasurementSettings settings = uploadRuntime.getSettings();
        MetadataProvider provider = uploadRuntime.provider;
        Checks.checkNotNull(provider);
        settings.provider = provider;
        SessionStore sessionStore = new SessionStore(uploadRuntime);
        sessionStore.attach();
        uploadRuntime.sessionStore = sessionStore;
        RecordValidator validator = new RecordValidator(uploadRuntime);
        validator.attach();
        uploadRuntime.validator = validator;
        DefaultManagedComponent defaultComponent = new DefaultManagedComponent(uploadRuntime);
        defaultComponent.attach();
        uploadRuntime.defaultComponent = defaultComponent;
        UploadScheduler uploadScheduler = new UploadScheduler(uploadRuntime);
        uploadScheduler.attach();
        uploadRuntime.uploadScheduler = uploadScheduler;
        uploadRuntime.uploadConnection = new UploadConnection(uploadRuntime);
        // A count mismatch is logged without stopping start-up. This message gives the initialized
        // count first and the expected count second.
        if (uploadRuntime.initializedCount != uploadRuntime.componentCount) {
          MeasurementLog log = uploadRuntime.getLog();
          Integer registered = uploadRuntime.initializedCount;
          Integer expected = uploadRuntime.componentCount;
          log.error.logPair("Not all upload components initialized", registered, expected);
        }
        uploadRuntime.ready = true;
        uploadRuntime.getScheduler().assertOnWorker();
        LocalDatabase preparedDatabase = uploadRuntime.database;
        UploadRuntime.requireAttached(preparedDatabase);
        preparedDatabase.prepareDatabase();
        LocalDatabase activeDatabase = uploadRuntime.database;
        UploadRuntime.requireAttached(activeDatabase);
        activeDatabase.assertOnWorker();
        activeDatabase.checkAttached();
        if (activeDatabase.isAvailable()) {
          Flag retention = Flags.triggerRetention;
          // A retention of 0 turns the purge off. Otherwise, rows whose timestamp lies farther
          // than the retention from now, in either direction, are deleted. With now at 10000 and
          // retention 3000, rows at 6000 and 14000 go (distance 4000) and a row at 8000 stays
          // (distance 2000).
          if (((Long) retention.get(null)).longValue() != 0L) {
            SQLiteDatabase sqliteDatabase = activeDatabase.getDatabase();
            activeDatabase.getClock().getClass();
            int deleted = sqliteDatabase.delete("trigger_uris",
                "abs(timestamp_millis - ?) > cast(? as integer)",
                new String[]{String.valueOf(System.currentTimeMillis()),
                    String.valueOf(retention.get(null))});
            if (deleted > 0) {
              MeasurementLog log = activeDatabase.getLog();
              Integer rowsDeleted = deleted;
              log.verbose.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
            }
          }
        }
        // First run time is written only once, while it is still 0.
        if (uploadRuntime.sessionStore.firstRunTime.get() == 0L) {
          LongPreference firstRunTime = uploadRuntime.sessionStore.firstRunTime;
          uploadRuntime.getClock().getClass();
          firstRunTime.set(System.currentTimeMillis());
        }
        uploadRuntime.start();
        break;
      }
      case 19: {
        // Completes the listener's result task from the source task. A canceled source cancels the
        // result, a continuation value becomes the result, and a thrown exception becomes the
        // failure.
        ContinuationListener listener = (ContinuationListener) this.target;
        if (((TaskImpl) (Task) this.payload).canceled) {
          listener.resultTask.setCanceled();
        } else {
          Object result;
          try {
            result = listener.continuation.apply((Task) this.payload);
          } catch (WrappedExecutionException exception) {
            // A wrapped exception is unwrapped when its cause is an Exception. When the cause is
            // an Error or null, the wrapper itself is set.
            if (exception.getCause() instanceof Exception) {
              listener.resultTask.setException((Exception) exception.getCause());
            } else {
              listener.resultTask.setException(exception);
            }
            // Returning here skips setResult, so this job completes the result task only once.
            return;
          } catch (Exception exception) {
            listener.resultTask.setException(exception);
            return;
          }
          listener.resultTask.setResult(result);
        }
        break;
      }
      case 20: {
        // The continuation must return a task, whose outcome is forwarded by adding this listener
        // for success, failure and cancel. Unlike kind 19, this branch does not check whether the
        // source task was canceled.
        ContinuationListener listener = (ContinuationListener) this.target;
        Task task;
        try {
          task = (Task) listener.continuation.apply((Task) this.payload);
        } catch (WrappedExecutionException exception) {
          if (exception.getCause() instanceof Exception) {
            listener.resultTask.setException((Exception) exception.getCause());
          } else {
            listener.resultTask.setException(exception);
          }
          return;
        } catch (Exception exception) {
          listener.resultTask.setException(exception);
          return;
        }
        // A null task fails the listener with a NullPointerException instead of being chained.
        if (task == null) {
          listener.onFailure(new NullPointerException("Continuation returned null"));
        } else {
          DispatchExecutor executor = TaskExecutors.defaultExecutor;
          task.addSuccessListener(executor, listener);
          task.addFailureListener(executor, listener);
          task.addCanceledListener(executor, listener);
        }
        break;
      }
      case 21: {
        // The listener is read and called while holding the holder's primary lock, so code that
        // clears it under the same lock waits until the call returns. A null listener means
        // nothing is delivered.
        synchronized (((TaskCallbackHolder) this.target).primary) {
          Object listener = ((TaskCallbackHolder) this.target).listener;
          if ((CompleteCallback) listener != null) {
            ((CompleteCallback) listener).onComplete((Task) this.payload);
          }
        }
        break;
      }
      case 22: {
        this.deliverException();
        break;
      }
      case 23: {
        this.deliverResult();
        break;
      }
      case 24: {
        this.runContinuation();
        break;
      }
      case 25: {
        // Runs the callable and completes the task with its value. Exceptions are set as they are,
        // and any other Throwable, such as an Error, is wrapped in a RuntimeException so
        // setException always receives an Exception.
        Object task = this.payload;
        try {
          Callable callable = (Callable) this.target;
          ((TaskImpl) task).setResult(callable.call());
        } catch (Exception exception) {
          ((TaskImpl) task).setException(exception);
        } catch (Throwable throwable) {
          ((TaskImpl) task).setException(new RuntimeException(throwable));
        }
        break;
      }
      case 26: {
        this.propagateFuture();
        break;
      }
      case 27: {
        this.drainReferenceQueue();
        break;
      }
      case 28: {
        this.runCallable();
        break;
      }
      // Every kind without its own case lands here, including 1 and any value above 28, and is
      // handled as a reference-counted release.
      default: {
        this.releaseAndComplete();
      }
    }
  }

  /**
   * Copies a finished source future's outcome into the target future. On success it sets the
   * value; on failure it sets the cause of an ExecutionException, or a RuntimeException or Error
   * as it is.
   */
  private void propagateFuture() {
    Object future = this.target;
    Object source = this.payload;
    if (source instanceof PendingFuture) {
      throw null;
    }
    Object value;
    try {
      value = FutureResults.getDone((Future) source);
    } catch (ExecutionException executionException) {
      ((ResultFuture) future).setException(executionException.getCause());
      return;
    } catch (RuntimeException | Error error) {
      ((ResultFuture) future).setException(error);
      return;
    }
    ((ResultFuture) future).set(value);
  }

  /**
   * Completes the source with the callable's result. A ProcessingException passes through
   * unchanged, and any other Exception is wrapped in a ProcessingException with a fixed message,
   * so every failure set here has that type.
   */
  private final void runCallable() {
    Callable callable = (Callable) this.payload;
    CompletionSource completionSource = (CompletionSource) this.target;
    Object result;
    try {
      result = callable.call();
    } catch (ProcessingException processingException) {
      completionSource.setException(processingException);
      return;
    } catch (Exception exception) {
      completionSource.setException(new ProcessingException("Internal error has occurred when executing ML Kit tasks", exception));
      return;
    }
    completionSource.setResult(result);
  }

  /**
   * Drops one reference; the count must stay at 0 or above. At 0 the resource is released and then
   * marked inactive. For example, a count of 2 becomes 1 with no release, and the next run makes
   * it 0 and releases.
   */
  private final void releaseAndComplete() {
    RefCountedResource resource = (RefCountedResource) this.payload;
    CompletionSource completionSource = (CompletionSource) this.target;
    int remaining = resource.refCount.decrementAndGet();
    Checks.checkState(remaining >= 0);
    if (remaining == 0) {
      resource.release();
      resource.active.set(false);
    }
    // Both registries are cleared, and the source completed with null, on every run, whether or
    // not the count reached 0.
    PrimaryRegistry.entries.clear();
    SecondaryRegistry.entries.clear();
    completionSource.setResult(null);
  }

  /**
   * Blocks on the queue until the set is empty. The loop condition rereads the set after each
   * reference, so it ends only once all its entries have been removed.
   */
  private final void drainReferenceQueue() {
    ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
    Set set = (Set) this.target;
    while (!set.isEmpty()) {
      try {
        CleanupReference reference = (CleanupReference) referenceQueue.remove();
        // A reference is cleaned only if removing it from its registry succeeds, so one already
        // removed elsewhere is skipped without running its action.
        if (!reference.registry.remove(reference)) {
          continue;
        }
        reference.clear();
        // clear() runs before the cleanup action, so the action cannot reach the referent through
        // this reference.
        reference.cleanupAction.run();
      } catch (InterruptedException interruptedException) {
        // Interruptions are ignored; draining goes on until the set is empty.
      }
    }
  }

  /**
   * Calls the failure listener under the holder's primary lock with the task's exception, which
   * must be non-null. Without a listener nothing happens.
   */
  private final void deliverException() {
    synchronized (((TaskCallbackHolder) this.target).primary) {
      Object listener = ((TaskCallbackHolder) this.target).listener;
      if ((FailureCallback) listener != null) {
        FailureCallback callback = (FailureCallback) listener;
        Exception exception = ((Task) this.payload).getException();
        Checks.checkNotNull(exception);
        callback.onFailure(exception);
      }
      return;
    }
  }

  /**
   * Uses the same locking as failure delivery and passes the task's result to the success
   * listener, if one is set.
   */
  private final void deliverResult() {
    synchronized (((TaskCallbackHolder) this.target).primary) {
      Object listener = ((TaskCallbackHolder) this.target).listener;
      if ((SuccessCallback) listener != null) {
        ((SuccessCallback) listener).onSuccess(((Task) this.payload).getResult());
      }
    }
  }

  /**
   * Applies the continuation held in the holder's primary field to the finished task's result,
   * then chains the holder onto the returned task. Wrapped exceptions are unwrapped as in kind 19,
   * a CancellationException cancels instead of failing, and a null task fails with
   * NullPointerException.
   */
  private final void runContinuation() {
    Object object = this.target;
    TaskImpl next;
    try {
      next = ((SuccessContinuation) ((TaskCallbackHolder) object).primary).then(((Task) this.payload).getResult());
    } catch (WrappedExecutionException wrappedException) {
      if (wrappedException.getCause() instanceof Exception) {
        ((TaskCallbackHolder) object).onFailure((Exception) wrappedException.getCause());
        return;
      }
      ((TaskCallbackHolder) object).onFailure(wrappedException);
      return;
    } catch (CancellationException cancellationException) {
      ((TaskCallbackHolder) object).onCanceled();
      return;
    } catch (Exception exception) {
      ((TaskCallbackHolder) object).onFailure(exception);
      return;
    }
    TaskCallbackHolder holder = (TaskCallbackHolder) object;
    if (next == null) {
      holder.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }
    // The holder listens for success, failure and cancel on the default executor, so whichever
    // outcome the next task reaches is passed on to it.
    DispatchExecutor executor = TaskExecutors.defaultExecutor;
    next.addSuccessListener(executor, holder);
    next.addFailureListener(executor, holder);
    next.addCanceledListener(executor, holder);
  }

  /**
   * Only kind 26 gets a custom text: the class's simple name plus the target future as one unnamed
   * value. Every other kind uses Object's default text.
   */
  @Override
  public final String toString() {
    switch (this.kind) {
      case 26: {
        ToStringBuilder builder = new ToStringBuilder(DispatchRunnable.class.getSimpleName());
        ResultFuture future = (ResultFuture) this.target;
        // The node is linked at the builder's tail by hand, which appends it as the last value
        // printed.
        ValueNode node = new ValueNode((Object) null);
        builder.tail.next = node;
        builder.tail = node;
        node.value = future;
        return builder.toString();
      }
    }
    return super.toString();
  }
}
