package app.tasks;

/** SuccessCallback under its listener name, so delivery's cast holds for either. */
public interface OnSuccessListener extends SuccessCallback {
}
