package unnamed;

/**
 * The common base of StateSnapshot, BlockEntityData2 and ChunkState, and the type of the unused
 * field PaletteColor.renderer; none of them reads anything from it, so it has no members.
 */
public class StateBase {
}
