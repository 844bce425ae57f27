/*
 * Structure placement that computes a fixed set of chunk positions once, on rings around the
 * origin, and accepts a chunk only when it matches one of them. The positions are built on the
 * first canGenerateAt call from a Random seeded with the world seed, so a given world always gets
 * the same layout. findSpawnLocation may move each point to a location that fits one of the
 * allowed biomes. The map constructor can override the radius, the point count and the spacing,
 * and getExtraPoints exposes the chosen chunks as block positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class SpiralSpawnLayout extends FeatureGenerator2
{
   private IntPair2[]       points;
   private List             spawnList;
   private CommandHandler2  grid;
   private SectorTable      seedSource;
   private RegionEntry      selector;
   private ArmRaiseAnimation scope;
   private double           radius;
   private int              spacing;
   private boolean          initialized;

   @Override
   public final boolean canGenerateAt(final int n, final int n2) {
      // The layout is built only once. The loop below also changes spacing, and the initialized
      // flag keeps it from running again with those changed values.
      if (!this.initialized) {
         // points are laid out on rings around the origin, seeded from the world
         final Random obj;
         (obj = new Random()).setSeed(this.world.getSeed());
         // The start angle is uniform in [0, 2π).
         double nextDouble = obj.nextDouble() * 3.141592653589793 * 2.0;
         int n3 = 1;
         for (int i = 0; i < this.points.length; ++i) {
            // The distance in chunks grows with the ring factor n3. With radius 32 and n3 = 1 it
            // is (1.25 + r) * 32, between 40 and 72 chunks.
            final double n4 = (1.25 * n3 + obj.nextDouble()) * this.radius * n3;
            int n5 = (int)Math.round(Math.cos(nextDouble) * n4);
            int n6 = (int)Math.round(Math.sin(nextDouble) * n4);
            final BlockPos4 found;
            // The search starts at the chunk's centre block (chunk * 16 + 8). A found block
            // position is shifted right by 4 to get back to chunk coordinates; on null the
            // computed chunk is kept.
            if ((found = this.world.provider.skyRenderer.findSpawnLocation((n5 << 4) + 8, (n6 << 4) + 8, 112, this.spawnList, obj)) != null) {
               n5 = found.posX >> 4;
               n6 = found.posZ >> 4;
            }
            this.points[i] = new IntPair2(n5, n6);
            // The angle step is 2π * n3 / spacing, so with spacing 3 on the first ring consecutive
            // points lie 120 degrees apart.
            nextDouble += 6.283185307179586 * n3 / this.spacing;
            // The ring changes only when i reaches the current spacing: n3 grows by 2 to 6 and
            // spacing by 1 or 2. With the defaults of 3 points and spacing 3, the loop ends at i =
            // 2, so every point stays on ring 1.
            if (i == this.spacing) {
               n3 += 2 + obj.nextInt(5);
               this.spacing += 1 + obj.nextInt(2);
            }
         }
         this.initialized = true;
      }
      // A linear scan; the chunk matches when it equals a point's x and y.
      final IntPair2[] array = this.points;
      for (int j = 0; j < array.length; ++j) {
         final IntPair2 intPair2 = array[j];
         if (n == intPair2.x && n2 == intPair2.y) {
            return true;
         }
      }
      return false;
   }

   /**
    * Starts from the defaults in the no-argument constructor, then applies the recognised keys;
    * any other key is skipped.
    */
   public SpiralSpawnLayout(final Map map) {
      this();
      for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         Map.Entry entry2;
         if ((entry2 = entry).getKey().equals(StructureStrings.strings[568])) {
            this.radius = MathHelper.parseDoubleAtLeastOne((String)entry2.getValue(), this.radius, 1.0);
         }
         else if (entry2.getKey().equals(StringTable2.strings[393])) {
            // A new, empty array of the parsed size replaces the default three slots;
            // canGenerateAt fills it later.
            this.points = new IntPair2[MathHelper.parseIntAtLeast((String)entry2.getValue(), this.points.length, 1)];
         }
         else {
            if (!entry2.getKey().equals(CommandMessages.strings[375])) {
               continue;
            }
            this.spacing = MathHelper.parseIntAtLeast((String)entry2.getValue(), this.spacing, 1);
         }
      }
   }

   @Override
   public final PieceCollection createChunk(final int n, final int n2) {
      // retry until the first piece has a target
      PieceCollection start;
      // Each attempt draws from the shared random, so every retry builds a different maze. The
      // loop has no attempt limit.
      for (start = new MazeMap(this.world, this.random, n, n2); start.pieces.isEmpty() || ((StructureWorldAccess)start.pieces.get(0)).owner == null; start = new MazeMap(this.world, this.random, n, n2)) {}
      return start;
   }

   public SpiralSpawnLayout() {
      this.radius = 32.0;
      this.points = new IntPair2[3];
      this.spacing = 3;
      this.spawnList = new ArrayList();
      final Biome[] biomes = Biome.getBiomes();
      for (int length = biomes.length, i = 0; i < length; ++i) {
         final Biome biome;
         // Every non-null registered biome with heightBase above zero is an allowed target for
         // findSpawnLocation.
         if ((biome = biomes[i]) != null && biome.heightBase > 0.0f) {
            this.spawnList.add(biome);
         }
      }
   }

   @Override
   public final List getExtraPoints() {
      final ArrayList list = new ArrayList();
      final IntPair2[] array = this.points;
      for (int length = array.length, i = 0; i < length; ++i) {
         final IntPair2 intPair2 = array[i];
         if (array[i] != null) {
            // Null slots, present before the layout is built, are skipped; each point becomes its
            // chunk's centre block at y 64.
            list.add(new BlockPos4((intPair2.x << 4) + 8, 64, (intPair2.y << 4) + 8));
         }
      }
      return (List)list;
   }

   @Override
   public final String getFeatureName() {
      return CommonStrings.strings[353];
   }
}
