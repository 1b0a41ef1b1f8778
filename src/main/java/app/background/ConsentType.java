package app.background;

// The consent kinds, with the key each has in bundles.
public enum ConsentType {
    /**
     * Declaration order matters: the ordinal sets each type's position in the encoded string.
     */
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage"),
    AD_USER_DATA("ad_user_data");

    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
