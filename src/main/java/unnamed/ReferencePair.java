/*
 * Holds two private references, first and second, and has no methods.
 */
package unnamed;

public final class ReferencePair
{
    private TreeLeafNode first;

    private SettingsPanel second;
}
