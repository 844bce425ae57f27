/*
 * Sets up a world type that reports itself as the Nether, with a fixed reddish fog colour, a fixed
 * celestial angle and no respawning, and builds its chunks with a NetherChunkGenerator seeded from
 * the world seed.
 */
package unnamed;

public final class DimensionProvider extends WorldProvider {

	@Override
	public final boolean isNether() {
		return true;
	}

	@Override
	public final void buildGammaTable() {
		for (int j = 0; j <= 15; j++) {
			float brightness = 1.0F - (float) j / 15F;
			// Maps light level j to 0.1 at j = 0, rising to 1.0 at j = 15, so gammaCurve needs at
			// least 16 slots.
			gammaCurve[j] = (1.0F - brightness) / (brightness * 3F + 1.0F) * 0.9F + 0.1F;
		}

	}

	@Override
	public final void createSkyRenderer() {
		skyRenderer = new ConstantSpawnRule(Biome.biome8, 0.0F);
		hasSkyLight = true;
		hasNoSky = true;
		dimensionId = -1;
	}

	@Override
	public final Vec3 getFogColor(float partialTicks) {
		return Vec3.of(0.20000000298023224D, 0.029999999329447746D,
				0.029999999329447746D);
	}

	@Override
	public final boolean isFogEnabled() {
		return false;
	}

	@Override
	public final boolean canRespawn() {
		return false;
	}

	@Override
	public final float getCelestialAngle(long worldTime, float partialTicks) {
		// The same angle is returned whatever the time.
		return 0.5F;
	}

	@Override
	public final boolean isTopBlockAt(int x, int z) {
		return false;
	}

	@Override
	public final String getDimensionName() {
		return CommonStrings.strings[170];
	}

	@Override
	public final ChunkManager createChunkProvider() {
		return new NetherChunkGenerator(world, world.worldInfo
				.getSeed());
	}

	private KeyMap keyMap;

	private PacketSender sender;
}
