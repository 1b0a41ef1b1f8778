package app.camera;

import androidx.camera.core.impl.MutableOptionsBundle;

/** Builder over a mutable camera config. */
public interface ConfigBuilder {

    /**
     * Options written into this bundle go straight into the builder's config.
     */
    MutableOptionsBundle getMutableConfig();
}
