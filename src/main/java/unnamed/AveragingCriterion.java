package unnamed;

/**
 * Named only as the type of the unused field RandomSource.reseeder; nothing calls it, so it has no
 * members.
 */
public final class AveragingCriterion {
}
