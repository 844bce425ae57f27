package unnamed;

public final class EndProvider extends WorldProvider {
	private Sapling sapling;

	@Override
	public final boolean isFogEnabled() {
		return false;
	}

	@Override
	public final float[] getSunsetColor(float angle) {
		return null;
	}

	@Override
	public final boolean isSkyEnabled() {
		return false;
	}

	@Override
	public final ChunkManager createChunkProvider() {
		// The world seed makes terrain repeat for the same seed.
		return new TerrainChunkGenerator(world, world.worldInfo.getSeed());
	}

	@Override
	public final boolean isNether() {
		return true;
	}

	@Override
	public final int getSeaLevel() {
		return 50;
	}

	@Override
	public final BlockPos getEntranceLocation() {
		return new BlockPos(100, 50, 0);
	}

	@Override
	public final boolean isTopBlockAt(int x, int z) {
		Block block = this.world.getTopBlockAt(x, z);
		// True where the column's block has an opaque map colour.
		return block.mapColor.isOpaque();
	}

	@Override
	public final Vec3 getFogColor(float angle) {
		// Brightness is sin(2π·angle)·2 + 0.5 clamped to 0..1; angle 0.25 gives 2.5, clamped to 1.
		float brightness = MathHelper.cos(angle * 3.14159265358979323846264338327F * 2.0F) 
							* 2.0F + 0.5F;
		if (brightness < 0.0F) {
			brightness = 0.0F;
		}
		if (brightness > 1.0F) {
			brightness = 1.0F;
		}
		// The colour works out to about (0.094, 0.075, 0.094).
		return Vec3.of(0.627451F * (0.0F * brightness + 0.150F),
			0.5019608F * (0.0F * brightness + 0.150F),
			0.627451F * (0.0F * brightness + 0.150F));
	}

	@Override 
	public final float getCelestialAngle(long time, float partialTicks) {
		// The celestial angle is fixed, whatever the time.
		return 0.0F;
	}

	@Override 
	public final String getDimensionName() {
		return TextTable.stringTable[419];
	}

	@Override 
	public final float getCloudHeight() {
		return 8.0F;
	}


	@Override
	public final void createSkyRenderer() {
		this.skyRenderer = new ConstantSpawnRule(Biome.biome9, 0.0F);
		// Also sets dimension id 1; the end has no sky.
		dimensionId = 1;
		hasNoSky = true;
	}

	@Override
	public final boolean canRespawn() {
		return false;
	}
}
