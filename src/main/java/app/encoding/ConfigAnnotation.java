/*
 * Empty marker annotation. The ConfigRegistrar classes pass it as the property type when they
 * build field descriptors.
 */
package app.encoding;

public @interface ConfigAnnotation {
}
