/*
 * Holds a single private NumberSource reference and has no behavior.
 */
package unnamed;

public final class ContextHolder2
{
    private NumberSource resources;
}
