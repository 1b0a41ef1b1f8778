package app.insets;

/** Window insets builder for API 30 and above. */
public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
}
