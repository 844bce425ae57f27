package unnamed;

/**
 * Named only as the type of the unused fields HudElement.height and ObservableInt.tracker; nothing calls it, so it has no
 * members.
 */
public final class PlayerModel {
}
