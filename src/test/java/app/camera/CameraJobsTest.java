package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.CameraAction;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.CameraStateObserver;
import androidx.camera.core.impl.ObservedValue;
import androidx.camera.core.impl.RequestListener;
import androidx.camera.core.impl.OptionsBundle;

import app.common.Holder;
import app.compat.CharacteristicsCompat;
import app.concurrent.Completer;
import app.dynamicrange.ApiDynamicRanges;
import app.dynamicrange.DynamicRangeDefaults;
import app.encoding.EffectOperation;
import app.handlers.DispatchHandler;
import app.observe.StateValue;
import app.pipeline.ObserverRegistry;
import app.task.BoundCallback;
import app.task.CameraController;
import app.task.CaptureAction;
import app.task.DispatchRunnable;
import app.task.RepeatingSession;
import app.task.SessionRequest;
import app.task.TrackTransformer;
import app.transition.DefaultEffectsController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

/** Camera jobs of app.task.DispatchRunnable and app.handlers.DispatchHandler. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    /**
     * Collects what each callback receives, in the order it arrives. It is fresh for every test.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void captureResultReachesEachActionAndTrueOnesAreDropped() {
        // Runnable::run runs callbacks inline, so the assertions see their effects at once.
        TrackTransformer transformer = new TrackTransformer(Runnable::run);
        // This records the result and returns false, so the action stays. got::add returns true,
        // so that action is dropped.
        CaptureAction keep = result -> got.add(result) && false;
        transformer.captureActions.add(keep);
        transformer.captureActions.add(got::add);
        TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().build();
        transformer.onCaptureCompleted(null, null, result);
        // Each action saw the same result once, in the order it was added.
        assertEquals(Arrays.asList(result, result), got);
        assertEquals(Collections.singleton(keep), transformer.captureActions);
    }

    @Test
    public void useCaseStateIsAnsweredAndAnInactiveOneLeavesTheSession() throws Exception {
        CameraController controller = new CameraController(Runnable::run);
        Completer noSession = new Completer();
        // With no repeating session at all, the answer is false.
        controller.isRepeatingAttached(noSession);
        assertEquals(false, noSession.future.get());

        controller.repeatingSession = new RepeatingSession();
        String repeating = CameraController.idOf(controller.repeatingSession);
        // Both the repeating session's use case and a preview use case are marked active.
        controller.useCases.states.put(repeating, true);
        controller.useCases.states.put("preview", true);
        Completer attached = new Completer();
        controller.isRepeatingAttached(attached);
        assertEquals(true, attached.future.get());
        // When preview goes inactive, only the repeating session's use case is left in the
        // session.
        controller.onUseCaseInactive("preview");
        assertEquals(Collections.singletonList(repeating), controller.session.activeUseCases);
    }

    @Test
    public void releasesSurfaceThenTextureAndAnOptionalSecondResource() {
        SurfaceTexture texture = new SurfaceTexture(1);
        Surface surface = new Surface(texture);
        // Kind 7 releases the surface and then the texture. The surface is invalid afterwards.
        new DispatchRunnable(surface, 7, texture).run();
        assertFalse(surface.isValid());
        // Kind 9 with a null second resource releases only the first. The a, b, c order shows the
        // first is released before the second.
        new DispatchRunnable((ReleasableResource) () -> got.add("a"), 9, null).run();
        new DispatchRunnable((ReleasableResource) () -> got.add("b"), 9, (ReleasableResource) () -> got.add("c")).run();
        assertEquals(Arrays.asList("a", "b", "c"), got);
    }

    @Test
    public void forwardsAndSurfaceRequestReachTheirCallee() {
        StateValue state = new StateValue();
        ObservedValue value = new ObservedValue();
        CameraStateObserver observer = new CameraStateObserver() {
            @Override public void onStateValue(StateValue v) { got.add(v); }
            @Override public void onObservedValue(ObservedValue v) { got.add(v); }
        };
        SessionRequest session = new SessionRequest();
        RequestHolder holder = new RequestHolder();
        TargetSurfaceRequest request = new TargetSurfaceRequest(new Size(1, 1));
        // Each kind hands its payload to the matching method of its target, so got follows the
        // call order.
        new DispatchRunnable(observer, 1, state).run();
        new DispatchRunnable(observer, 2, value).run();
        new DispatchRunnable((CameraAction) () -> got.add("ran"), 6, null).run();
        new DispatchRunnable(session, 8, (RequestListener) got::add).run();
        new DispatchRunnable(holder, 10, (RequestListener) got::add).run();
        new DispatchRunnable((SurfaceProviderCallback) got::add, 11, request).run();
        assertEquals(Arrays.asList(state, value, "ran", session, holder, request), got);

        ObserverRegistry registry = new ObserverRegistry();
        // Kind 16 drops null observers and keeps the rest.
        registry.observers.addAll(Arrays.asList(null, "kept"));
        new DispatchRunnable(registry, 16, null).run();
        assertEquals(Collections.singleton("kept"), registry.observers);
        // Kind 15 needs a target; a null one throws.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(null, 15, null).run());
    }

    @Test
    public void surfaceTerminationLogsCountsAndAFailedOneThrows() {
        DeferrableSurface surface = new DeferrableSurface();
        // TOTAL_COUNT is static and shared, so the test compares against the count read after
        // construction.
        int alive = DeferrableSurface.TOTAL_COUNT.get();
        // Completing the termination future decrements the count and logs the new total.
        surface.terminationFuture.set(null);
        assertEquals(alive - 1, DeferrableSurface.TOTAL_COUNT.get());
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").stream()
                .anyMatch(log -> log.msg.startsWith("Surface terminated: total " + (alive - 1))));

        DeferrableSurface failed = new DeferrableSurface();
        // When termination fails, the thrown message carries the closed flag and the use count set
        // here.
        failed.useCount = 2;
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> failed.terminationFuture.setException(new IllegalStateException()));
        assertTrue(e.getMessage().contains("[closed: false, use_count: 2]"));
    }

    @Test
    public void effectsOperationIsApplied() {
        View view = new View(RuntimeEnvironment.getApplication());
        new DispatchRunnable(new DefaultEffectsController(), 22, new EffectOperation(view, View.GONE)).run();
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void configBuilderSnapshotsAndBoundRegistersFirst() {
        DispatchHandler builder = new DispatchHandler(4);
        // Changing the mutable config after createConfig must not reach the config already built:
        // it keeps 1.
        builder.getMutableConfig().options.put("k", 1);
        Holder config = builder.createConfig();
        builder.getMutableConfig().options.put("k", 2);
        assertEquals(1, ((OptionsBundle) config.value).options.get("k"));

        List<BoundCallback> registered = new ArrayList<>();
        // The callback is handed the new handler before createBound returns.
        DispatchHandler bound = DispatchHandler.createBound(registered::add);
        assertSame(bound, registered.get(0).handler);
    }

    @Test
    public void dynamicRangesComeFromProfilesOnlyFromApi33() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        CharacteristicsCompat compat = new CharacteristicsCompat(characteristics);
        // Without a profiles key, the standard defaults are returned as the same shared object.
        assertSame(DynamicRangeDefaults.standard, DispatchHandler.fromCameraCharacteristics(compat));
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[] {2, 2, 0});
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        assertSame(profiles, ((ApiDynamicRanges) DispatchHandler.fromCameraCharacteristics(compat).payload).profiles);

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field. Below 33 the profiles are ignored, and finally restores the
        // real level for other tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            assertSame(DynamicRangeDefaults.standard, DispatchHandler.fromCameraCharacteristics(compat));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void pendingFlashModeIsAppliedOnceAndOnlyWhenItDiffers() {
        CaptureUseCase useCase = new CaptureUseCase(new CameraControl());
        DispatchHandler handler = new DispatchHandler(0, (Object) useCase);
        // The pending mode equals the locked mode, so the control is left untouched.
        useCase.flashMode = 2;
        useCase.lockedFlashMode.set(2);
        handler.flushPending();
        assertNull(useCase.control.flashMode);

        useCase.lockedFlashMode.set(0);
        // A differing locked mode makes the flush apply 2 once. A second flush does not apply it
        // again.
        handler.flushPending();
        assertEquals(Integer.valueOf(2), useCase.control.flashMode);
        useCase.control.flashMode = null;
        handler.flushPending();
        assertNull(useCase.control.flashMode);
    }
}
