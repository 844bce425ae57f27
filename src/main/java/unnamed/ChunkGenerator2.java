/*
 * Builds chunks made of flat horizontal layers, configured from an option string that is parsed
 * once in the constructor. The constructor registers populators according to which option sections
 * are present and fills two per-layer tables (block and metadata byte) from the parsed entries.
 * getChunkAt copies every non-null layer across all 16x16 columns, writes biome ids and runs each
 * populator. merge then reseeds the shared Random for the chunk, runs each populator's structure
 * step, and places the optional water and lava features, the DesertWellFeature attempts and biome
 * decoration, in that fixed order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ChunkGenerator2 implements ChunkManager {
   /**
    * One block per layer y, 0..255; a null slot leaves that layer empty in getChunkAt.
    */
   private Block[] chunkBlocks = new Block[256];
   private Random random;
   private MonsterEggBlock biomeProvider;
   private boolean generateSnow;
   /**
    * Filled only by the constructor and cast to FeatureGenerator2 in merge, setOffset and
    * findPosition but to MapGenerator2 in getChunkAt, so each element must be castable to both or
    * a ClassCastException follows.
    */
   private List populators;
   private World world;
   /**
    * Holds the metadata byte of each layer, taken from the entry's meta and written with
    * setBlockMetadata, not biome ids; the cast keeps only the low 8 bits.
    */
   private byte[] biomeIds = new byte[256];
   private LeafBlobFeature caveGenerator;
   private boolean generateLiquids;
   private LeafBlobFeature ravineGenerator;
   private SpecParser generatorOptions;

   @Override
   public final boolean matches(boolean saveAll) {
      return true;
   }

   @Override
   public final void merge(ChunkManager provider, int chunkX, int chunkZ) {
      // Chunk to block coordinates, e.g. chunkX 3 gives blockX 48.
      int blockX = chunkX << 4;
      int blockZ = chunkZ << 4;
      Biome biome = this.world.getBiome(blockX + 16, blockZ + 16);
      boolean structureGenerated = false;
      this.random.setSeed(this.world.worldInfo.getSeed());
      // Halving, doubling and adding one makes the multiplier odd, e.g. 10 -> 5 -> 10 -> 11, or -7
      // -> -3 -> -6 -> -5. Reseeding from the world seed first gives the same multipliers for
      // every chunk, so the chunk seed depends only on world seed and coordinates.
      long xSeed = (this.random.nextLong() / 2L << 1) + 1L;
      long zSeed = (this.random.nextLong() / 2L << 1) + 1L;
      // Multiplication and addition bind tighter than XOR, so this is (chunkX*xSeed +
      // chunkZ*zSeed) ^ worldSeed.
      this.random.setSeed((long)chunkX * xSeed + (long)chunkZ * zSeed ^ this.world.worldInfo.getSeed());

      for(Iterator it = this.populators.iterator(); it.hasNext(); ) {
         FeatureGenerator2 populator = (FeatureGenerator2)it.next();
         // Every populator runs and draws from the shared Random, so list order changes all later
         // random positions.
         boolean generated = populator.generateStructures(this.world, this.random, chunkX, chunkZ);
         // only structure generators keep the lakes from being placed
         if (populator instanceof ChunkGenerator) {
            structureGenerated |= generated;
         }
      }

      int x;
      int y;
      int z;
      // Water feature: 1 in 4 chance, skipped if any ChunkGenerator reported success; x and z fall
      // in blockX+8..blockX+23.
      if (this.caveGenerator != null && !structureGenerated && this.random.nextInt(4) == 0) {
         x = blockX + this.random.nextInt(16) + 8;
         y = this.random.nextInt(256);
         z = blockZ + this.random.nextInt(16) + 8;
         this.caveGenerator.generate(this.world, this.random, x, y, z);
      }

      if (this.ravineGenerator != null && !structureGenerated && this.random.nextInt(8) == 0) {
         x = blockX + this.random.nextInt(16) + 8;
         // Nesting biases y low: the bound is 8..255, so y is 0..254, e.g. an inner draw of 7
         // limits y to 0..14.
         y = this.random.nextInt(this.random.nextInt(248) + 8);
         z = blockZ + this.random.nextInt(16) + 8;
         // Below 63 it is always placed, otherwise only 1 time in 10.
         if (y < 63 || this.random.nextInt(10) == 0) {
            this.ravineGenerator.generate(this.world, this.random, x, y, z);
         }
      }

      // Eight attempts, each with a new DesertWellFeature at a random height.
      if (this.generateSnow) {
         for(int i = 0; i < 8; ++i) {
            x = blockX + this.random.nextInt(16) + 8;
            y = this.random.nextInt(256);
            z = blockZ + this.random.nextInt(16) + 8;
            (new DesertWellFeature()).generate(this.world, this.random, x, y, z);
         }
      }

      // This flag governs biome decoration only.
      if (this.generateLiquids) {
         biome.decorate(this.world, this.random, blockX, blockZ);
      }

   }

   @Override
   public final int getWidth() {
      return 0;
   }

   @Override
   public final Chunk getElementAt(int chunkX, int chunkZ) {
      return this.getChunkAt(chunkX, chunkZ);
   }

   @Override
   public final boolean isVisible() {
      return false;
   }

   @Override
   public final List collectElements(ElementKind type, int x, int y, int z) {
      // Spawn list is taken from the biome at x, z; y is ignored.
      Biome biome = this.world.getBiome(x, z);
      return biome.getSpawnableList(type);
   }

   @Override
   public final boolean containsPoint(int chunkX, int chunkZ) {
      return true;
   }

   @Override
   public final void reset() {
   }

   @Override
   public final String getTitle() {
      return ElementStrings.strings[591];
   }

   @Override
   public final void setOffset(int chunkX, int chunkZ) {
      Iterator it = this.populators.iterator();

      while(it.hasNext()) {
         FeatureGenerator2 populator = (FeatureGenerator2)it.next();
         // Reruns each populator's generate for the given chunk with a null last argument.
         populator.generate(this.world, chunkX, chunkZ, null);
      }

   }

   @Override
   public final boolean isEmpty() {
      return true;
   }

   public ChunkGenerator2(World world, long seed, boolean generateStructures, String options) {
      this.populators = new ArrayList();
      this.world = world;
      this.random = new Random(seed);
      this.generatorOptions = SpecParser.parse(options);
      if (generateStructures) {
         Map sections = this.generatorOptions.sections;
         // Adds a default for one key when absent; the map is the one held by generatorOptions, so
         // the default is stored there too.
         if (sections.containsKey(ConstantKeys.strings[774])) {
            Map section = (Map)sections.get(ConstantKeys.strings[774]);
            if (!section.containsKey(AttributeStrings.strings[567])) {
               section.put(AttributeStrings.strings[567], CommonStrings.strings[393]);
            }

            // Added first, so it runs before the other populators.
            ChunkGenerator generator = new ChunkGenerator(section);
            this.populators.add(generator);
         }

         if (sections.containsKey(ElementStrings.strings[584])) {
            this.populators.add(new ChunkSpawnRule((Map)sections.get(ElementStrings.strings[584])));
         }

         if (sections.containsKey(ElementStrings.strings[585])) {
            this.populators.add(new RandomSpawnRule((Map)sections.get(ElementStrings.strings[585])));
         }

         if (sections.containsKey(ElementStrings.strings[586])) {
            this.populators.add(new SpiralSpawnLayout((Map)sections.get(ElementStrings.strings[586])));
         }
      }

      // Only the presence of these sections matters; their contents are ignored.
      this.generateLiquids = this.generatorOptions.sections.containsKey(ElementStrings.strings[587]);
      if (this.generatorOptions.sections.containsKey(ElementStrings.strings[588])) {
         this.caveGenerator = new LeafBlobFeature(Blocks.water);
      }

      if (this.generatorOptions.sections.containsKey(ElementStrings.strings[589])) {
         this.ravineGenerator = new LeafBlobFeature(Blocks.lava);
      }

      this.generateSnow = this.generatorOptions.sections.containsKey(ElementStrings.strings[590]);
      Iterator it = this.generatorOptions.entries.iterator();

      while(it.hasNext()) {
         SpecEntry entry = (SpecEntry)it.next();

         // Each entry fills layers index through index+count-1, and later entries
         // overwrite earlier ones. Layers outside 0..255 throw ArrayIndexOutOfBoundsException.
         for(int y = entry.index; y < entry.index + entry.count; ++y) {
            this.chunkBlocks[y] = entry.item;
            // Layers outside 0..255 throw here, as noted above.
            this.biomeIds[y] = (byte)entry.meta;
         }
      }

   }

   @Override
   public final Chunk getChunkAt(int chunkX, int chunkZ) {
      Chunk chunk = new Chunk(this.world, chunkX, chunkZ);

      int y;
      for(y = 0; y < this.chunkBlocks.length; ++y) {
         Block block;
         if ((block = this.chunkBlocks[y]) != null) {
            // Sixteen layers per storage section, e.g. y 70 goes to section 4 at local y 6.
            int section = y >> 4;
            ChunkStorage storage = chunk.storageArrays[section];
            if (storage == null) {
               // Storage is created lazily for the first filled layer of a section; the sky flag
               // is the inverse of hasNoSky.
               storage = new ChunkStorage(y, !this.world.provider.hasNoSky);
               chunk.storageArrays[section] = storage;
            }

            for(int x = 0; x < 16; ++x) {
               for(int z = 0; z < 16; ++z) {
                  storage.setBlockState(x, y & 15, z, block);
                  storage.setBlockMetadata(x, y & 15, z, this.biomeIds[y]);
               }
            }
         }
      }

      chunk.generateHeightMap();
      // Samples 16x16 biomes from the chunk's block origin; the loop below needs at least
      // biomeArray.length entries.
      Biome[] biomes = this.world.provider.skyRenderer.getBiomesCached(null, chunkX << 4, chunkZ << 4, 16, 16);
      byte[] biomeArray = chunk.biomeArray;

      for(int i = 0; i < biomeArray.length; ++i) {
         biomeArray[i] = (byte)biomes[i].id;
      }

      Iterator it = this.populators.iterator();

      while(it.hasNext()) {
         MapGenerator2 generator = (MapGenerator2)it.next();
         generator.generate(this.world, chunkX, chunkZ, null);
      }

      // Recomputed after the populators have run, since the first call preceded them.
      chunk.generateHeightMap();
      return chunk;
   }

   @Override
   public final BlockPos4 findPosition(World world, String name, int x, int y, int z) {
      // Only this one name is handled; the first SpiralSpawnLayout found answers, otherwise the
      // result is null.
      if (CommonStrings.strings[353].equals(name)) {
         Iterator it = this.populators.iterator();

         while(it.hasNext()) {
            FeatureGenerator2 populator = (FeatureGenerator2)it.next();
            if (populator instanceof SpiralSpawnLayout) {
               return populator.findNearest(world, x, y, z);
            }
         }
      }

      return null;
   }
}
