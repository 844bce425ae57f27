/*
 * Gives each child thread a shallow Hashtable clone of the parent's value, or null if the parent's
 * value is null.
 */
package unnamed;

import java.util.Hashtable;

public final class ClonedTableLocal extends InheritableThreadLocal {
    
	public final Object childValue(Object obj) {
		Hashtable table = null;
        
		if((table = (Hashtable)obj) != null) {
            return (table.clone());
        }
        
        return null;
	}
    
}
