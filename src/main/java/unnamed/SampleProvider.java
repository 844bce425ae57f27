package unnamed;

/**
 * Named only as the type of the unused field PaddingGenerator.sampler; nothing calls it, so it has
 * no members.
 */
public final class SampleProvider {
}
