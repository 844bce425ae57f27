package unnamed;

/**
 * Named only as the type of unused fields (Angles.scrollState, ScrollBarWidget.scrollState);
 * nothing calls it, so it has no members.
 */
public interface ScrollState {
}
