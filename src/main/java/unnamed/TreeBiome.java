/*
 * A biome with reeds, flowers and horse spawns whose decoration and block-name choice both depend
 * on a detail-noise sample. Where the sample falls below -0.8, it uses more reeds, fewer flowers
 * and a separate name range. createVariant builds a copy with id+128 that also runs the extra
 * spreadOreFeature pass.
 */
package unnamed;

import java.util.Random;

public final class TreeBiome extends Biome {
	private boolean extraDecoration;
	private DecoratorConfig decoratorConfig;
	private HudHotbarElement hudElement;

	@Override
	public final Biome createVariant() {
		TreeBiome biome = new TreeBiome(this.id + 128);
		biome.name = CommonStrings.literals[632];
		biome.extraDecoration = true;
		biome.setColor(9286496);
		biome.grassColor = 14273354;
		return biome;
	}

	public TreeBiome(int id) {
		super(id);
		this.setTemperatureAndHumidity(0.8F, 0.4F);
		this.setRange(Biome.flatRange);
		this.ambientSpawns.add(new TypedIndex(HorseEntity.class, 5, 2, 6));
		this.decorator.treeCount = -999;
		this.decorator.reedCount = 4;
		this.decorator.flowerCount = 10;
	}

	@Override
	public final void decorate(World world, Random rand, int x, int z) {
		// Noise is sampled at the chunk centre (offset 8) and scaled by 1/200. The decorator
		// counts persist between calls, so both branches must set them again on every call.
		double noiseValue = detailNoise.sample((double)(x + 8) / 200.0D, (double)(z + 8) / 200.0D);
		if(noiseValue < -0.8D) {
			this.decorator.reedCount = 15;
			this.decorator.flowerCount = 5;
		} else {
			this.decorator.reedCount = 4;
			this.decorator.flowerCount = 10;
			// spreadOreFeature is shared, so its metadata is set before each pass; the extra pass
			// below switches it to 0.
			spreadOreFeature.metadata = 2;

			for(int attempt = 0; attempt < 7; ++attempt) {
				int x1 = x + rand.nextInt(16) + 8;
				int z1 = z + rand.nextInt(16) + 8;
				// y runs from 0 to the column's height value plus 31.
				int y = rand.nextInt(world.getHeightValue(x1, z1) + 32);
				spreadOreFeature.generate(world, rand, x1, y, z1);
			}
		}

		if(this.extraDecoration) {
			spreadOreFeature.metadata = 0;

			for(int attempt = 0; attempt < 10; ++attempt) {
				int x2 = x + rand.nextInt(16) + 8;
				int z2 = z + rand.nextInt(16) + 8;
				int y = rand.nextInt(world.getHeightValue(x2, z2) + 32);
				spreadOreFeature.generate(world, rand, x2, y, z2);
			}
		}

		super.decorate(world, rand, x, z);
	}

	@Override
	public final String pickBlockName(Random rand, int x, int y, int z) {
		// Unlike decorate, this samples the noise at the raw position, without the 8-block offset.
		double noiseValue = detailNoise.sample((double)x / 200.0D, (double)z / 200.0D);
		if(noiseValue < -0.8D) {
			int index = rand.nextInt(4);
			return ChoiceSlotGroup.choiceNames[4 + index];
		} else if(rand.nextInt(3) > 0) {
			int choice = rand.nextInt(3);
			return choice == 0?ChoiceSlotGroup.choiceNames[0]:(choice == 1?ChoiceSlotGroup.choiceNames[3]:ChoiceSlotGroup.choiceNames[8]);
		} else {
			return ChoiceSlotGroup.keyNames[0];
		}
	}
}
