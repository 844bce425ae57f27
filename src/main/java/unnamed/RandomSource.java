/*
 * Seeded, position-dependent random source for a chain of grid layers, where each instance may
 * point to a delegate layer below it. The constructor folds a salt into a per-layer stream value.
 * setSeed mixes the world seed with that stream, and mix then derives a per-cell state from that
 * seed and two coordinates. nextInt, pick and majority draw from that state. So setSeed must run
 * before mix, and mix must run before the draws for each cell. The static createGenerators wires
 * many layers into one such chain and seeds its top.
 */
package unnamed;

public abstract class RandomSource {
   public RandomSource delegate;
   private long seed;
   private AveragingCriterion reseeder;
   private long stream;
   private long state;

   /**
    * Equal ids always match. If first is one of the two special biomes, the result is true only
    * when second is also one of them. Otherwise both ids are looked up, and a missing biome gives
    * false. Any throwable from the lookup is rethrown inside a crash report that records both ids.
    */
   public static boolean sameOrRelated(int first, int second) {
      if (first == second) {
         return true;
      } else if (first != Biome.biome38.id && first != Biome.biome39.id) {
         try {
            if (Biome.getById(first) != null && Biome.getById(second) != null) {
               return Biome.getById(first).isSameKind(Biome.getById(second));
            } else {
               return false;
            }
         } catch (Throwable e) {
            CrashReport report = CrashReport.fromThrowable(e, StringTable2.strings[731]);
            DebugTrace category = report.addCategory(
               StringTable2.strings[732], 1
            );
            category.addEntry(StringTable2.strings[733], first);
            category.addEntry(StringTable2.strings[734], second);
            category.addEntry(StringTable2.strings[735], new StringValueTask(first));
            category.addEntry(StringTable2.strings[736], new IntStringSupplier(second));
            throw new WrappedErrorException(report);
         }
      } else {
         return second == Biome.biome38.id || second == Biome.biome39.id;
      }
   }

   public static boolean isPlainValue(int value) {
      return value == Biome.biome0.id || value == Biome.biome24.id || value == Biome.biome10.id;
   }

   public abstract int[] expandQuad(int a, int b, int c, int d);

   /**
    * The while loops each run at most once and act as ifs. The method first returns a value shared
    * by three or four inputs, then a value shared by a pair when the other two differ. For
    * example, (1,1,2,3) gives 1. A two-two split such as (1,1,2,2) falls through to a random pick
    * among all four inputs, so 1 and 2 are equally likely.
    */
   public int majority(int a, int b, int c, int d) {
      while (b == c && c == d) {
         return b;
      }
      while (a == b && a == c) {
         return a;
      }
      while (a == b && a == d) {
         return a;
      }
      while (a == c && a == d) {
         return a;
      }
      while (a == b && c != d) {
         return a;
      }
      while (a == c && b != d) {
         return a;
      }
      while (a == d && b != c) {
         return a;
      }
      while (b == c && a != d) {
         return b;
      }
      while (b == d && a != c) {
         return b;
      }
      while (c == d && a != b) {
         return c;
      }
      return this.pick(new int[]{a, b, c, d});
   }

   /**
    * Overwrites state from the seed alone, so earlier cells and draws do not affect this cell.
    * Adding x, z, x, z across four rounds makes neighbouring coordinates give unrelated states.
    */
   public final void mix(long x, long z) {
      this.state = this.seed;
      this.state = this.state * (this.state * 6364136223846793005L + 1442695040888963407L);
      this.state += x;
      this.state = this.state * (this.state * 6364136223846793005L + 1442695040888963407L);
      this.state += z;
      this.state = this.state * (this.state * 6364136223846793005L + 1442695040888963407L);
      this.state += x;
      this.state = this.state * (this.state * 6364136223846793005L + 1442695040888963407L);
      this.state += z;
   }

   /**
    * The delegate is seeded with the raw world seed before this layer's own mixing, so each layer
    * below derives its seed from its own stream. This layer then folds its stream in over three
    * rounds.
    */
   public void setSeed(long worldSeed) {
      this.seed = worldSeed;
      if (this.delegate != null) {
         this.delegate.setSeed(worldSeed);
      }
      this.seed = this.seed * (this.seed * 6364136223846793005L + 1442695040888963407L);
      this.seed += this.stream;
      this.seed = this.seed * (this.seed * 6364136223846793005L + 1442695040888963407L);
      this.seed += this.stream;
      this.seed = this.seed * (this.seed * 6364136223846793005L + 1442695040888963407L);
      this.seed += this.stream;
   }

   /**
    * Consumes one nextInt draw. An empty array reaches nextInt(0), where the long modulo by zero
    * throws ArithmeticException.
    */
   public final int pick(int... values) {
      return values[this.nextInt(values.length)];
   }

