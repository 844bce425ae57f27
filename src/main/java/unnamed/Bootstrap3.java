/*
 * Runs one-time startup registration, first for blocks, entities, actors and entries, then fills
 * the dispenser entry table with one handler object per symbol. The static flag turns every later
 * call into a no-op.
 */
package unnamed;

public final class Bootstrap3
{
	private PigEntity registry;
	private BoneNode profiler;
	private static boolean initialized = false;
	private ProfileSession hooks;

	public static void bootstrap()
	{
		if (!initialized)
		{
			// The flag is set before any registration runs, so a nested call made during these
			// steps returns at once instead of registering everything twice.
			initialized = true;
			Block.registerBlocks();
			EntityRegistry.bootstrap();
			Actor.registerAll();
			EntryRegistry.initializeAll();
			DispenserBlock.entries.register(SymbolRegistry.arrow, new SpawnFactory());
			DispenserBlock.entries.register(SymbolRegistry.egg, new ConnectionFactory());
			DispenserBlock.entries.register(SymbolRegistry.snowball, new ElementFactory());
			DispenserBlock.entries.register(SymbolRegistry.experienceBottle, new ScaledSpeedModifier());
			DispenserBlock.entries.register(SymbolRegistry.potion, new ProxyResolver());
			DispenserBlock.entries.register(SymbolRegistry.spawnEgg, new MovementProcessor());
			DispenserBlock.entries.register(SymbolRegistry.fireworks, new MovementPacketHandler());
			DispenserBlock.entries.register(SymbolRegistry.fireCharge, new SavannaFactory());
			DispenserBlock.entries.register(SymbolRegistry.boat, new ItemHolder3());
			// One instance serves both the lava and water bucket keys, so both dispatch to the
			// same handler object.
			TickListener2 tickListener = new TickListener2();
			DispenserBlock.entries.register(SymbolRegistry.lavaBucket, tickListener);
			DispenserBlock.entries.register(SymbolRegistry.waterBucket, tickListener);
			DispenserBlock.entries.register(SymbolRegistry.bucket, new CacheSlotResolver());
			DispenserBlock.entries.register(SymbolRegistry.flintAndSteel, new NodeTickHandler());
			DispenserBlock.entries.register(SymbolRegistry.dye, new InstructionEmitter());
			// Keyed by the filler block's actor, so Actor.registerAll above must already have run.
			DispenserBlock.entries.register(Actor.wrap(Blocks.fillerBlock), new ParticleSpawner3());
		}
	}
}
