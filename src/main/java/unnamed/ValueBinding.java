package unnamed;

/**
 * Named only as the type of the unused field ObservableInt.binding; nothing calls it, so it has no
 * members.
 */
public final class ValueBinding {
}
