package unnamed;

/**
 * Named only as the type of the unused fields SceneLayer.firstNode, SceneLayer.secondNode; nothing
 * calls it, so it has no members.
 */
public final class SceneNode {
}
