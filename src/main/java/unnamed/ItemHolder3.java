/*
 * Dispenses a boat: it looks at the block one step ahead along the source's facing and spawns a
 * boat there when that block is water, or air over water. In every other case it hands the stack
 * to the default ParticleSpawner4 held in delegate.
 */
package unnamed;

public final class ItemHolder3 extends ParticleSpawner4 {
   private ParticleSpawner4 delegate = new ParticleSpawner4();

   @Override
   public final void playEvent(Movable source) {
      source.getShape().playEvent(1000, source.getColor(), source.getHeight(), source.getWidth(), 0);
   }

   @Override
   public final ItemStack2 emitParticle(Movable source, ItemStack2 stack) {
      Direction facing = DispenserBlock.forDirection(source.getDepth());
      World world = source.getShape();
      // The spawn point sits 1.125 along the facing from the source, so with facing.x of 1 an X of
      // 10.5 becomes 11.625.
      double spawnX = source.getZ() + facing.x * 1.125F;
      double spawnY = source.getX() + facing.y * 1.125F;
      double spawnZ = source.getY() + facing.z * 1.125F;
      int blockX = source.getColor() + facing.x;
      int blockY;
      int belowY = (blockY = source.getHeight() + facing.y) - 1;
      int blockZ = source.getWidth() + facing.z;
      Block target = world.getBlockState(blockX, blockY, blockZ);
      Block2 material;
      double yOffset;
      // Water in front raises the boat by one unit; air with water below keeps the unraised
      // height.
      if(Block2.water.equals(material = target.mapColor)) {
         yOffset = 1.0D;
      } else {
         Block below;
         if(Block2.air.equals(material) && Block2.water.equals((below = world.getBlockState(blockX, belowY, blockZ)).mapColor)) {
            yOffset = 0.0D;
         } else {
            // nothing can be placed here, fall back to the default behaviour
            return this.delegate.convert(source, stack);
         }
      }

      world.addEntity(new BoatEntity(world, spawnX, spawnY + yOffset, spawnZ));
      // One item is taken only when a boat was spawned; on the fallback path the delegate decides
      // what happens to the stack.
      stack.split(1);
      return stack;
   }
}
