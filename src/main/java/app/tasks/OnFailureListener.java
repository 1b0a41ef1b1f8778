package app.tasks;

/** FailureCallback under its listener name, so delivery's cast holds for either. */
public interface OnFailureListener extends FailureCallback {
}
