package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

// Registers an exported receiver; API 33 and above require the flag.
public final class ReceiverCompat {
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_EXPORTED lets other apps send broadcasts to this receiver.
            return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }
        // Older versions have no export flag, and a receiver registered this way is exported.
        return context.registerReceiver(receiver, filter);
    }
}
