package app.insets;

/** Window insets builder for API 29. */
public class InsetsBuilderApi29 extends InsetsBuilderBase {
}
