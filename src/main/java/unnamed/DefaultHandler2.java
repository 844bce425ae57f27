/*
 * Empty final class whose only role is implementing Marker7.
 */
package unnamed;

public final class DefaultHandler2 implements Marker7 {
}
