package unnamed;

/**
 * Named only as the type of the unused fields FontRenderer4. and MenuButton.tooltip; nothing calls it, so it has no
 * members.
 */
public final class Tooltip {
}
