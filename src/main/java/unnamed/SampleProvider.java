package unnamed;

/**
 * Named only as the type of the unused field GlowstoneBlock.sampler; nothing calls it, so it has
 * no members.
 */
public final class SampleProvider {
}
