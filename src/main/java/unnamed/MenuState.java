package unnamed;

/**
 * Named only as the type of the unused field Angles.menuState; nothing calls it, so it has no
 * members.
 */
public interface MenuState {
}
