package unnamed;

/**
 * Named only as the type of the unused field PersistentRegistry.sampleBuffer; nothing calls it, so
 * it has no members.
 */
public final class SampleBuffer {
}
