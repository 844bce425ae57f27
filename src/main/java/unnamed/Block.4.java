package unnamed;

import java.util.List;
import java.util.Random;

public class Block {
	public double minX2;
	public double minX;
	public double baseSize;
	public double maxX2;
	public double maxX;
	public double maxY;
	public boolean awaitingResult= true;
	public AbstractResult blockIcon;
	public float hardness;
	public float blastResistance2;
	public float extraFactor;
	public String unlocalizedName;
	private String iconName;
	public float blastResistance;
	public NameIndexMap unknownIndex;
	private static NameIndexMap signButton;
	private static NameIndexMap fallbackMap;
	public static NameIndexMap presetMap;
	public static NameIndexMap alternateMap;
	public static NameIndexMap extraMap;
	public Opcode aggressive;
	public boolean hidden;
	public static AbstractResult defaultIcon;
	public static Registry registry= new NamedRegistry(AttributeStrings.strings[341]);
	private int frameIndex;
	public Block2 statusText;

	public BoundingBox getCollisionBox(World world, int x, int y, int z) {
		// The min corner is (minX2, minX, baseSize) and the max corner (maxX2, maxX, maxY), offset
		// by the block position; setBounds fills them in that same order.
		return BoundingBox.create(x+minX2, y+minX, z+baseSize, x+maxX2, y+maxX, z+maxY);
	}

	public final Block setBlastResistance(float par1) {
		// The stored value is three times the argument, and getExplosionResistance divides by 5:
		// passing 5 stores 15 and reports 3.0.
		blastResistance= par1*3;
		return this;
	}

	public int getDirectSignal(BlockAccess par1World, int par2, int par3, int par4, int par5) {
		return 0;
	}

	public int getItemDropped(int par1, Random par2Random) {
		return getItemDropped(par2Random);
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

	public int getLightLevelOf() {
		return statusText.level;
	}

	public final Block setUnlocalizedName(String par1Str) {
		unlocalizedName= par1Str;
		return this;
	}

	public int getFireSpread(BlockAccess par1World, int par2, int par3, int par4, int par5) {
		return 0;
	}

	public static int getIdOf(Block par0Block) {
		return registry.getByName(par0Block);
	}

	// Drops the stack at a random spot inside the block, server side only
	public static void spawnAsEntity(World par0World, int par1, int par2, int par3, ItemStack2 par4ItemStack) {
		if (par0World.isClientSide) return;
		// No drop at all when this world setting is switched off.
		if (!par0World.chunkProvider2.open().isEnabled(AttributeStrings.strings[265])) return;
		float float1= 0.7f;
		// Each axis gets nextFloat()*0.7 + 0.15, so the offset lies in [0.15, 0.85) and the item
		// spawns at least 0.15 in from every face of the block.
		double double1= par0World.rand.nextFloat()*float1+(1-float1)*0.5d;
		double double2= par0World.rand.nextFloat()*float1+(1-float1)*0.5d;
		double double3= par0World.rand.nextFloat()*float1+(1-float1)*0.5d;
		ItemEntity entityitem= new ItemEntity(par0World, par1+double1, par2+double2, par3+double3, par4ItemStack);
		entityitem.pickupDelay= 10;
		par0World.addEntity(entityitem);
	}

	public void onEntityCollided(World par1World, int par2, int par3, int par4, Entity par5Entity) {

	}

	public int onBlockDestroyed(World world, int x, int y, int z, int meta, float chance, int fortune) {
		return fortune;
	}

	public Actor createActor(World world, int x, int y, int z) {
		return Actor.wrap(this);
	}

	public int getRenderColor(int par1) {
		return 0xffffff;
	}

	public boolean isOpaqueCube() {
		// Hidden blocks are never reported opaque, even when solid.
		if (isSolid() && !hidden) return true;
		return false;
	}

	public AbstractResult getBoxAt(int p1, int p2) {
		return getRenderIcon(p1, p2);
	}

	public final int getLightValueFor() {
		Launcher k= Launcher.getInstance();
		// The block's own light value applies only when the config enables this block's registry
		// id; otherwise it reports full brightness, 15.
		if (k.config.blockSettings.isEnabled(registry.getByName(this), true))
			return frameIndex;
		return 15;
	}

	public int getMapColor(BlockAccess p1, int p2, int p3, int p4) {
		return 16777215;
	}

	public void onAwake() {}

	public boolean onBlockActivated(World par1World, int par2, int par3, int par4, AbstractPlayer par5EntityPlayer,
			int par6, float par7, float par8, float par9) {
		return false;
	}

	public void onBlockDestroyedBy(World world, int p2, int p3, int p4, int p5) {

	}

	public final Block setLightValue(float par1) {
		// Scales a 0..1 fraction to the 0..15 light range, truncating: 1.0 gives 15, 0.5 gives 7.
		frameIndex= (int) (15*par1);
		return this;
	}

	public boolean isSolid() {
		return true;
	}

	public boolean canPlaceBlockOn(World par1World, int par2, int par3, int par4, int par5) {
		return isSolidMapColor(par1World, par2, par3, par4);
	}

	public final Block setBlockHardness(NameIndexMap par1) {
		unknownIndex= par1;
		return this;
	}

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

	public final String getUnlocalizedName() {
		return CommandMessages.strings[40]+unlocalizedName;
	}

	public final boolean isFireSource(World par1World, int par2, int par3, int par4, int par5) {
		return canPlaceBlockOn(par1World, par2, par3, par4, par5);
	}

	public float getExplosionResistance(Entity par1Entity) {
		return blastResistance/5f;
	}

	public final String getDisplayName() {
		// With no icon name set, a name is built from the registry id and the unlocalized name.
		if (iconName==null)
			return CommandMessages.strings[164]+registry.getByName(this)
					+StringTable2.strings[831]+unlocalizedName;
		return iconName;
	}

	public final boolean isSolidOpaque() {
		if (statusText.isOpaque() && isSolid() && !isSpecialShape())
			return true;
		return false;
	}

	public void addDrops(Actor b, List entityList) {
		entityList.add(new ItemStack2(b, 1, 0));
	}

	private boolean isWithinBounds(Vec3 vec3) {
		// A null vector counts as outside, and only the x and z components are tested.
		if (vec3==null) return false;
		if (vec3.x< minX) return false;
		if (vec3.x> maxX) return false;
		if (vec3.z< baseSize) return false;
		if (vec3.z> maxY) return false;
		return true;
	}

	public final String getLocalizedName() {
		return Localizer.translate(getUnlocalizedName()+StringTable2.strings[585]);
	}

	private Block setIconName(
			String par1Str) {
		iconName= par1Str;
		return this;
	}

	public void onEntityCollidedAt(World par1World, int par2, int par3, int par4, Entity par5Entity, Vec3 par6Vec3) {
	}

	public AbstractResult getRenderIcon(int p1, int p2) {
		return blockIcon;
	}

	public PaletteColor getMapColorFor(int p1) {
		return statusText.signButton;
	}

	public boolean isRandomlyTicking() {
		return true;
	}

	public boolean isSameBlock(Block par5) {
		// Reference identity, not equals, decides sameness.
		if (this==par5) return true;
		return false;
	}

	public final Block easeIn() {
		awaitingResult= false;
		return this;
	}

}
