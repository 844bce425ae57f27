package unnamed;

/**
 * Named as the type of fields nothing reads (IndexedPoint.target, LightningBoltRenderer.target,
 * MenuButton4.lifeTicks, RoomPiece4.facing); it has no members. EnumButton also calls it to word
 * shader option flags, which this tree does not hold.
 */
public final class Direction2 {
}
