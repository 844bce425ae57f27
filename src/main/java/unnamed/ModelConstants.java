package unnamed;

/**
 * Named only as the type of the unused field HumanoidModel2.Constants; nothing calls it, so it has
 * no members.
 */
public interface ModelConstants {
}
