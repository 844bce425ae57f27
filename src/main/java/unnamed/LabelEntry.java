/*
 * Option entry built from one name; the code here declares its fields but never assigns them.
 */
package unnamed;

public final class LabelEntry extends OptionBase
{
    private SwitchMapTable textureKey;
    private CanonicalNameCallable3 textureCache;
    private BlockModelStore bounds;
    private ShadowStyle shadow;
    private SyncState colorSet;
    private DroppingBlock labelState;
    
    public LabelEntry(final String name) {
        // The name fills both leading base arguments, and the array holds a single null slot.
        super(name, name, (String)null, new String[] { null }, (String)null, (String)null);
    }
}
