package unnamed;

/**
 * Named only as the type of the unused fields EditorScreen.slotLayout and SwitchMapHolder.state;
 * nothing calls it, so it has no members.
 */
public final class LayoutState {
}
