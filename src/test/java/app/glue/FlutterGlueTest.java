package app.glue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import app.common.Holder;
import app.handlers.DispatchHandler;
import app.handlers.HeaderDecodedListener;
import app.task.AccessibilityChannel;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FlutterGlueTest {
    /**
     * Every message gets a reply, so replies shows each one was answered.
     */
    private final List<Object> replies = new ArrayList<>();
    private final List<String> announced = new ArrayList<>();
    private AccessibilityManager manager;

    private DispatchHandler channelHandler(boolean attached) {
        Application app = RuntimeEnvironment.getApplication();
        manager = app.getSystemService(AccessibilityManager.class);
        // Accessibility is enabled so the events sent are recorded.
        shadowOf(manager).setEnabled(true);
        // The root view records announcements instead of passing them on.
        View root = new View(app) {
            @Override
            public void announceForAccessibility(CharSequence text) {
                announced.add(text.toString());
            }
        };
        AccessibilityChannel channel = new AccessibilityChannel();
        // Without attaching, channel.handler stays null.
        if (attached) {
            channel.handler = new Holder(0, new AccessibilityBridge(root, manager));
        }
        return new DispatchHandler(0, channel);
    }

    private void send(DispatchHandler handler, String type, Integer nodeId, String message) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("message", message);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("nodeId", nodeId);
        map.put("data", data);
        handler.onMessage(map, replies::add);
    }

    private List<Integer> sentTypes() {
        List<Integer> types = new ArrayList<>();
        for (AccessibilityEvent event : shadowOf(manager).getSentAccessibilityEvents()) {
            types.add(event.getEventType());
        }
        return types;
    }

    @Test
    public void nodeMessagesSendEventsAndAnnounceReachesRoot() {
        DispatchHandler handler = channelHandler(true);
        send(handler, "tap", 5, null);
        send(handler, "longPress", 6, null);
        send(handler, "focus", 7, null);
        // A tap with no nodeId sends no event.
        send(handler, "tap", null, null);
        send(handler, "announce", null, "hello");

        assertEquals(Arrays.asList(AccessibilityEvent.TYPE_VIEW_CLICKED,
                AccessibilityEvent.TYPE_VIEW_LONG_CLICKED, AccessibilityEvent.TYPE_VIEW_FOCUSED), sentTypes());
        assertEquals(Arrays.asList("hello"), announced);
        // Each message is answered with null, including the ones that sent nothing.
        assertEquals(Arrays.asList(null, null, null, null, null), replies);
    }

    @Test
    public void tooltipSendsWindowStateEventOnlyBelowApi28() {
        DispatchHandler handler = channelHandler(true);
        send(handler, "tooltip", null, "tip");
        // At the default SDK level a tooltip sends nothing.
        assertTrue(sentTypes().isEmpty());

        int sdk = Build.VERSION.SDK_INT;
        // Below 28, a tooltip sends a window state event carrying its text.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            send(handler, "tooltip", null, "tip");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        List<AccessibilityEvent> sent = shadowOf(manager).getSentAccessibilityEvents();
        assertEquals(1, sent.size());
        assertEquals(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, sent.get(0).getEventType());
        assertEquals("tip", sent.get(0).getText().get(0).toString());
    }

    @Test
    public void unknownTypeOrMissingHandlerIsOnlyAnswered() {
        send(channelHandler(true), "dance", 1, "x");
        // An unknown type, or a channel with no handler, only gets the null reply and sends no
        // event.
        send(channelHandler(false), "tap", 1, "x");

        assertTrue(sentTypes().isEmpty());
        assertEquals(Arrays.asList(null, null), replies);
    }

    @Test
    public void headerDecodedReachesEngine() throws Exception {
        // A 3x2 PNG lets the listener pass id 42 together with the decoded width and height.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        // imageHeaders is static, so it is cleared first.
        FlutterJNI.imageHeaders.clear();

        ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())),
                new HeaderDecodedListener(42L));

        assertEquals(1, FlutterJNI.imageHeaders.size());
        assertArrayEquals(new long[] {42L, 3, 2}, FlutterJNI.imageHeaders.get(0));
    }
}
