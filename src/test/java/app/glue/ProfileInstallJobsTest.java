package app.glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.handlers.DispatchHandler;
import app.task.DispatchRunnable;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Log messages are read back from Robolectric's ShadowLog, so the tests can see what was logged
 * under the "ProfileInstaller" tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileInstallJobsTest {
    /**
     * Collects the messages logged under "ProfileInstaller", oldest first. Assertions compare this
     * whole list, so any extra message under that tag fails them.
     */
    private static List<String> profileLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ProfileInstaller")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startWritesProfileFiveToSixSecondsLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // sourceDir is pointed at an empty temporary file, so the application's apk path names a
        // file that exists.
        File apk = File.createTempFile("base", ".apk");
        apk.deleteOnExit();
        app.getApplicationInfo().sourceDir = apk.getPath();

        new DispatchRunnable(new ProfileInstallerInitializer(), 26, app).run();

        // Idling 4999 ms must log nothing, and idling 1001 ms more (6000 ms in all) must log
        // something. So the delayed work falls due after 4999 ms and by 6000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(profileLogs().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertFalse(profileLogs().isEmpty());
    }

    @Test
    public void diagnosticsLogAndResultCodeReachesOrderedBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        ProfileInstallReceiver receiver = new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DispatchHandler diagnostics = new DispatchHandler(0, this);
                diagnostics.onProfileCompressed();
                diagnostics.onResultReceived(1, null);
            }
        };
        app.registerReceiver(receiver, new IntentFilter("app.glue.PROFILE"), Context.RECEIVER_EXPORTED);
        // This is an array so the anonymous receiver can write to it. The -1 stays only if the
        // final receiver never ran.
        int[] resultCode = {-1};
        BroadcastReceiver last = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                resultCode[0] = getResultCode();
            }
        };

        // last is the ordered broadcast's final receiver and runs after the registered one. The
        // initial code is 0, so a 1 can only come from onResultReceived(1, null).
        app.sendOrderedBroadcast(new Intent("app.glue.PROFILE"), null, last, null, 0, null, null);
        // The broadcast is delivered only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, resultCode[0]);
        assertEquals(List.of("DIAGNOSTIC_PROFILE_IS_COMPRESSED", "Install result 1"), profileLogs());
    }
}
