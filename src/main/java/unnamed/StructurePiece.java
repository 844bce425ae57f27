/*
 * Base type for one piece of a generated structure: each piece holds a bounding box, an
 * orientation and a component type, and offers helpers that build inside that box. Subclasses work
 * in piece-local coordinates, which offsetX, offsetY and offsetZ map into world coordinates from
 * the orientation and box. Each helper then checks the mapped position against the clipping
 * BlockBox passed to generate. Block metadata is not rotated by placeBlockAt itself;
 * rotateDirection turns it for the orientation where a caller asks, as generateLootChestAt does.
 * writeToNbt stores the shared fields and then calls the subclass hook writeToNbt(tag).
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class StructurePiece {

   private GameAccess blockHolder;
   public BlockBox boundingBox;
   /**
    * -1 means no transform: offsetX, offsetY and offsetZ then return local coordinates unchanged.
    * Values 0 to 3 select a rotation and require boundingBox to be set.
    */
   public int orientation;
   public int componentType;
   private WorldTicker childList;
   private TileData tileData;

   /**
    * Sets orientation to -1, so until a subclass assigns another value, local coordinates are used
    * as world coordinates.
    */
   public StructurePiece(int componentType) {
      this.componentType = componentType;
      this.orientation = -1;
   }

   /**
    * Writes the shared fields first and the subclass data last. The keys come from the string
    * tables, so the same indexes must be used when the tag is read back.
    */
   public final NbtCompound writeToNbt() {
      NbtCompound tag = new NbtCompound();
      tag.setString(LocalizedStrings.strings[959], PacketRegistry2.lookupSecondaryClassName(this));
      tag.put(CommonStrings.literals[419], this.boundingBox.toData());
      tag.setInt(CommonStrings.literals[420], this.orientation);
      tag.setInt(CommonStrings.literals[421], this.componentType);
      this.writeToNbt(tag);
      return tag;
   }

   /**
    * Leaves every field at its Java default: orientation 0 rather than -1, and boundingBox null.
    */
   public StructurePiece() {
   }

   public abstract void writeToNbt(NbtCompound tag);

   public abstract void readFromNbt(NbtCompound tag);

   /**
    * Does nothing by default. Overriding pieces can add new pieces to the shared list here.
    */
   public void addChildren(StructurePiece parent, List pieces, Random random) {
   }

   public abstract boolean generate(World world, Random random, BlockBox box);

   public BlockPos4 getCenter() {
      // Each axis takes min plus half the size, rounded down. For example, minX 0 and maxX 9 give
      // 0 + 10 / 2 = 5.
      return new BlockPos4(this.boundingBox.minX + (this.boundingBox.maxX - this.boundingBox.minX + 1) / 2, this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY + 1) / 2, this.boundingBox.minZ + (this.boundingBox.maxZ - this.boundingBox.minZ + 1) / 2);
   }

   /**
    * Returns the first piece in list order whose box is non-null and intersects the given box. An
    * empty list or no match gives null.
    */
   public static StructurePiece findIntersecting(List pieces, BlockBox box) {
      Iterator iterator = pieces.iterator();

      while(iterator.hasNext()) {
         StructurePiece piece;
         if((piece = (StructurePiece)iterator.next()).boundingBox != null && piece.boundingBox.intersects(box)) {
            return piece;
         }
      }

      return null;
   }

   // Scans the six faces of the bounding box, grown by one block and clipped to the given box, for liquid.
   public final boolean isTouchingSolid(World world, BlockBox box) {
      // The box is grown by one block on each side and then clipped to the given box. If that
      // leaves min above max on some axis, no loop runs and the result is false.
      int minX = Math.max(this.boundingBox.minX - 1, box.minX);
      int minY = Math.max(this.boundingBox.minY - 1, box.minY);
      int minZ = Math.max(this.boundingBox.minZ - 1, box.minZ);
      int maxX = Math.min(this.boundingBox.maxX + 1, box.maxX);
      int maxY = Math.min(this.boundingBox.maxY + 1, box.maxY);
      int maxZ = Math.min(this.boundingBox.maxZ + 1, box.maxZ);

      int outer;
      int inner;
      // Bottom and top layers are checked first, then the minZ/maxZ walls, then the minX/maxX
      // walls. The method returns on the first block whose mapColor reports transparent.
      for(outer = minX; outer <= maxX; ++outer) {
         for(inner = minZ; inner <= maxZ; ++inner) {
            if(world.getBlockState(outer, minY, inner).mapColor.isTransparent()) {
               return true;
            }

            if(world.getBlockState(outer, maxY, inner).mapColor.isTransparent()) {
               return true;
            }
         }
      }

      for(outer = minX; outer <= maxX; ++outer) {
         for(inner = minY; inner <= maxY; ++inner) {
            if(world.getBlockState(outer, inner, minZ).mapColor.isTransparent()) {
               return true;
            }

            if(world.getBlockState(outer, inner, maxZ).mapColor.isTransparent()) {
               return true;
            }
         }
      }

      for(outer = minZ; outer <= maxZ; ++outer) {
         for(inner = minY; inner <= maxY; ++inner) {
            if(world.getBlockState(minX, inner, outer).mapColor.isTransparent()) {
               return true;
            }

            if(world.getBlockState(maxX, inner, outer).mapColor.isTransparent()) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * For example, with minX 10, maxX 20 and orientation 1, local (x 2, z 3) maps to worldX 20 - 3
    * = 17. Under orientations 1 and 3, local z moves along world X.
    */
   public final int offsetX(int x, int z) {
      switch(this.orientation) {
      case 0:
      case 2:
         return this.boundingBox.minX + x;
      case 1:
         return this.boundingBox.maxX - z;
      case 3:
         return this.boundingBox.minX + z;
      default:
         return x;
      }
   }

   /**
    * Plain alias for offsetX, with the same rules.
    */
   public final int transformX(int x, int z) {
      return this.offsetX(x, z);
   }

   public final int transformZ(int x, int z) {
      return this.offsetZ(x, z);
   }

   public final int offsetY(int y) {
      // Every orientation from 0 to 3 shifts y by minY alone; only -1 leaves it as given.
      return this.orientation == -1?y:y + this.boundingBox.minY;
   }

   public final int offsetZ(int x, int z) {
      // Pairs with offsetX: with minZ 5 and orientation 1, local x 2 maps to worldZ 7. Orientation
      // 2 mirrors along Z from maxZ.
      switch(this.orientation) {
      case 0:
         return this.boundingBox.minZ + z;
      case 1:
      case 3:
         return this.boundingBox.minZ + x;
      case 2:
         return this.boundingBox.maxZ - z;
      default:
         return z;
      }
   }

   /**
    * Meta is written as given, not rotated. Positions that map outside the clipping box are
    * skipped without any effect.
    */
   public void placeBlockAt(World world, Block block, int meta, int x, int y, int z, BlockBox box) {
      int worldX = this.offsetX(x, z);
      int worldY = this.offsetY(y);
      int worldZ = this.offsetZ(x, z);
      if(box.contains(worldX, worldY, worldZ)) {
         world.setBlock(worldX, worldY, worldZ, block, meta, 2);
      }

   }

   public final Block getBlockAt(World world, int x, int y, int z, BlockBox box) {
      int worldX = this.offsetX(x, z);
      int worldY = this.offsetY(y);
      int worldZ = this.offsetZ(x, z);
      // Positions outside the clipping box read as Blocks.AIR, so the skipAir checks in the fill
      // helpers treat them as air.
      if(!box.contains(worldX, worldY, worldZ)) {
         return Blocks.AIR;
      } else {
         return world.getBlockState(worldX, worldY, worldZ);
      }
   }

   /**
    * A cell on any face of the given bounds gets the edge block; only cells strictly inside get
    * the inner block. For example, in a 3x3x3 box only the centre cell is inner.
    */
   public final void fillBoxWithEdges(World world, BlockBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block edgeBlock, int edgeMeta, Block innerBlock, int innerMeta, boolean skipAir) {
      for(int y = minY; y <= maxY; ++y) {
         for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
               // With skipAir set, a cell is written only when the block now there has a mapColor
               // other than Block2.AIR.
               if(!skipAir || this.getBlockAt(world, x, y, z, box).mapColor != Block2.AIR) {
                  if(y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                     this.placeBlockAt(world, innerBlock, innerMeta, x, y, z, box);
                  } else {
                     this.placeBlockAt(world, edgeBlock, edgeMeta, x, y, z, box);
                  }
               }
            }
         }
      }

   }

   /**
    * Same shell-and-inside rule as fillBoxWithEdges, but both blocks are always placed with meta
    * 0.
    */
   public void fillHollowBox(World world, BlockBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block edgeBlock, Block innerBlock, boolean skipAir) {
      for(int y = minY; y <= maxY; ++y) {
         for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
               if(!skipAir || this.getBlockAt(world, x, y, z, box).mapColor != Block2.AIR) {
                  if(y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                     this.placeBlockAt(world, innerBlock, 0, x, y, z, box);
                  } else {
                     this.placeBlockAt(world, edgeBlock, 0, x, y, z, box);
                  }
               }
            }
         }
      }

   }

   public final void fillUpward(World world, int x, int y, int z, BlockBox box) {
      int worldX = this.offsetX(x, z);
      int worldY = this.offsetY(y);
      int worldZ = this.offsetZ(x, z);
      // Only the starting position is checked against the clipping box. After that, the column is
      // cleared upward until an air block is met or worldY reaches 255, which is never cleared.
      if(box.contains(worldX, worldY, worldZ)) {
         while(!world.isAirBlock(worldX, worldY, worldZ) && worldY < 255) {
            world.setBlock(worldX, worldY, worldZ, Blocks.AIR, 0, 2);
            ++worldY;
         }
      }

   }

   public void fillDownward(World world, Block block, int meta, int x, int y, int z, BlockBox box) {
      int worldX = this.offsetX(x, z);
      int worldY = this.offsetY(y);
      int worldZ = this.offsetZ(x, z);
      // Only the start is checked against the clipping box. Filling goes down through air or
      // transparent-mapColor blocks and stops once worldY reaches 1, so the lowest block written
      // is at y 2.
      if(box.contains(worldX, worldY, worldZ)) {
         while((world.isAirBlock(worldX, worldY, worldZ) || (world.getBlockState(worldX, worldY, worldZ)).mapColor.isTransparent()) && worldY > 1) {
            world.setBlock(worldX, worldY, worldZ, block, meta, 2);
            --worldY;
         }
      }

   }

   // Rotates a block's metadata to match this piece's orientation.
   public final int rotateDirection(Block block, int meta) {
      // Orientation 2, orientation -1 and any meta not matched below all return meta unchanged.
      // For beds under orientation 1 or 3, meta 1 becomes 0 and any other value becomes 1.
      if(block == Blocks.BED) {
         if(this.orientation == 1 || this.orientation == 3) {
            if(meta == 1) {
               return 0;
            }

            return 1;
         }
      } else if(block != Blocks.STONE && block != Blocks.DIRT) {
         // This branch covers everything but beds, stone and dirt. The five stair blocks skip
         // ahead to the table at the end of the chain.
         if(block != Blocks.WOODEN_STAIRS && block != Blocks.STONE_STAIRS && block != Blocks.BRICK_STAIRS && block != Blocks.STONE_BRICK_STAIRS && block != Blocks.SANDSTONE_STAIRS) {
            if(block == Blocks.LOG) {
               if(this.orientation == 0) {
                  if(meta == 2) {
                     return 3;
                  }

                  if(meta == 3) {
                     return 2;
                  }
               } else if(this.orientation == 1) {
                  if(meta == 2) {
                     return 4;
                  }

                  if(meta == 3) {
                     return 5;
                  }

                  if(meta == 4) {
                     return 2;
                  }

                  if(meta == 5) {
                     return 3;
                  }
               } else if(this.orientation == 3) {
                  if(meta == 2) {
                     return 5;
                  }

                  if(meta == 3) {
                     return 4;
                  }

                  if(meta == 4) {
                     return 2;
                  }

                  if(meta == 5) {
                     return 3;
                  }
               }
            } else if(block == Blocks.PUMPKIN) {
               if(this.orientation == 0) {
                  if(meta == 3) {
                     return 4;
                  }

                  if(meta == 4) {
                     return 3;
                  }
               } else if(this.orientation == 1) {
                  if(meta == 3) {
                     return 1;
                  }

                  if(meta == 4) {
                     return 2;
                  }

                  if(meta == 2) {
                     return 3;
                  }

                  if(meta == 1) {
                     return 4;
                  }
               } else if(this.orientation == 3) {
                  if(meta == 3) {
                     return 2;
                  }

                  if(meta == 4) {
                     return 1;
                  }

                  if(meta == 2) {
                     return 3;
                  }

                  if(meta == 1) {
                     return 4;
                  }
               }
            } else if(block != Blocks.LILY_PAD && !(block instanceof HorizontalFacingBlock)) {
               // Under orientation 0, only meta 2 and 3 are looked up in the opposite-face table;
               // other values fall through unchanged.
               if(block == Blocks.LADDER || block == Blocks.FURNACE || block == Blocks.WALL_SIGN || block == Blocks.TRAPPED_CHEST) {
                  if(this.orientation == 0) {
                     if(meta == 2 || meta == 3) {
                        return FaceOffsets.oppositeFaces[meta];
                     }
                  } else if(this.orientation == 1) {
                     if(meta == 2) {
                        return 4;
                     }

                     if(meta == 3) {
                        return 5;
                     }

                     if(meta == 4) {
                        return 2;
                     }

                     if(meta == 5) {
                        return 3;
                     }
                  } else if(this.orientation == 3) {
                     if(meta == 2) {
                        return 5;
                     }

                     if(meta == 3) {
                        return 4;
                     }

                     if(meta == 4) {
                        return 2;
                     }

                     if(meta == 5) {
                        return 3;
                     }
                  }
               }
            } else if(this.orientation == 0) {
               if(meta == 0 || meta == 2) {
                  return HorizontalFacing.OPPOSITES[meta];
               }
            } else if(this.orientation == 1) {
               if(meta == 2) {
                  return 1;
               }

               if(meta == 0) {
                  return 3;
               }

               if(meta == 1) {
                  return 2;
               }

               if(meta == 3) {
                  return 0;
               }
            } else if(this.orientation == 3) {
               if(meta == 2) {
                  return 3;
               }

               if(meta == 0) {
                  return 1;
               }

               if(meta == 1) {
                  return 2;
               }

               if(meta == 3) {
                  return 0;
               }
            }
         } else if(this.orientation == 0) {
            if(meta == 2) {
               return 3;
            }

            if(meta == 3) {
               return 2;
            }
         } else if(this.orientation == 1) {
            if(meta == 0) {
               return 2;
            }

            if(meta == 1) {
               return 3;
            }

            if(meta == 2) {
               return 0;
            }

            if(meta == 3) {
               return 1;
            }
         } else if(this.orientation == 3) {
            if(meta == 0) {
               return 2;
            }

            if(meta == 1) {
               return 3;
            }

            if(meta == 2) {
               return 1;
            }

            if(meta == 3) {
               return 0;
            }
         }
      } else if(this.orientation == 0) {
         if(meta == 0) {
            return 2;
         }

         if(meta == 2) {
            return 0;
         }
      } else {
         if(this.orientation == 1) {
            return meta + 1 & 3;
         }

         if(this.orientation == 3) {
            return meta + 3 & 3;
         }
      }

      return meta;
   }

   public final void fillWithPlacer(World world, BlockBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean skipAir, Random random, BlockSelector selector) {
      for(int y = minY; y <= maxY; ++y) {
         for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
               if(!skipAir || this.getBlockAt(world, x, y, z, box).mapColor != Block2.AIR) {
                  // The selector must be asked first, since its biome and attempts fields are read
                  // right after as the block and meta. The edge flag follows the same face rule as
                  // fillBoxWithEdges.
                  selector.generate(random, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                  this.placeBlockAt(world, selector.biome, selector.attempts, x, y, z, box);
               }
            }
         }
      }

   }

   public final void placeRandomBlock(World world, BlockBox box, Random random, float chance, int x, int y, int z, Block block, int meta) {
      // nextFloat lies in [0, 1), so a chance of 0 never places the block and a chance of 1 always
      // does.
      if(random.nextFloat() < chance) {
         this.placeBlockAt(world, block, meta, x, y, z, box);
      }

   }

   public final void fillRandomEdges(World world, BlockBox box, Random random, float chance, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block edgeBlock, Block innerBlock, boolean skipAir) {
      for(int y = minY; y <= maxY; ++y) {
         for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
               // One random draw is made per cell, in y, x, z order, so changing the loop order or
               // the bounds changes which cells the same seed fills. With <=, a draw of exactly 0
               // still places a block when chance is 0.
               if(random.nextFloat() <= chance) {
                  if(y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                     this.placeBlockAt(world, innerBlock, 0, x, y, z, box);
                  } else {
                     this.placeBlockAt(world, edgeBlock, 0, x, y, z, box);
                  }
               }
            }
         }
      }

   }

   public boolean generateLootChest(World world, BlockBox box, Random random, int x, int y, int z, WeightedItemStack[] items, int count) {
      int worldX = this.offsetX(x, z);
      int worldY = this.offsetY(y);
      int worldZ = this.offsetZ(x, z);
      // A chest already at the spot blocks a second one, so repeated generate passes over the same
      // area fill it only once. True is returned whenever a chest is placed, even if no tile
      // entity was found to fill.
      if(box.contains(worldX, worldY, worldZ) && world.getBlockState(worldX, worldY, worldZ) != Blocks.CHEST) {
         world.setBlock(worldX, worldY, worldZ, Blocks.CHEST, 0, 2);
         ChestState chest;
         if((chest = (ChestState)world.getTileEntity(worldX, worldY, worldZ)) != null) {
            WeightedItemStack.populateChest(random, items, chest, count);
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean generateLootChestAt(World world, BlockBox box, Random random, int x, int y, int z, int meta, WeightedItemStack[] items, int count) {
      int worldX = this.offsetX(x, z);
      int worldY = this.offsetY(y);
      int worldZ = this.offsetZ(x, z);
      if(box.contains(worldX, worldY, worldZ) && world.getBlockState(worldX, worldY, worldZ) != Blocks.TRAPPED_CHEST) {
         // Unlike generateLootChest, this rotates meta for the piece orientation before placing
         // the trapped chest.
         world.setBlock(worldX, worldY, worldZ, Blocks.TRAPPED_CHEST, this.rotateDirection(Blocks.TRAPPED_CHEST, meta), 2);
         DispenserBlockEntity inventory;
         if((inventory = (DispenserBlockEntity)world.getTileEntity(worldX, worldY, worldZ)) != null) {
            WeightedItemStack.populateChest(random, items, inventory, count);
         }

         return true;
      } else {
         return false;
      }
   }

   public final void placeFloorBlock(World world, BlockBox box, int x, int y, int z, int meta) {
      int worldX = this.offsetX(x, z);
      int worldY = this.offsetY(y);
      int worldZ = this.offsetZ(x, z);
      if(box.contains(worldX, worldY, worldZ)) {
         // Meta is passed through unrotated. The shape update is done by ConnectedBlockPlacer with
         // Blocks.woodenDoor.
         ConnectedBlockPlacer.updateShape(world, worldX, worldY, worldZ, meta, Blocks.woodenDoor);
      }

   }

   /**
    * Every cell in the bounds is set to air with meta 0. Cells outside the clipping box are
    * skipped by placeBlockAt.
    */
   public final void clearBox(World world, BlockBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
      for(int y = minY; y <= maxY; ++y) {
         for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
               this.placeBlockAt(world, Blocks.AIR, 0, x, y, z, box);
            }
         }
      }

   }
}
