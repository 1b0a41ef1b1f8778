package app.background;

// A named setting with a value; an override, when given, wins.
public final class Flag {
    public final String name;
    public Object value;

    public Flag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object get(Object override) {
        return override != null ? override : value;
    }
}
