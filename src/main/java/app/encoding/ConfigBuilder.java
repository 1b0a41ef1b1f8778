package app.encoding;

/** Values that Config copies as they stand. */
public final class ConfigBuilder {
    public String title;
    public String subtitle;
    public String summary;
    public String description;
    public String label;
    public Object owner;
    /**
     * The boxed fields may stay null, and Config copies null as it stands.
     */
    public Boolean enabled;
    public Boolean visible;
    public Boolean hidden;
    public Integer priority;
    public Integer rank;
}
