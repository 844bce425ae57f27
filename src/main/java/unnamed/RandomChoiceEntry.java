package unnamed;

/**
 * Named only as the type of the unused fields PathNavigation.pathEntity, TimedEffect.controller;
 * nothing calls it, so it has no members.
 */
public final class RandomChoiceEntry {
}
