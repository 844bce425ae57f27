package unnamed;

/**
 * Named only as the type of the unused fields BreedingTask.stack, CompressedChunk.lightCache and
 * ToggleOutcome.timer; nothing calls it, so it has no members.
 */
public final class SlotActionSwitchMap {
}
