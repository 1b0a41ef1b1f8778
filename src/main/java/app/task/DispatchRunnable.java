/*
 * Bundles a target object, an argument and an integer selector, so that one Runnable type can
 * carry many different deferred actions. run() switches on the selector, casts subject and
 * argument to the types that branch expects, and performs the action. The actions include
 * completing futures, forwarding camera state and capture results, creating or releasing surfaces
 * and textures for a GL-backed surface processor, scheduling a delayed profile task, and finishing
 * a job. A selector without its own case falls through to provideOnce, which installs a value
 * provider at most once. All fields are final and set only by the constructor, so each instance
 * performs one fixed action.
 */
package app.task;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.camera.CameraConfig;
import app.camera.ConfigOption;
import app.camera.DefaultSurfaceProvider;
import app.camera.OutputEvent;
import app.camera.PreviewUseCase;
import app.camera.ReleasableResource;
import app.camera.RequestHolder;
import app.camera.SurfaceOutput;
import app.camera.SurfaceProviderCallback;
import app.camera.TargetSurfaceRequest;
import app.concurrent.Completer;
import app.dispatch.HandlerExecutor;
import app.encoding.EffectOperation;
import app.encoding.EffectsController;
import app.encoding.FutureChains;
import app.encoding.Logger;
import app.fragment.PolicyViolation;
import app.fragment.StrictModePolicy;
import app.futures.FutureUtils;
import app.inject.DeferredHandler;
import app.inject.ValueProvider;
import app.layout.LayoutInfo;
import app.observe.StateValue;
import app.pipeline.ObserverRegistry;
import app.pipeline.OutputCallback;
import app.provider.OptionalProvider;
import app.render.GlRenderer;
import app.render.PendingRequest;
import app.render.ProcessorOutput;
import app.render.SurfaceProcessor;
import app.render.TextureCleanup;
import app.startup.AsyncHandlers;
import app.startup.DeferredProfileTask;
import app.transition.DefaultEffectsController;
import app.util.ResultConsumer;
import app.window.LayoutCallbackAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on a subject and an argument.
 */
public final class DispatchRunnable implements Runnable {

   /**
    * Target of the action; its runtime type must match what the branch chosen by kind casts it to,
    * or run() throws ClassCastException.
    */
   public final Object subject;

   /**
    * Second operand; it may be null only where a branch allows it, as the optional second resource
    * of case 9 does.
    */
   public final Object argument;

   /**
    * Selects the branch in run(); values with no case of their own, such as 12, 13, 14, 23 or 24,
    * reach provideOnce.
    */
   public final int kind;

   public DispatchRunnable(Object subject, int kind, Object argument) {
      this.kind = kind;
      this.subject = subject;
      this.argument = argument;
   }

   /**
    * Registers a processor output with its SurfaceProcessor. It points the output's close listener
    * and callback executor at the processor, then records the output's surface with the renderer
    * and in the processor's map from output to surface.
    */
   private final void configureSurface() {
      SurfaceProcessor holder = (SurfaceProcessor)this.subject;
      SurfaceOutput producer = (SurfaceOutput)this.argument;
      HandlerExecutor config = holder.executor;
      OutputCallback block = new OutputCallback(holder, 2, producer);
      ProcessorOutput view = (ProcessorOutput)producer;
      boolean closeRequested;
      // Reading closeRequested under the same lock that installs the listener means a close
      // requested before registration is noticed here and delivered right afterwards.
      synchronized(view.lock) {
         view.callbackExecutor = config;
         view.closeListener = block;
         closeRequested = view.closeRequested;
      }

      if(closeRequested) {
         // Runs after the synchronized block, so the close notification does not happen while the
         // output's lock is held.
         view.notifyClose();
      }

      Surface surface = view.surface;
      boolean targetEnabled = true;
      GlRenderer eglManager = holder.renderer;
      // The renderer must be initialized and this must run on its GL thread; both checks come
      // before the output-surface map is touched.
      eglManager.checkInitialized(targetEnabled);
      eglManager.checkGlThread();
      HashMap surfaces = eglManager.outputSurfaces;
      // A surface that is already known keeps its existing entry, and a new one gets the
      // NO_OUTPUT_SURFACE placeholder, so registering the same surface again does not replace what
      // the renderer holds for it.
      if(!surfaces.containsKey(surface)) {
         Object placeholder = GlRenderer.NO_OUTPUT_SURFACE;
         surfaces.put(surface, placeholder);
      }

      holder.outputSurfaces.put(producer, surface);
   }

