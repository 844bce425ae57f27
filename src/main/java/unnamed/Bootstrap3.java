package unnamed;

public final class Bootstrap3
{
	private BlockRegistry registry;
	private BoneNode profiler;
	private static boolean initialized = false;
	private ProfileSession hooks;

	public static void bootstrap()
	{
		// The flag is set before any work, so a second call, including one made during setup,
		// returns at once.
		if (!initialized)
		{
			initialized = true;
			// These four initialisers run before any registration below; keep the registrations
			// after them.
			Block.registerBlocks();
			EntityRegistry.bootstrap();
			Actor.registerAll();
			EntryRegistry.initializeAll();
			Color2.entries.register(SymbolRegistry.arrow, new SpawnFactory());
			Color2.entries.register(SymbolRegistry.egg, new ConnectionFactory());
			Color2.entries.register(SymbolRegistry.snowball, new ElementFactory());
			Color2.entries.register(SymbolRegistry.experienceBottle, new ScaledSpeedModifier());
			Color2.entries.register(SymbolRegistry.potion, new ProxyResolver());
			Color2.entries.register(SymbolRegistry.spawnEgg, new MovementProcessor());
			Color2.entries.register(SymbolRegistry.fireworks, new MovementPacketHandler());
			Color2.entries.register(SymbolRegistry.fireCharge, new SavannaFactory());
			Color2.entries.register(SymbolRegistry.boat, new ItemHolder3());
			// One listener instance is registered under two keys, so both keys share its state.
			TickListener2 tickListener = new TickListener2();
			Color2.entries.register(SymbolRegistry.lavaBucket, tickListener);
			Color2.entries.register(SymbolRegistry.waterBucket, tickListener);
			Color2.entries.register(SymbolRegistry.bucket, new CacheSlotResolver());
			Color2.entries.register(SymbolRegistry.flintAndSteel, new NodeTickHandler());
			Color2.entries.register(SymbolRegistry.dye, new InstructionEmitter());
			// Keyed by the filler block's actor, so Actor.registerAll above must already have run.
			Color2.entries.register(Actor.wrap(Blocks.fillerBlock), new ParticleSpawner3());
		}
	}
}
