package app.camera;

import androidx.camera.core.impl.u0_2;

/** Builder over a mutable camera config. */
public interface ConfigBuilder {

    u0_2 getMutableConfig();
}
