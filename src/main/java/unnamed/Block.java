/*
 * Defines the base block type and the static registry that maps numeric ids and string keys to
 * block instances. registerBlocks fills that registry with one configured instance per id, each
 * built through a chain of setters that return this, and then derives useNeighborBrightness for
 * the registered blocks. Each instance keeps six bounds fields that feed collision boxes, ray
 * tracing and side culling, along with material, hardness, resistance, light and naming state that
 * the drop, harvest and lighting methods read. Most behaviour methods are empty or constant
 * defaults for subclasses to override, and many public methods only forward to another, so the
 * same behaviour can be reached under several names.
 */
package unnamed;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class Block {
   /**
    * Shared by every static lookup, by getIdOf and by getDisplayName. registerBlocks writes into
    * it through the alias registry, so lookups and registration work on one map.
    */
   public static NameIndexMap blockRegistry = new DefaultingMap(StringTable.strings[341]);
   /**
    * setBounds stores its first and fourth arguments in minX2 and maxX2, and the box and ray code
    * add them to the x coordinate, so these two fields bound the block along x. The constructor
    * sets them to 0 and 1.
    */
   public double minX2;
   public double maxX2;
   /**
    * minX and maxX receive the second and fifth arguments of setBounds and are added to y, so they
    * bound the block along y. getMaxY returns maxX.
    */
   public double minX;
   public double maxX;
   /**
    * baseSize and maxY receive the third and sixth arguments of setBounds and are added to z, so
    * they bound the block along z.
    */
   public double baseSize;
   public double maxY;
   /**
    * Step sound built as a FloatOption in the static block. The GlassBlock, BlockIce,
    * GlowstoneBlock and PortalBlock entries, among others, pass it to setStepSound.
    */
   private static NamedOffset eventBus;
   /**
    * Assigned once, in the constructor, from isOpaqueCube. A later change to hidden or to what
    * isSolid returns does not update it.
    */
   public boolean opaqueCube;
   public boolean isBlockContainer;
   public boolean isSolidSide;
   public boolean isTranslucent;
   /** Set for blocks that take the light of their brightest neighbour, such as slabs. */
   public boolean useNeighborBrightness;
   /**
    * The constructor sets it to 1.0. setLightOpacity does not write this field: it goes through
    * setLightValue and changes frameIndex instead.
    */
   public float lightOpacity;
   /**
    * The constructor sets 255 when isOpaqueCube holds and 0 otherwise. setLightLevel replaces that
    * value, and the loop at the end of registerBlocks treats zero as one of the reasons to set
    * useNeighborBrightness.
    */
   public int lightLevel;
   /**
    * Written only by setHardness. A negative value, such as the -1 that makeUnbreakable stores,
    * makes the player-based getExplosionResistance return 0.
    */
   public float blockHardnessValue;
   /**
    * The material passed to the constructor, which is also copied into material, blockMaterial and
    * statusText. The solidity, opacity, replaceability, air and map colour checks all read this
    * one field.
    */
   public Block2 mapColor;
   private boolean tickRandomly;
   /**
    * Set by the constructor to the inverse of the material's isSolid. isOpaque returns it, and
    * registerBlocks counts it as a reason to enable useNeighborBrightness.
    */
   private boolean active;
   /**
    * Texture name written by setUnlocalizedName and setIconName. getDisplayName returns it
    * whenever it is set, so it is also the icon name that registerBlockIcons requests.
    */
   private String variant;
   /**
    * True from the constructor until easeIn clears it. registerBlocks reaches easeIn through
    * disableStats.
    */
   public boolean awaitingResult;
   /**
    * Emitted light, 0 to 15 when the setter receives a value between 0 and 1, written by
    * setLightValue. getLightValueFor returns it only while the client's block filter is enabled
    * for this block.
    */
   private int frameIndex;
   private static NamedOffset ItemHandlerHolder;
   private static NamedOffset screenTitle;
   private static NamedOffset waterTexture;
   /**
    * Static, so each block whose variant matches the constant tested in registerBlockIcons
    * overwrites the same shared icon, and the last block to register its icons wins.
    */
   public static FloatStatsProvider defaultIcon;
   /**
    * The constructor and setStepSound write the same sound object into this field and into
    * stepSound.
    */
   public NamedOffset blockEntityType;
   public float hardness;
   /**
    * setHardness raises it to at least five times the hardness, setBlastResistance overwrites it
    * with three times its argument, and getExplosionResistance(Entity) divides it by five.
    */
   public float blastResistance;
   /**
    * Registered by registerBlockIcons. The default getIcon returns it for every side and metadata.
    */
   public FloatStatsProvider blockIcon;
   /**
    * Written by setParent, which setCreativeTab forwards to.
    */
   public Opcode parent;
   /**
    * Written by setBlockName. getUnlocalizedName adds a prefix to it, and getDisplayName falls
    * back on it when no variant is set.
    */
   public String unlocalizedName;
   private TreeFeature stackedSetting;
   private BlockTag tag;
   private static NamedOffset SlotHolder5;
   public static NamedOffset dirtTexture;
   public static NamedOffset grassTexture;
   private static NamedOffset sandTexture;
   private static NamedOffset signButton;
   private static NamedOffset pathB;
   public static NamedOffset stoneTexture;
   private static NamedOffset woodTexture;
   /** The share of speed kept sliding over the block (the constructor sets the same 0.6 as hardness). */
   public float slipperiness = 0.6F;
   public String blockName;
   public BlockGroup group;
   public boolean enabled;
   public static NamedOffset dummyPart;
   public NamedOffset labelOffset;
   public NamedOffset stepSound;
   public Block2 material;
   public Block2 blockMaterial;
   public Block2 statusText;
   public float blastResistance2;
   public float extraFactor;
   /**
    * Written only by setBlockHardness.
    */
   public NameIndexMap unknownIndex;
   private static NameIndexMap fallbackMap;
   public static NameIndexMap presetMap;
   public static NameIndexMap alternateMap;
   public static NameIndexMap extraMap;
   /**
    * When true, isOpaqueCube returns false even for a solid block.
    */
   public boolean hidden;
   /**
    * When true, canSilkHarvest returns false, so harvestBlock takes the normal loot path.
    */
   public boolean hasTileEntity;
   /**
    * The registry is built with the same key that registerBlocks later registers at id 0. It is
    * the same map as blockRegistry.
    */
   public static NameIndexMap registry = blockRegistry;

   static {
      // Builds the shared step-sound objects that registerBlocks passes to setStepSound. Static
      // initialisers run in source order, so blockRegistry and registry already exist when this
      // runs. ItemHandlerHolder, stoneTexture, screenTitle and eventBus share one name string and
      // differ only in their second float or in their class.
      ItemHandlerHolder = new NamedOffset(LiteralStrings.literals[722], 1.0F, 1.0F);
      grassTexture = new NamedOffset(ConstantStrings.strings[273], 1.0F, 1.0F);
      sandTexture = new NamedOffset(LiteralStrings.literals[730], 1.0F, 1.0F);
      dirtTexture = new NamedOffset(ConstantStrings.strings[283], 1.0F, 1.0F);
      stoneTexture = new NamedOffset(LiteralStrings.literals[722], 1.0F, 1.0F);
      screenTitle = new NamedOffset(LiteralStrings.literals[722], 1.0F, 1.5F);
      eventBus = new FloatOption(LiteralStrings.literals[722], 1.0F, 1.0F);
      signButton = new NamedOffset(ConstantStrings.strings[267], 1.0F, 1.0F);
      woodTexture = new NamedOffset(LiteralStrings.literals[508], 1.0F, 1.0F);
      pathB = new NamedOffset(LiteralStrings.literals[744], 1.0F, 1.0F);
      waterTexture = new NamedFloatValue(StringTable.strings[385], 1.0F, 1.0F);
      SlotHolder5 = new TitledEntry(ConstantStrings.strings[288], 0.3F, 1.0F);
   }

   /**
    * Casts whatever the registry holds at that index. A non-Block entry throws ClassCastException.
    */
   public static Block getById(int id) {
      return (Block)blockRegistry.getByIndex(id);
   }

   public void onBlockAdded(World world, int x, int y, int z, int meta) {}

   public boolean isFullCube() {
      return false;
   }

   /**
    * By default the drop is the item form of the block itself, whatever the metadata, random
    * source or fortune. dropWithChance calls this once for each unit it rolls.
    */
   public Actor getItemDropped(int meta, Random random, int fortune) {
      return Actor.wrap(this);
   }

   public void harvestBlock(World world, int x, int y, int z, Explosion explosion) {}

   /**
    * Registers one icon under the display name, which is the variant when one is set. A block
    * whose variant equals the tested constant first replaces the static defaultIcon as well.
    */
   public void registerBlockIcons(LayerResolver worldLayer) {
      if (Objects.equals(this.variant, StringConstants.stringTable[139])) {
         defaultIcon = worldLayer.registerIcon(StringConstants.stringTable[165]);
      }

      this.blockIcon = worldLayer.registerIcon(this.statusText());
   }

   /**
    * Decides each face from the bounds. Faces 0 and 1 test the y bounds, 2 and 3 the z bounds, and
    * 4 and 5 the x bounds, and a face set in from the unit cube is drawn without any lookup.
    * Otherwise the face is drawn only if the block at the given coordinates is not an opaque cube.
    * Example: with maxX at 0.5, face 1 returns true before the world is queried.
    */
   public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int face) {
      return face == 0 && this.minX > 0.0D ||
             face == 1 && this.maxX < 1.0D ||
             face == 2 && this.baseSize > 0.0D ||
             face == 3 && this.maxY < 1.0D ||
             face == 4 && this.minX2 > 0.0D ||
             face == 5 && this.maxX2 < 1.0D ||
             !blockAccess.getBlockState(x, y, z).isOpaqueCube();
   }

   /**
    * Reads the material of the block found at the given coordinates, not this block's own, and
    * reports its isFullCube. The side argument is not used.
    */
   public boolean isSideSolid(BlockAccess blockAccess, int x, int y, int z, int side) {
      return blockAccess.getBlockState(x, y, z).mapColor.isFullCube();
   }

   public void updateTick(World world, int x, int y, int z, Random random) {}

   /**
    * Ignores both arguments and returns isRandomlyTicking, which is true unless overridden.
    */
   public boolean isDirectlyPowered(int meta, boolean flag) {
      return this.isRandomlyTicking();
   }

   /**
    * Returns getRenderType for the metadata stored at the position, which is 0 by default.
    */
   public int getWeakPower(World world, int x, int y, int z) {
      return this.getRenderType(world.getBlockMetadata(x, y, z));
   }

   /**
    * Sets the defaults and the full 0 to 1 bounds, then derives opaqueCube and lightLevel from
    * isOpaqueCube. That method calls the overridable isSolid and renderAsNormalBlock, and an
    * override runs before the subclass's own field initialisers and constructor body, so it must
    * not rely on them.
    */
   public Block(Block2 color) {
      this.blockEntityType = ItemHandlerHolder;
      this.awaitingResult = true;
      this.lightOpacity = 1.0F;
      this.hardness = 0.6F;
      this.mapColor = color;
      this.material = color;
      this.blockMaterial = color;
      this.statusText = color;
      this.stepSound = ItemHandlerHolder;
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      this.opaqueCube = this.isOpaqueCube();
      // A solid cube that is not hidden starts at 255 and anything else starts at 0. The
      // setLightLevel calls in registerBlocks can replace either value.
      this.lightLevel = this.isOpaqueCube() ? 255 : 0;
      this.active = !color.isSolid();
   }

   public void onNeighborBlockChange(World world, int x, int y, int z) {}

   public boolean requiresUpdates() {
      return false;
   }

   public int getStrongPower(World world, int x, int y, int z) {
      return 0;
   }

   public void onFallenUpon(World world, int x, int y, int z, Entity entity, float distance) {}

   /**
    * Returns this so it can sit in a setter chain, like the other chained setters here.
    */
   public final Block setParent(Opcode parent) {
      this.parent = parent;
      return this;
   }

   /**
    * The metadata is ignored. damageDropped and the World overload of getWeakPower both use this
    * method, so overriding it changes both.
    */
   public int getRenderType(int mask) {
      return 0;
   }

   public void randomDisplayTick(World world, int x, int y, int z, Random random) {}

   /**
    * Only this block's material decides: placement is allowed when the material is not opaque. The
    * position is not used.
    */
   public boolean canPlaceBlockAt(BlockAccess blockAccess, int x, int y, int z) {
      return !this.mapColor.isOpaque();
   }

   /**
    * 0 by default. The no-argument getRenderType returns this value, so overriding it changes the
    * render-type test in registerBlocks.
    */
   public int getTickRate() {
      return 0;
   }

   /**
    * Checks a point on a y plane: x must lie in minX2..maxX2 and z in baseSize..maxY, bounds
    * inclusive. A null point counts as outside.
    */
   private boolean isWithinBounds(Vec3 vec) {
      return vec == null ? false : vec.x >= this.minX2 && vec.x <= this.maxX2 && vec.z >= this.baseSize && vec.z <= this.maxY;
   }

   /** The block registered under the name, as getBlockByName. */
   public static Block getById(String name) {
      return getBlockByName(name);
   }

   /**
    * Tries the string as a registered key first, and parses it as a decimal id only when it is not
    * one. For example, "4" that is not a key reads id 4, while an unknown non-numeric name returns
    * null. A numeric string that is also a key resolves by key.
    */
   public static Block getBlockByName(String name) {
      if(blockRegistry.containsName(name)) {
         return (Block)blockRegistry.getByName(name);
      } else {
         try {
            return (Block)blockRegistry.getByIndex(Integer.parseInt(name));
         } catch (NumberFormatException e) {
            return null;
         }
      }
   }

   public boolean canBeConnectedTo(World world, int ix, int iy, int iz) {
      return true;
   }

   /**
    * Needs both an opaque material and isSolid. The method is final, so subclasses can change the
    * result only through those two.
    */
   public final boolean isFullyOpaque() {
      return this.mapColor.isOpaque() && this.isSolid();
   }

   public void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {}

   public void onEntityCollided(World world, int x, int y, int z, Entity entity) {}

   /** An entity steps onto the block; most blocks take no notice. */
   public void onEntityWalking(World world, int x, int y, int z, Entity entity) {}

   /**
    * Null on either side gives false. Identical objects give true without calling isSameKind.
    * Otherwise the first argument's isSameKind decides, so an override that is not symmetric makes
    * the result depend on argument order.
    */
   public static boolean isEqualOrSameKind(Block first, Block second) {
      return first != null && second != null && (first == second || first.isSameKind(second));
   }

   // 0 when the client's block filter has this block's registry id enabled, otherwise 1
   public int getMaxHarvestLevel() {
      return Launcher.getInstance().settings.blockFilter.isEnabledFor(blockRegistry.indexOf(this), true)?0:1;
   }

   public void onBlockRemoved(BlockAccess blockAccess, int x, int y, int z) {}

   /**
    * Divides the player's strength against this block by the hardness, then by 30 if the player
    * can harvest it or by 100 if not. Example: hardness 1.5 and strength 1.0 give 1/1.5/30 ≈ 0.022
    * when harvestable and 1/1.5/100 ≈ 0.0067 otherwise. A negative hardness returns 0. Hardness 0
    * with a positive strength divides by zero and yields float infinity.
    */
   public final float getExplosionResistance(AbstractPlayer playerEx, World world, int x, int y, int z) {
      float hardnessValue;
      return (hardnessValue = this.blockHardnessValue) < 0.0F?0.0F:(!playerEx.canHarvest(this)?playerEx.getBlockStrength(this) / hardnessValue / 100.0F:playerEx.getBlockStrength(this) / hardnessValue / 30.0F);
   }

   /**
    * Reads the metadata at the position and passes it, together with side n, to getIcon.
    */
   public FloatStatsProvider getFloatStats(final BlockAccess blockAccess, final int x, final int y, final int z, final int n) {
      return this.getIcon(n, blockAccess.getBlockMetadata(x, y, z));
   }

   public int getWeakPower(final BlockAccess world, final int n, final int n2, final int n3) {
      final Block block;
      int n4;
      // The packed light at the block; a slab without light of its own takes that of the block
      // below it.
      if ((n4 = world.getCombinedLight(n, n2, n3, (block = world.getBlockState(n, n2, n3)).getLightValue())) == 0 && block instanceof BlockWall) {
         return world.getCombinedLight(n, n2 - 1, n3, world.getBlockState(n, n2 - 1, n3).getLightValue());
      }
      return n4;
   }

   /**
    * Only ever raises blastResistance, so call order matters. When setResistance runs first, a
    * later setHardness keeps whichever value is larger. When setHardness runs first, a later
    * setResistance replaces its value outright. A negative hardness never raises it.
    */
   public final Block setHardness(final float blockHardnessValue) {
      this.blockHardnessValue = blockHardnessValue;
      if (this.blastResistance < blockHardnessValue * 5.0f) {
         this.blastResistance = blockHardnessValue * 5.0f;
      }
      return this;
   }

   /**
    * Replaces the constructor's 255 or 0. This is the value registerBlocks tests for zero.
    */
   public final Block setLightLevel(final int lightLevel) {
      this.lightLevel = lightLevel;
      return this;
   }

   /**
    * The damage is the given value only when the wrapped item has subtypes, and 0 otherwise. A
    * stack of one is built in both cases.
    */
   public ItemStack2 createItemStack(final int n) {
      int damage = 0;
      Actor item;
      if ((item = Actor.wrap(this)) != null) {
         Actor itemCopy = item;
         if (item.hasSubtypes) {
            damage = n;
         }
      }
      return new ItemStack2(item, 1, damage);
   }

   public boolean canPlaceBlock(final World world, final int n, final int n2, final int n3, final int n4, final int n5) {
      return false;
   }

   /**
    * Returns active, which the constructor set to the inverse of the material's isSolid.
    */
   public final boolean isOpaque() {
      return this.active;
   }

   public final Block2 getMapColor() {
      return this.mapColor;
   }

   public void onNeighborChanged(final World world, final int n, final int n2, final int n3, final Block block) {
   }

   /**
    * Hardness -1 leaves blastResistance unchanged, since -1 times 5 is below any non-negative
    * resistance.
    */
   public final Block makeUnbreakable() {
      return this.setHardness(-1.0f);
   }

   /**
    * Looks at the block already at the position and reports whether its material is replaceable.
    * canPlaceBlockOn, and through it isFireSource, use this.
    */
   public boolean isSolidMapColor(final World world, final int n, final int n2, final int n3) {
      final Block2 mapColor;
      return (mapColor = world.getBlockState(n, n2, n3).mapColor).isReplaceable();
   }

   /**
    * White, 0xFFFFFF, as a packed RGB integer.
    */
   public int getColorMultiplier() {
      return 16777215;
   }

   /**
    * Checks a point on a z plane: x must lie in minX2..maxX2 and y in minX..maxX, bounds
    * inclusive.
    */
   private boolean isWithinBounds2(final Vec3 vec3) {
      if (vec3 != null && vec3.x >= this.minX2 && vec3.x <= this.maxX2 && vec3.y >= this.minX && vec3.y <= this.maxX) {
         return true;
      }
      return false;
   }

   public final double getMaxY() {
      return this.maxX;
   }

   /**
    * Shifts both ends of the segment into block-local space and intersects the segment with the
    * six planes of the bounds. It keeps only hits that fall inside the matching face and returns
    * the one nearest the start, shifted back to world space, or null when none remain.
    * onBlockRemoved runs before any bounds are read, so an override that changes the bounds there
    * is seen by the test.
    */
   public RegionEntry rayTrace(final World world, final int n, final int n2, final int n3, final Vec3 vec3, final Vec3 vec4) {
      this.onBlockRemoved((BlockAccess) world, n, n2, n3);
      final Vec3 addVector = vec3.add(-n, -n2, -n3);
      final Vec3 addVector2 = vec4.add(-n, -n2, -n3);
      Vec3 intermediateWithXValue = addVector.intersectXPlane(addVector2, this.minX2);
      Vec3 intermediateWithXValue2 = addVector.intersectXPlane(addVector2, this.maxX2);
      Vec3 intermediateWithYValue = addVector.intersectYPlane(addVector2, this.minX);
      Vec3 intermediateWithYValue2 = addVector.intersectYPlane(addVector2, this.maxX);
      Vec3 intermediateWithZValue = addVector.intersectZPlane(addVector2, this.baseSize);
      Vec3 intermediateWithZValue2 = addVector.intersectZPlane(addVector2, this.maxY);
      // Each plane is checked against the other two axes: x-plane hits use isVecInXZ (y and z),
      // y-plane hits use isWithinBounds (x and z), and z-plane hits use isWithinBounds2 (x and y).
      if (!this.isVecInXZ(intermediateWithXValue)) {
         intermediateWithXValue = null;
      }
      if (!this.isVecInXZ(intermediateWithXValue2)) {
         intermediateWithXValue2 = null;
      }
      if (!this.isWithinBounds(intermediateWithYValue)) {
         intermediateWithYValue = null;
      }
      if (!this.isWithinBounds(intermediateWithYValue2)) {
         intermediateWithYValue2 = null;
      }
      if (!this.isWithinBounds2(intermediateWithZValue)) {
         intermediateWithZValue = null;
      }
      if (!this.isWithinBounds2(intermediateWithZValue2)) {
         intermediateWithZValue2 = null;
      }
      // nearest of the six face intersections
      Vec3 vec11 = null;
      // The strict less-than keeps the earlier candidate on a tie. With equal distances, the order
      // x-min, x-max, y-min, y-max, z-min, z-max decides which face wins.
      if (intermediateWithXValue != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithXValue) < addVector.squaredDistanceTo(vec11))) {
         vec11 = intermediateWithXValue;
      }
      if (intermediateWithXValue2 != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithXValue2) < addVector.squaredDistanceTo(vec11))) {
         vec11 = intermediateWithXValue2;
      }
      if (intermediateWithYValue != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithYValue) < addVector.squaredDistanceTo(vec11))) {
         vec11 = intermediateWithYValue;
      }
      if (intermediateWithYValue2 != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithYValue2) < addVector.squaredDistanceTo(vec11))) {
         vec11 = intermediateWithYValue2;
      }
      if (intermediateWithZValue != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithZValue) < addVector.squaredDistanceTo(vec11))) {
         vec11 = intermediateWithZValue;
      }
      if (intermediateWithZValue2 != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithZValue2) < addVector.squaredDistanceTo(vec11))) {
         vec11 = intermediateWithZValue2;
      }
      if (vec11 == null) {
         return null;
      }
      // side index of the face that was hit
      int n4 = -1;
      // Compares the winner by identity with each candidate. x planes map to sides 4 and 5, y
      // planes to 0 and 1, and z planes to 2 and 3, the same numbering that shouldSideBeRendered
      // uses.
      if (vec11 == intermediateWithXValue) {
         n4 = 4;
      }
      if (vec11 == intermediateWithXValue2) {
         n4 = 5;
      }
      if (vec11 == intermediateWithYValue) {
         n4 = 0;
      }
      if (vec11 == intermediateWithYValue2) {
         n4 = 1;
      }
      if (vec11 == intermediateWithZValue) {
         n4 = 2;
      }
      if (vec11 == intermediateWithZValue2) {
         n4 = 3;
      }
      // Adds back the block coordinates subtracted at the start, so the hit point is in world
      // space again.
      return new RegionEntry(n, n2, n3, n4, vec11.add(n, n2, n3));
   }

   public void onPlace(final World world, final int n, final int n2, final int n3) {
   }

   public void onEntityCollision(final World world, final int n, final int n2, final int n3, final int n4, final AbstractPlayer entityLivingBase) {
   }

   /**
    * onEntityCollision and onEntityCollidedAt under the names the server's block breaking calls
    * them by: a player is about to break the block, and a player punches it.
    */
   public final void onBlockDestroyed(World world, int x, int y, int z, int meta, AbstractPlayer player) {
      this.onEntityCollision(world, x, y, z, meta, player);
   }

   public final void onBlockClicked(World world, int x, int y, int z, AbstractPlayer player) {
      this.onEntityCollidedAt(world, x, y, z, player);
   }

   /**
    * Records a stat at this block's registry id and adds 0.025 exhaustion before any drop. If the
    * block allows silk harvest and the player has silk touch, the block's own stack, built from
    * metadata n4, is spawned and the normal loot is skipped. Otherwise dropLoot runs with the
    * player's fortune level.
    */
   public void harvestBlock(final World world, final AbstractPlayer player, final int n, final int n2, final int n3, final int n4) {
      // The registry id indexes EntryRegistry.entryArray directly, so an id outside that array
      // throws.
      player.addStat(EntryRegistry.entryArray[getIdOf(this)], 1);
      player.addExhaustion(0.025f);
      if (this.canSilkHarvest() && EnchantmentHelper.hasSilkTouch(player)) {
         final ItemStack2 itemStack;
         if ((itemStack = this.createItemStack(n4)) != null) {
            spawnAsEntity(world, n, n2, n3, itemStack);
         }
         return;
      }
      this.dropLoot(world, n, n2, n3, n4, EnchantmentHelper.getFortuneLevel(player));
   }

   /**
    * Does nothing on the client. The unit count comes from getQuantityDroppedWithBonus, 1 by
    * default, and each unit is rolled on its own: nextFloat in [0, 1) must be at most chance, so
    * 1.0 always passes and 0.5 passes about half the time. Each spawned stack holds one item, with
    * damage from damageDropped.
    */
   public void dropWithChance(final World world, final int n, final int n2, final int n3, final int n4, final float chance, final int n5) {
      if (!world.isClientSide) {
         final int count = this.getQuantityDroppedWithBonus(n5, world.rand);
         for (int i = 0; i < count; i++) {
            final Actor item;
            if (world.rand.nextFloat() <= chance && (item = this.getItemDropped(n4, world.rand, n5)) != null) {
               spawnAsEntity(world, n, n2, n3, new ItemStack2(item, 1, this.damageDropped(n4)));
            }
         }
      }
   }

   public boolean isCollidable() {
      return true;
   }

   /**
    * Spawns orbs at the block centre, splitting the amount by XpOrbEntity tier until nothing is
    * left. Nothing happens on the client, or when the amount is zero or negative.
    */
   public static void spawnExperience(final World world, final int n, final int n2, final int n3, int n4) {
      if (!world.isClientSide) {
         while (n4 > 0) {
            final int splitExperience = XpOrbEntity.getExperienceTier(n4);
            n4 -= splitExperience;
            world.addEntity(new XpOrbEntity(world, n + 0.5, n2 + 0.5, n3 + 0.5, splitExperience));
         }
      }
   }

   /**
    * One unit per break by default. getQuantityDroppedWithBonus and the two-argument
    * getItemDropped both return it.
    */
   public int getQuantityDropped(final Random random) {
      return 1;
   }

   /**
    * Chance 1.0 means every unit for which getItemDropped returns an item is spawned.
    */
   public final void dropLoot(final World world, final int n, final int n2, final int n3, final int n4, final int n5) {
      this.dropWithChance(world, n, n2, n3, n4, 1.0f, n5);
   }

   /**
    * Takes the world-space box from getShape, then posts a CollisionBoxEvent carrying the list and
    * position to the client's event bus. The box is added only if the event leaves it in and it
    * intersects the query box. A null shape adds nothing.
    */
   public void addCollisionBoxes(final World world, final int n, final int n2, final int n3, final BoundingBox axisAlignedBB, final List list, final Entity entity) {
      final BoundingBox shape = this.getShape(world, n, n2, n3);
      final GeneratorSettings event = new CollisionBoxEvent(list, n, n2, n3);
      final Launcher client;
      (client = Launcher.getInstance()).eventBus.post(event);
      final CollisionBoxEvent collisionEvent = (CollisionBoxEvent) event;
      // a cancelled event (its enabled flag set) keeps the block's own box out of the list
      if (!event.enabled && shape != null && axisAlignedBB.intersectsWith(shape)) {
         list.add(shape);
      }
   }

   public int getFireSpreadSpeed(final World world) {
      return 10;
   }

   /**
    * The default shape is the collision box. Both are world-space boxes offset by the block
    * position.
    */
   public BoundingBox getShape(final World world, final int n, final int n2, final int n3) {
      return this.getCollisionBoundingBox(world, n, n2, n3);
   }

   /**
    * Example: bounds of 0..1 in x, 0..0.5 in y and 0..1 in z at block (10, 64, -3) give a box from
    * (10, 64, -3) to (11, 64.5, -2).
    */
   public BoundingBox getCollisionBoundingBox(World world, int n, int n2, int n3) {
      return BoundingBox.create(n + this.minX2, n2 + this.minX, n3 + this.baseSize, n + this.maxX2, n2 + this.maxX, n3 + this.maxY);
   }

   public void onExplosion(final World world, final int n, final int n2, final int n3, final LivingEntity entityLivingBase, final ItemStack2 itemStack) {
   }

   /** The block is placed by an entity; hands on to onExplosion, the name the beacon's override takes. */
   public void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      this.onExplosion(world, x, y, z, placer, stack);
   }

   /**
    * Resolves the item's numeric id with Actor.idOf and looks it up through the int getById.
    */
   public static Block getBlock(final Actor actor) {
      return getById(Actor.idOf(actor));
   }

   /**
    * Gives the same box as getCollisionBoundingBox but computes it directly, so overriding that
    * method or getShape does not change this one.
    */
   public BoundingBox getCollisionBox(World world, int x, int y, int z) {
      return BoundingBox.create(x+minX2, y+minX, z+baseSize, x+maxX2, y+maxX, z+maxY);
   }

   /**
    * Stores three times the argument, overwriting rather than raising.
    * getExplosionResistance(Entity) divides by five later, so setResistance(10) is stored as 30
    * and reads back as 6.
    */
   public final Block setBlastResistance(float par1) {
      blastResistance= par1*3;
      return this;
   }

   public int getDirectSignal(BlockAccess par1World, int par2, int par3, int par4, int par5) {
      return 0;
   }

   /**
    * Returns the count from getQuantityDropped. The metadata is not used.
    */
   public int getItemDropped(int par1, Random par2Random) {
      return getQuantityDropped(par2Random);
   }

   public String getRenderedName() {
      return null;
   }

   public boolean shouldRenderSide() {
      return true;
   }

   public boolean isFlammable() {
      return false;
   }

   /**
    * Takes the level from the material, not from lightLevel or frameIndex.
    */
   public int getLightLevelOf() {
      return mapColor.level;
   }

   // Sets the texture name, which registerBlocks passes here after the block name.
   public final Block setUnlocalizedName(String par1Str) {
      variant= par1Str;
      return this;
   }

   public int getFireSpread(BlockAccess par1World, int par2, int par3, int par4, int par5) {
      return 0;
   }

   /**
    * Returns the block's index in the registry. getIdFromBlock, getId and getBlockId all forward
    * here.
    */
   public static int getIdOf(Block par0Block) {
      return blockRegistry.indexOf(par0Block);
   }

   // Drops the stack at a random spot inside the block, server side only
   public static void spawnAsEntity(World par0World, int par1, int par2, int par3, ItemStack2 par4ItemStack) {
      if (par0World.isClientSide) return;
      // A boolean read from the world's listener set under a fixed key can switch every such drop
      // off.
      if (!par0World.worldInfo.getListenerSet().getBoolean(AttributeStrings.strings[265])) return;
      float float1= 0.7f;
      // Each axis is nextFloat × 0.7 + 0.15, which lies in [0.15, 0.85), so the item starts inside
      // the block and away from its edges. For example, nextFloat 0.5 gives an offset of 0.5.
      double double1= par0World.rand.nextFloat()*float1+(1-float1)*0.5d;
      double double2= par0World.rand.nextFloat()*float1+(1-float1)*0.5d;
      double double3= par0World.rand.nextFloat()*float1+(1-float1)*0.5d;
      ItemEntity entityitem= new ItemEntity(par0World, par1+double1, par2+double2, par3+double3, par4ItemStack);
      entityitem.pickupDelay= 10;
      par0World.addEntity(entityitem);
   }

   /**
    * Returns the fortune argument unchanged. The other parameters are not used.
    */
   public int onBlockDestroyed(World world, int x, int y, int z, int meta, float chance, int fortune) {
      return fortune;
   }

   /**
    * Forwards to getPickBlock, so overriding that method changes both.
    */
   public Actor createActor(World world, int x, int y, int z) {
      return this.getPickBlock(world, x, y, z);
   }

   /**
    * Returns the block's own item form whatever the position.
    */
   public Actor getPickBlock(World world, int x, int y, int z) {
      return Actor.wrap(this);
   }

   public int getRenderColor(int par1) {
      return 0xffffff;
   }

   /**
    * True for solid blocks unless hidden is set. The constructor reads this once to fill
    * opaqueCube and lightLevel.
    */
   public boolean isOpaqueCube() {
      if (isSolid() && !hidden) return true;
      return false;
   }

   public FloatStatsProvider getBoxAt(int p1, int p2) {
      return getIcon(p1, p2);
   }

   /**
    * Example: setLightOpacity(0.9375) stores 14 in frameIndex, and this method returns 14 while
    * the filter is enabled for the block. With the filter off, every block reports 15.
    */
   public final int getLightValueFor() {
      Launcher k= Launcher.getInstance();
      if (k.settings.blockFilter.isEnabledFor(blockRegistry.indexOf(this), true))
         return frameIndex;
      return 15;
   }

   /**
    * Forwards to getBlockColor, which returns white unless overridden.
    */
   public int getMapColor(BlockAccess p1, int p2, int p3, int p4) {
      return this.getBlockColor(p1, p2, p3, p4);
   }

   public int getBlockColor(BlockAccess blockAccess, int x, int y, int z) {
      return 16777215;
   }

   public void onAwake() {}

   public boolean onBlockActivated(World par1World, int par2, int par3, int par4, AbstractPlayer par5EntityPlayer,
         int par6, float par7, float par8, float par9) {
      return false;
   }

   public void onBlockDestroyedBy(World world, int p2, int p3, int p4, int p5) {

   }

   /**
    * Truncates 15 × par1 toward zero: 1.0 gives 15, 0.9375 gives 14, 0.625 gives 9, 0.5 gives 7
    * and 0.125 gives 1. Arguments above 1 give levels above 15.
    */
   public final Block setLightValue(float par1) {
      frameIndex= (int) (15*par1);
      return this;
   }

   /**
    * Defaults to renderAsNormalBlock. A subclass that overrides either one changes isOpaqueCube,
    * isFullyOpaque, isNormalCube and canSilkHarvest.
    */
   public boolean isSolid() {
      return this.renderAsNormalBlock();
   }

   public boolean renderAsNormalBlock() {
      return true;
   }

   /**
    * Ignores the side and asks whether the material of the block at the position is replaceable.
    */
   public boolean canPlaceBlockOn(World par1World, int par2, int par3, int par4, int par5) {
      return isSolidMapColor(par1World, par2, par3, par4);
   }

   public final Block setBlockHardness(NameIndexMap par1) {
      unknownIndex= par1;
      return this;
   }

   /**
    * Same as setBounds. This method and setShape return nothing, so neither can sit in a setter
    * chain.
    */
   public final void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
      this.setBounds(minX, minY, minZ, maxX, maxY, maxZ);
   }

   public final void setShape(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
      this.setBounds(minX, minY, minZ, maxX, maxY, maxZ);
   }

   /**
    * The argument order is x-min, y-min, z-min, x-max, y-max, z-max, stored in minX2, minX,
    * baseSize, maxX2, maxX and maxY.
    */
   public final void setBounds(float par1, float par2, float par3, float par4, float par5, float par6) {
      minX2= par1;
      minX= par2;
      baseSize= par3;
      maxX2= par4;
      maxX= par5;
      maxY= par6;
   }

   public void onEntityCollidedAt(World par1World, int par2, int par3, int par4, AbstractPlayer par5EntityPlayer) {
   }

   /**
    * A fixed prefix followed by unlocalizedName. If setBlockName was never called, the string ends
    * with the text null.
    */
   public final String getUnlocalizedName() {
      return CommandMessages.strings[40]+unlocalizedName;
   }

   /**
    * Only forwards to canPlaceBlockOn, so the answer is whether the block at the position has a
    * replaceable material.
    */
   public final boolean isFireSource(World par1World, int par2, int par3, int par4, int par5) {
      return canPlaceBlockOn(par1World, par2, par3, par4, par5);
   }

   /**
    * blastResistance divided by five, whatever the entity. The id 7 entry's setResistance(6.0E6F)
    * stores 1.8E7, which reads back here as 3.6E6.
    */
   public float getExplosionResistance(Entity par1Entity) {
      return blastResistance/5f;
   }

   /**
    * With no variant, builds a name from a prefix, the index that indexOf reports for this block
    * and unlocalizedName. Blocks registered without setUnlocalizedName get this form.
    */
   public final String getDisplayName() {
      if (variant==null)
         return CommandMessages.strings[164]+blockRegistry.indexOf(this)
               +StringTable2.strings[831]+unlocalizedName;
      return variant;
   }

   public final boolean isSolidOpaque() {
      return isNormalCube();
   }

   /**
    * Needs an opaque material, isSolid, and no power output. isSolidOpaque and isSolidBlock
    * forward here.
    */
   public boolean isNormalCube() {
      if (mapColor.isOpaque() && isSolid() && !canProvidePower())
         return true;
      return false;
   }

   /**
    * Adds one plain stack of the given item, with damage 0, rather than a stack of this block.
    */
   public void addDrops(Actor b, List entityList) {
      entityList.add(new ItemStack2(b, 1, 0));
   }

   private boolean isVecInXZ(Vec3 vec3) {
      // A null vector counts as outside, and only the y and z components are tested.
      if (vec3==null) return false;
      if (vec3.y< minX) return false;
      if (vec3.y> maxX) return false;
      if (vec3.z< baseSize) return false;
      if (vec3.z> maxY) return false;
      return true;
   }

   /**
    * Appends a fixed suffix to getUnlocalizedName before translating.
    */
   public final String getLocalizedName() {
      return LanguageLoader.translate(getUnlocalizedName()+StringTable2.strings[585]);
   }

   /**
    * Private counterpart of setUnlocalizedName; both write variant.
    */
   private Block setIconName(
         String par1Str) {
      variant= par1Str;
      return this;
   }

   public void onEntityCollidedAt(World par1World, int par2, int par3, int par4, Entity par5Entity, Vec3 par6Vec3) {
   }

   /**
    * Side and metadata are ignored. Each icon getter in this class ends here.
    */
   public FloatStatsProvider getIcon(int p1, int p2) {
      return blockIcon;
   }

   /**
    * Ignores the argument and returns the material's colour.
    */
   public PaletteColor getMapColorFor(int p1) {
      return mapColor.color;
   }

   /**
    * True by default, which also makes isDirectlyPowered return true unless overridden.
    */
   public boolean isRandomlyTicking() {
      return true;
   }

   /**
    * Identity only by default. isEqualOrSameKind and isOwnBlock both rely on it, so an override
    * widens all three.
    */
   public boolean isSameKind(Block par5) {
      if (this==par5) return true;
      return false;
   }

   /**
    * Returns this for chaining. registerBlocks reaches it through disableStats.
    */
   public final Block easeIn() {
      awaitingResult= false;
      return this;
   }

   public final Block setResistance(float resistance) {
      return this.setBlastResistance(resistance);
   }

   /**
    * Writes both sound fields with the same object.
    */
   public final Block setStepSound(NamedOffset sound) {
      this.blockEntityType = sound;
      this.stepSound = sound;
      return this;
   }

   public final Block setBlockName(String name) {
      this.unlocalizedName = name;
      return this;
   }

   public final Block setCreativeTab(Opcode tab) {
      return this.setParent(tab);
   }

   public final Block setUnbreakable() {
      return this.makeUnbreakable();
   }

   public final Block disableStats() {
      return this.easeIn();
   }

   /**
    * Sets frameIndex, the emitted light, through setLightValue rather than writing lightOpacity.
    * The TorchBlock entry in registerBlocks passes 0.9375 and gets 14.
    */
   public final Block setLightOpacity(float light) {
      return this.setLightValue(light);
   }

   /**
    * This no-argument form returns getTickRate, 0 by default. registerBlocks compares the result
    * with 10.
    */
   public int getRenderType() {
      return this.getTickRate();
   }

   /**
    * registerBlockIcons uses this as the icon name.
    */
   public final String statusText() {
      return this.getDisplayName();
   }

   /**
    * isNormalCube requires this to be false.
    */
   public boolean canProvidePower() {
      return false;
   }

   /**
    * Silk touch in harvestBlock needs a solid block whose hasTileEntity flag is not set.
    */
   public boolean canSilkHarvest() {
      return this.isSolid() && !this.hasTileEntity;
   }

   /**
    * Dropped stacks get their damage from getRenderType(meta), which is 0 unless overridden.
    */
   public int damageDropped(int meta) {
      return this.getRenderType(meta);
   }

   /**
    * Fortune is ignored by default.
    */
   public int getQuantityDroppedWithBonus(int fortune, Random random) {
      return this.getQuantityDropped(random);
   }

   public boolean hasTileEntity() {
      return this.hasTileEntity;
   }

   public static int getIdFromBlock(Block block) {
      return getIdOf(block);
   }

   public static int getId(Block block) {
      return getIdOf(block);
   }

   public static int getBlockId(Block block) {
      return getIdOf(block);
   }

   public static Block getBlockById(int id) {
      return getById(id);
   }

   public static Block fromItem(Actor actor) {
      return getBlock(actor);
   }

   public FloatStatsProvider getStatsProvider(int side, int meta) {
      return this.getIcon(side, meta);
   }

   public FloatStatsProvider create(int side, int meta) {
      return this.getIcon(side, meta);
   }

   /** The same as getStatsProvider, under the name the connected-texture rules call. */
   public FloatStatsProvider getStateFor(int side, int meta) {
      return this.getIcon(side, meta);
   }

   /** The same as getStatsProvider, under the name SimpleBiomeSource calls. */
   public FloatStatsProvider sampleStats(int side, int meta) {
      return this.getStatsProvider(side, meta);
   }

   /**
    * Both light getters end at getLightValueFor, so the client's block filter affects them too.
    */
   public int getLightEmission() {
      return this.getLightValueFor();
   }

   public int getLightValue() {
      return this.getLightValueFor();
   }

   public boolean isSolidBlock() {
      return this.isNormalCube();
   }

   public int getRenderBlockPass() {
      return 0;
   }

   /**
    * Returns the translated name, not the display name.
    */
   public final String getName() {
      return this.getLocalizedName();
   }

   public final Block2 getMaterial() {
      return this.mapColor;
   }

   /**
    * Identity check against the shared air material.
    */
   public boolean isAir() {
      return this.mapColor == Block2.air;
   }

   public boolean isOwnBlock(Block block) {
      return this.isSameKind(block);
   }

   /**
    * The texture prefix and the icon name are both the display name, so both equal the variant
    * when one is set.
    */
   public final String getTexturePrefix() {
      return this.getDisplayName();
   }

   public final String getIconName() {
      return this.getDisplayName();
   }

   /**
    * Fills the registry under fixed numeric ids and keys, then derives useNeighborBrightness for every
    * registered block. Each call builds fresh block objects. Identity checks such as the farmland
    * test, and the stairs, walls and stems built from earlier locals, only line up with objects
    * created in the same call.
    */
   public static void registerBlocks() {
      // Each entry is fully configured by its setter chain before register receives it. The
      // AirBlock at id 0 gets only a block name.
      registry.register(0, StringTable.strings[341], new AirBlock().setBlockName(StringTable.strings[341]));
      // Setter order matters here: setHardness(1.5) first raises blastResistance to 7.5, then
      // setResistance(10.0) overwrites it with 30.
      registry.register(1, LiteralStrings.literals[722], new StoneBlock().setHardness(1.5F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(LiteralStrings.literals[722]).setUnlocalizedName(LiteralStrings.literals[722]));
      registry.register(2, ModeStrings.strings[283], new FoliageBiome().setHardness(0.6F).setStepSound(dirtTexture).setBlockName(ModeStrings.strings[283]).setUnlocalizedName(ModeStrings.strings[283]));
      registry.register(3, LiteralStrings.literals[724], new PathBlock().setHardness(0.5F).setStepSound(sandTexture).setBlockName(LiteralStrings.literals[724]).setUnlocalizedName(LiteralStrings.literals[724]));
      // Kept in a local because the stairs at id 67 and the wall at id 139 are built around this
      // same object.
      Block cobblestone = (new Block(Block2.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(StringTable.strings[407]).setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(StringTable.strings[342]);
      registry.register(4, StringTable.strings[342], cobblestone);
      // Reused as the base of the stairs at ids 53, 134, 135, 136, 163 and 164, which differ only
      // in the int passed alongside it.
      Block planks = (new PlanksBlock()).setHardness(2.0F).setResistance(5.0F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[273]).setUnlocalizedName(StringTable.strings[343]);
      registry.register(5, StringTable.strings[343], planks);
      registry.register(6, ModeStrings.strings[280], new Sapling().setHardness(0.0F).setStepSound(dirtTexture).setBlockName(ModeStrings.strings[280]).setUnlocalizedName(ModeStrings.strings[280]));
      // setUnbreakable stores hardness -1 without touching blastResistance, and
      // setResistance(6.0E6F) then stores 1.8E7.
      registry.register(7, LiteralStrings.literals[729], (new Block(Block2.rock)).setUnbreakable().setResistance(6.0E6F).setStepSound(stoneTexture).setBlockName(LiteralStrings.literals[729]).disableStats().setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(LiteralStrings.literals[729]));
      // setLightLevel(3) replaces the constructor's lightLevel, so the final loop's zero test sees
      // 3 for this entry.
      registry.register(8, StringTable.strings[344], (new DynamicLiquidBlock(Block2.stoneSource)).setHardness(100.0F).setLightLevel(3).setBlockName(SharedStrings.strings[1008]).disableStats().setUnlocalizedName(ResourceStrings.strings[139]));
      registry.register(9, SharedStrings.strings[1008], (new FungusBlock2(Block2.stoneSource)).setHardness(100.0F).setLightLevel(3).setBlockName(SharedStrings.strings[1008]).disableStats().setUnlocalizedName(ResourceStrings.strings[138]));
      // setLightOpacity(1.0F) gives frameIndex 15, the highest emitted light.
      registry.register(10, StringTable.strings[345], (new DynamicLiquidBlock(Block2.lightSource)).setHardness(100.0F).setLightOpacity(1.0F).setBlockName(StringTable.strings[346]).disableStats().setUnlocalizedName(ResourceStrings.strings[141]));
      registry.register(11, StringTable.strings[346], (new FungusBlock2(Block2.lightSource)).setHardness(100.0F).setLightOpacity(1.0F).setBlockName(StringTable.strings[346]).disableStats().setUnlocalizedName(ResourceStrings.strings[140]));
      registry.register(12, LiteralStrings.literals[508], (new PairedEntryProvider()).setHardness(0.5F).setStepSound(woodTexture).setBlockName(LiteralStrings.literals[508]).setUnlocalizedName(LiteralStrings.literals[508]));
      registry.register(13, LiteralStrings.literals[730], (new RandomDropCondition()).setHardness(0.6F).setStepSound(sandTexture).setBlockName(LiteralStrings.literals[730]).setUnlocalizedName(LiteralStrings.literals[730]));
      registry.register(14, LiteralStrings.literals[734], (new OreBlock()).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[71]).setUnlocalizedName(LiteralStrings.literals[734]));
      registry.register(15, LiteralStrings.literals[735], (new OreBlock()).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[72]).setUnlocalizedName(LiteralStrings.literals[735]));
      registry.register(16, LiteralStrings.literals[736], (new OreBlock()).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[73]).setUnlocalizedName(LiteralStrings.literals[736]));
      registry.register(17, ModeStrings.strings[272], (new PartTextureSet()).setBlockName(ModeStrings.strings[272]).setUnlocalizedName(ModeStrings.strings[272]));
      registry.register(18, ModeStrings.strings[281], (new StructureGenerator()).setBlockName(ModeStrings.strings[281]).setUnlocalizedName(ModeStrings.strings[281]));
      registry.register(19, StringTable.strings[349], (new DefaultErrorException()).setHardness(0.6F).setStepSound(dirtTexture).setBlockName(StringTable.strings[349]).setUnlocalizedName(StringTable.strings[349]));
      registry.register(20, LiteralStrings.literals[18], (new GlassBlock(Block2.sideSource, false)).setHardness(0.3F).setStepSound(eventBus).setBlockName(LiteralStrings.literals[18]).setUnlocalizedName(LiteralStrings.literals[18]));
      registry.register(21, LiteralStrings.literals[739], (new OreBlock()).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[74]).setUnlocalizedName(LiteralStrings.literals[739]));
      registry.register(22, StringTable.strings[350], (new StorageBlock(PaletteColor.COLOR_32)).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[75]).setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(StringTable.strings[350]));
      registry.register(23, StringTable.strings[351], (new DispenserBlock()).setHardness(3.5F).setStepSound(stoneTexture).setBlockName(StringTable.strings[351]).setUnlocalizedName(StringTable.strings[351]));
      // Kept in a local for the stairs at id 128.
      Block sandstone = (new SandstoneBlock()).setStepSound(stoneTexture).setHardness(0.8F).setBlockName(ModeStrings.strings[276]).setUnlocalizedName(ConstantStringTable.stringTable[71]);
      registry.register(24, ConstantStringTable.stringTable[71], sandstone);
      registry.register(25, StringTable.strings[352], (new NoteBlock()).setHardness(0.8F).setBlockName(NameStrings.stringTable[76]).setUnlocalizedName(StringTable.strings[352]));
      registry.register(26, ModeStrings.strings[115], (new BedBlock()).setHardness(0.2F).setBlockName(ModeStrings.strings[115]).disableStats().setUnlocalizedName(ModeStrings.strings[115]));
      registry.register(27, StringTable.strings[353], (new PoweredRailBlock()).setHardness(0.7F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[77]).setUnlocalizedName(NameStrings.stringTable[78]));
      registry.register(28, StringTable.strings[354], (new DetectorRailBlock()).setHardness(0.7F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[79]).setUnlocalizedName(NameStrings.stringTable[80]));
      registry.register(29, StringTable.strings[355], (new PistonBlock(true)).setBlockName(NameStrings.stringTable[81]));
      registry.register(30, StringTable.strings[356], (new WebBlock()).setLightLevel(1).setHardness(4.0F).setBlockName(StringTable.strings[356]).setUnlocalizedName(StringTable.strings[356]));
      registry.register(31, ModeStrings.strings[309], (new TallGrassBlock()).setHardness(0.0F).setStepSound(dirtTexture).setBlockName(ModeStrings.strings[309]));
      registry.register(32, ModeStrings.strings[308], (new FluidBlock()).setHardness(0.0F).setStepSound(dirtTexture).setBlockName(ModeStrings.strings[308]).setUnlocalizedName(ModeStrings.strings[308]));
      registry.register(33, StringTable.strings[357], (new PistonBlock(false)).setBlockName(NameStrings.stringTable[82]));
      registry.register(34, StringTable.strings[358], new PistonHeadBlock());
      registry.register(35, StringTable.strings[359], (new ColoredBlock(Block2.clothSource)).setHardness(0.8F).setStepSound(signButton).setBlockName(ModeStrings.strings[267]).setUnlocalizedName(NameStrings.stringTable[83]));
      registry.register(36, StringTable.strings[360], new LiquidBlock());
      registry.register(37, StringTable.strings[361], (new ChoiceSlotGroup(0)).setHardness(0.0F).setStepSound(dirtTexture).setBlockName(NameStrings.stringTable[84]).setUnlocalizedName(LiteralStrings.literals[802]));
      registry.register(38, StringTable.strings[362], (new ChoiceSlotGroup(1)).setHardness(0.0F).setStepSound(dirtTexture).setBlockName(NameStrings.stringTable[85]).setUnlocalizedName(LiteralStrings.literals[803]));
      // setLightOpacity(0.125F) truncates 1.875 to an emitted light of 1.
      registry.register(39, StringTable.strings[363], (new BlockClusterFeature()).setHardness(0.0F).setStepSound(dirtTexture).setLightOpacity(0.125F).setBlockName(NameStrings.stringTable[86]).setUnlocalizedName(NameStrings.stringTable[87]));
      registry.register(40, StringTable.strings[364], (new BlockClusterFeature()).setHardness(0.0F).setStepSound(dirtTexture).setBlockName(NameStrings.stringTable[86]).setUnlocalizedName(NameStrings.stringTable[88]));
      registry.register(41, StringTable.strings[365], (new StorageBlock(PaletteColor.COLOR_30)).setHardness(3.0F).setResistance(10.0F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[89]).setUnlocalizedName(StringTable.strings[365]));
      registry.register(42, StringTable.strings[366], (new StorageBlock(PaletteColor.COLOR_6)).setHardness(5.0F).setResistance(10.0F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[90]).setUnlocalizedName(StringTable.strings[366]));
      registry.register(43, StringTable.strings[367], (new StoneSlabBlock(true)).setHardness(2.0F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(ModeStrings.strings[278]));
      registry.register(44, StringTable.strings[368], (new StoneSlabBlock(false)).setHardness(2.0F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(ModeStrings.strings[278]));
      Block brick = (new Block(Block2.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(ModeStrings.strings[86]).setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(ModeStrings.strings[86]);
      registry.register(45, StringTable.strings[369], brick);
      registry.register(46, StringTable.strings[370], (new DroppingBlock()).setHardness(0.0F).setStepSound(dirtTexture).setBlockName(StringTable.strings[370]).setUnlocalizedName(StringTable.strings[370]));
      registry.register(47, StringTable.strings[371], (new BookshelfBlock()).setHardness(1.5F).setStepSound(grassTexture).setBlockName(StringTable.strings[371]).setUnlocalizedName(StringTable.strings[371]));
      registry.register(48, StringTable.strings[372], (new Block(Block2.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[91]).setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(NameStrings.stringTable[92]));
      registry.register(49, LiteralStrings.literals[369], (new ObsidianBlock()).setHardness(50.0F).setResistance(2000.0F).setStepSound(stoneTexture).setBlockName(LiteralStrings.literals[369]).setUnlocalizedName(LiteralStrings.literals[369]));
      registry.register(50, StringTable.strings[373], (new TorchBlock()).setHardness(0.0F).setLightOpacity(0.9375F).setStepSound(grassTexture).setBlockName(StringTable.strings[373]).setUnlocalizedName(NameStrings.stringTable[93]));
      registry.register(51, StringTable.strings[374], (new FireBlock()).setHardness(0.0F).setLightOpacity(1.0F).setStepSound(grassTexture).setBlockName(StringTable.strings[374]).disableStats().setUnlocalizedName(StringTable.strings[374]));
      registry.register(52, StringTable.strings[375], (new EmptyBlock()).setHardness(5.0F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[94]).disableStats().setUnlocalizedName(StringTable.strings[375]));
      registry.register(53, StringTable.strings[376], (new StairsBlock(planks, 0)).setBlockName(NameStrings.stringTable[95]));
      registry.register(54, StringTable.strings[377], (new ChestBlock(0)).setHardness(2.5F).setStepSound(grassTexture).setBlockName(StringTable.strings[377]));
      registry.register(55, StringTable.strings[378], (new RedstoneWireBlock()).setHardness(0.0F).setStepSound(ItemHandlerHolder).setBlockName(NameStrings.stringTable[96]).disableStats().setUnlocalizedName(ModeStrings.strings[80]));
      registry.register(56, LiteralStrings.literals[737], (new OreBlock()).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[97]).setUnlocalizedName(LiteralStrings.literals[737]));
      registry.register(57, StringTable.strings[379], (new StorageBlock(PaletteColor.COLOR_31)).setHardness(5.0F).setResistance(10.0F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[98]).setUnlocalizedName(StringTable.strings[379]));
      registry.register(58, StringTable.strings[380], (new CraftingTableBlock()).setHardness(2.5F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[99]).setUnlocalizedName(StringTable.strings[380]));
      registry.register(59, ModeStrings.strings[4], (new CropBlock3()).setBlockName(NameStrings.stringTable[100]).setUnlocalizedName(ModeStrings.strings[4]));
      // Kept in a local so the final loop can recognise this exact instance by reference.
      Block farmland = (new FarmlandBlock()).setHardness(0.6F).setStepSound(sandTexture).setBlockName(StringTable.strings[381]).setUnlocalizedName(StringTable.strings[381]);
      registry.register(60, StringTable.strings[381], farmland);
      registry.register(61, StringTable.strings[382], (new WallSignBlock(false)).setHardness(3.5F).setStepSound(stoneTexture).setBlockName(StringTable.strings[382]).setCreativeTab(Opcode.intOpcode));
      registry.register(62, StringTable.strings[383], (new WallSignBlock(true)).setHardness(3.5F).setStepSound(stoneTexture).setLightOpacity(0.875F).setBlockName(StringTable.strings[382]));
      registry.register(63, StringTable.strings[384], (new FenceBlock(SignTextBlockEntity.class, true)).setHardness(1.0F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[61]).disableStats());
      registry.register(64, ModeStrings.strings[62], (new DoorBlock(Block2.woodSource)).setHardness(3.0F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[63]).disableStats().setUnlocalizedName(ModeStrings.strings[64]));
      registry.register(65, StringTable.strings[385], (new BlockLadder()).setHardness(0.4F).setStepSound(waterTexture).setBlockName(StringTable.strings[385]).setUnlocalizedName(StringTable.strings[385]));
      registry.register(66, StringTable.strings[386], (new RailBlock()).setHardness(0.7F).setStepSound(screenTitle).setBlockName(StringTable.strings[386]).setUnlocalizedName(NameStrings.stringTable[101]));
      registry.register(67, StringTable.strings[387], (new StairsBlock(cobblestone, 0)).setBlockName(NameStrings.stringTable[102]));
      registry.register(68, StringTable.strings[388], (new FenceBlock(SignTextBlockEntity.class, false)).setHardness(1.0F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[61]).disableStats());
      registry.register(69, StringTable.strings[389], (new LeverBlock()).setHardness(0.5F).setStepSound(grassTexture).setBlockName(StringTable.strings[389]).setUnlocalizedName(StringTable.strings[389]));
      registry.register(70, StringTable.strings[390], (new ModeButton(LiteralStrings.literals[722], Block2.rock, PlateSensitivity.mobs)).setHardness(0.5F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[103]));
      registry.register(71, ModeStrings.strings[76], (new DoorBlock(Block2.metalSource)).setHardness(5.0F).setStepSound(screenTitle).setBlockName(ModeStrings.strings[77]).disableStats().setUnlocalizedName(ModeStrings.strings[78]));
      registry.register(72, StringTable.strings[391], (new ModeButton(LiteralStrings.literals[552], Block2.woodSource, PlateSensitivity.everything)).setHardness(0.5F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[103]));
      registry.register(73, LiteralStrings.literals[738], (new RedstoneOreBlock(false)).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[104]).setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(LiteralStrings.literals[738]));
      registry.register(74, StringTable.strings[392], (new RedstoneOreBlock(true)).setLightOpacity(0.625F).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[104]).setUnlocalizedName(LiteralStrings.literals[738]));
      registry.register(75, StringTable.strings[393], (new RedstoneTorch(false)).setHardness(0.0F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[105]).setUnlocalizedName(NameStrings.stringTable[106]));
      registry.register(76, StringTable.strings[394], (new RedstoneTorch(true)).setHardness(0.0F).setLightOpacity(0.5F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[105]).setCreativeTab(Opcode.boolOpcode).setUnlocalizedName(NameStrings.stringTable[107]));
      registry.register(77, StringTable.strings[395], (new StoneButtonBlock()).setHardness(0.5F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[108]));
      // setLightLevel(0) makes the final loop's zero-light test true for this entry, whatever the
      // constructor set. The CarpetBlock entry at id 171 does the same.
      registry.register(78, StringTable.strings[396], (new SlabBlock()).setHardness(0.1F).setStepSound(pathB).setBlockName(LiteralStrings.literals[744]).setLightLevel(0).setUnlocalizedName(LiteralStrings.literals[744]));
      registry.register(79, StringTable.strings[397], (new BlockIce()).setHardness(0.5F).setLightLevel(3).setStepSound(eventBus).setBlockName(StringTable.strings[397]).setUnlocalizedName(StringTable.strings[397]));
      registry.register(80, LiteralStrings.literals[744], (new GrowingBlock()).setHardness(0.2F).setStepSound(pathB).setBlockName(LiteralStrings.literals[744]).setUnlocalizedName(LiteralStrings.literals[744]));
      registry.register(81, StringTable.strings[398], (new CactusBlock()).setHardness(0.4F).setStepSound(signButton).setBlockName(StringTable.strings[398]).setUnlocalizedName(StringTable.strings[398]));
      registry.register(82, LiteralStrings.literals[747], (new ClayBlock()).setHardness(0.6F).setStepSound(sandTexture).setBlockName(LiteralStrings.literals[747]).setUnlocalizedName(LiteralStrings.literals[747]));
      registry.register(83, ModeStrings.strings[88], (new VineBlock2()).setHardness(0.0F).setStepSound(dirtTexture).setBlockName(ModeStrings.strings[88]).disableStats().setUnlocalizedName(ModeStrings.strings[88]));
      registry.register(84, StringTable.strings[399], (new JukeboxBlock()).setHardness(2.0F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(StringTable.strings[399]).setUnlocalizedName(StringTable.strings[399]));
      registry.register(85, StringTable.strings[400], (new FenceBlock2(LiteralStrings.literals[552], Block2.woodSource)).setHardness(2.0F).setResistance(5.0F).setStepSound(grassTexture).setBlockName(StringTable.strings[400]));
      // The stem at id 104 is built from this instance, as the one at id 105 is from melon.
      Block pumpkin = (new PumpkinBlock(false)).setHardness(1.0F).setStepSound(grassTexture).setBlockName(StringTable.strings[401]).setUnlocalizedName(StringTable.strings[401]);
      registry.register(86, StringTable.strings[401], pumpkin);
      registry.register(87, LiteralStrings.literals[752], (new NetherrackBlock()).setHardness(0.4F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[109]).setUnlocalizedName(LiteralStrings.literals[752]));
      registry.register(88, LiteralStrings.literals[753], (new SlowingBlock()).setHardness(0.5F).setStepSound(woodTexture).setBlockName(NameStrings.stringTable[110]).setUnlocalizedName(LiteralStrings.literals[753]));
      registry.register(89, LiteralStrings.literals[754], (new GlowstoneBlock(Block2.sideSource)).setHardness(0.3F).setStepSound(eventBus).setLightOpacity(1.0F).setBlockName(NameStrings.stringTable[111]).setUnlocalizedName(LiteralStrings.literals[754]));
      // Passing -1 straight to setHardness has the same effect as setUnbreakable.
      registry.register(90, SharedStrings.strings[337], (new PortalBlock()).setHardness(-1.0F).setStepSound(eventBus).setLightOpacity(0.75F).setBlockName(SharedStrings.strings[337]).setUnlocalizedName(SharedStrings.strings[337]));
      registry.register(91, StringTable.strings[402], (new PumpkinBlock(true)).setHardness(1.0F).setStepSound(grassTexture).setLightOpacity(1.0F).setBlockName(NameStrings.stringTable[112]).setUnlocalizedName(StringTable.strings[401]));
      registry.register(92, ModeStrings.strings[114], (new SnowBlock()).setHardness(0.5F).setStepSound(signButton).setBlockName(ModeStrings.strings[114]).disableStats().setUnlocalizedName(ModeStrings.strings[114]));
      registry.register(93, StringTable.strings[403], (new RepeaterBlock(false)).setHardness(0.0F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[117]).disableStats().setUnlocalizedName(NameStrings.stringTable[113]));
      registry.register(94, StringTable.strings[404], (new RepeaterBlock(true)).setHardness(0.0F).setLightOpacity(0.625F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[117]).disableStats().setUnlocalizedName(NameStrings.stringTable[114]));
      registry.register(95, StringTable.strings[468], (new StainedGlassBlock(Block2.sideSource)).setHardness(0.3F).setStepSound(eventBus).setBlockName(ModeStrings.strings[269]).setUnlocalizedName(LiteralStrings.literals[18]));
      registry.register(96, StringTable.strings[405], (new TrapDoorBlock(Block2.woodSource)).setHardness(3.0F).setStepSound(grassTexture).setBlockName(StringTable.strings[405]).disableStats().setUnlocalizedName(StringTable.strings[405]));
      registry.register(97, StringTable.strings[406], (new MonsterEggBlock()).setHardness(0.75F).setBlockName(ModeStrings.strings[274]));
      // Kept in a local for the stairs at id 109.
      Block stoneBrick = (new StoneBrickBlock()).setHardness(1.5F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(ModeStrings.strings[275]).setUnlocalizedName(StringTable.strings[407]);
      registry.register(98, StringTable.strings[407], stoneBrick);
      registry.register(99, StringTable.strings[408], (new HugeMushroomBlock(Block2.woodSource, 0)).setHardness(0.2F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[86]).setUnlocalizedName(NameStrings.stringTable[115]));
      registry.register(100, StringTable.strings[409], (new HugeMushroomBlock(Block2.woodSource, 1)).setHardness(0.2F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[86]).setUnlocalizedName(NameStrings.stringTable[115]));
      registry.register(101, StringTable.strings[410], (new PaneBlock(StringTable.strings[410], StringTable.strings[410], Block2.metalSource, true)).setHardness(5.0F).setResistance(10.0F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[116]));
      registry.register(102, StringTable.strings[411], (new PaneBlock(LiteralStrings.literals[18], LiteralStrings.literals[19], Block2.sideSource, false)).setHardness(0.3F).setStepSound(eventBus).setBlockName(NameStrings.stringTable[117]));
      Block melon = (new MelonBlock()).setHardness(1.0F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[123]).setUnlocalizedName(ModeStrings.strings[123]);
      registry.register(103, StringTable.strings[412], melon);
      registry.register(104, StringTable.strings[413], (new CropBlock2(pumpkin)).setHardness(0.0F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[118]).setUnlocalizedName(StringTable.strings[413]));
      registry.register(105, StringTable.strings[414], (new CropBlock2(melon)).setHardness(0.0F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[118]).setUnlocalizedName(StringTable.strings[414]));
      registry.register(106, StringTable.strings[415], (new ClimbingVineBlock()).setHardness(0.2F).setStepSound(dirtTexture).setBlockName(StringTable.strings[415]).setUnlocalizedName(StringTable.strings[415]));
      registry.register(107, StringTable.strings[416], (new FenceGateBlock()).setHardness(2.0F).setResistance(5.0F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[119]));
      registry.register(108, StringTable.strings[417], (new StairsBlock(brick, 0)).setBlockName(NameStrings.stringTable[120]));
      registry.register(109, StringTable.strings[418], (new StairsBlock(stoneBrick, 0)).setBlockName(NameStrings.stringTable[121]));
      registry.register(110, StringTable.strings[419], (new FungusBlock()).setHardness(0.6F).setStepSound(dirtTexture).setBlockName(NameStrings.stringTable[122]).setUnlocalizedName(StringTable.strings[419]));
      registry.register(111, StringTable.strings[420], (new LayerBlock()).setHardness(0.0F).setStepSound(dirtTexture).setBlockName(StringTable.strings[420]).setUnlocalizedName(StringTable.strings[420]));
      // Kept in a local for the stairs at id 114.
      Block netherBrick = (new Block(Block2.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(MiscStrings.strings[344]).setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(StringTable.strings[421]);
      registry.register(112, StringTable.strings[421], netherBrick);
      registry.register(113, StringTable.strings[422], (new FenceBlock2(StringTable.strings[421], Block2.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[123]));
      registry.register(114, StringTable.strings[423], (new StairsBlock(netherBrick, 0)).setBlockName(NameStrings.stringTable[124]));
      registry.register(115, ModeStrings.strings[151], (new FoliageBlock()).setBlockName(NameStrings.stringTable[125]).setUnlocalizedName(ModeStrings.strings[151]));
      registry.register(116, StringTable.strings[424], (new EnchantingTableBlock()).setHardness(5.0F).setResistance(2000.0F).setBlockName(NameStrings.stringTable[126]).setUnlocalizedName(StringTable.strings[424]));
      registry.register(117, ModeStrings.strings[167], (new BrewingStandBlock()).setHardness(0.5F).setLightOpacity(0.125F).setBlockName(ModeStrings.strings[168]).setUnlocalizedName(ModeStrings.strings[167]));
      registry.register(118, ModeStrings.strings[169], (new CauldronBlock()).setHardness(2.0F).setBlockName(ModeStrings.strings[169]).setUnlocalizedName(ModeStrings.strings[169]));
      // No setBlockName or setUnlocalizedName call, so getDisplayName falls back to the
      // index-based name. The same applies to ids 34, 36 and 175.
      registry.register(119, StringTable.strings[425], (new EndPortalBlock(Block2.portalSource)).setHardness(-1.0F).setResistance(6.0E6F));
      registry.register(120, StringTable.strings[426], (new EndPortalFrameBlock()).setStepSound(eventBus).setLightOpacity(0.125F).setHardness(-1.0F).setBlockName(NameStrings.stringTable[127]).setResistance(6.0E6F).setCreativeTab(Opcode.intOpcode).setUnlocalizedName(NameStrings.stringTable[128]));
      registry.register(121, LiteralStrings.literals[761], (new Block(Block2.rock)).setHardness(3.0F).setResistance(15.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[129]).setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(LiteralStrings.literals[761]));
      registry.register(122, StringTable.strings[427], (new BlockFencePost()).setHardness(3.0F).setResistance(15.0F).setStepSound(stoneTexture).setLightOpacity(0.125F).setBlockName(NameStrings.stringTable[130]).setUnlocalizedName(StringTable.strings[427]));
      registry.register(123, StringTable.strings[428], (new RedstoneLampBlock(false)).setHardness(0.3F).setStepSound(eventBus).setBlockName(NameStrings.stringTable[131]).setCreativeTab(Opcode.boolOpcode).setUnlocalizedName(NameStrings.stringTable[132]));
      registry.register(124, StringTable.strings[429], (new RedstoneLampBlock(true)).setHardness(0.3F).setStepSound(eventBus).setBlockName(NameStrings.stringTable[131]).setUnlocalizedName(LiteralStrings.literals[764]));
      registry.register(125, StringTable.strings[430], (new VariantBlock(true)).setHardness(2.0F).setResistance(5.0F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[279]));
      registry.register(126, StringTable.strings[431], (new VariantBlock(false)).setHardness(2.0F).setResistance(5.0F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[279]));
      registry.register(127, StringTable.strings[432], (new CocoaBlock()).setHardness(0.2F).setResistance(5.0F).setStepSound(grassTexture).setBlockName(StringTable.strings[432]).setUnlocalizedName(StringTable.strings[432]));
      registry.register(128, StringTable.strings[433], (new StairsBlock(sandstone, 0)).setBlockName(NameStrings.stringTable[133]));
      registry.register(129, StringTable.strings[434], (new OreBlock()).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[134]).setUnlocalizedName(StringTable.strings[434]));
      // Hardness 22.5 first raises blastResistance to 112.5, then setResistance(1000) stores 3000.
      registry.register(130, StringTable.strings[435], (new EnderChestBlock()).setHardness(22.5F).setResistance(1000.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[135]).setLightOpacity(0.5F));
      registry.register(131, StringTable.strings[436], (new WireBlock2()).setBlockName(NameStrings.stringTable[136]).setUnlocalizedName(NameStrings.stringTable[137]));
      registry.register(132, StringTable.strings[437], (new TripWireBlock()).setBlockName(NameStrings.stringTable[138]).setUnlocalizedName(NameStrings.stringTable[139]));
      registry.register(133, StringTable.strings[438], (new StorageBlock(PaletteColor.COLOR_33)).setHardness(5.0F).setResistance(10.0F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[140]).setUnlocalizedName(StringTable.strings[438]));
      registry.register(134, StringTable.strings[439], (new StairsBlock(planks, 1)).setBlockName(NameStrings.stringTable[141]));
      registry.register(135, StringTable.strings[440], (new StairsBlock(planks, 2)).setBlockName(NameStrings.stringTable[142]));
      registry.register(136, StringTable.strings[441], (new StairsBlock(planks, 3)).setBlockName(NameStrings.stringTable[143]));
      registry.register(137, StringTable.strings[442], (new CommandBlock()).setUnbreakable().setResistance(6.0E6F).setBlockName(NameStrings.stringTable[144]).setUnlocalizedName(StringTable.strings[442]));
      registry.register(138, StringTable.strings[443], (new BeaconBlock()).setBlockName(StringTable.strings[443]).setLightOpacity(1.0F).setUnlocalizedName(StringTable.strings[443]));
      registry.register(139, StringTable.strings[444], (new WallBlock(cobblestone)).setBlockName(ModeStrings.strings[287]));
      registry.register(140, ModeStrings.strings[190], (new FlowerPotBlock()).setHardness(0.0F).setStepSound(ItemHandlerHolder).setBlockName(ModeStrings.strings[191]).setUnlocalizedName(ModeStrings.strings[190]));
      registry.register(141, ModeStrings.strings[193], (new TextureSelector()).setBlockName(ModeStrings.strings[193]).setUnlocalizedName(ModeStrings.strings[193]));
      registry.register(142, StringTable.strings[445], (new PotatoBlock()).setBlockName(StringTable.strings[445]).setUnlocalizedName(StringTable.strings[445]));
      registry.register(143, StringTable.strings[446], (new WoodButtonBlock()).setHardness(0.5F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[108]));
      registry.register(144, ResourceStrings.strings[280], (new SkullBlock()).setHardness(1.0F).setStepSound(stoneTexture).setBlockName(ResourceStrings.strings[280]).setUnlocalizedName(ResourceStrings.strings[280]));
      registry.register(145, ModeStrings.strings[288], (new DirectionalBlock()).setHardness(5.0F).setStepSound(SlotHolder5).setResistance(2000.0F).setBlockName(ModeStrings.strings[288]));
      registry.register(146, StringTable.strings[447], (new ChestBlock(1)).setHardness(2.5F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[145]));
      registry.register(147, StringTable.strings[448], (new ContainerSignalLevel(StringTable.strings[365], Block2.metalSource, 15)).setHardness(0.5F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[146]));
      registry.register(148, StringTable.strings[449], (new ContainerSignalLevel(StringTable.strings[366], Block2.metalSource, 150)).setHardness(0.5F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[147]));
      registry.register(149, StringTable.strings[450], (new ComparatorBlock(false)).setHardness(0.0F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[219]).disableStats().setUnlocalizedName(NameStrings.stringTable[148]));
      registry.register(150, StringTable.strings[451], (new ComparatorBlock(true)).setHardness(0.0F).setLightOpacity(0.625F).setStepSound(grassTexture).setBlockName(ModeStrings.strings[219]).disableStats().setUnlocalizedName(NameStrings.stringTable[149]));
      registry.register(151, StringTable.strings[452], (new DaylightDetectorBlock()).setHardness(0.2F).setStepSound(grassTexture).setBlockName(NameStrings.stringTable[150]).setUnlocalizedName(StringTable.strings[452]));
      registry.register(152, StringTable.strings[453], (new LightBlock(PaletteColor.COLOR_4)).setHardness(5.0F).setResistance(10.0F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[151]).setUnlocalizedName(StringTable.strings[453]));
      registry.register(153, StringTable.strings[454], (new OreBlock()).setHardness(3.0F).setResistance(5.0F).setStepSound(stoneTexture).setBlockName(ModeStrings.strings[222]).setUnlocalizedName(StringTable.strings[454]));
      registry.register(154, ResourceStrings.strings[705], (new SlabFrameBlock()).setHardness(3.0F).setResistance(8.0F).setStepSound(grassTexture).setBlockName(ResourceStrings.strings[705]).setUnlocalizedName(ResourceStrings.strings[705]));
      // Kept in a local for the stairs at id 156.
      Block quartz = (new QuartzBlock()).setStepSound(stoneTexture).setHardness(0.8F).setBlockName(ModeStrings.strings[277]).setUnlocalizedName(StringTable.strings[455]);
      registry.register(155, StringTable.strings[455], quartz);
      registry.register(156, StringTable.strings[456], (new StairsBlock(quartz, 0)).setBlockName(NameStrings.stringTable[152]));
      registry.register(157, StringTable.strings[457], (new PoweredRailBlock()).setHardness(0.7F).setStepSound(screenTitle).setBlockName(NameStrings.stringTable[153]).setUnlocalizedName(NameStrings.stringTable[154]));
      registry.register(158, StringTable.strings[458], (new DropperBlock()).setHardness(3.5F).setStepSound(stoneTexture).setBlockName(StringTable.strings[458]).setUnlocalizedName(StringTable.strings[458]));
      registry.register(159, StringTable.strings[459], (new ColoredBlock(Block2.rock)).setHardness(1.25F).setResistance(7.0F).setStepSound(stoneTexture).setBlockName(ModeStrings.strings[268]).setUnlocalizedName(NameStrings.stringTable[155]));
      registry.register(160, StringTable.strings[469], (new StainedGlassPaneBlock()).setHardness(0.3F).setStepSound(eventBus).setBlockName(NameStrings.stringTable[156]).setUnlocalizedName(LiteralStrings.literals[18]));
      registry.register(161, StringTable.strings[348], (new FaceDirectionBlock()).setBlockName(ModeStrings.strings[281]).setUnlocalizedName(ModeStrings.strings[281]));
      registry.register(162, StringTable.strings[347], (new DualTextureSet()).setBlockName(ModeStrings.strings[272]).setUnlocalizedName(ModeStrings.strings[272]));
      registry.register(163, StringTable.strings[465], (new StairsBlock(planks, 4)).setBlockName(NameStrings.stringTable[157]));
      registry.register(164, StringTable.strings[466], (new StairsBlock(planks, 5)).setBlockName(NameStrings.stringTable[158]));
      // Ids 165 to 169 are skipped, so this method registers nothing under them.
      registry.register(170, StringTable.strings[460], (new HayBlock()).setHardness(0.5F).setStepSound(dirtTexture).setBlockName(NameStrings.stringTable[159]).setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(StringTable.strings[460]));
      registry.register(171, StringTable.strings[461], (new CarpetBlock()).setHardness(0.1F).setStepSound(signButton).setBlockName(ModeStrings.strings[271]).setLightLevel(0));
      registry.register(172, StringTable.strings[462], (new HardenedClayBlock()).setHardness(1.25F).setResistance(7.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[160]).setUnlocalizedName(StringTable.strings[462]));
      registry.register(173, StringTable.strings[463], (new Block(Block2.rock)).setHardness(5.0F).setResistance(10.0F).setStepSound(stoneTexture).setBlockName(NameStrings.stringTable[161]).setCreativeTab(Opcode.nullOpcode).setUnlocalizedName(StringTable.strings[463]));
      registry.register(174, StringTable.strings[464], (new PackedIceBlock()).setHardness(0.5F).setStepSound(eventBus).setBlockName(NameStrings.stringTable[162]).setUnlocalizedName(NameStrings.stringTable[163]));
      registry.register(175, StringTable.strings[467], new RedstoneWire());
      // This loop runs only after every register call above, so it sees each block as configured
      // by its setter chain. Anything added to the registry after this point is not visited, and
      // its useNeighborBrightness field keeps its current value.
      Iterator iterator = registry.iterator();

      // Work out the useNeighborBrightness flag of every registered block
      while(iterator.hasNext()) {
         // The cast assumes the registry iterator yields Block objects. Any other element type
         // throws ClassCastException and stops the loop part way through, which leaves the
         // remaining blocks with their useNeighborBrightness field unchanged.
         Block block;
         // Blocks whose material (mapColor) is the very object Block2.airSource are always disabled,
         // whatever their render type, class, active flag or light level. The test is by
         // reference, so a separate instance that merely looks the same does not match and
         // falls through to the checks below.
         if ((block = (Block)iterator.next()).mapColor == Block2.airSource) {
            block.useNeighborBrightness = false;
         } else {
            boolean flag = false;
            // Only an override of getRenderType() or getTickRate() can make this true, since both
            // default to 0.
            boolean renderTypeMatches = block.getRenderType() == 10;
            // instanceof also matches subclasses of BlockWall, so every slab type
            // enables the block no matter what its other fields hold. block cannot be null
            // here, because the sideSource read above has already dereferenced it.
            boolean isSlab = block instanceof BlockWall;
            boolean isFarmland = block == farmland;
            // The inverse of the material's isSolid, as captured in the constructor.
            boolean isActive = block.active;
            boolean noLight = block.lightLevel == 0;
            // Any one condition is enough. Example: a block with lightLevel 255 from the
            // constructor, a solid material, the default render type, and neither a slab nor
            // farmland gets false; the same block after setLightLevel(0) gets true.
            if (renderTypeMatches || isSlab || isFarmland || isActive || noLight) {
               flag = true;
            }

            // The flag is recomputed from scratch, so any value set on the block earlier is
            // overwritten.
            block.useNeighborBrightness = flag;
         }
      }

   }
}
