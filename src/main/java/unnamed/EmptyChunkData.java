package unnamed;

public final class EmptyChunkData implements ByteSink {
   @Override
   public final void tick() {
      // Writes and size are no-ops, but tick still ticks.
      TextureLoader3.tick();
   }

   @Override
   public final int size() {
      return 0;
   }

   @Override
   public final void write( ResourceLocator locator ) { }

   @Override
   public final BlockPos3 getOutput() {
      return null;
   }
}
