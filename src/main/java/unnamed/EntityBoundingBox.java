package unnamed;

/**
 * Named only as the type of the unused field SmoothDamper.collisionBox; nothing calls it, so it
 * has no members.
 */
public final class EntityBoundingBox {
}
