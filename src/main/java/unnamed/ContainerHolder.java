/*
 * Keeps a single private DefaultLayout reference, with no constructor or accessors.
 */
package unnamed;

public final class ContainerHolder
{
   private DefaultLayout container;
}
