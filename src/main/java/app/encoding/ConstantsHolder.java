package app.encoding;

public abstract class ConstantsHolder {
    /**
     * Created once, when the class is loaded, and shared by all users.
     */
    public static final shared.SharedValue ENCODER = new shared.SharedValue();
}
