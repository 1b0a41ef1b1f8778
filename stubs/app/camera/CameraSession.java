package app.camera;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the camera2 capture session: keeps the use cases its repeating request was last built for. */
public final class CameraSession {

    public List<String> activeUseCases = new ArrayList<>();

    public void configure(List<String> useCaseIds) {
        activeUseCases = useCaseIds;
    }
}
