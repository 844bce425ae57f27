/*
 * A leaves block with four variants, picked by the low two bits of the metadata (meta & 3). Icon
 * names come from a two-row table, one row per graphics level. registerBlockIcons resolves them
 * into blockVariants, which getIcon then reads, so registration must happen first. Variants 1 and
 * 2 take fixed colors from ColorMap, variant 3 gets a drop chance of 40, and only variant 0 can
 * drop an apple.
 */
package unnamed;

import java.util.List;

public final class StructureGenerator extends LeavesBlock {

   private static String[][] variantTable;
   private static String[] variantNames;
   private ReservedMarker reservedMarker;
   private StatusEntry statusEntry;
   private StateHolder6 stateHolder;
   private SaveHandler2 saveHandler;

   @Override
   public final String[] getVariantNames() {
      return variantNames;
   }

   @Override
   public final int getDropChance(int meta) {
      int chance = super.getDropChance(meta);
      // For example, meta 7 has low bits 3, so the chance becomes 40 whatever the parent class
      // returned.
      if((meta & 3) == 3) {
         chance = 40;
      }

      return chance;
   }

   @Override
   public final void addDrops(Actor actor, List list) {
      // One stack per variant, with damage values 0 through 3, matching the four metadata
      // variants.
      list.add(new ItemStack2(actor, 1, 0));
      list.add(new ItemStack2(actor, 1, 1));
      list.add(new ItemStack2(actor, 1, 2));
      list.add(new ItemStack2(actor, 1, 3));
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      for(int set = 0; set < variantTable.length; ++set) {
         // Assumes the inherited blockVariants already has at least variantTable.length rows; only
         // the inner arrays are allocated here.
         this.blockVariants[set] = new FloatStatsProvider[variantTable[set].length];

         for(int variant = 0; variant < variantTable[set].length; ++variant) {
            this.blockVariants[set][variant] = resolver.resolveByName(variantTable[set][variant]);
         }
      }

   }

   @Override
   public final int getRenderColor(int meta) {
      return (meta & 3) == 1?ColorMap.getFixedColorOne():((meta & 3) == 2?ColorMap.getFixedColorThree():super.getRenderColor(meta));
   }

   @Override
   public final void dropLeafItems(World world, int x, int y, int z, int meta, int chance) {
      // nextInt(chance) == 0 is a one-in-chance roll: a chance of 20 drops an apple about 5% of
      // the time. chance must be positive or nextInt throws.
      if((meta & 3) == 0 && world.rand.nextInt(chance) == 0) {
         spawnAsEntity(world, x, y, z, new ItemStack2(SymbolRegistry.apple, 1, 0));
      }

   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      // Same result as blockVariants[graphicsLevel][meta & 3].
      if((meta & 3) == 1) {
         return this.blockVariants[this.graphicsLevel][1];
      }
      if((meta & 3) == 3) {
         return this.blockVariants[this.graphicsLevel][3];
      }
      if((meta & 3) == 2) {
         return this.blockVariants[this.graphicsLevel][2];
      }
      return this.blockVariants[this.graphicsLevel][0];
   }

   @Override
   public final int getBlockColor(BlockAccess access, int x, int y, int z) {
      int meta = access.getBlockMetadata(x, y, z);
      // Makes the same color choice as getRenderColor, using the metadata stored at the given
      // position.
      return (meta & 3) == 1?ColorMap.getFixedColorOne():((meta & 3) == 2?ColorMap.getFixedColorThree():super.getBlockColor(access, x, y, z));
   }

   static {
      // Two rows of four names, indexed first by graphics level and then by variant.
      variantTable = new String[][]{{LiteralStrings.literals[740], LiteralStrings.literals[758], ErrorStrings.literals[866], LiteralStrings.literals[742]}, {LiteralStrings.literals[741], LiteralStrings.literals[759], ErrorStrings.literals[867], LiteralStrings.literals[743]}};
      variantNames = new String[]{LiteralStrings.literals[670], LiteralStrings.literals[671], LiteralStrings.literals[672], LiteralStrings.literals[673]};
   }
}
