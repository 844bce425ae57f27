package unnamed;

/**
 * Named only as the type of the unused fields CreeperRenderer.bodyModel, Slot3.emptyStackRef;
 * nothing calls it, so it has no members.
 */
public final class StackTracker {
}
