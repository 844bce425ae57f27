package unnamed;

/**
 * The doorways between stronghold pieces: a plain opening, a wooden door, or iron bars.
 */
public enum DoorType {
   OPENING,
   WOOD_DOOR,
   GRATES;
}
