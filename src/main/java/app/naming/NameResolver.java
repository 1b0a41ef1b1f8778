package app.naming;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/** Resolves a library name to the version in "/<name>.properties" on the class path, else "UNKNOWN". */
public final class NameResolver {
    public static final NameResolver DEFAULT = new NameResolver();
    public final ConcurrentHashMap versions = new ConcurrentHashMap();

    public final String resolve(String name) {
        String version = (String) versions.get(name);
        if (version != null) {
            return version;
        }
        version = "UNKNOWN";
        try (InputStream in = NameResolver.class.getResourceAsStream("/" + name + ".properties")) {
            if (in != null) {
                Properties properties = new Properties();
                properties.load(in);
                version = properties.getProperty("version", version);
            }
        } catch (IOException e) {
            // An unreadable file counts as no file.
        }
        versions.put(name, version);
        return version;
    }
}
