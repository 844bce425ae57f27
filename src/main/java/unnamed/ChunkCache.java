/*
 * Snapshots a rectangle of a world's chunks into a 2D array indexed by chunk offset from a padded
 * origin, then answers block, light, metadata and tile-entity queries from that array. Coordinates
 * become an array slot via (coord >> 4) minus the origin chunk and a chunk-local position via
 * coord & 15. Light lookups clamp y into 0..255, and blocks that borrow neighbour brightness take
 * the maximum raw light around them. The empty flag records whether the unpadded region held any
 * non-empty chunk section.
 */
package unnamed;

public class ChunkCache implements BlockAccess {
   private CacheOwner owner;
   private CacheListener listener;
   private CacheStats stats;
   private World world;
   private int chunkX;
   private CacheConfig config;
   private int chunkZ;
   private Chunk[][] chunkArray;
   public boolean empty;

   @Override
   public final BlockEntity getTileEntity(int x, int y, int z) {
      // The arithmetic shift floors negative coordinates, so x = -1 falls in chunk -1, one column
      // left of chunk 0.
      int col = (x >> 4) - this.chunkX;
      int row = (z >> 4) - this.chunkZ;
      return this.chunkArray[col][row].getTileEntity(x & 15, y, z & 15);
   }

   @Override
   public final Biome getBiome(int x, int z) {
      return this.world.getBiome(x, z);
   }

   private int getRawLight(LightType type, int x, int y, int z) {
      if(y < 0) {
         y = 0;
      }

      if(y >= 256) {
         y = 255;
      }

      // Positions beyond the world's horizontal extent report the light type's default instead of
      // indexing the array.
      if(y >= 0 && y < 256 && x >= -30000000 && z >= -30000000 && x < 30000000 && z <= 30000000) {
         int col = (x >> 4) - this.chunkX;
         int row = (z >> 4) - this.chunkZ;
         return this.chunkArray[col][row].getLightFor(type, x & 15, y, z & 15);
      } else {
         return type.defaultValue;
      }
   }

   @Override
   public Block getBlockState(int x, int y, int z) {
      Block block = Blocks.air;
      if(y >= 0 && y < 256) {
         int col = (x >> 4) - this.chunkX;
         int row = (z >> 4) - this.chunkZ;
         Chunk chunk;
         // An out-of-range slot or an unloaded (null) chunk yields air rather than an exception.
         if(col >= 0 && col < this.chunkArray.length && row >= 0 && row < this.chunkArray[col].length && (chunk = this.chunkArray[col][row]) != null) {
            block = chunk.getBlockState(x & 15, y, z & 15);
         }
      }

      return block;
   }

   @Override
   public int getCombinedLight(int x, int y, int z, int minBlockLight) {
      int skyLight = this.getLight(LightType.SKY, x, y, z);
      int blockLight;
      // Block light is raised to the caller's minimum, while sky light is left as it is. With sky
      // 15, block 3 and a minimum of 5, the result is 15 << 20 | 5 << 4 = 0xF00050.
      if((blockLight = this.getLight(LightType.BLOCK, x, y, z)) < minBlockLight) {
         blockLight = minBlockLight;
      }

      // sky light in the high bits, block light in the low bits
      return skyLight << 20 | blockLight << 4;
   }

   @Override
   public final boolean isAirBlock(int x, int y, int z) {
      Block block;
      // The check compares the block's material, so any block made of the air material counts as
      // air.
      return (block = this.getBlock(x, y, z)).material == Block2.air;
   }

   public ChunkCache(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int padding) {
      this.world = world;
      // Padding widens the origin before the shift: with minX = 20 and padding = 8 the origin is
      // 12 >> 4 = 0, and maxX = 40 gives 48 >> 4 = 3, so four columns.
      this.chunkX = minX - padding >> 4;
      this.chunkZ = minZ - padding >> 4;
      int maxChunkX = maxX + padding >> 4;
      int maxChunkZ = maxZ + padding >> 4;
      this.chunkArray = new Chunk[maxChunkX - this.chunkX + 1][maxChunkZ - this.chunkZ + 1];
      this.empty = true;

      for(int cx = this.chunkX; cx <= maxChunkX; ++cx) {
         for(int cz = this.chunkZ; cz <= maxChunkZ; ++cz) {
            Chunk chunk;
            // Chunks the world does not return stay null in the array, and the lookups that index
            // the array assume a loaded chunk there.
            if((chunk = world.getChunk(cx, cz)) != null) {
               this.chunkArray[cx - this.chunkX][cz - this.chunkZ] = chunk;
            }
         }
      }

      // Only the unpadded range decides emptiness, so padding chunks with content never clear the
      // empty flag.
      for(int cx = minX >> 4; cx <= maxX >> 4; ++cx) {
         for(int cz = minZ >> 4; cz <= maxZ >> 4; ++cz) {
            Chunk chunk;
            if((chunk = this.chunkArray[cx - this.chunkX][cz - this.chunkZ]) != null && !chunk.isEmptyBetween(minY, maxY)) {
               this.empty = false;
            }
         }
      }

   }

   @Override
   public final int getPower(int x, int y, int z, int side) {
      // The cache itself is passed as the block access, so the block's signal logic reads
      // neighbours through this snapshot.
      return this.getBlock(x, y, z).getDirectSignal(this, x, y, z, side);
   }

   private int getLight(LightType type, int x, int y, int z) {
      if(y < 0) {
         y = 0;
      }

      if(y >= 256) {
         y = 255;
      }

      if(y >= 0 && y < 256 && x >= -30000000 && z >= -30000000 && x < 30000000 && z <= 30000000) {
         // In a world whose provider has no sky, sky light is always 0, even before the neighbour
         // and chunk lookups.
         if(type == LightType.SKY && this.world.provider.hasNoSky) {
            return 0;
         }

         Block block;
         if((block = this.getBlock(x, y, z)).useNeighborBrightness) {
            // take the brightest of the block above and the four horizontal neighbours
            int brightest = this.getRawLight(type, x, y + 1, z);
            int east = this.getRawLight(type, x + 1, y, z);
            int west = this.getRawLight(type, x - 1, y, z);
            int south = this.getRawLight(type, x, y, z + 1);
            int north = this.getRawLight(type, x, y, z - 1);
            if(east > brightest) {
               brightest = east;
            }

            if(west > brightest) {
               brightest = west;
            }

            if(south > brightest) {
               brightest = south;
            }

            if(north > brightest) {
               brightest = north;
            }

            return brightest;
         }

         int col = (x >> 4) - this.chunkX;
         int row = (z >> 4) - this.chunkZ;
         return this.chunkArray[col][row].getLightFor(type, x & 15, y, z & 15);
      } else {
         return type.defaultValue;
      }
   }

   @Override
   public final int getBlockMetadata(int x, int y, int z) {
      // Heights outside 0..255 give metadata 0 without touching any chunk.
      if(y < 0) {
         return 0;
      } else if(y >= 256) {
         return 0;
      } else {
         int col = (x >> 4) - this.chunkX;
         int row = (z >> 4) - this.chunkZ;
         return this.chunkArray[col][row].getBlockMetadata(x & 15, y, z & 15);
      }
   }
}
