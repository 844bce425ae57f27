/*
 * Describes itself, tests text for a match, and resolves to a Selector.
 */
package unnamed;

public interface Selector
{
    @Override
    String toString();

    String describe();

    boolean matches(String text);

    Selector resolve();
}