   /**
    * Installs the value provider once: a delegate other than EMPTY means an earlier call already
    * did so, and a second call throws.
    */
   private final void provideOnce() {
      OptionalProvider provider = (OptionalProvider)this.subject;
      ValueProvider value = (ValueProvider)this.argument;
      if(provider.delegate != OptionalProvider.EMPTY) {
         throw new IllegalStateException("provide() can be called only once.");
      } else {
         DeferredHandler completer;
         // The handler is taken and cleared in the same synchronized block that sets the delegate,
         // so only one caller claims it; it is invoked after the lock is released.
         synchronized(provider) {
            completer = provider.handler;
            provider.handler = null;
            provider.delegate = value;
         }

         completer.handle(value);
      }
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         // Reads the current timestamp once, wraps a task built from it in a future, and
         // propagates that future's outcome into the completer on a direct executor.
         TimestampSource kernel = (TimestampSource)this.subject;
         Completer baker = (Completer)this.argument;
         long timestamp = kernel.currentTimestamp();
         FutureChains.propagate(true, FutureUtils.future(new TimestampTask(0, timestamp, kernel)), baker, FutureUtils.directExecutor());
         return;
      }
      case 1:
         ((androidx.camera.core.impl.CameraStateObserver)this.subject).onStateValue((StateValue)this.argument);
         return;
      case 2:
         ((androidx.camera.core.impl.CameraStateObserver)this.subject).onObservedValue((androidx.camera.core.impl.ObservedValue)this.argument);
         return;
      case 3: {
         TrackTransformer transformer = (TrackTransformer)this.subject;
         TotalCaptureResult result = (TotalCaptureResult)this.argument;
         int flags = TrackTransformer.DEFAULT_FLAGS;
         // Actions whose onCaptureResult returns true are collected first and removed after the
         // loop, because removing from the set while iterating it could fail the iterator.
         HashSet pendingActions = new HashSet();
         Set actions = (Set)transformer.captureActions;
         Iterator iterator = actions.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            CaptureAction action = (CaptureAction)iterator.next();
            if(action.onCaptureResult(result)) {
               pendingActions.add(action);
            }
         }

         if(!pendingActions.isEmpty()) {
            actions.removeAll((Collection)pendingActions);
         }

