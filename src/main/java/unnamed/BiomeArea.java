/*
 * Answers biome queries for one seed by sampling two generator layers built from the seed and
 * world type, turning the integer ids they return into Biome objects. Region searches shift block
 * coordinates right by two and read the first layer. Per-block fills read the second layer, or
 * copy a whole 16x16 chunk out of noiseCache, which is built around this instance. Each sampling
 * method calls IntArrayPool.returnArrays() before expandQuad, and failures in the conversion loops
 * are rethrown as a crash report carrying the query's coordinates and sizes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BiomeArea {

   private RandomSource xLayer;
   private RandomSource zLayer;
   private CappedLookupTable yLayer;
   private VertexData biomeLayer;
   /**
    * getBiomesInto copies its sections for chunk-aligned 16x16 requests, and getBiomeAt indexes
    * into them directly.
    */
   public ChunkGrid noiseCache = new ChunkGrid(this);
   private ListenerGroup worldContext;
   private NoOpHandler2 handler;
   private IndexedListIterator randomSource;
   /**
    * The no-argument constructor fills this with seven Biome constants, and the other constructors
    * chain to it.
    */
   public List biomes = new ArrayList();


   public BiomeArea() {
      this.biomes.add(Biome.biome1);
      this.biomes.add(Biome.biome2);
      this.biomes.add(Biome.biome3);
      this.biomes.add(Biome.biome4);
      this.biomes.add(Biome.biome5);
      this.biomes.add(Biome.biome6);
      this.biomes.add(Biome.biome7);
   }

   public BiomeArea(long seed, TextFormat format) {
      this();
      // Index 0 becomes zLayer, which serves the region and 10x10 queries; index 1 becomes xLayer,
      // which serves the per-block fills.
      RandomSource[] layers = RandomSource.createGenerators(seed, format);
      this.zLayer = layers[0];
      this.xLayer = layers[1];
   }

   public BiomeArea(World world) {
      this(world.worldInfo.getSeed(), world.worldInfo.getWorldType());
   }

   public static float identity(float a) {
      return a;
   }

   /**
    * Returns null when no sampled cell holds a listed biome; otherwise it returns one matching
    * cell, chosen uniformly, at y 0 with block coordinates rounded down to a multiple of four.
    */
   public BlockPos4 findSpawnLocation(int x, int z, int radius, List biomes, Random random) {
      IntArrayPool.returnArrays();
      // For example, x=100 and radius=10 give i=90>>2=22 and k=110>>2=27, so i1=6 columns are
      // sampled.
      int i = x - radius >> 2;
      int j = z - radius >> 2;
      int k = x + radius >> 2;
      int l = z + radius >> 2;
      int i1 = k - i + 1;
      int j1 = l - j + 1;
      int[] aint = this.zLayer.expandQuad(i, j, i1, j1);
      BlockPos4 blockpos = null;
      int k1 = 0;

      for(int l1 = 0; l1 < i1 * j1; ++l1) {
         int i2 = (i + l1 % i1) << 2;
         int j2 = (j + l1 / i1) << 2;
         // Reservoir choice: the first match is always taken, and the n-th match replaces it with
         // chance 1/n, so every match is equally likely.
         if((biomes.contains(Biome.getById(aint[l1]))) && (blockpos == null || random.nextInt(k1 + 1) == 0)) {
            blockpos = new BlockPos4(i2, 0, j2);
            ++k1;
         }
      }

      return blockpos;
   }

   // Always samples a fixed 10x10 area; width and height are not used.
   public Biome[] getBiomes(Biome[] ignored, int x, int z, int width, int height) {
      IntArrayPool.returnArrays();
      // A caller's array of at least 100 entries is reused and returned; a shorter or null one is
      // replaced.
      if(ignored == null || ignored.length < 100) {
         ignored = new Biome[100];
      }

      int[] vals = this.zLayer.expandQuad(x, z, 10, 10);
      try {
         for(int i = 0; i < 100; ++i) {
            ignored[i] = Biome.getById(vals[i]);
         }

         return ignored;
      } catch (Throwable ex) {
         CrashReport error = CrashReport.fromThrowable(ex, ApiStrings.strings[832]);
         DebugTrace context = error.addCategory(ApiStrings.strings[836], 1);
         context.addEntry(ApiStrings.strings[837], ignored.length);
         context.addEntry(LocalizedStrings.strings[538], x);
         context.addEntry(LocalizedStrings.strings[928], z);
         context.addEntry(ApiStrings.strings[122], 10);
         context.addEntry(CommonStrings.strings[917], 10);
         throw new TextureLoadException(error);
      }
   }

   public Biome[] getBiomesInto(Biome[] ignored, int x, int z, int width, int height, boolean shouldCache) {
      IntArrayPool.returnArrays();
      if(ignored == null || ignored.length < width * height) {
         ignored = new Biome[width * height];
      }
      // Only a chunk-aligned 16x16 request may use the cache: x=32 passes (32&15 is 0), while x=40
      // falls through to sampling.
      if(shouldCache && width == 16 && height == 16 && (x & 15) == 0 && (z & 15) == 0) {
         Biome[] biomes = this.noiseCache.getChunk(x, z).sections;
         System.arraycopy(biomes, 0, ignored, 0, width * height);
         return ignored;
      } else {
         // The uncached path reads xLayer at block resolution and writes width*height entries in
         // row order.
         int[] vals = this.xLayer.expandQuad(x, z, width, height);
         for(int i = 0; i < width * height; ++i) {
            ignored[i] = Biome.getById(vals[i]);
         }
         return ignored;
      }
   }

   /** ChunkColumn's name for getBiomesInto: fills the given array. */
   public Biome[] fillBiomes(Biome[] biomes, int x, int z, int width, int height, boolean shouldCache) {
      return this.getBiomesInto(biomes, x, z, width, height, shouldCache);
   }

   /** ChunkColumn's name for getTemperatures: fills the given array. */
   public float[] fillLight(float[] values, int x, int z, int width, int height) {
      return this.getTemperatures(values, x, z, width, height);
   }

   public Biome[] getBiomesCached(Biome[] ignored, int x, int z, int width, int height) {
      return this.getBiomesInto(ignored, x, z, width, height, true);
   }

   /**
    * The grid is sized the same way as in findSpawnLocation; the result is true only if every
    * sampled cell's biome is in permitted.
    */
   public boolean areBiomesIn(int x, int z, int radius, List permitted) {
      IntArrayPool.returnArrays();
      int i = x - radius >> 2;
      int j = z - radius >> 2;
      int k = x + radius >> 2;
      int l = z + radius >> 2;
      int i1 = k - i + 1;
      int j1 = l - j + 1;
      int[] aint = this.zLayer.expandQuad(i, j, i1, j1);
      try {
         for(int l1 = 0; l1 < i1 * j1; ++l1) {
            // Stops at the first cell whose biome is not permitted, so the remaining cells are not
            // checked.
            if((!permitted.contains(Biome.getById(aint[l1])))) {
               return false;
            }
         }

         return true;
      } catch (Throwable ex) {
         CrashReport error = CrashReport.fromThrowable(ex, ApiStrings.strings[832]);
         DebugTrace context = error.addCategory(ApiStrings.strings[838], 1);
         context.addEntry(ApiStrings.strings[838], this.zLayer.toString());
         context.addEntry(LocalizedStrings.strings[538], x);
         context.addEntry(LocalizedStrings.strings[928], z);
         context.addEntry(ApiStrings.strings[839], radius);
         context.addEntry(ApiStrings.strings[840], permitted);
         throw new TextureLoadException(error);
      }
   }

   public Biome getBiomeAt(int x, int z) {
      // The index puts the local x in the low four bits and the local z in the next four, so x=17,
      // z=35 reads entry 1 | 3<<4 = 49.
      return this.noiseCache.getChunk(x, z).sections[x & 15 | (z & 15) << 4];
   }

   // Always samples a fixed 16x16 area; width and height are not used.
   public float[] getTemperatures(float[] ignored, int x, int z, int width, int height) {
      IntArrayPool.returnArrays();
      if(ignored == null || ignored.length < 256) {
         ignored = new float[256];
      }

      int[] vals = this.xLayer.expandQuad(x, z, 16, 16);
      // i is declared outside the try so that the crash report can record which entry failed.
      int i = 0;
      try {
         for(; i < 256; ++i) {
            Biome biome = Biome.getById(vals[i]);
            // Truncates to a multiple of 1/65536, so 0.8f becomes 52428/65536, about 0.79999. Only
            // values above 1.0 are clamped, and negatives pass unchanged.
            float temperature = (int)(biome.temperature * 65536f) / 65536f;
            if(temperature > 1.0f) {
               temperature = 1.0f;
            }

            ignored[i] = temperature;
         }

         return ignored;
      } catch (Throwable ex) {
         CrashReport error = CrashReport.fromThrowable(ex, ApiStrings.strings[832]);
         DebugTrace context = error.addCategory(ApiStrings.strings[833], 1);
         context.addEntry(ApiStrings.strings[834], i);
         context.addEntry(ApiStrings.strings[835], ignored.length);
         context.addEntry(LocalizedStrings.strings[538], x);
         context.addEntry(LocalizedStrings.strings[928], z);
         context.addEntry(ApiStrings.strings[122], 16);
         context.addEntry(CommonStrings.strings[917], 16);
         throw new TextureLoadException(error);
      }
   }

}
