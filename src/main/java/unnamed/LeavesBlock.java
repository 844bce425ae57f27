/*
 * Implements a leaf block whose low two metadata bits pick a variant and whose bit 8 flags it for
 * a decay check. onPlayerDestroy flags the leaves around a position. A later updateTick on a
 * flagged leaf searches up to four steps through connected leaves for a log and then either clears
 * the flag or drops loot and removes the block. Colour is averaged from nearby biome foliage,
 * opacity follows setFancy, and saplings drop at odds that the level argument shortens.
 */
package unnamed;

import java.util.Random;

public abstract class LeavesBlock extends LeavesBaseBlock {
   public FloatStatsProvider[][] blockVariants = new FloatStatsProvider[2][];
   private PacketBufferHandler treeGenerator;
   public int graphicsLevel; // 0 when fancy, 1 otherwise
   private DropperBlock colorMapper;
   private int[] leafDistances;
   private ResourceLoaderThread dropTable;

   @Override
   public final void randomDisplayTick(World world, int i, int j, int k, Random random) {
      // The particle needs open sky above and no solid top below, then fires on one tick in
      // fifteen. It starts 0.05 below the block at a random x and z inside it.
      if(world.canSeeSky(i, j + 1, k) && !World.hasSolidTopSurface(world, i, j - 1, k) && random.nextInt(15) == 1) {
         double particleX = (double)((float)i + random.nextFloat());
         double particleY = (double)j - 0.05D;
         double particleZ = (double)((float)k + random.nextFloat());
         world.spawnParticle(Literals.strings[373], particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
      }

   }

   @Override
   public int getRenderType(int i) {
      // Keeps the variant bits, for example meta 13 (8+4+1) gives 1.
      return i & 3;
   }

   /**
    * isOpaqueCube reads powered, so fancy leaves report as non-opaque.
    */
   public final void setFancy(boolean fancy) {
      this.powered = fancy;
      this.graphicsLevel = fancy?0:1;
   }

   public LeavesBlock() {
      super(Block2.leaves, false);
      this.isBlockContainer = true;
      this.parent = Opcode.intOpcode;
      this.setHardness(0.2F);
      this.lightLevel= 1;
      this.setStepSound(grassTexture);
   }

   @Override
   public int getBlockColor(BlockAccess iblockaccess, int x, int y, int z) {
      // Sums each channel over the 3x3 neighbours at this height and divides by 9. For example,
      // red 90 in eight cells and 180 in one gives 900/9 = 100.
      int r = 0;
      int g = 0;
      int b = 0;

      for(int dz = -1; dz <= 1; ++dz) {
         for(int dx = -1; dx <= 1; ++dx) {
            int color = iblockaccess.getBiomeGenForCoords(x + dx, z + dz).getFoliageColorAt(x + dx, y, z + dz);
            r += color >> 16 & 255;
            g += color >> 8 & 255;
            b += color & 255;
         }
      }

      return (r / 9 & 255) << 16 | (g / 9 & 255) << 8 | b / 9 & 255;
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return random.nextInt(20) != 0?0:1;
   }

   @Override
   public final void onPlayerDestroy(World world, int i, int j, int k, Block block, int meta) {
      byte range = 2;
      if(world.isAreaLoaded(i - range, j - range, k - range, i + range, j + range, k + range)) {
         for(int dx = -1; dx <= 1; ++dx) {
            for(int dy = -1; dy <= 1; ++dy) {
               for(int dz = -1; dz <= 1; ++dz) {
                  Block block1;
                  if((block1 = world.getBlockState(i + dx, j + dy, k + dz)).material == Block2.leaves) {
                     // Sets bit 8 on each leaves block in the surrounding 3x3x3 cube and keeps its
                     // other bits, which queues it for the check in updateTick.
                     world.setBlockWithFlags(i + dx, j + dy, k + dz, world.getBlockMetadata(i + dx, j + dy, k + dz) | 8, 4);
                  }
               }
            }
         }
      }

   }

   @Override
   public final void harvestBlock(World world, AbstractPlayer player, int i, int j, int k, int meta) {
      // Only on the server with shears in hand does the block drop itself, as its variant, and add
      // 1 to its stat. Any other case uses the parent's handling.
      if(!world.isClientSide && player.inventory.getCurrentItem() != null && player.inventory.getCurrentItem().item == SymbolRegistry.shears) {
         player.addStat(EntryRegistry.entryArray[Block.getIdOf(this)], 1);
         this.spawnAsEntity(world, i, j, k, new ItemStack2(Actor.wrap(this), 1, meta & 3));
      } else {
         super.harvestBlock(world, player, i, j, k, meta);
      }

   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      int meta;
      // Runs only server-side, on leaves flagged with bit 8 whose bit 4 is clear.
      if(!world.isClientSide && ((meta = world.getBlockMetadata(x, y, z)) & 8) != 0 && (meta & 4) == 0) {
         byte radius = 4;
         int detectRadius = radius + 1;
         if(this.leafDistances == null) {
            // A 32x32x32 grid is allocated once per instance and reused. The offset (dx, dy, dz)
            // maps to (dx+16)*1024 + (dy+16)*32 + dz+16.
            this.leafDistances = new int[32768];
         }

         // Spread step counts from logs through connected leaves; the centre stays negative if none is reached within 4 steps
         int dist;
         if(world.isAreaLoaded(x - detectRadius, y - detectRadius, z - detectRadius, x + detectRadius, y + detectRadius, z + detectRadius)) {
            int dx;
            for(dx = -radius; dx <= radius; ++dx) {
               for(dist = -radius; dist <= radius; ++dist) {
                  for(int dy = -radius; dy <= radius; ++dy) {
                     Block block;
                     if((block = world.getBlockState(x + dx, y + dist, z + dy)) == Blocks.log || block == Blocks.log2) {
                        // Codes: 0 for the two logs, -2 for leaves, -1 for anything else.
                        this.leafDistances[(dx + 16) * 1024 + (dist + 16) * 32 + dy + 16] = 0;
                     } else if(block.material == Block2.leaves) {
                        this.leafDistances[(dx + 16) * 1024 + (dist + 16) * 32 + dy + 16] = -2;
                     } else {
                        this.leafDistances[(dx + 16) * 1024 + (dist + 16) * 32 + dy + 16] = -1;
                     }
                  }
               }
            }

            // In this loop dx is the step number from 1 to 4. Each pass turns every leaves cell
            // (-2) that touches a step dx-1 cell on one of its six faces into step dx. Offsets
            // stay within -4..4, so neighbour indices stay within 11..21 per axis.
            for(dx = 1; dx <= 4; ++dx) {
               for(dist = -radius; dist <= radius; ++dist) {
                  for(int dy = -radius; dy <= radius; ++dy) {
                     for(int dz = -radius; dz <= radius; ++dz) {
                        if(this.leafDistances[(dist + 16) * 1024 + (dy + 16) * 32 + dz + 16] == dx - 1) {
                           if(this.leafDistances[(dist + 16 - 1) * 1024 + (dy + 16) * 32 + dz + 16] == -2) {
                              this.leafDistances[(dist + 16 - 1) * 1024 + (dy + 16) * 32 + dz + 16] = dx;
                           }

                           if(this.leafDistances[(dist + 16 + 1) * 1024 + (dy + 16) * 32 + dz + 16] == -2) {
                              this.leafDistances[(dist + 16 + 1) * 1024 + (dy + 16) * 32 + dz + 16] = dx;
                           }

                           if(this.leafDistances[(dist + 16) * 1024 + (dy + 16 - 1) * 32 + dz + 16] == -2) {
                              this.leafDistances[(dist + 16) * 1024 + (dy + 16 - 1) * 32 + dz + 16] = dx;
                           }

                           if(this.leafDistances[(dist + 16) * 1024 + (dy + 16 + 1) * 32 + dz + 16] == -2) {
                              this.leafDistances[(dist + 16) * 1024 + (dy + 16 + 1) * 32 + dz + 16] = dx;
                           }

                           if(this.leafDistances[(dist + 16) * 1024 + (dy + 16) * 32 + (dz + 16 - 1)] == -2) {
                              this.leafDistances[(dist + 16) * 1024 + (dy + 16) * 32 + (dz + 16 - 1)] = dx;
                           }

                           if(this.leafDistances[(dist + 16) * 1024 + (dy + 16) * 32 + dz + 16 + 1] == -2) {
                              this.leafDistances[(dist + 16) * 1024 + (dy + 16) * 32 + dz + 16 + 1] = dx;
                           }
                        }
                     }
                  }
               }
            }
         }

         // Index 16912 = 16*1024 + 16*32 + 16, the cell at offset (0,0,0). A value of 0 to 4 means
         // a log was reached, so bit 8 is cleared with meta & -9.
         if((dist = this.leafDistances[16912]) >= 0) {
            world.setBlockWithFlags(x, y, z, meta & -9, 4);
         } else {
            this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockDefault(x, y, z);
         }
      }

   }

   /**
    * Base 1-in-N odds for a sapling in dropWithChance, which subclasses can override per metadata.
    */
   public int getDropChance(int meta) {
      return 20;
   }

   /**
    * Receives the second 1-in-N chance from dropWithChance. It is empty here, so nothing extra
    * drops unless a subclass overrides it.
    */
   public void dropLeafItems(World world, int i, int j, int k, int meta, int chance) {
   }

   @Override
   public final boolean isOpaqueCube() {
      return !this.powered?true:false;
   }

   @Override
   public final void dropWithChance(World world, int i, int j, int k, int l, float f, int oatmeal) {
      if(!world.isClientSide) {
         int id2 = this.getDropChance(l);
         // A positive level lowers N by 2 << oatmeal, floored at 10. Level 1 gives 16 and level 2
         // gives 12, while level 3 would give 4 and is raised to 10.
         if(oatmeal > 0) {
            id2 -= 2 << oatmeal;
            if(id2 < 10) {
               id2 = 10;
            }
         }

         if(world.rand.nextInt(id2) == 0) {
            Actor actor = Actor.wrap(Blocks.sapling);
            // The sapling keeps the leaf's variant, meta & 3.
            this.spawnAsEntity(world, i, j, k, new ItemStack2(actor, 1, getRenderType(l)));
         }

         // The second chance starts at 200 and drops by 10 << oatmeal, floored at 40. Level 1
         // gives 180, level 3 gives 120, and level 4 reaches 40.
         id2 = 200;
         if(oatmeal > 0) {
            id2 = 200 - (10 << oatmeal);
            if(id2 < 40) {
               id2 = 40;
            }
         }

         this.dropLeafItems(world, i, j, k, l, id2);
      }

   }

   @Override
   public final ItemStack2 createItemStack(int i) {
      // Only the variant bits reach the stack, so the decay flags are dropped.
      return new ItemStack2(Actor.wrap(this), 1, i & 3);
   }

   public abstract String[] getVariantNames();

   @Override
   public final Actor getItemDropped(int i, Random random, int j) {
      return Actor.wrap(Blocks.sapling);
   }

   @Override
   public int getRenderColor(int meta) {
      return ColorMap.getFixedColorTwo();
   }

   @Override
   public abstract FloatStatsProvider getIcon(int side, int meta);

   @Override
   public final int getColorMultiplier() {
      return ColorMap.lookupColor(0.5D, 1.0D);
   }
}
