package app.background;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// Conditional properties as the bundles a result receiver gets.
public final class DataUtils {
    /**
     * One bundle per property, in list order; an empty list gives an empty list.
     */
    public static List<Bundle> convertList(List<PendingProperty> properties) {
        List<Bundle> bundles = new ArrayList<>();
        for (PendingProperty property : properties) {
            Bundle bundle = new Bundle();
            bundle.putString("app_id", property.appId);
            bundle.putString("name", property.entry.getKey());
            // The value is sent as text through String.valueOf.
            bundle.putString("value", String.valueOf(property.entry.getValue()));
            bundles.add(bundle);
        }
        return bundles;
    }
}
