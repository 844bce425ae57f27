package unnamed;

/**
 * Named only as the type of the unused fields EmptyIterator.pointer and
 * HangingEntity.powerState; nothing calls it, so it has no members.
 */
public final class Account {
}
