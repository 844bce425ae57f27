package unnamed;

import java.util.Random;

/**
 * Fire. Its metadata is its age, 0 to 15. Each tick it ages, may burn up the flammable blocks
 * around it and spreads to air next to flammable blocks nearby; rain puts it out and it dies
 * without fuel. Netherrack below keeps it burning for ever.
 */
public final class FireBlock extends Block {
   /** How readily fire spreads onto a block, indexed by block id. */
   private final int[] encouragements = new int[4096];
   /** How readily a block burns away, indexed by block id. */
   private final int[] flammabilities = new int[4096];
   private boolean fireInfoSet;
   public FloatStatsProvider[] icons;

   public FireBlock() {
      super(Block2.fire);
      this.isBlockContainer = true;
   }

   public final void setFireInfo(Block block, int encouragement, int flammability) {
      int id = Block.getIdOf(block);
      this.encouragements[id] = encouragement;
      this.flammabilities[id] = flammability;
   }

   /**
    * Fills the tables on first use, when every block is registered.
    */
   private void ensureFireInfo() {
      if (this.fireInfoSet) {
         return;
      }

      this.fireInfoSet = true;
      this.setFireInfo(Blocks.planks, 5, 20);
      this.setFireInfo(Blocks.doubleWoodenSlab, 5, 20);
      this.setFireInfo(Blocks.woodenSlab, 5, 20);
      this.setFireInfo(Blocks.fence, 5, 20);
      this.setFireInfo(Blocks.oakStairs, 5, 20);
      this.setFireInfo(Blocks.birchStairs, 5, 20);
      this.setFireInfo(Blocks.spruceStairs, 5, 20);
      this.setFireInfo(Blocks.jungleStairs, 5, 20);
      this.setFireInfo(Blocks.acaciaStairs, 5, 20);
      this.setFireInfo(Blocks.darkOakStairs, 5, 20);
      this.setFireInfo(Blocks.log, 5, 5);
      this.setFireInfo(Blocks.log2, 5, 5);
      this.setFireInfo(Blocks.leaves, 30, 60);
      this.setFireInfo(Blocks.leaves2, 30, 60);
      this.setFireInfo(Blocks.bookshelf, 30, 20);
      this.setFireInfo(Blocks.tnt, 15, 100);
      this.setFireInfo(Blocks.tallGrass, 60, 100);
      this.setFireInfo(Blocks.doublePlant, 60, 100);
      this.setFireInfo(Blocks.yellowFlower, 60, 100);
      this.setFireInfo(Blocks.redFlower, 60, 100);
      this.setFireInfo(Blocks.wool, 30, 60);
      this.setFireInfo(Blocks.vine, 15, 100);
      this.setFireInfo(Blocks.coalBlock, 5, 5);
      this.setFireInfo(Blocks.hayBlock, 60, 20);
      this.setFireInfo(Blocks.carpet, 60, 20);
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final int getTickRate() {
      return 3;
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return 0;
   }

   @Override
   public final int getFireSpreadSpeed(World world) {
      return 30;
   }

   @Override
   public final boolean isCollidable() {
      return false;
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      this.ensureFireInfo();
      boolean eternal = world.getBlockState(x, y - 1, z) == Blocks.netherrack;
      if (!this.isSolidMapColor(world, x, y, z)) {
         world.setBlockDefault(x, y, z);
         return;
      }

      if (!eternal && world.isRaining() && (world.isRainingAt(x, y, z) || world.isRainingAt(x - 1, y, z) || world.isRainingAt(x + 1, y, z) || world.isRainingAt(x, y, z - 1) || world.isRainingAt(x, y, z + 1))) {
         world.setBlockDefault(x, y, z);
         return;
      }

      int age = world.getBlockMetadata(x, y, z);
      if (age < 15) {
         world.setBlockWithFlags(x, y, z, age + random.nextInt(3) / 2, 4);
      }

      world.scheduleBlockUpdate(x, y, z, this, this.getFireSpreadSpeed(world) + random.nextInt(10));
      if (!eternal && !this.hasFuelAround(world, x, y, z)) {
         if (!World.hasSolidTopSurface(world, x, y - 1, z) || age > 3) {
            world.setBlockDefault(x, y, z);
         }

         return;
      }

      if (!eternal && !this.isFlammable(world, x, y - 1, z) && age == 15 && random.nextInt(4) == 0) {
         world.setBlockDefault(x, y, z);
         return;
      }

      this.tryBurn(world, x + 1, y, z, 300, random, age);
      this.tryBurn(world, x - 1, y, z, 300, random, age);
      this.tryBurn(world, x, y - 1, z, 250, random, age);
      this.tryBurn(world, x, y + 1, z, 250, random, age);
      this.tryBurn(world, x, y, z - 1, 300, random, age);
      this.tryBurn(world, x, y, z + 1, 300, random, age);

      for (int sx = x - 1; sx <= x + 1; ++sx) {
         for (int sz = z - 1; sz <= z + 1; ++sz) {
            for (int sy = y - 1; sy <= y + 4; ++sy) {
               if (sx == x && sy == y && sz == z) {
                  continue;
               }

               // Spreading upward is easier than sideways or down.
               int difficulty = 100;
               if (sy > y + 1) {
                  difficulty += (sy - (y + 1)) * 100;
               }

               int chance = this.getEncouragementAround(world, sx, sy, sz);
               if (chance > 0) {
                  int odds = (chance + 40 + world.difficulty.ordinal() * 7) / (age + 30);
                  if (odds > 0 && random.nextInt(difficulty) <= odds && (!world.isRaining() || !world.isRainingAt(sx, sy, sz)) && !world.isRainingAt(sx - 1, sy, sz) && !world.isRainingAt(sx + 1, sy, sz) && !world.isRainingAt(sx, sy, sz - 1) && !world.isRainingAt(sx, sy, sz + 1)) {
                     int newAge = age + random.nextInt(5) / 4;
                     if (newAge > 15) {
                        newAge = 15;
                     }

                     world.setBlock(sx, sy, sz, this, newAge, 3);
                  }
               }
            }
         }
      }
   }

   private void tryBurn(World world, int x, int y, int z, int chance, Random random, int age) {
      int flammability = this.flammabilities[Block.getIdOf(world.getBlockState(x, y, z))];
      if (random.nextInt(chance) < flammability) {
         boolean tnt = world.getBlockState(x, y, z) == Blocks.tnt;
         if (random.nextInt(age + 10) < 5 && !world.isRainingAt(x, y, z)) {
            int newAge = age + random.nextInt(5) / 4;
            if (newAge > 15) {
               newAge = 15;
            }

            world.setBlock(x, y, z, this, newAge, 3);
         } else {
            world.setBlockDefault(x, y, z);
         }

         // Burning TNT is lit rather than destroyed.
         if (tnt) {
            Blocks.tnt.onBlockAdded(world, x, y, z, 1);
         }
      }
   }

   private boolean hasFuelAround(World world, int x, int y, int z) {
      return this.isFlammable(world, x + 1, y, z) || this.isFlammable(world, x - 1, y, z) || this.isFlammable(world, x, y - 1, z) || this.isFlammable(world, x, y + 1, z) || this.isFlammable(world, x, y, z - 1) || this.isFlammable(world, x, y, z + 1);
   }

   private int getEncouragementAround(World world, int x, int y, int z) {
      if (!world.isAirBlock(x, y, z)) {
         return 0;
      }

      int best = 0;
      best = Math.max(this.getEncouragement(world, x + 1, y, z), best);
      best = Math.max(this.getEncouragement(world, x - 1, y, z), best);
      best = Math.max(this.getEncouragement(world, x, y - 1, z), best);
      best = Math.max(this.getEncouragement(world, x, y + 1, z), best);
      best = Math.max(this.getEncouragement(world, x, y, z - 1), best);
      best = Math.max(this.getEncouragement(world, x, y, z + 1), best);
      return best;
   }

   private int getEncouragement(BlockAccess access, int x, int y, int z) {
      return this.encouragements[Block.getIdOf(access.getBlockState(x, y, z))];
   }

   public final boolean isFlammable(BlockAccess access, int x, int y, int z) {
      this.ensureFireInfo();
      return this.getEncouragement(access, x, y, z) > 0;
   }

   /**
    * Fire stands on a solid top surface or next to something that burns.
    */
   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return World.hasSolidTopSurface(world, x, y - 1, z) || this.hasFuelAround(world, x, y, z);
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (!World.hasSolidTopSurface(world, x, y - 1, z) && !this.hasFuelAround(world, x, y, z)) {
         world.setBlockDefault(x, y, z);
      }
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      this.ensureFireInfo();
      if (!World.hasSolidTopSurface(world, x, y - 1, z) && !this.hasFuelAround(world, x, y, z)) {
         world.setBlockDefault(x, y, z);
      } else {
         world.scheduleBlockUpdate(x, y, z, this, this.getFireSpreadSpeed(world) + world.rand.nextInt(10));
      }
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.icons = new FloatStatsProvider[] {resolver.registerIcon(this.getIconName() + 0), resolver.registerIcon(this.getIconName() + 1)};
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return this.icons[0];
   }
}
