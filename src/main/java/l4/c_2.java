package l4;

import java.util.Map;

/** Field descriptor: a name and its properties, keyed by property type. */
public class c_2 {
    public final String name;
    public final Map properties;

    public c_2(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
