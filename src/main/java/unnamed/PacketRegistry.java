package unnamed;

/**
 * Handed to the local chat pipes (MessageChannel and its subclasses), to Resource.onEvent and
 * held by InfoScreen; none of them reads a member of it, so it has none.
 */
public final class PacketRegistry {
}