         return;
      }
      case 4: {
         CameraController controller = (CameraController)this.subject;
         Completer listener = (Completer)this.argument;
         RepeatingSession metadata = controller.repeatingSession;
         Boolean attached;
         // With no repeating session nothing can be attached, so the completer gets FALSE;
         // otherwise the answer is whether that session's use-case id is attached.
         if(metadata == null) {
            attached = Boolean.FALSE;
         } else {
            String useCaseId = CameraController.idOf(metadata);
            attached = controller.useCases.isAttached(useCaseId);
         }

         listener.set(attached);
         return;
      }
      case 5: {
         CameraController controller = (CameraController)this.subject;
         String useCaseId = (String)this.argument;
         controller.debugLog("Use case " + useCaseId + " INACTIVE", null);
         // markInactive runs before updateSession, so the session update already sees this use
         // case as inactive.
         controller.useCases.markInactive(useCaseId);
         controller.updateSession();
         return;
      }
      case 6:
         ((androidx.camera.core.impl.CameraAction)this.subject).run();
         return;
      case 7: {
         Surface releasedSurface = (Surface)this.subject;
         SurfaceTexture texture2 = (SurfaceTexture)this.argument;
         // Releases the Surface before the SurfaceTexture that backs it.
         releasedSurface.release();
         texture2.release();
         return;
      }
      case 8: {
         SessionRequest request = (SessionRequest)this.subject;
         androidx.camera.core.impl.RequestListener successListener2 = (androidx.camera.core.impl.RequestListener)this.argument;
         successListener2.onRequest(request);
         return;
      }
      case 9: {
         ReleasableResource resource = (ReleasableResource)this.subject;
         ReleasableResource callback = (ReleasableResource)this.argument;
         ConfigOption extras = CameraConfig.DEFAULT_OPTION;
         resource.release();
         // The second resource is optional, and null skips its release.
         if(callback != null) {
            callback.release();
         }

         return;
      }
      case 10: {
         RequestHolder request2 = (RequestHolder)this.subject;
         androidx.camera.core.impl.RequestListener listener2 = (androidx.camera.core.impl.RequestListener)this.argument;
         listener2.onRequest(request2);
         return;
      }
      case 11: {
         SurfaceProviderCallback surfaceProvider = (SurfaceProviderCallback)this.subject;
         TargetSurfaceRequest surfaceRequest = (TargetSurfaceRequest)this.argument;
         DefaultSurfaceProvider taskListener = PreviewUseCase.DEFAULT_SURFACE_PROVIDER;
         // Hands the surface request to the provider on whichever thread runs this.
         surfaceProvider.onSurfaceRequested(surfaceRequest);
         return;
      }
      case 15:
         androidx.camera.core.impl.ImplUtils.check(this.subject);
         throw null;
      case 16: {
         ObserverRegistry registry = (ObserverRegistry)this.subject;
         androidx.camera.core.impl.ImplUtils.check(this.argument);
         registry.observers.remove(null);
         return;
      }
      case 17: {
         androidx.camera.core.impl.DeferrableSurface surfaceRegistry = (androidx.camera.core.impl.DeferrableSurface)this.subject;
         String stackTrace = (String)this.argument;
         Size previewSize = androidx.camera.core.impl.DeferrableSurface.SIZE_UNDEFINED;
         try {
            // Blocks until the surface's termination future completes; on success the total count
            // is decremented and logged together with the in-use count.
            surfaceRegistry.terminationFuture.get();
            surfaceRegistry.logCounts(androidx.camera.core.impl.DeferrableSurface.TOTAL_COUNT.decrementAndGet(),
                  androidx.camera.core.impl.DeferrableSurface.USED_COUNT.get(), "Surface terminated");
            return;
         } catch (Exception exception) {
            // A failed termination logs the creation stack trace passed as the argument, then
            // rethrows with the closed flag and use count read under the surface's lock.
            Logger.error("DeferrableSurface",
                  "Unexpected surface termination for " + surfaceRegistry + "\nStack Trace:\n" + stackTrace);
            synchronized(surfaceRegistry.lock) {
               String text = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                     surfaceRegistry, Boolean.valueOf(surfaceRegistry.closed), Integer.valueOf(surfaceRegistry.useCount));
               throw new IllegalArgumentException(text, exception);
            }
         }
      }
      case 18:
         this.configureSurface();
         return;
      case 19: {
         SurfaceProcessor holder = (SurfaceProcessor)this.subject;
         TargetSurfaceRequest surfaceRequest = (TargetSurfaceRequest)this.argument;
         // Creates the input Surface for a request: a SurfaceTexture bound to the renderer's
         // texture is sized to the requested resolution, wrapped in a Surface, and supplied along
         // with a cleanup that receives both.
         ++holder.inputSurfaceCount;
         boolean colorEffects = true;
         GlRenderer eglDelegate = holder.renderer;
         eglDelegate.checkInitialized(colorEffects);
         eglDelegate.checkGlThread();
         int textureName = eglDelegate.textureName;
         SurfaceTexture texture = new SurfaceTexture(textureName);
         Size ssPatch = surfaceRequest.resolution;
         // Sets the default buffer size to the requested resolution, for example 1920 by 1080,
         // before the Surface that wraps the texture is handed out.
         texture.setDefaultBufferSize(ssPatch.getWidth(), ssPatch.getHeight());
         Surface surface = new Surface(texture);
         surfaceRequest.supplySurface(surface, holder.executor, new TextureCleanup(holder, texture, surface));
         // Frame-available callbacks go to the processor itself and are delivered on its handler.
         texture.setOnFrameAvailableListener(holder, holder.handler);
         return;
      }
      case 20: {
         SurfaceProcessor rgbFilterRenderer = (SurfaceProcessor)this.subject;
         PendingRequest item = (PendingRequest)this.argument;
         rgbFilterRenderer.pendingRequests.add(item);
         return;
      }
      case 21: {
         ProcessorOutput texturePipe = (ProcessorOutput)this.subject;
         AtomicReference param = (AtomicReference)this.argument;
         ((ResultConsumer)param.get()).accept(new OutputEvent(texturePipe));
         return;
      }
      case 22: {
         EffectsController fragment = (DefaultEffectsController)this.subject;
         EffectOperation operation = (EffectOperation)this.argument;
         fragment.applyOperation(operation);
         return;
      }
      case 25: {
         String fragmentName = (String)this.subject;
         PolicyViolation violation = (PolicyViolation)this.argument;
         int policyFlags = StrictModePolicy.DEFAULT_FLAGS;
         Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
         // Logs the violation with the fragment name and then rethrows it, which ends the thread
         // running this task.
         throw violation;
      }
      case 26: {
         ProfileInstallerInitializer initializer = (ProfileInstallerInitializer)this.subject;
         Context context = (Context)this.argument;
         Handler handler;
         // From API 28 the handler comes from AsyncHandlers.create, and earlier releases use a
         // plain Handler; both post to the main looper.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = AsyncHandlers.create(Looper.getMainLooper());
         } else {
            Looper mainLooper = Looper.getMainLooper();
            handler = new Handler(mainLooper);
         }

         // The delay is 5000 ms plus a random 0 to 999 ms, since nextInt(1000) stays below 1000; a
         // draw of 250 gives 5250 ms.
         int delay = new Random().nextInt(Math.max(1000, 1));
         handler.postDelayed(new DeferredProfileTask(context, 0), delay + 5000);
         return;
      }
      case 27: {
         LayoutCallbackAdapter adapter = (LayoutCallbackAdapter)this.subject;
         LayoutInfo layoutInfo = (LayoutInfo)this.argument;
         // Forwards the layout info unchanged to the adapter's consumer.
         adapter.consumer.accept(layoutInfo);
         return;
      }
      case 28: {
         JobService service = (JobInfoSchedulerService)this.subject;
         JobParameters parameters = (JobParameters)this.argument;
         int jobId = JobInfoSchedulerService.jobId;
         // Reports the job as done with false, so the job scheduler does not reschedule it.
         service.jobFinished(parameters, false);
         return;
      }
      default:
         this.provideOnce();
         return;
      }
   }
}
