package app.background;

import android.os.Bundle;

import java.util.EnumMap;

// DMA consent: ad user data, whether the user is in the DMA region, and the CPS display string.
public final class DmaConsent {
    public final ConsentValue adUserData;
    public final int source;
    public final Boolean dmaRegion;
    public final String cpsDisplay;
    // Kept under dma_consent_settings as "source:adUserData:region:cps".
    public final String encoded;

    public DmaConsent(EnumMap<ConsentType, ConsentValue> values, int source, Boolean dmaRegion, String cpsDisplay) {
        ConsentValue adUserData = values.get(ConsentType.AD_USER_DATA);
        // A missing entry reads as UNINITIALIZED.
        this.adUserData = adUserData == null ? ConsentValue.UNINITIALIZED : adUserData;
        this.source = source;
        this.dmaRegion = dmaRegion;
        this.cpsDisplay = cpsDisplay;
        // For example, source 30, granted, in the region and no CPS string gives "30:1:1:".
        this.encoded = source + ":" + this.adUserData.code + ":" + ConsentValue.of(dmaRegion).code + ":" + (cpsDisplay == null ? "" : cpsDisplay);
    }

    public DmaConsent(Boolean adUserData, int source, Boolean dmaRegion, String cpsDisplay) {
        this(map(ConsentValue.of(adUserData)), source, dmaRegion, cpsDisplay);
    }

    private static EnumMap<ConsentType, ConsentValue> map(ConsentValue adUserData) {
        EnumMap<ConsentType, ConsentValue> values = new EnumMap<>(ConsentType.class);
        values.put(ConsentType.AD_USER_DATA, adUserData);
        return values;
    }

    private static Boolean toBoolean(ConsentValue value) {
        return value == ConsentValue.UNINITIALIZED ? null : value == ConsentValue.GRANTED;
    }

    // Nothing stored reads as an empty record of the weakest source, 100.
    public static DmaConsent decode(String encoded) {
        if (encoded == null) {
            return new DmaConsent((Boolean) null, 100, null, null);
        }
        // The limit of 4 keeps any ':' inside the CPS string in the last part. All four parts must
        // be present, with one-character codes and a numeric source, or indexing or parseInt
        // throws.
        String[] parts = encoded.split(":", 4);
        // The region uses ConsentValue codes: '1' reads back as true, '-' as null, and any other
        // code as false.
        return new DmaConsent(map(ConsentValue.of(parts[1].charAt(0))), Integer.parseInt(parts[0]),
                toBoolean(ConsentValue.of(parts[2].charAt(0))), parts[3].isEmpty() ? null : parts[3]);
    }

    public static DmaConsent fromBundle(int source, Bundle bundle) {
        String region = bundle.getString("is_dma_region");
        // Region text goes through Boolean.valueOf, so anything but "true" in any case is false;
        // an absent key gives null.
        return new DmaConsent(map(ConsentValue.parse(bundle.getString("ad_user_data"))), source,
                region == null ? null : Boolean.valueOf(region), bundle.getString("cps_display_str"));
    }

    public static Boolean readAdPersonalization(Bundle bundle) {
        // Only "granted" gives true and only "denied" gives false; absent or other text gives
        // null.
        return toBoolean(ConsentValue.parse(bundle.getString("ad_personalization")));
    }

    public boolean hasValue() {
        // A record with only its source set counts as empty, just like the decoded default.
        return adUserData != ConsentValue.UNINITIALIZED || dmaRegion != null || cpsDisplay != null;
    }

    @Override
    public String toString() {
        return encoded;
    }
}
