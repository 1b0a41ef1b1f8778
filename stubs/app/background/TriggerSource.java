package app.background;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stands in for the platform's trigger source (the device attribution service): it hands out the triggers published to it.
public final class TriggerSource {
    public static final List<TriggerUri> published = new CopyOnWriteArrayList<>();

    public static List<TriggerUri> fetch(Context context) {
        return new ArrayList<>(published);
    }
}
