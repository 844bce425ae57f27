/*
 * Gives a raw Iterable a type name, adding no members.
 */
package unnamed;

public interface Collectable extends Iterable {
}
