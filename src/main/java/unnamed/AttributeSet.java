package unnamed;

/**
 * Named only as the type of the unused field WeaponItem.attributes; nothing calls it, so it has no
 * members.
 */
public final class AttributeSet {
}
