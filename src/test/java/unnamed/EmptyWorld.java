package unnamed;

/** A client-side world with no chunks, for tests whose players need a world to stand in. */
final class EmptyWorld extends World {
    EmptyWorld() {
        super(new NullFileSource(), "", WorldProvider.createForDimension(0), new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
    }

    @Override protected ChunkManager createChunkProvider() { return null; }
    @Override public Entity getEntityById(int id) { return null; }
    @Override public int getMaxLightLevel() { return 0; }
}
