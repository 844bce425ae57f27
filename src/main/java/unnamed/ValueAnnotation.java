/*
 * Annotation with one required String element, value, allowing the single-argument shorthand.
 */
package unnamed;

public @interface ValueAnnotation {
   String value();
}
