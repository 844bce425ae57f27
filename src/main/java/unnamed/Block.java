package unnamed;
import java.util.Objects;
import java.util.Random;

public class Block {
   public static NameIndexMap blockRegistry = new DefaultingMap(StringTable.strings[341]);
   public double minX2;
   public double maxX2;
   public double minX;
   public double maxX;
   public double baseSize;
   public double maxY;
   private static NamedOffset eventBus;
   public boolean opaqueCube;
   public boolean isBlockContainer;
   public boolean isSolidSide;
   public boolean isTranslucent;
   public float lightOpacity;
   public int lightLevel;
   public float blockHardnessValue;
   public Block2 mapColor;
   private boolean tickRandomly;
   private boolean active;
   private String variant;
   public boolean awaitingResult;
   private int frameIndex;
   private static NamedOffset ItemHandlerHolder;
   private static NamedOffset screenTitle;
   private static NamedOffset waterTexture;
   public static FloatStatsProvider defaultIcon;
   public NamedOffset blockEntityType;
   public float hardness;
   public float blastResistance;
   public FloatStatsProvider blockIcon;
   public Opcode parent;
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

   static {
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

   public static Block getById(int id) {
      return (Block)blockRegistry.getByIndex(id);
   }

   public void onBlockAdded(World world, int x, int y, int z, int meta) {}

   public boolean isFullCube() {
      return false;
   }

   public Actor getItemDropped(int meta, Random random, int fortune) {
      return Actor.idOf(this);
   }

   public void harvestBlock(World world, int x, int y, int z, Explosion explosion) {}

   public void registerBlockIcons(LayerResolver worldLayer) {
      // defaultIcon is static, so only the block with the matching variant replaces it. Every
      // block still registers its own icon.
      if (Objects.equals(this.variant, StringConstants.stringTable[139])) {
         defaultIcon = worldLayer.registerIcon(StringConstants.stringTable[165]);
      }

      this.blockIcon = worldLayer.registerIcon(this.statusText());
   }

   public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int face) {
      // Faces 0 to 5 pair with minX/maxX, baseSize/maxY and minX2/maxX2 in that order. A face is
      // drawn when this block's bound on that side is inset from the cell edge, or when the state
      // at the given coordinates is not an opaque cube.
      return face == 0 && this.minX > 0.0D ||
             face == 1 && this.maxX < 1.0D ||
             face == 2 && this.baseSize > 0.0D ||
             face == 3 && this.maxY < 1.0D ||
             face == 4 && this.minX2 > 0.0D ||
             face == 5 && this.maxX2 < 1.0D ||
             !blockAccess.getBlockState(x, y, z).isOpaqueCube();
   }

   public boolean isSideSolid(BlockAccess blockAccess, int x, int y, int z, int side) {
      // This checks the block state at the position, not this block.
      return blockAccess.getBlockState(x, y, z).mapColor.isFullCube();
   }

   public void updateTick(World world, int x, int y, int z, Random random) {}

   public boolean isDirectlyPowered(int meta, boolean flag) {
      return this.isRandomlyTicking();
   }

   public int getWeakPower(World world, int x, int y, int z) {
      return this.getRenderType(world.getBlockMetadata(x, y, z));
   }

   public Block(Block2 color) {
      this.blockEntityType = ItemHandlerHolder;
      this.awaitingResult = true;
      this.lightOpacity = 1.0F;
      this.hardness = 0.6F;
      this.mapColor = color;
      // Every block starts as the full unit cube. Subclasses narrow these bounds afterwards.
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      this.opaqueCube = this.isOpaqueCube();
      // lightLevel is 255 for an opaque cube and 0 otherwise.
      this.lightLevel = this.isOpaqueCube() ? 255 : 0;
      // active is the inverse of the colour's solidity.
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

   public final Block setParent(Opcode parent) {
      this.parent = parent;
      // Returns this so calls can be chained.
      return this;
   }

   public int getRenderType(int mask) {
      return 0;
   }

   public void randomDisplayTick(World world, int x, int y, int z, Random random) {}

   public boolean canPlaceBlockAt(BlockAccess blockAccess, int x, int y, int z) {
      // Depends only on this block's colour, not on what occupies the target position.
      return !this.mapColor.isOpaque();
   }

   public int getTickRate() {
      return 0;
   }

   private boolean isWithinBounds(Vector3D vec) {
      // Returns false for null. Only x and z are tested, inclusively, against minX2..maxX2 and
      // baseSize..maxY; y is ignored.
      return vec == null ? false : vec.x >= this.minX2 && vec.x <= this.maxX2 && vec.z >= this.baseSize && vec.z <= this.maxY;
   }

   public static Block getBlockByName(String name) {
      // A registered name takes precedence over reading the string as a numeric id. A name that is
      // neither registered nor numeric yields null.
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

   public final boolean isFullyOpaque() {
      return this.mapColor.isOpaque() && this.isSolid();
   }

   public void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {}

   public void onEntityCollided(World world, int x, int y, int z, Entity entity) {}

   public static boolean isEqualOrSameKind(Block first, Block second) {
      // Returns false if either argument is null, even when both are.
      return first != null && second != null && (first == second || first.isSameKind(second));
   }

   // 0 when the client's block filter has this block's registry id enabled, otherwise 1
   public int getMaxHarvestLevel() {
      return Client.getInstance().settings.blockFilter.isEnabledFor(blockRegistry.indexOf(this), true)?0:1;
   }

   public void onBlockRemoved(BlockAccess blockAccess, int x, int y, int z) {}

   public final float getExplosionResistance(AbstractPlayer playerEx, World world, int x, int y, int z) {
      float hardnessValue;
      // Negative hardness gives 0. Otherwise strength is divided by hardness, then by 30 when the
      // player can harvest the block and by 100 when not. For example, strength 1.0 and hardness
      // 1.5 give about 0.0222 if harvestable and about 0.0067 if not.
      return (hardnessValue = this.blockHardnessValue) < 0.0F?0.0F:(!playerEx.canHarvest(this)?playerEx.getBlockStrength(this) / hardnessValue / 100.0F:playerEx.getBlockStrength(this) / hardnessValue / 30.0F);
   }
}
