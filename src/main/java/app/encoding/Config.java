/*
 * Immutable snapshot of a ConfigBuilder, with every field copied once in the constructor. The
 * strings and boxed values are immutable, so reassigning builder fields afterwards doesn't change
 * this object.
 */
package app.encoding;

public final class Config {
    public final String description;
    public final String label;
    public final String title;
    public final String subtitle;
    public final String summary;
    public final Owner owner;
    /**
     * The Integer and Boolean fields are boxed and can hold null, so callers must check before
     * unboxing.
     */
    public final Integer priority;
    public final Integer rank;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean hidden;

    public Config(ConfigBuilder confs) {
        this.title = confs.title;
        this.subtitle = confs.subtitle;
        this.summary = confs.summary;
        this.description = confs.description;
        // A builder owner that isn't an Owner throws ClassCastException here, while null passes
        // through.
        this.owner = (Owner) confs.owner;
        this.label = confs.label;
        this.enabled = confs.enabled;
        this.visible = confs.visible;
        this.hidden = confs.hidden;
        this.priority = confs.priority;
        this.rank = confs.rank;
    }
}
