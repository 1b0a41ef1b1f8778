/*
 * Declares the feature "moduleinstall" with version number 7, and a one-element array that
 * contains it.
 */
package app.encoding;

public abstract class ModuleInstallFeatures {

    public static final app.modules.ModuleFeature MODULE_INSTALL_FEATURE = new app.modules.ModuleFeature("moduleinstall", 7L);

    public static final app.modules.ModuleFeature[] MODULE_INSTALL_FEATURES = {ModuleInstallFeatures.MODULE_INSTALL_FEATURE};
}
