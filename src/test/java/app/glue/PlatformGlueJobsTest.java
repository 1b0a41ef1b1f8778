package app.glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.util.Log;

import app.common.Holder;
import app.components.RegisteredComponent;
import app.fragment.PolicyViolation;
import app.handlers.DispatchHandler;
import app.insets.InsetsBuilderApi29;
import app.insets.InsetsBuilderApi30;
import app.insets.InsetsBuilderBase;
import app.layout.LayoutInfo;
import app.locale.LocaleHelper;
import app.registry.ComponentRegistry;
import app.task.DispatchRunnable;
import app.window.LayoutCallbackAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformGlueJobsTest {
    @Test
    public void localizedStringByNameAndLocale() {
        DispatchHandler strings = new DispatchHandler(0, new LocaleHelper(RuntimeEnvironment.getApplication()));

        // fr_FR finds the fr string, de falls back to the default, and an unknown name gives null.
        assertEquals("Program", strings.getLocalizedString("app_name", null));
        assertEquals("Programme", strings.getLocalizedString("app_name", "fr_FR"));
        assertEquals("Program", strings.getLocalizedString("app_name", "de"));
        assertNull(strings.getLocalizedString("no_such_string", "fr"));
    }

    @Test
    public void strictModeDeathLogsThenThrows() {
        PolicyViolation violation = new PolicyViolation("retained instance");

        // Kind 25 logs the violation at ERROR and then rethrows the same instance.
        PolicyViolation thrown = assertThrows(PolicyViolation.class,
                () -> new DispatchRunnable("HomeFragment", 25, violation).run());

        assertSame(violation, thrown);
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("FragmentStrictMode").get(0);
        assertEquals(Log.ERROR, logged.type);
        assertEquals("Policy violation with PENALTY_DEATH in HomeFragment", logged.msg);
        assertSame(violation, logged.throwable);
    }

    @Test
    public void jobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);

        // Kind 28 finishes the job without asking for a reschedule.
        new DispatchRunnable(service, 28, null).run();

        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void layoutInfoReachesConsumer() {
        List<Object> received = new ArrayList<>();
        LayoutInfo info = new LayoutInfo();

        // Kind 27 hands the layout info to the consumer unchanged.
        new DispatchRunnable(new LayoutCallbackAdapter(received::add), 27, info).run();

        assertEquals(List.of(info), received);
    }

    @Test
    public void insetsBuilderFollowsSdkLevel() {
        int sdk = Build.VERSION.SDK_INT;
        try {
            // Kind 8 picks the insets builder by SDK level: the Api30 builder at the default
            // level, Api29 at 29, and the base builder below that.
            assertEquals(InsetsBuilderApi30.class, new DispatchHandler(8).payload.getClass());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
            assertEquals(InsetsBuilderApi29.class, new DispatchHandler(8).payload.getClass());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            assertEquals(InsetsBuilderBase.class, new DispatchHandler(8).payload.getClass());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void componentTakenFromRegistryExceptKindSix() {
        ComponentRegistry registry = new ComponentRegistry();
        RegisteredComponent component = new RegisteredComponent();
        registry.components.put(RegisteredComponent.class, component);

        // Kind 3 looks the component up by class. Kind 6 wraps the registry itself in a Holder.
        assertSame(component, new DispatchHandler(registry, 3).payload);
        assertSame(registry, ((Holder) new DispatchHandler(registry, 6).payload).value);
    }
}
