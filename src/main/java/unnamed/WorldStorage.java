/*
 * Holds one private ItemPickerDialog reference and declares no methods.
 */
package unnamed;

public final class WorldStorage {
   private ItemPickerDialog storage;
}
