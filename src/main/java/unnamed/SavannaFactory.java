package unnamed;

import java.util.Random;

/**
 * What a dispenser does with a fire charge: shoots a small fireball out of its front face, with a
 * little random spread, and plays event 1009 instead of the click.
 */
public final class SavannaFactory extends ParticleSpawner4 {

   @Override
   public final ItemStack2 emitParticle(Movable source, ItemStack2 stack) {
      // The low three bits of the dispenser's metadata are its facing, in side order.
      Direction facing = Direction.values()[Math.abs((source.getDepth() & 7) % 6)];
      // The fireball starts 0.7 out from the block centre, then 0.3 further along the facing.
      // As in the original behaviour, the vertical start uses the x step.
      double x = source.getX() + 0.7D * facing.xStep + (double)((float)facing.xStep * 0.3F);
      double y = source.getY() + 0.7D * facing.yStep + (double)((float)facing.xStep * 0.3F);
      double z = source.getZ() + 0.7D * facing.zStep + (double)((float)facing.zStep * 0.3F);
      World world = source.getShape();
      Random random = world.rand;
      double motionX = random.nextGaussian() * 0.05D + (double)facing.xStep;
      double motionY = random.nextGaussian() * 0.05D + (double)facing.yStep;
      double motionZ = random.nextGaussian() * 0.05D + (double)facing.zStep;
      world.addEntity(new ThrownEntity(world, x, y, z, motionX, motionY, motionZ));
      // One charge is used for each fireball.
      stack.split(1);
      return stack;
   }

   @Override
   public final void playEvent(Movable source) {
      source.getShape().markBlocksDirty(1009, source.getColor(), source.getHeight(), source.getWidth(), 0);
   }
}
