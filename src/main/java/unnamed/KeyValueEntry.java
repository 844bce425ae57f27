/*
 * Marks a raw Map.Entry subtype with no members of its own.
 */
package unnamed;

import java.util.Map;

public interface KeyValueEntry extends Map.Entry {
}
