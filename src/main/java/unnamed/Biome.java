/*
 * Defines the base type for world biomes: each instance carries terrain, color, weather and spawn
 * settings, and a static initializer builds the fixed set of biomes. Every constructor stores the
 * new biome in a 256-slot table indexed by id, which getById and getBiomes read; createVariant
 * builds variants with id + 128, and registeredBiomes keeps only biomes whose id is below 128,
 * less four removed ones. During terrain generation buildSurface, through buildSurfaceBlocks,
 * turns each column's exposed stone into top and filler layers, and getNoiseTerm's height-adjusted
 * temperature picks ice or water and feeds the color lookups. The static initializer's order
 * matters: the id table and the default height range must exist before the first biome is
 * constructed, and the shared height noise is created only after all biomes.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Biome
{
    private static Logger logger;
    /**
     * Written at the first stone below open space when that stone is at y 62 or higher;
     * buildSurfaceBlocks restores it whenever a surface is found between y 59 and 64.
     */
    public Block topBlock;
    /**
     * Metadata written alongside topBlock at the surface, not with the filler; it is cast to a
     * byte, so only the low 8 bits are kept.
     */
    public int fillerMeta;
    /**
     * Laid under the top for threshold layers down from each exposed surface; in the gravel case
     * the column switches to stone instead.
     */
    public Block surfaceBlock;
    public int color;
    public int grassColor;
    public int tintColor;
    /**
     * heightBase and heightScale are copied from a HeightRange by setRange; every biome starts
     * from shallowRange.
     */
    public float heightBase;
    public float heightScale;
    /**
     * Base temperature read by getNoiseTerm, getTemperatureCategory and the color lookups;
     * setTemperatureAndHumidity rejects values strictly between 0.1 and 0.2.
     */
    public float temperature;
    public float humidity;
    public int foliageColor;
    /**
     * When true, canRain returns false whatever hasRain holds.
     */
    public boolean disallowSpawn;
    /**
     * Default range for every new biome; it must be assigned in the static block before any biome
     * is constructed, or the constructor would dereference null.
     */
    private static HeightRange shallowRange;
    /**
     * Filled with defaults by the constructor and returned by getSpawnableList according to the
     * mapping there.
     */
    public List creatureSpawns;
    public List ambientSpawns;
    public List waterSpawns;
    public List miscSpawns;
    public boolean hasRain;
    /**
     * toggleState and flagHolder are the two tree features getRandomTreeFeature chooses between.
     */
    public OakTreeFeature toggleState;
    public FireTypeInfo flagHolder;
    public LargeOakTreeGenerator treeGenerator;
    public ChunkDecorator decorator;
    /**
     * Shared by all biomes and created once, at the end of the static block.
     */
    public static SpreadOreFeature spreadOreFeature;
    private static HeightRange coldRange;
    private static HeightRange frozenRange;
    private static HeightRange deepFrozenRange;
    public static HeightRange flatRange;
    private static HeightRange lowRange;
    public static HeightRange midRange;
    private static HeightRange highRange;
    private static HeightRange hillRange;
    private static HeightRange plainsRange;
    private static HeightRange forestRange;
    private static HeightRange desertRange;
    private static HeightRange swampRange;
    /**
     * Written by the constructor at each biome's id, and once directly by the static block; slots
     * nobody writes stay null.
     */
    private static Biome[] biomesById;
    /**
     * Filled at the end of the static block with each non-null table entry whose own id is below
     * 128, minus biomes 8, 9, 10 and 20; as a HashSet it has no order.
     */
    public static Set registeredBiomes;
    
    public static Biome biome0;
    public static Biome biome1;
    public static Biome biome2;
    public static Biome biome3;
    public static Biome biome4;
    public static Biome biome5;
    public static Biome biome6;
    public static Biome biome7;
    public static Biome biome8;
    public static Biome biome9;
    public static Biome biome10;
    public static Biome biome11;
    public static Biome biome12;
    public static Biome biome13;
    public static Biome biome14;
    public static Biome biome15;
    public static Biome biome16;
    public static Biome biome17;
    public static Biome biome18;
    public static Biome biome19;
    public static Biome biome20;
    public static Biome biome21;
    public static Biome biome22;
    public static Biome biome23;
    public static Biome biome24;
    public static Biome biome25;
    public static Biome biome26;
    public static Biome biome27;
    public static Biome biome28;
    public static Biome biome29;
    public static Biome biome30;
    public static Biome biome31;
    public static Biome biome32;
    public static Biome biome33;
    public static Biome biome34;
    public static Biome biome35;
    public static Biome biome36;
    public static Biome biome37;
    public static Biome biome38;
    public static Biome biome39;
    /**
     * Slot index in biomesById, fixed by the constructor.
     */
    public int id;
    /**
     * Set in the static block from string tables after construction, so it is still null while
     * constructors run.
     */
    public String name;
    /**
     * Built with a fixed seed, so getNoiseTerm gives the same values on every run; it stays null
     * until the end of the static block.
     */
    private static NoiseSource heightNoise;
    /**
     * Likewise seeded with a fixed value, so its output repeats between runs.
     */
    public static NoiseSource detailNoise;
    private PreviewScreen previewScreen;
    private ProxySocket socket;
    
    /**
     * Runtime class of the biome; isSameKind compares these, so a subclass that overrides it
     * changes what counts as the same kind.
     */
    public Class getBiomeClass() {
        return this.getClass();
    }
    
    /**
     * Overridable entry point; the base version delegates to buildSurfaceBlocks with the same
     * random, arrays and coordinates.
     */
    public void buildSurface( final World world, final Random random, final Block[] blocks, final byte[] meta, final int x, final int z, final double noise ) {
        this.buildSurfaceBlocks( random, blocks, meta, x, z, noise );
    }
    
    // one time in ten the second generator is chosen
    public Feature getRandomTreeFeature( final Random random ) {
        // Both results are this biome's own feature instances, shared by every call rather than
        // built anew.
        if ( random.nextInt( 10 ) == 0 ) {
            return this.flagHolder;
        }
        return this.toggleState;
    }
    
    /**
     * Returns the live table itself, so writes into the returned array change what getById sees.
     */
    public static Biome[] getBiomes() {
        return Biome.biomesById;
    }
    
    /** Every biome slot by id, as getBiomes; empty slots are null. */
    public static Biome[] values() {
        return getBiomes();
    }
    
    /**
     * Sets defaults and registers the biome before the subclass constructor body runs. Every biome
     * starts with the same seven creatureSpawns, four ambientSpawns, one waterSpawns and one
     * miscSpawns entries, which subclasses can add to or clear since the lists are public.
     */
    public Biome( final int id ) {
        this.topBlock = Blocks.grass;
        this.fillerMeta = 0;
        this.surfaceBlock = Blocks.dirt;
        this.tintColor = 5169201;
        this.heightBase = Biome.shallowRange.x;
        this.heightScale = Biome.shallowRange.y;
        this.temperature = 0.5f;
        this.humidity = 0.5f;
        this.foliageColor = 16777215;
        this.creatureSpawns = new ArrayList();
        this.ambientSpawns = new ArrayList();
        this.waterSpawns = new ArrayList();
        this.miscSpawns = new ArrayList();
        this.hasRain = true;
        this.toggleState = new OakTreeFeature( false );
        this.flagHolder = new FireTypeInfo( false );
        this.treeGenerator = new LargeOakTreeGenerator();
        this.id = id;
        // An id outside 0 to 255 throws ArrayIndexOutOfBoundsException here, and a later biome
        // with the same id replaces the earlier one in the table.
        Biome.biomesById[ id ] = this;
        this.decorator = new ChunkDecorator();
        this.ambientSpawns.add( new TypedIndex( FlyingSwarmer.class, 12, 4, 4 ) );
        this.ambientSpawns.add( new TypedIndex( PigEntity.class, 10, 4, 4 ) );
        this.ambientSpawns.add( new TypedIndex( WingedAnimal.class, 10, 4, 4 ) );
        this.ambientSpawns.add( new TypedIndex( CreatureEntity2.class, 8, 4, 4 ) );
        this.creatureSpawns.add( new TypedIndex( SpiderEntity.class, 100, 4, 4 ) );
        this.creatureSpawns.add( new TypedIndex( Zombie.class, 100, 4, 4 ) );
        this.creatureSpawns.add( new TypedIndex( SeasonalMonster.class, 100, 4, 4 ) );
        this.creatureSpawns.add( new TypedIndex( Creeper.class, 100, 4, 4 ) );
        this.creatureSpawns.add( new TypedIndex( JumpingBlob.class, 100, 4, 4 ) );
        this.creatureSpawns.add( new TypedIndex( EndermanEntity.class, 10, 1, 4 ) );
        this.creatureSpawns.add( new TypedIndex( PotionDrinkingMonster.class, 5, 1, 1 ) );
        this.waterSpawns.add( new TypedIndex( Squid.class, 10, 4, 4 ) );
        this.miscSpawns.add( new TypedIndex( HangingCreature.class, 10, 8, 8 ) );
    }
    
    public WorldGenerator createWaterFeature( final Random random ) {
        // Each call builds a new tall-grass generator; the base version draws nothing from random.
        return new ClusterGenerator2( Blocks.tallGrass, 1 );
    }
    
    /**
     * Copies the range's two values into heightBase and heightScale and returns this, so it chains
     * with the other setters; later changes to the HeightRange do not reach the biome.
     */
    public final Biome setRange( final HeightRange range ) {
        this.heightBase = range.x;
        this.heightScale = range.y;
        return this;
    }
    
    /**
     * Same as setColors(color, false): color and grassColor end up equal.
     */
    public final Biome setColor( final int color ) {
        this.setColors( color, false );
        return this;
    }
    
    public Biome setColors( final int color, final boolean darken ) {
        this.color = color;
        // Masking with 0xFEFEFE clears the low bit of each channel so the shift cannot move a bit
        // into the channel below; for example 0x8040FF becomes 0x40207F.
        if ( darken ) {
            // halves every RGB channel
            this.grassColor = ( ( color & 0xFEFEFE ) >> 1 );
        }
        else {
            this.grassColor = color;
        }
        return this;
    }
    
    /**
     * Divides by 3 and clamps to [-1, 1], then shifts hue and saturation linearly at full
     * brightness; for value 1.5 the factor is 0.5, giving hue 0.5972 and saturation 0.55, and any
     * value of 3 or more gives the same colour as 3. The int from getRGB carries alpha 0xFF in its
     * top byte.
     */
    public int getSkyColor( final float value ) {
        float scaled = value / 3.0f;
        if ( scaled < -1.0f ) {
            scaled = -1.0f;
        }
        if ( scaled > 1.0f ) {
            scaled = 1.0f;
        }
        return Color.getHSBColor( 0.62222224f - scaled * 0.05f, 0.5f + scaled * 0.1f, 1.0f ).getRGB();
    }
    
    public void decorate( final World world, final Random random, final int chunkX, final int chunkZ ) {
        this.decorator.decorate( world, random, this, chunkX, chunkZ );
    }
    
    /**
     * Rewrites one column of a chunk from the top down, keeping state between levels:
     * blocksTillFiller is -1 right after open space (air or null), the first stone after that
     * becomes the top, and later stone becomes filler until the count runs out, after which stone
     * is left as is until the next open space. Blocks that are neither open space nor stone
     * neither reset nor consume the count. Random calls come in a fixed order, one nextDouble then
     * one nextInt(5) per level plus any sandstone draws, so changing that order changes the output
     * for a given seed.
     */
    public final void buildSurfaceBlocks( final Random rand, final Block[] blocks, final byte[] meta, final int x, final int z, final double noise ) {
        Block currentTopBlock = this.topBlock;
        byte currentTopMeta = (byte)this.fillerMeta;
        Block currentFiller = this.surfaceBlock;
        int blocksTillFiller = -1;
        // Depth of filler below each surface: noise 0 gives 3 (the random part adds under 0.25),
        // noise 6 gives 5 and noise -9 gives 0; the cast truncates toward zero, so small negative
        // totals also become 0.
        final int threshold = (int)( noise / 3.0 + 3.0 + rand.nextDouble() * 0.25 );
        // Only the low four bits of x and z matter: x 17 and z 3 give column (1, 3).
        final int xMod = x & 0xF;
        final int zMod = z & 0xF;
        // Requires at least 256 levels per column, that is a length of 65536 or more, since y runs
        // up to 255; meta must be at least as long as blocks.
        final int metaIncrement = blocks.length / 256;
        for ( int y = 255; y >= 0; --y ) {
            // Column-major index: column (1, 3) with 256 levels starts at (3 << 4 | 1) * 256 =
            // 12544, so y 70 sits at 12614.
            final int currentIndex = ( zMod << 4 | xMod ) * metaIncrement + y;
            // A fresh nextInt(5) each level: y 0 is always bedrock, y 1 with chance 4/5 down to y
            // 4 with 1/5, and y 5 and above never; bedrock leaves blocksTillFiller untouched.
            if ( y <= 0 + rand.nextInt( 5 ) ) {
                blocks[ currentIndex ] = Blocks.bedrock;
            }
            else {
                final Block currentBlock = blocks[ currentIndex ];
                // Open space resets the counter, so the next stone below is treated as a new
                // surface.
                if ( currentBlock == null || currentBlock.material == Block2.air ) {
                    blocksTillFiller = -1;
                }
                else if ( currentBlock == Blocks.stone ) {
                    if ( blocksTillFiller == -1 ) {
                        // A threshold of 0 or less strips the surface: no top block and stone as
                        // filler.
                        if ( threshold <= 0 ) {
                            currentTopBlock = null;
                            currentTopMeta = 0;
                            currentFiller = Blocks.stone;
                        }
                        else if ( y >= 59 && y <= 64 ) {
                            currentTopBlock = this.topBlock;
                            currentTopMeta = (byte)this.fillerMeta;
                            currentFiller = this.surfaceBlock;
                        }
                        // an empty top below y 63 becomes ice when cold, water otherwise
                        if ( y < 63 && ( currentTopBlock == null || currentTopBlock.material == Block2.air ) ) {
                            // Below y 65 getNoiseTerm is just the biome temperature, so
                            // temperature 0.0 gives ice and 0.5 gives water.
                            if ( getNoiseTerm( x, y, z ) < 0.15f ) {
                                currentTopBlock = Blocks.ice;
                                currentTopMeta = 0;
                            }
                            else {
                                currentTopBlock = Blocks.water;
                                currentTopMeta = 0;
                            }
                        }
                        // The count is set even when the top itself is written, so threshold
                        // filler blocks follow under it.
                        blocksTillFiller = threshold;
                        // At y 62 or higher the top goes in with its metadata; with a stripped
                        // surface this writes null, which this method itself treats as open space.
                        if ( y >= 62 ) {
                            blocks[ currentIndex ] = currentTopBlock;
                            meta[ currentIndex ] = currentTopMeta;
                        }
                        else if ( y >= 56 - threshold ) {
                            blocks[ currentIndex ] = currentFiller;
                        }
                        else {
                            // Deeper surfaces get gravel, and the top and filler switch to none
                            // and stone for the rest of this surface and for any later surface
                            // outside 59 to 64.
                            currentTopBlock = null;
                            currentFiller = Blocks.stone;
                            blocks[ currentIndex ] = Blocks.gravel;
                        }
                    }
                    else if ( blocksTillFiller > 0 ) {
                        blocks[ currentIndex ] = currentFiller;
                        if ( --blocksTillFiller == 0 && currentFiller == Blocks.sand ) {
                            blocksTillFiller = rand.nextInt( 4 ) + Math.max( 0, y - 63 );
                            currentFiller = Blocks.sandstone;
                        }
                    }
                }
            }
        }
    }
    
    public float getSpawnChance() {
        return 0.1f;
    }
    
    public final Biome setTemperatureAndHumidity( final float temperature, final float humidity ) {
        // Values strictly between 0.1 and 0.2 throw before any field changes; 0.1 and 0.2
        // themselves pass, while 0.15, the ice cutoff in buildSurfaceBlocks, is rejected. Humidity
        // is not checked.
        if ( temperature > 0.1f && temperature < 0.2f ) {
            throw new IllegalArgumentException( Strings.values[ 327 ] );
        }
        this.temperature = temperature;
        this.humidity = humidity;
        return this;
    }
    
    public String pickBlockName( final Random random, final int x, final int y, final int z ) {
        // nextInt(3) is 1 or 2 two times in three, giving keyNames[0]; a 0 gives choiceNames[0].
        return ( random.nextInt( 3 ) > 0 ) ? ChoiceSlotGroup.keyNames[ 0 ] : ChoiceSlotGroup.choiceNames[ 0 ];
    }
    
    public static Biome getById( final int id ) {
        // Only an out-of-range id such as -1 or 256 is logged and replaced by biome0; an in-range
        // id whose slot nobody filled returns null, so callers still need a null check.
        if ( id >= 0 && id < Biome.biomesById.length ) {
            return Biome.biomesById[ id ];
        }
        Biome.logger.warn( Strings.values[ 328 ] + id + Strings.values[ 329 ] );
        return Biome.biome0;
    }
    
    public GeneratorType getTemperatureCategory() {
        // Below 0.2 is COLD, below 1.0 WARM, else HOT; the float is widened to double and 0.2f
        // widens to slightly more than 0.2, so biomes set to 0.2f count as WARM. The base
        // temperature is used, not getNoiseTerm's height-adjusted one.
        return ( this.temperature < 0.2 ) ? GeneratorType.COLD : ( ( this.temperature < 1.0 ) ? GeneratorType.WARM : GeneratorType.HOT );
    }
    
    public final float getNoiseTerm( final int x, final int y, final int z ) {
        // Above y 64 temperature falls by 0.05 per 30 levels, with the noise sample times 4 added
        // to the height; temperature 0.8 at y 94 with a zero sample gives 0.8 - 30 × 0.05 / 30 =
        // 0.75. Coordinates are divided by 8, so the sample changes slowly from block to block.
        if ( y > 64 ) {
            final float offset = (float)Biome.heightNoise.sample( x / 8.0, z / 8.0 ) * 4.0f;
            return this.temperature - ( offset + y - 64.0f ) * 0.05f / 30.0f;
        }
        return this.temperature;
    }
    
    public final boolean canRain() {
        // Biomes 10, 11, 12, 13, 26, 30 and 31 set disallowSpawn, so they return false here
        // whatever hasRain holds.
        return !this.disallowSpawn && this.hasRain;
    }
    
    public int getBiomeColor( final int x, final int y, final int z ) {
        // Both inputs are clamped to [0, 1] before the lookup, so temperatures such as 2.0 or -0.5
        // are read as 1 and 0.
        final double clampedTemperature = MathHelper.clampDouble( this.getNoiseTerm( x, y, z ), 0.0f, 1.0f );
        return Texture.lookupColor( clampedTemperature, MathHelper.clampDouble( this.humidity, 0.0f, 1.0f ) );
    }
    
    public int getFoliageColorAt( final int x, final int y, final int z ) {
        // Same clamping as getBiomeColor, but looked up in ColorMap instead of Texture.
        final double clampedTemperature = MathHelper.clampDouble( this.getNoiseTerm( x, y, z ), 0.0f, 1.0f );
        return ColorMap.lookupColor( clampedTemperature, MathHelper.clampDouble( this.humidity, 0.0f, 1.0f ) );
    }
    
    public final List getSpawnableList( final ElementKind type ) {
        // The lists hold, by what is added to them: creatureSpawns the monsters, ambientSpawns the
        // animals, waterSpawns the squid and miscSpawns the ambient (bat) kind.
        if ( type == ElementKind.CREATURE ) {
            return this.ambientSpawns;
        }
        if ( type == ElementKind.MONSTER ) {
            return this.creatureSpawns;
        }
        if ( type == ElementKind.AMBIENT ) {
            return this.miscSpawns;
        }
        if ( type == ElementKind.WATER_CREATURE ) {
            return this.waterSpawns;
        }
        // Any other kind, null included, gives null, so callers must check the result.
        return null;
    }
    
    public Biome createVariant() {
        // The variant's id is id + 128, so only biomes with an id below 128 fit the
        // 256-entry table.
        return new ForwardingBiome( this.id + 128, this );
    }
    
    public boolean isSameKind( final Biome other ) {
        // With the base getBiomeClass, instances of one subclass count as one kind, such as the
        // OceanBiome instances at ids 0, 10 and 24; null is never the same kind.
        return other == this || ( other != null && this.getBiomeClass() == other.getBiomeClass() );
    }
    
    private Biome resetGrassColor( final int color ) {
        // Sets grassColor to 16777215; biomes 30 and 31 call it after setColor, so their
        // grassColor no longer matches color.
        this.grassColor = 16777215;
        return this;
    }
    
    static {
        Biome.logger = LogManager.getLogger();
        shallowRange = new HeightRange( 0.1f, 0.2f );
        coldRange = new HeightRange( -0.5f, 0.0f );
        frozenRange = new HeightRange( -1.0f, 0.1f );
        deepFrozenRange = new HeightRange( -1.8f, 0.1f );
        flatRange = new HeightRange( 0.125f, 0.05f );
        lowRange = new HeightRange( 0.2f, 0.2f );
        midRange = new HeightRange( 0.45f, 0.3f );
        highRange = new HeightRange( 1.5f, 0.025f );
        hillRange = new HeightRange( 1.0f, 0.5f );
        plainsRange = new HeightRange( 0.0f, 0.025f );
        forestRange = new HeightRange( 0.1f, 0.8f );
        desertRange = new HeightRange( 0.2f, 0.3f );
        swampRange = new HeightRange( -0.2f, 0.1f );
        // Must exist before the first constructor call below, since every constructor writes into
        // it.
        Biome.biomesById = new Biome[ 256 ];
        registeredBiomes = Sets.newHashSet();
        // setColor, setRange, setTemperatureAndHumidity and resetGrassColor all return this, so
        // reassigning a field after them keeps the same object; only the order of the calls
        // matters.
        Biome.biome0 = new OceanBiome( 0 ).setColor( 112 );
        Biome.biome0.name = Strings.values[ 330 ];
        Biome.biome0 = Biome.biome0.setRange( Biome.frozenRange );
        Biome.biome1 = new TreeBiome( 1 ).setColor( 9286496 );
        Biome.biome1.name = Strings.values[ 331 ];
        Biome.biome2 = new DesertBiome( 2 ).setColor( 16421912 );
        Biome.biome2.name = StringTable5.stringTable[ 508 ];
        Biome.biome2.hasRain = false;
        Biome.biome2 = Biome.biome2.setTemperatureAndHumidity( 2.0f, 0.0f ).setRange( Biome.flatRange );
        Biome.biome3 = new MountainBiome( 3, false ).setColor( 6316128 );
        Biome.biome3.name = Strings.values[ 332 ];
        // 0.2 is at the edge of the rejected band and passes, since the check excludes 0.2 itself.
        Biome.biome3 = Biome.biome3.setRange( Biome.hillRange ).setTemperatureAndHumidity( 0.2f, 0.3f );
        Biome.biome4 = new TypedBiome( 4, 0 ).setColor( 353825 );
        Biome.biome4.name = Strings.values[ 333 ];
        Biome.biome5 = new ForestBiome2( 5, 0 ).setColor( 747097 );
        Biome.biome5.name = Strings.values[ 334 ];
        Biome.biome5.tintColor = 5159473;
        Biome.biome5 = Biome.biome5.setTemperatureAndHumidity( 0.25f, 0.8f ).setRange( Biome.lowRange );
        Biome.biome6 = new StormBiome( 6 ).setColor( 522674 );
        Biome.biome6.name = Strings.values[ 335 ];
        Biome.biome6.tintColor = 9154376;
        Biome.biome6 = Biome.biome6.setRange( Biome.swampRange ).setTemperatureAndHumidity( 0.8f, 0.9f );
        Biome.biome7 = new RiverBiome( 7 ).setColor( 255 );
        Biome.biome7.name = Strings.values[ 336 ];
        Biome.biome7 = Biome.biome7.setRange( Biome.coldRange );
        Biome.biome8 = new NetherBiome( 8 ).setColor( 16711680 );
        Biome.biome8.name = Strings.values[ 337 ];
        Biome.biome8.hasRain = false;
        Biome.biome8 = Biome.biome8.setTemperatureAndHumidity( 2.0f, 0.0f );
        Biome.biome9 = new EndBiome( 9 ).setColor( 8421631 );
        Biome.biome9.name = TextTable.values[ 743 ];
        Biome.biome9.hasRain = false;
        Biome.biome10 = new OceanBiome( 10 ).setColor( 9474208 );
        Biome.biome10.name = Strings.values[ 338 ];
        Biome.biome10.disallowSpawn = true;
        Biome.biome10 = Biome.biome10.setRange( Biome.frozenRange ).setTemperatureAndHumidity( 0.0f, 0.5f );
        Biome.biome11 = new RiverBiome( 11 ).setColor( 10526975 );
        Biome.biome11.name = Strings.values[ 339 ];
        Biome.biome11.disallowSpawn = true;
        Biome.biome11 = Biome.biome11.setRange( Biome.coldRange ).setTemperatureAndHumidity( 0.0f, 0.5f );
        Biome.biome12 = new WoodlandBiome( 12, false ).setColor( 16777215 );
        Biome.biome12.name = Strings.values[ 340 ];
        Biome.biome12.disallowSpawn = true;
        Biome.biome12 = Biome.biome12.setTemperatureAndHumidity( 0.0f, 0.5f ).setRange( Biome.flatRange );
        Biome.biome13 = new WoodlandBiome( 13, false ).setColor( 10526880 );
        Biome.biome13.name = Strings.values[ 341 ];
        Biome.biome13.disallowSpawn = true;
        Biome.biome13 = Biome.biome13.setRange( Biome.midRange ).setTemperatureAndHumidity( 0.0f, 0.5f );
        Biome.biome14 = new CustomBiome( 14 ).setColor( 16711935 );
        Biome.biome14.name = Strings.values[ 342 ];
        Biome.biome14 = Biome.biome14.setTemperatureAndHumidity( 0.9f, 1.0f ).setRange( Biome.desertRange );
        Biome.biome15 = new CustomBiome( 15 ).setColor( 10486015 );
        Biome.biome15.name = Strings.values[ 343 ];
        Biome.biome15 = Biome.biome15.setTemperatureAndHumidity( 0.9f, 1.0f ).setRange( Biome.plainsRange );
        Biome.biome16 = new BeachBiome( 16 ).setColor( 16440917 );
        Biome.biome16.name = Strings.values[ 344 ];
        Biome.biome16 = Biome.biome16.setTemperatureAndHumidity( 0.8f, 0.4f ).setRange( Biome.plainsRange );
        Biome.biome17 = new DesertBiome( 17 ).setColor( 13786898 );
        Biome.biome17.name = Strings.values[ 345 ];
        Biome.biome17.hasRain = false;
        Biome.biome17 = Biome.biome17.setTemperatureAndHumidity( 2.0f, 0.0f ).setRange( Biome.midRange );
        Biome.biome18 = new TypedBiome( 18, 0 ).setColor( 2250012 );
        Biome.biome18.name = Strings.values[ 346 ];
        Biome.biome18 = Biome.biome18.setRange( Biome.midRange );
        Biome.biome19 = new ForestBiome2( 19, 0 ).setColor( 1456435 );
        Biome.biome19.name = Strings.values[ 347 ];
        Biome.biome19.tintColor = 5159473;
        Biome.biome19 = Biome.biome19.setTemperatureAndHumidity( 0.25f, 0.8f ).setRange( Biome.midRange );
        Biome.biome20 = new MountainBiome( 20, true ).setColor( 7501978 );
        Biome.biome20.name = Strings.values[ 348 ];
        // A range built on the spot from hillRange's two values scaled by 0.8 and 0.6, giving 0.8
        // and 0.3 from 1.0 and 0.5.
        Biome.biome20 = Biome.biome20.setRange( new HeightRange( Biome.hillRange.x * 0.8f, Biome.hillRange.y * 0.6f ) ).setTemperatureAndHumidity( 0.2f, 0.3f );
        Biome.biome21 = new JungleBiome( 21, false ).setColor( 5470985 );
        Biome.biome21.name = Strings.values[ 349 ];
        Biome.biome21.tintColor = 5470985;
        Biome.biome21 = Biome.biome21.setTemperatureAndHumidity( 0.95f, 0.9f );
        Biome.biome22 = new JungleBiome( 22, false ).setColor( 2900485 );
        Biome.biome22.name = Strings.values[ 350 ];
        Biome.biome22.tintColor = 5470985;
        Biome.biome22 = Biome.biome22.setTemperatureAndHumidity( 0.95f, 0.9f ).setRange( Biome.midRange );
        Biome.biome23 = new JungleBiome( 23, true ).setColor( 6458135 );
        Biome.biome23.name = Strings.values[ 351 ];
        Biome.biome23.tintColor = 5470985;
        Biome.biome23 = Biome.biome23.setTemperatureAndHumidity( 0.95f, 0.8f );
        Biome.biome24 = new OceanBiome( 24 ).setColor( 48 );
        Biome.biome24.name = Strings.values[ 352 ];
        Biome.biome24 = Biome.biome24.setRange( Biome.deepFrozenRange );
        Biome.biome25 = new StoneBeachBiome( 25 ).setColor( 10658436 );
        Biome.biome25.name = Strings.values[ 353 ];
        Biome.biome25 = Biome.biome25.setTemperatureAndHumidity( 0.2f, 0.3f ).setRange( Biome.forestRange );
        ( Biome.biome26 = new BeachBiome( 26 ).setColor( 16445632 ) ).name = Strings.values[ 354 ];
        // 0.05 lies below the rejected band, so this biome is COLD in getTemperatureCategory.
        Biome.biome26 = Biome.biome26.setTemperatureAndHumidity( 0.05f, 0.3f ).setRange( Biome.plainsRange );
        Biome.biome26.disallowSpawn = true;
        Biome.biome27 = new TypedBiome( 27, 2 );
        Biome.biome27.name = Strings.values[ 355 ];
        Biome.biome27 = Biome.biome27.setColor( 3175492 );
        Biome.biome28 = new TypedBiome( 28, 2 );
        Biome.biome28.name = Strings.values[ 356 ];
        Biome.biome28 = Biome.biome28.setColor( 2055986 ).setRange( Biome.midRange );
        Biome.biome29 = new TypedBiome( 29, 3 ).setColor( 4215066 );
        Biome.biome29.name = Strings.values[ 357 ];
        Biome.biome30 = new ForestBiome2( 30, 0 ).setColor( 3233098 );
        Biome.biome30.name = Strings.values[ 358 ];
        Biome.biome30.tintColor = 5159473;
        Biome.biome30.disallowSpawn = true;
        // Temperature -0.5 is allowed, makes the biome COLD and is read as 0 by the color lookups;
        // resetGrassColor runs last so it overrides the grassColor that setColor copied.
        Biome.biome30 = Biome.biome30.setTemperatureAndHumidity( -0.5f, 0.4f ).setRange( Biome.lowRange ).resetGrassColor( 16777215 );
        Biome.biome31 = new ForestBiome2( 31, 0 ).setColor( 2375478 );
        Biome.biome31.name = Strings.values[ 359 ];
        Biome.biome31.tintColor = 5159473;
        Biome.biome31.disallowSpawn = true;
        Biome.biome31 = Biome.biome31.setTemperatureAndHumidity( -0.5f, 0.4f ).setRange( Biome.midRange ).resetGrassColor( 16777215 );
        Biome.biome32 = new ForestBiome2( 32, 1 ).setColor( 5858897 );
        Biome.biome32.name = Strings.values[ 360 ];
        Biome.biome32.tintColor = 5159473;
        Biome.biome32 = Biome.biome32.setTemperatureAndHumidity( 0.3f, 0.8f ).setRange( Biome.lowRange );
        Biome.biome33 = new ForestBiome2( 33, 1 ).setColor( 4542270 );
        Biome.biome33.name = Strings.values[ 361 ];
        Biome.biome33.tintColor = 5159473;
        Biome.biome33 = Biome.biome33.setTemperatureAndHumidity( 0.3f, 0.8f ).setRange( Biome.midRange );
        Biome.biome34 = new MountainBiome( 34, true ).setColor( 5271632 );
        Biome.biome34.name = Strings.values[ 362 ];
        Biome.biome34 = Biome.biome34.setRange( Biome.hillRange ).setTemperatureAndHumidity( 0.2f, 0.3f );
        ( Biome.biome35 = new ForestBiome( 35 ).setColor( 12431967 ) ).name = Strings.values[ 363 ];
        Biome.biome35 = Biome.biome35.setTemperatureAndHumidity( 1.2f, 0.0f );
        Biome.biome35.hasRain = false;
        Biome.biome35 = Biome.biome35.setRange( Biome.flatRange );
        ( Biome.biome36 = new ForestBiome( 36 ).setColor( 10984804 ) ).name = Strings.values[ 364 ];
        Biome.biome36 = Biome.biome36.setTemperatureAndHumidity( 1.0f, 0.0f );
        Biome.biome36.hasRain = false;
        Biome.biome36 = Biome.biome36.setRange( Biome.highRange );
        Biome.biome37 = new StainedClayBiome( 37, false, false ).setColor( 14238997 );
        Biome.biome37.name = StringTable5.stringTable[ 509 ];
        Biome.biome38 = new StainedClayBiome( 38, false, true ).setColor( 11573093 );
        Biome.biome38.name = Strings.values[ 365 ];
        Biome.biome38 = Biome.biome38.setRange( Biome.highRange );
        Biome.biome39 = new StainedClayBiome( 39, false, false ).setColor( 13274213 );
        Biome.biome39.name = Strings.values[ 366 ];
        Biome.biome39 = Biome.biome39.setRange( Biome.highRange );
        // Variants are made only after all base biomes exist; each call passes id + 128, from 129
        // for biome1 to 162 for biome34, and the returned objects are not kept here.
        Biome.biome1.createVariant();
        Biome.biome2.createVariant();
        Biome.biome4.createVariant();
        Biome.biome5.createVariant();
        Biome.biome6.createVariant();
        Biome.biome12.createVariant();
        Biome.biome21.createVariant();
        Biome.biome23.createVariant();
        Biome.biome30.createVariant();
        Biome.biome35.createVariant();
        Biome.biome36.createVariant();
        Biome.biome37.createVariant();
        Biome.biome38.createVariant();
        Biome.biome39.createVariant();
        Biome.biome27.createVariant();
        Biome.biome28.createVariant();
        Biome.biome29.createVariant();
        Biome.biome32.createVariant();
        Biome.biome3.createVariant();
        Biome.biome34.createVariant();
        // Biome33 gets no variant of its own: id 161 is given the same entry as 160, biome32's
        // variant slot, so both ids resolve to one object; this must follow biome32.createVariant.
        Biome.biomesById[ Biome.biome33.id + 128 ] = Biome.biomesById[ Biome.biome32.id + 128 ];
        final Biome[] allBiomes = Biome.biomesById;
        // Tests each biome's own id rather than the slot index, and the Set ignores an object met
        // twice.
        for ( int i = 0; i < allBiomes.length; ++i ) {
            final Biome biome = allBiomes[ i ];
            if ( biome != null && biome.id < 128 ) {
                Biome.registeredBiomes.add( biome );
            }
        }
        // These four are taken out after the loop, so getById still finds them but
        // registeredBiomes does not hold them.
        Biome.registeredBiomes.remove( Biome.biome8 );
        Biome.registeredBiomes.remove( Biome.biome9 );
        Biome.registeredBiomes.remove( Biome.biome10 );
        Biome.registeredBiomes.remove( Biome.biome20 );
        // Created after every biome, so getNoiseTerm cannot be used above y 64 before this point.
        Biome.heightNoise = new NoiseSource( new Random( 1234L ), 1 );
        Biome.detailNoise = new NoiseSource( new Random( 2345L ), 1 );
        Biome.spreadOreFeature = new SpreadOreFeature();
        // Same object as biome0, assigned after every other static field, so code running earlier
        // in the static block sees DEFAULT as null.
        Biome.DEFAULT = Biome.biome0;
    }
    
    /** The default biome, the one getById falls back to. */
    public static Biome DEFAULT;
}
