/*
 * The constructor runs the whole search. It walks down to the lowest pattern block and uses
 * countMatches along dx to reach the far edge, which becomes origin. From there it counts the
 * width along dirIndex and then the height upward in scanPattern. Each failed stage sets origin to
 * null and zeroes the lengths, so hasPattern reads false. fillRuns should only be called after
 * hasPattern returns true, because it reads origin and both lengths.
 */
package unnamed;

/**
 * Finds an upright rectangle of pattern blocks, 2 to 21 wide and 3 to 21 tall, bounded by obsidian.
 */
public final class PatternScanner {
   private World blockSource;
   private BlockPos origin;
   /**
    * Counts PATTERN_BLOCK cells seen by scanPattern, including those in a row that later fails;
    * nothing resets it.
    */
   public int hitCount = 0;
   public int spanLength;
   public int matchCount;
   private int direction;
   private int dx;
   private int dirIndex;

   /**
    * Returns the run length along dir, up to 22, of pattern blocks with obsidian beneath them. Returns
    * 0 unless the block just past the run is obsidian.
    */
   private int countMatches(int x, int y, int z, int dir) {
      // x steps through DY and z through DX, the same pairing used everywhere in this class.
      int stepX = DirectionTables.DY[dir];
      int stepZ = DirectionTables.DX[dir];

      int n;
      // Capped at 22 cells, one over the widest allowed span, so an oversized run still comes back
      // and can be rejected by the caller.
      for(n = 0; n < 22; ++n) {
         if (!isPatternBlock(this.blockSource.getBlockState(x + stepX * n, y, z + stepZ * n))) {
            break;
         }

         if (this.blockSource.getBlockState(x + stepX * n, y - 1, z + stepZ * n) != Blocks.obsidian) {
            break;
         }
      }

      Block end;
      // Cell n is the first that broke the run, or the cell after 22 matches. For example, three
      // pattern cells then obsidian give 3, while three pattern cells then air give 0.
      if ((end = this.blockSource.getBlockState(x + stepX * n, y, z + stepZ * n)) == Blocks.obsidian) {
         return n;
      }

      return 0;
   }

   /**
    * A row ends the scan if a cell is not a pattern block or the cell past either end is not obsidian.
    * That row must be all obsidian, or the count drops to 0.
    */
   private int scanPattern() {
      // matchCount is both loop counter and result; after the loop it indexes the first failing
      // row, or 21 if none failed.
      label39:
      for(this.matchCount = 0; this.matchCount < 21; ++this.matchCount) {
         int y = this.origin.y + this.matchCount;

         for(int i = 0; i < this.spanLength; ++i) {
            int x = this.origin.x + i * DirectionTables.DY[PortalBlock.sideFaces[this.direction][1]];
            int z = this.origin.z + i * DirectionTables.DX[PortalBlock.sideFaces[this.direction][1]];
            Block pc;
            if (!isPatternBlock(pc = this.blockSource.getBlockState(x, y, z))) {
               break label39;
            }

            if (pc == Blocks.PATTERN_BLOCK) {
               ++this.hitCount;
            }

            Block side;
            // Only the first and last cells of a row check a side neighbour, one on each side.
            // This relies on spanLength being at least 2, which the constructor ensures before
            // calling here.
            if (i == 0) {
               int adjX = x + DirectionTables.DY[PortalBlock.sideFaces[this.direction][0]];
               int adjZ = z + DirectionTables.DX[PortalBlock.sideFaces[this.direction][0]];
               if ((side = this.blockSource.getBlockState(adjX, y, adjZ)) != Blocks.obsidian) {
                  break label39;
               }
            } else if (i == this.spanLength - 1) {
               int adjX = x + DirectionTables.DY[PortalBlock.sideFaces[this.direction][1]];
               int adjZ = z + DirectionTables.DX[PortalBlock.sideFaces[this.direction][1]];
               if ((side = this.blockSource.getBlockState(adjX, y, adjZ)) != Blocks.obsidian) {
                  break label39;
               }
            }
         }
      }

      // The row where scanning stopped must be entirely obsidian, forming the top edge.
      for(int i = 0; i < this.spanLength; ++i) {
         int x = this.origin.x + i * DirectionTables.DY[PortalBlock.sideFaces[this.direction][1]];
         int y = this.origin.y + this.matchCount;
         int z = this.origin.z + i * DirectionTables.DX[PortalBlock.sideFaces[this.direction][1]];
         if (this.blockSource.getBlockState(x, y, z) != Blocks.obsidian) {
            this.matchCount = 0;
            break;
         }
      }

      // If rows 0 to 3 pass and row 4 is all obsidian, 4 is returned; two passing rows give 2,
      // which is below 3 and clears the state.
      if (this.matchCount <= 21 && this.matchCount >= 3) {
         return this.matchCount;
      } else {
         this.origin = null;
         this.spanLength = 0;
         this.matchCount = 0;
         return 0;
      }
   }

   /**
    * Writes spanLength columns of matchCount blocks, passing direction as each block's metadata.
    */
   public final void fillRuns() {
      for(int i = 0; i < this.spanLength; ++i) {
         int x = this.origin.x + DirectionTables.DY[this.dirIndex] * i;
         int z = this.origin.z + DirectionTables.DX[this.dirIndex] * i;

         for(int j = 0; j < this.matchCount; ++j) {
            int y = this.origin.y + j;
            this.blockSource.setBlockState(x, y, z, Blocks.PATTERN_BLOCK, this.direction, 2);
         }
      }

   }

   /**
    * A block counts if its map colour matches or it is either of the two pattern blocks.
    */
   private static boolean isPatternBlock(Block block) {
      return block.mapColor == Block2.ALLOWED_MAP_COLOR || block == Blocks.PATTERN_BLOCK_ALT || block == Blocks.PATTERN_BLOCK;
   }

   public PatternScanner(World world, int x, int y, int z, int direction) {
      this.blockSource = world;
      this.direction = direction;
      this.dx = PortalBlock.sideFaces[direction][0];
      this.dirIndex = PortalBlock.sideFaces[direction][1];
      int startY = y;

      // Move down to the lowest matching block, at most 21 blocks below the start
      while(y > startY - 21 && y > 0 && isPatternBlock(world.getBlockState(x, y - 1, z))) {
         --y;
      }

      int offset;
      // If the run along dx is 3, offset is 2 and origin sits two steps along; a run of 0 gives
      // -1, so origin stays null.
      if ((offset = this.countMatches(x, y, z, this.dx) - 1) >= 0) {
         this.origin = new BlockPos(x + offset * DirectionTables.DY[this.dx], y, z + offset * DirectionTables.DX[this.dx]);
         // The width is counted back along dirIndex from that edge and must be 2 to 21.
         this.spanLength = this.countMatches(this.origin.x, this.origin.y, this.origin.z, this.dirIndex);
         if (this.spanLength < 2 || this.spanLength > 21) {
            this.origin = null;
            this.spanLength = 0;
         }
      }

      // With no origin the height scan is skipped and matchCount stays 0.
      if (this.origin != null) {
         this.matchCount = this.scanPattern();
      }

   }

   public final boolean hasPattern() {
      return this.origin != null && this.spanLength >= 2 && this.spanLength <= 21 && this.matchCount >= 3 && this.matchCount <= 21;
   }
}
