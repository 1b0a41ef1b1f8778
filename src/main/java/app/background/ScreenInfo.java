package app.background;

// The screen shown: its id, name and class.
public final class ScreenInfo {
    /**
     * All fields are final, so a new screen needs a new instance.
     */
    public final long id;
    public final String name, className;

    public ScreenInfo(long id, String name, String className) {
        this.id = id;
        this.name = name;
        this.className = className;
    }
}
