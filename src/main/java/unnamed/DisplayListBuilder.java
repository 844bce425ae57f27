package unnamed;

/**
 * Named only as the type of the unused field HumanoidModel2.posX; nothing calls it, so it has no
 * members.
 */
public final class DisplayListBuilder {
}
