/*
 * Models a crop that grows on soul sand through metadata stages 0 to 3 and yields nether wart.
 * Random ticks raise the stage. The stage then picks both the icon and how many items
 * dropWithChance spawns, while canStay ties survival to the block below. The standard drop hooks
 * report nothing, so harvest items come only from the spawning loop.
 */
package unnamed;

import java.util.Random;

public final class FoliageBlock extends PlantBlock {
   private CooldownBar blockState;
   private DynamicMBeanFactory tileEntity;
   private ChannelException2 material;
   private FloatStatsProvider[] growthStages;

   public FoliageBlock() {
      this.isBlockContainer = true;
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
      this.parent = null;
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      int meta = world.getBlockMetadata(x, y, z);
      // Each tick below stage 3 has a 1 in 10 chance to advance one step, so stage 3 is the cap.
      if (meta < 3 && random.nextInt(10) == 0) {
         world.setBlockWithFlags(x, y, z, ++meta, 2);
      }

      super.updateTick(world, x, y, z, random);
   }

   @Override
   public final boolean canGrowOn(Block block) {
      return block == Blocks.soulSand;
   }

   @Override
   public final void dropWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune) {
      if (!world.isClientSide) {
         int numDrops;
         // Ripe crops give 2 to 4 items, plus 0 to fortune extra, so fortune 2 gives 2 to 6;
         // unripe ones give exactly 1.
         if (metadata >= 3) {
            numDrops = 2 + world.rand.nextInt(3);
            if (fortune > 0) {
               numDrops += world.rand.nextInt(fortune + 1);
            }
         } else {
            numDrops = 1;
         }

         for(int i = 0; i < numDrops; ++i) {
            this.spawnAsEntity(world, x, y, z, new ItemStack2(SymbolRegistry.netherWart));
         }
      }
   }

   @Override
   public final int getTickRate() {
      return 6;
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return 0;
   }

   @Override
   public final Actor getItemDropped(int i, Random random, int i1) {
      return null;
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return SymbolRegistry.netherWart;
   }

   @Override
   public final FloatStatsProvider getIcon(int seed, int stage) {
      // Stage 0 uses icon 0, stages 1 and 2 share icon 1, and 3 or higher uses icon 2;
      // registerBlockIcons must fill growthStages first.
      if (stage >= 3) {
         return this.growthStages[2];
      } else {
         return stage > 0 ? this.growthStages[1] : this.growthStages[0];
      }
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.growthStages = new FloatStatsProvider[3];

      for(int i = 0; i < this.growthStages.length; ++i) {
         this.growthStages[i] = resolver.resolveByName(this.getIconName() + StringTable2.strings[399] + i);
      }
   }

   @Override
   public final boolean canStay(World world, int x, int y, int z) {
      return this.canGrowOn(world.getBlockState(x, y - 1, z));
   }
}
