package unnamed;

/**
 * Named only as the type of the unused field NamedByteArrayTag.codec; nothing calls it, so it has
 * no members.
 */
public final class PayloadCodec {
}
