package app.encoding;

/**
 * Holds the feature list that offers the single moduleinstall feature.
 */
public abstract class ModuleInstallFeatures {

    public static final f2.d_2 MODULE_INSTALL_FEATURE = new f2.d_2("moduleinstall", 7L);

    /**
     * A one-element array built from the constant above, which must be declared first.
     */
    public static final f2.d_2[] MODULE_INSTALL_FEATURES = {ModuleInstallFeatures.MODULE_INSTALL_FEATURE};
}
