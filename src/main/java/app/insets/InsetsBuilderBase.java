package app.insets;

/** Window insets builder for devices below API 29. */
public class InsetsBuilderBase {
}
