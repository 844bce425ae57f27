package unnamed;

/**
 * The doorways between stronghold pieces: a plain opening, a wooden door, iron bars, or an iron
 * door with buttons.
 */
public enum DoorType {
   OPENING,
   WOOD_DOOR,
   GRATES,
   IRON_DOOR;
}
