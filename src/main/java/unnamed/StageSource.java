package unnamed;

/**
 * Named only as the type of the unused field StageSwitchMap.source; nothing calls it, so it has no
 * members.
 */
public final class StageSource {
}
