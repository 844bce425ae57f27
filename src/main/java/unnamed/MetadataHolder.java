package unnamed;

/**
 * Named only as the type of the unused field EntrySetDeserializer.helper; nothing calls it, so it
 * has no members.
 */
public final class MetadataHolder {
}
