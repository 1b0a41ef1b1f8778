package app.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// TRIGGERS_AVAILABLE: fetch the new triggers off the main thread.
public final class TriggerReceiver extends BroadcastReceiver {
    private final MeasurementService runtime;

    public TriggerReceiver(MeasurementService runtime) {
        this.runtime = runtime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, so each broadcast starts its own thread for the
        // fetch. The intent is not read.
        new Thread(runtime.eventManager::fetchTriggers).start();
    }
}
