/*
 * Holds one private ItemPickerDialog reference and exposes no accessors.
 */
package unnamed;

public final class MapDataHolder
{
    private ItemPickerDialog data;
}
