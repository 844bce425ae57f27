/*
 * Runs ore generation for the chunk, then with a one-in-five chance places a feature built from
 * end stone at a random column's surface height. At chunk origin (0,0) it spawns a dragon at
 * height 128 with a random yaw.
 */
package unnamed;

public final class AmbientSpawnTicker extends ChunkDecorator {

	private SpawnSource spawnSource;
	private WorldGenerator generator = new GiantTreeFeature(Blocks.endStone);

	@Override
	public final void populate(Biome biome) {
		this.generateOres();
		int x;
		int z;
		int y;
		if(this.random.nextInt(5) == 0) {
			// The +8 offset puts the column 8 to 23 past chunkX, and likewise for z.
			x = this.chunkX + this.random.nextInt(16) + 8;
			z = this.chunkZ + this.random.nextInt(16) + 8;
			y = this.world.getHeightValue(x, z);
			this.generator.generate(this.world, this.random, x, y, z);
		}

		if(this.chunkX == 0 && this.chunkZ == 0) {
			DragonEntity dragon;
			(dragon = new DragonEntity(this.world)).setLocationAndAngles(0.0D, 128.0D, 0.0D, this.random.nextFloat() * 360.0F, 0.0F);
			this.world.addEntity(dragon);
		}

	}
}
