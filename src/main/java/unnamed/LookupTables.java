package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds three public Hashtable indexes; Hashtable accepts neither null keys nor null values.
 */
public final class LookupTables {
    
    private Vector order;
    private SizeScaledRenderer lock;
    private FadingParticle context;
    private Counter cache;
    public ItemVisitor defaults;
    
    private ConnectedBlockPlacer owner;
    public Hashtable byKey;
    public Hashtable byName;
    public Hashtable byId;

    private ChangeListener listener;
    
}
