package unnamed;

import java.util.Hashtable;
import java.util.Vector;
import javax.swing.tree.DefaultTreeModel;

/**
 * Holds three public Hashtable indexes; Hashtable accepts neither null keys nor null values.
 * It is the model of the tree WorldState2 draws, whose entries the three indexes mark.
 */
public final class LookupTables extends DefaultTreeModel {

    /** The tree starts without a root. */
    public LookupTables() {
        super(null);
    }
    
    private Vector order;
    private MagmaCubeRenderer lock;
    private FadingParticle context;
    private Counter cache;
    public ItemVisitor defaults;
    
    private ConnectedBlockPlacer owner;
    public Hashtable byKey;
    public Hashtable byName;
    public Hashtable byId;

    private ChangeListener listener;
    
}
