/*
 * Adds no members; implementing it only makes a type Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface PersistableMarker extends Serializable {

}
