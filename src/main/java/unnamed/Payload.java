package unnamed;

/**
 * Named only as the type of the unused fields RegistryHolder.entityRegistry and Envelope.payload;
 * nothing calls it, so it has no members.
 */
public final class Payload {
}
