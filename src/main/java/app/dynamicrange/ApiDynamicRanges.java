package app.dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** Dynamic ranges a camera reports through its profiles (API 33 and above). */
public final class ApiDynamicRanges {

    public final DynamicRangeProfiles profiles;

    public ApiDynamicRanges(DynamicRangeProfiles profiles) {
        // Keeps the given profiles by reference; DynamicRangeProfiles exists from API 33.
        this.profiles = profiles;
    }
}
