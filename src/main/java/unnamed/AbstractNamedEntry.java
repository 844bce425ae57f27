/*
 * Abstract base declaring name, label, slider and anchor fields; its constructor only calls super.
 */
package unnamed;

public abstract class AbstractNamedEntry
{
    private String name;
    private FireAspectEnchantment slider;
    private EntryAnchor anchor;
    private String label;
    
    public AbstractNamedEntry(final String label, final String name) {
        super();
    }
}
