package androidx.camera.core.impl;

/** Value that app.task.DispatchRunnable kind 2 hands to an i_2. */
public final class p_2 {
}
