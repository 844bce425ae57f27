package unnamed;

import java.util.Random;

/**
 * What a dispenser does with a fire charge: shoots a small fireball (ThrownEntity) out of its
 * front face instead of dropping the item. The click and smoke come from ParticleSpawner4.
 */
public final class SavannaFactory extends ParticleSpawner4 {

   @Override
   public final ItemStack2 emitParticle(Movable source, ItemStack2 stack) {
      // The low three bits of the dispenser's metadata are its facing, in side order (Direction).
      Direction facing = Direction.values()[(source.getDepth() & 7) % 6];
      // Starts one block out from the dispenser's centre, so it clears the dispenser itself.
      double x = source.getZ() + facing.xStep;
      double y = source.getX() + facing.yStep;
      double z = source.getY() + facing.zStep;
      World world = source.getShape();
      Random random = world.rand;
      // Heads along the facing, with the same small Gaussian spread ParticleSpawner4 gives items.
      double motionX = facing.xStep + random.nextGaussian() * 0.0075D * 6;
      double motionY = facing.yStep + random.nextGaussian() * 0.0075D * 6;
      double motionZ = facing.zStep + random.nextGaussian() * 0.0075D * 6;
      world.addEntity(new ThrownEntity(world, x, y, z, motionX, motionY, motionZ));
      // One charge is used for each fireball.
      stack.split(1);
      return stack;
   }
}
