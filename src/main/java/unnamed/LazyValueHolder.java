/*
 * Looks up a weighted sound group on every call, through the owner's sound registry and a location
 * fixed at construction. It returns either a random pick from that group or its size. When the
 * registry has no group for the location, it falls back to the static default sound and a count of
 * zero instead of failing.
 */
package unnamed;

public final class LazyValueHolder implements ValueProvider
{
    private String key;
    private ModelConfig source;
    private ResourceLocation cacheKey;
    private SoundHandler owner;
    
    public LazyValueHolder(final SoundHandler owner, final String key, final ModelConfig source) {
        this.owner = owner;
        this.key = key;
        this.source = source;
        // The location is built once from the key and the config's name as it is at construction.
        this.cacheKey = new ResourceLocation(key, source.name);
    }

    @Override
    public final Object getData() {
        final WeightedRandomGroup group = (WeightedRandomGroup)SoundHandler.getSounds(this.owner).getSound(this.cacheKey);
        if (group == null) {
            return SoundHandler.defaultSound;
        }
        return group.pickRandom();
    }

    @Override
    public final int getCount() {
        final WeightedRandomGroup group = (WeightedRandomGroup)SoundHandler.getSounds(this.owner).getSound(this.cacheKey);
        // A missing group counts as zero entries.
        return (group == null) ? 0 : group.getCount();
    }
}
