// Stand-in for the Flutter embedding's AccessibilityBridge: no engine semantics tree exists here, so
// events go straight to the platform's AccessibilityManager.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityBridge {
    public final View rootAccessibilityView;
    private final AccessibilityManager accessibilityManager;

    public AccessibilityBridge(View rootAccessibilityView, AccessibilityManager accessibilityManager) {
        this.rootAccessibilityView = rootAccessibilityView;
        this.accessibilityManager = accessibilityManager;
    }

    public AccessibilityEvent obtainAccessibilityEvent(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(rootAccessibilityView.getContext().getPackageName());
        event.setSource(rootAccessibilityView, virtualViewId);
        return event;
    }

    public void sendAccessibilityEvent(int virtualViewId, int eventType) {
        sendAccessibilityEvent(obtainAccessibilityEvent(virtualViewId, eventType));
    }

    public void sendAccessibilityEvent(AccessibilityEvent event) {
        // The manager refuses events while accessibility is off.
        if (accessibilityManager.isEnabled()) {
            // Unlike this stub, Flutter sends it through the root view's parent with
            // requestSendAccessibilityEvent.
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }
}
