package unnamed;

/**
 * Named only as the type of the unused field AnimatedLegModel.textList; nothing calls it, so it
 * has no members.
 */
public interface TextList {
}
