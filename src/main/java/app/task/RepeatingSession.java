package app.task;

/** The camera's repeating session, whose use case CameraController looks up. */
public final class RepeatingSession {
}
