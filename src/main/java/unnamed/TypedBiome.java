/*
 * Biome whose integer variant, 0 to 3 in the shown code, steers setup, tree choice, decoration,
 * block naming and colouring. The constructor tunes decorator counts, climate, colours and spawns
 * per variant. decorate places a grid of trees for variant 3 before scattering a shared ore-style
 * feature and then calling the superclass. createVariant derives a companion biome whose id is 128
 * higher.
 */
package unnamed;

import java.util.Random;

public class TypedBiome extends Biome
{
    private ClientPlayer surfaceBlock;
    private DefaultInstance fillBlock;
    private static BigTreeFeature defaultGenerator;
    public static TreeGenerator2 PRESET_HOT = new TreeGenerator2(false, true);
    public static TreeGenerator2 PRESET_TEMPERATE = new TreeGenerator2(false, false);
    private int variant;
    private Bootstrap2 treeFeature;
    private ModelHalo flowerFeature;
    private EntryListPanel spawnList;
    
    static {
		defaultGenerator = new BigTreeFeature(false);
	}

    @Override
    public final Feature getRandomTreeFeature(final Random random) {
        // For variant 3, nextInt(3) > 0 holds two times in three and picks the static generator.
        // Otherwise a further draw follows, so variant 2 always gets the temperate preset and the
        // rest get it one time in five.
        if (this.variant == 3 && random.nextInt(3) > 0) {
            return TypedBiome.defaultGenerator;
        }
        if (this.variant == 2 || random.nextInt(5) == 0) {
            return TypedBiome.PRESET_TEMPERATE;
        }
        return this.toggleState;
    }
    
    
    @Override
    public final String pickBlockName(final Random random, final int x, final int y, final int z) {
        if (this.variant == 1) {
            // The noise is mapped from [-1, 1] to [0, 1], then clamped below 1 so the index stays
            // inside the array. A sample of 0 with ten names gives index 5.
            int index = (int)(MathHelper.clampDouble((1.0 + detailNoise.sample(x / 48.0, z / 48.0)) / 2.0, 0.0, 0.9999) * ChoiceSlotGroup.choiceNames.length);
            // this variant never picks the second entry
            if (index == 1) {
                index = 0;
            }
            return ChoiceSlotGroup.choiceNames[index];
        }
        return super.pickBlockName(random, x, y, z);
    }
    
    
    @Override
    public final void decorate(final World world, final Random random, final int n, final int n2) {
        if (this.variant == 3) {
            for (int i = 0; i < 4; ++i) {
                for (int j = 0; j < 4; ++j) {
                    // Cells are four apart, plus 9 and a jitter of 0 to 2, so for i = 3 the x
                    // reaches n + 23. Every tree stays in the 16-wide span after n + 8.
                    final int n3 = n + (i << 2) + 1 + 8 + random.nextInt(3);
                    final int n4 = n2 + (j << 2) + 1 + 8 + random.nextInt(3);
                    final int heightValue = world.getHeightValue(n3, n4);
                    if (random.nextInt(20) == 0) {
                        new RareFeature().generate(world, random, n3, heightValue, n4);
                    }
                    else {
                        final Feature preset = this.getRandomTreeFeature(random);
                        // The scale is reset before each use, because getRandomTreeFeature can
                        // return shared static instances.
                        preset.setScale(1.0, 1.0, 1.0);
                        if (preset.generate(world, random, n3, heightValue, n4)) {
                            preset.postProcess(world, random, n3, heightValue, n4);
                        }
                    }
                }
            }
        }
        // nextInt(5) - 3 gives -3 to 1, so most variants run this loop at most once. Variant 1
        // shifts the range to -1 to 3.
        int n5 = random.nextInt(5) - 3;
        if (this.variant == 1) {
            n5 += 2;
        }
        for (int j = 0; j < n5; ++j) {
            // The static feature is shared across biomes, so metadata is set just before generate
            // to take effect for this placement.
            final int nextInt = random.nextInt(3);
            if (nextInt == 0) {
                TypedBiome.spreadOreFeature.metadata = 1;
            }
            else if (nextInt == 1) {
                TypedBiome.spreadOreFeature.metadata = 4;
            }
            else if (nextInt == 2) {
                TypedBiome.spreadOreFeature.metadata = 5;
            }
            // Up to five positions are tried, stopping at the first success. The height bound adds
            // 32 so nextInt gets a positive limit.
            for (int k = 0; k < 5; ++k) {
                final int n6 = n + random.nextInt(16) + 8;
                final int n7 = n2 + random.nextInt(16) + 8;
                if (TypedBiome.spreadOreFeature.generate(world, random, n6, random.nextInt(world.getHeightValue(n6, n7) + 32), n7)) {
                    break;
                }
            }
        }
        super.decorate(world, random, n, n2);
    }
    
    
    @Override
    public final Biome setColors(final int n, final boolean b) {
        if (this.variant == 2) {
            this.grassColor = 353825;
            this.color = n;
            if (b) {
                // Masking off each channel's low bit before shifting halves every channel without
                // spilling a bit into the channel below.
                this.grassColor = (this.grassColor & 0xFEFEFE) >> 1;
            }
            return this;
        }
        return super.setColors(n, b);
    }
    
    
    @Override
    public final Biome createVariant() {
		TypedBiome preset0;
		
		// The variant built for this id uses variant 1 with a taller height range. Its setColors
		// call therefore falls through to the superclass.
		if (this.id == Biome.biome4.id) {
            (preset0 = new TypedBiome(this.id + 128, 1)).setRange(new HeightRange(this.heightBase, this.heightScale + 0.2f));
            preset0.name = CommandMessages.stringTable[797];
            preset0.setColors(6976549, true);
            preset0.tintColor = 8233509;
            return preset0;
        }
        if (this.id == Biome.biome27.id || this.id == Biome.biome28.id) {
            return new TypedBiomeVariant(this.id + 128, this);
        }
        // Any other id gets an anonymous wrapper whose decorate simply runs the wrapped biome's
        // decorate.
        return new ForwardingBiome(this.id + 128, this) {
            @Override
            public void decorate(World world, Random random, int i, int j) {
                this.delegate.decorate(world, random, i, j);
            }
        };
    }
    
    
    @Override
    public final int getBiomeColor(final int n, final int n2, final int n3) {
        final int adjustColor = super.getBiomeColor(n, n2, n3);
        if (this.variant == 3) {
            // Addition binds tighter than the shift, so the masked colour and the constant are
            // summed and then halved. This averages the colour toward the constant.
            return (adjustColor & 0xFEFEFE) + 2634762 >> 1;
        }
        return adjustColor;
    }
    
    
    public TypedBiome(final int n, final int variant) {
        super(n);
        this.variant = variant;
        // These defaults are set first so the variant checks below can override them. Variant 3
        // plants its trees in decorate's grid and sets treeCount to -999.
        this.decorator.treeCount = 10;
        this.decorator.flowerCount = 2;
        if (this.variant == 1) {
            this.decorator.treeCount = 6;
            this.decorator.reedCount = 100;
            this.decorator.flowerCount = 1;
        }
        this.tintColor = 5159473;
        this.setTemperatureAndHumidity(0.7f, 0.8f);
        if (this.variant == 2) {
            this.grassColor = 353825;
            this.color = 3175492;
            this.setTemperatureAndHumidity(0.6f, 0.6f);
        }
        if (this.variant == 0) {
            this.ambientSpawns.add(new TypedIndex(TamableDog.class, 5, 4, 4));
        }
        if (this.variant == 3) {
            this.decorator.treeCount = -999;
        }
    }
}
