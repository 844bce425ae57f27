package unnamed;

/**
 * Named only as the type of unused fields (Angles.lightMap, LightingSetup.sideLight); nothing
 * calls it, so it has no members.
 */
public interface LightMap {
}