   /**
    * The stream depends only on the salt, so two layers built with the same salt share a stream.
    */
   public RandomSource(long salt) {
      this.stream = salt;
      this.stream = this.stream * (this.stream * 6364136223846793005L + 1442695040888963407L);
      this.stream += salt;
      this.stream = this.stream * (this.stream * 6364136223846793005L + 1442695040888963407L);
      this.stream += salt;
      this.stream = this.stream * (this.stream * 6364136223846793005L + 1442695040888963407L);
      this.stream += salt;
   }

   public final int nextInt(int bound) {
      // The signed shift can give a negative value, and Java's % keeps the sign. For example, -7 %
      // 5 is -2, which becomes 3. Bound must be positive.
      int result = (int)((this.state >> 24) % bound);
      if (result < 0) {
         result += bound;
      }

      // Advances state after the read, so consecutive calls within one cell give different values.
      this.state = this.state * (this.state * 6364136223846793005L + 1442695040888963407L);
      this.state += this.seed;
      return result;
   }

   /**
    * Builds the layer chain, passing each layer a salt and the layer it wraps. With formatTwo the
    * main and river branches get six extra zoom steps instead of four. The returned array holds
    * merged at both ends with finalLayer between.
    */
   public static RandomSource[] createGenerators(long worldSeed, TextFormat format) {
      RandomGridGenerator grid = new RandomGridGenerator(1L);
      QuadIndexer indexer = new QuadIndexer(2000L, grid);
      CellularLayer cellular1 = new CellularLayer(1L, indexer);
      FrameBase zoom1 = new FrameBase(2001L, cellular1);
      CellularLayer cellular2 = new CellularLayer(2L, zoom1);
      CellularLayer cellular3 = new CellularLayer(50L, cellular2);
      CellularLayer cellular4 = new CellularLayer(70L, cellular3);
      IslandLayer island = new IslandLayer(2L, cellular4);
      CellularMapGenerator cellularMap = new CellularMapGenerator(2L, island);
      CellularLayer cellular5 = new CellularLayer(3L, cellularMap);
      BiomeEdgeLayer edge1 = new BiomeEdgeLayer(2L, cellular5, StateKind.first);
      BiomeEdgeLayer edge2 = new BiomeEdgeLayer(2L, edge1, StateKind.second);
      BiomeEdgeLayer edge3 = new BiomeEdgeLayer(3L, edge2, StateKind.third);
      FrameBase zoom2 = new FrameBase(2002L, edge3);
      FrameBase zoom3 = new FrameBase(2003L, zoom2);
      CellularLayer cellular6 = new CellularLayer(4L, zoom3);
      StackStorage stack = new StackStorage(5L, cellular6);
      RandomSource base = FrameBase.wrapChain(1000L, new ThresholdNoiseSource(4L, stack), 0);
      int zoomCount = 4;
      if (format == TextFormat.formatTwo) {
         zoomCount = 6;
      }

      RandomSource terrainInput = FrameBase.wrapChain(1000L, base, 0);
      TerrainLayerGenerator terrain = new TerrainLayerGenerator(100L, terrainInput);
      RandomSource biomes = FrameBase.wrapChain(
         1000L, new BiomeLayer3(200L, base, format), 2
      );
      ScaleLayer scaled = new ScaleLayer(1000L, biomes);
      RandomSource terrainZoomed = FrameBase.wrapChain(1000L, terrain, 2);
      SelectLayer selected = new SelectLayer(1000L, scaled, terrainZoomed);
      // The river branch zooms the terrain layer twice and then zoomCount more times, so it
      // matches the main branch's resolution.
      RandomSource riverInput = FrameBase.wrapChain(1000L, FrameBase.wrapChain(1000L, terrain, 2), zoomCount);
      PassLayer pass = new PassLayer(1L, riverInput);
      EdgeDetectionLayer riverEdges = new EdgeDetectionLayer(1000L, pass);
      RandomSource main = new BiomeLayer2(1001L, selected);

      // Each pass wraps main in a FrameBase with salt 1000 + i. A CellularLayer follows the first
      // pass, and a SmoothingLayer follows the second.
      for (int i = 0; i < zoomCount; i++) {
         main = new FrameBase(1000 + i, main);
         if (i == 0) {
            main = new CellularLayer(3L, main);
         }

         if (i == 1) {
            main = new SmoothingLayer(1000L, main);
         }
      }

      EdgeDetectionLayer mainEdges = new EdgeDetectionLayer(1000L, main);
      MergedLayer merged = new MergedLayer(100L, mainEdges, riverEdges);
      FinalLayer finalLayer = new FinalLayer(10L, merged);
      // Only these two layers are seeded here. Lower layers are seeded only through each layer's
      // delegate link in setSeed.
      merged.setSeed(worldSeed);
      finalLayer.setSeed(worldSeed);
      return new RandomSource[]{merged, finalLayer, merged};
   }
}
