/*
 * Links world callbacks to server-side syncing. Block changes are logged in the dirty list of
 * their player chunk. Entities are added to or removed from the level's entity tracker with
 * settings chosen by type. Particle, effect and entity-effect events become packets, which are
 * either queued through the renderer's profile cache or sent straight to nearby players. The
 * constructor sets both references once; each non-empty callback reads one or both, and the other
 * callbacks do nothing.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class WorldEventHandler implements WorldListener {

	private ClientCacheWorker renderer;
	private ServerLevel world;

	@Override
	public final void addBlockDamage(int x, int y, int z) {

		// The chunk is found by shifting the block coordinates right by 4, so x=21, z=35 gives
		// chunk (1, 2); false is passed, and a null result means nothing is recorded.
		ChunkManager3 armorSetting = this.world.playerManager;
		int i3 = z;
		int i4 = y;
		int i5 = x;

		PlayerChunk playerChunk;

		if ((playerChunk = armorSetting.getChunk((i5 >> 4), (i3 >> 4), false)) != null) {

			// The low four bits give the position inside the chunk, 0 to 15; for z=35 that is 3.
			final int i6 = (i3 & (short) (0x000F));
			final int i7 = i4;
			final int i8 = (i5 & (short) (0x000F));
			final PlayerChunk chunk = playerChunk;

			final PlayerChunk pc = chunk;

			// The first change in a chunk adds it to the list of chunks to flush, so the chunk is
			// listed only once while its count is above zero.
			if (( pc.changeCount) == 0) {
				final PlayerChunk pc1 = pc;
				ChunkManager3.getPlayers(pc1.world).add(pc1);
			}

			final PlayerChunk pc2 = pc;

			// Each bit marks a 16-high vertical section; y=70 sets bit 4 (70>>4). This is set even
			// when the per-block list is full.
			pc2.dirtySectionMask |= (1 << (i7 >> 4));
			// At most 64 single-block entries are kept; after that only the section mask grows.
			if (( pc.changeCount) < (64)) {
				// Packs local x into bits 12-15, local z into bits 8-11 and y into the low 8 bits;
				// x=21, z=35, y=70 gives 5<<12 | 3<<8 | 70 = 21318. When local x is 8 or more the
				// short is negative, but it stays distinct.
				short packedPos = (short) ((i8 << (12)) | (i6 << (8)) | (i7));
				// A position already in the list is not added again, so repeat changes to one
				// block use one slot.
				for (int i = 0; i < ( pc.changeCount); i++)
					if (( pc.dirtyBlocks[i]) == packedPos)
						return;
				final PlayerChunk pc3 = (pc);
				pc3.dirtyBlocks[pc3.changeCount++] = packedPos;
			}
		}
	}

	@Override
	public final void dispatchPacket(Entity entity) {

		ServerLevel level = this.world;
		EntityTracker2 tracker = level.entityTracker;

		final EntityTracker2 stackedSetting = tracker;
		final Entity entity1 = entity;

		final EntityTracker2 entityTracker = stackedSetting;
		// A new player is tracked with its own settings. Then every entry already tracked, except
		// the player's own, is updated for that player.
		if (entity1 instanceof ServerPlayer) {
			entityTracker.trackEntity(entity1, 512, 2, false);
			ServerPlayer entityPlayer = (ServerPlayer) (entity1);
			for (TrackerEntry trackerEntry : (Set<TrackerEntry>) (entityTracker.trackedEntities))
				if (( trackerEntry.entity) != ( entityPlayer))
					trackerEntry.updatePlayer(entityPlayer);

		} else if (entity1 instanceof EntityArrow)
			entityTracker.trackEntity(entity1, 64, 5, true);
		else if (entity1 instanceof FishingHook)
			entityTracker.trackEntity(entity1, 64, 5, true);
		else if (entity1 instanceof ThrownEntity)
			entityTracker.trackEntity(entity1, 64, 10, false);
		else if (entity1 instanceof FlockingMob)
			entityTracker.trackEntity(entity1, 64, 10, false);
		else if (entity1 instanceof ThrownSnowball)
			entityTracker.trackEntity(entity1, 64, 10, true);
		else if (entity1 instanceof ParticleEntity)
			entityTracker.trackEntity(entity1, 64, 10, true);
		else if (entity1 instanceof FastUpdateEntity)
			entityTracker.trackEntity(entity1, 64, 4, true);
		else if (entity1 instanceof SpecOptions)
			entityTracker.trackEntity(entity1, 64, 10, true);
		else if (entity1 instanceof ProximityEffectEntity)
			entityTracker.trackEntity(entity1, 64, 10, true);
		else if (entity1 instanceof ThrownExpBottle)
			entityTracker.trackEntity(entity1, 64, 10, true);
		else if (entity1 instanceof FireworkRocketEntity)
			entityTracker.trackEntity(entity1, 64, 10, true);
		else if (entity1 instanceof ItemEntity)
			entityTracker.trackEntity(entity1, 64, 20, true);
		else if (entity1 instanceof EntityBoat)
			entityTracker.trackEntity(entity1, 80, 3, true);
		else if (entity1 instanceof BoatEntity)
			entityTracker.trackEntity(entity1, 80, 3, true);
		else if (entity1 instanceof Squid)
			entityTracker.trackEntity(entity1, 64, 3, true);
		else if (entity1 instanceof FireOrbShooter)
			entityTracker.trackEntity(entity1, 80, 3, false);
		else if (entity1 instanceof HangingCreature)
			entityTracker.trackEntity(entity1, 80, 3, false);
		else if (entity1 instanceof Marker4)
			entityTracker.trackEntity(entity1, 80, 3, true);
		else if (entity1 instanceof DragonEntity)
			entityTracker.trackEntity(entity1, 160, 3, true);
		else if (entity1 instanceof PrimedTnt)
			entityTracker.trackEntity(entity1, 160, 10, true);
		else if (entity1 instanceof BouncingBlob)
			entityTracker.trackEntity(entity1, 160, 20, true);
		else if (entity1 instanceof HangingEntity)
			entityTracker.trackEntity(entity1, 160, 2147483647, false);
		else if (entity1 instanceof XpOrbEntity)
			entityTracker.trackEntity(entity1, 160, 20, true);
		else if (entity1 instanceof EnderCrystalEntity)
			entityTracker.trackEntity(entity1, 256, 2147483647, false);
		// Types are tested in order and the first match wins, so a subclass of an earlier type
		// gets that type's arguments; entities that match no type are not tracked.
		return;
	}

	@Override
	public final void flush() {
		// These callbacks ignore their arguments and do nothing.
		return;
	}

	@Override
	public final void onBlockUpdate(int par1, int par2, int par3) {
		return;
	}

	@Override
	public final void onBlockEvent(int par1, int par2, int par3, int par4, int par5, int par6) {
		return;
	}

	@Override
	public final void onSoundEvent(String eventType, double x, double y, double z, double par5, double par6,
			double par7) {
		return;
	}

	@Override
	public final void spawnParticle(AbstractPlayer entityPlayer, String eventType, double x, double y, double z,
			float velocityX, float velocityY) {
		ClientCacheWorker renderer = this.renderer;

		// The fifth argument is 16 times velocityX when velocityX is above 1, otherwise 16. For
		// velocityX 2.5 it is 40. The dimension id goes with it, and the given player is passed in
		// first.
		renderer.profileCache
				.queueParticle(entityPlayer, x, y, z, velocityX > 1.0F ? 16.0F * velocityX : 16.0D, this.world
						.provider.dimensionId,
						new BoxDefinitionPacket(eventType, x, y, z, velocityX, velocityY));
	}

	@Override
	public final void onLevelEvent(String eventType, int chunkX, int chunkY, int chunkZ) {
		return;
	}

	@Override
	public final void playEffect(AbstractPlayer entityPlayer, int chunkX, int chunkY, int chunkZ, int str, int mood) {
		ClientCacheWorker renderer = this.renderer;

		// Uses a fixed 64.0 in place of the scaled value, and builds the PropertyPacket with
		// false, unlike broadcastEvent below.
		renderer.profileCache.queueParticle(entityPlayer, chunkY, chunkZ, str, 64.0D, this.world
				.provider.dimensionId, new PropertyPacket(chunkX, chunkY, chunkZ, str, mood, false));
	}

	@Override
	public final void broadcastEvent(int chunkX, int chunkY, int chunkZ, int str, int mood) {
		ClientCacheWorker renderer = this.renderer;

		// Queued with no player, position or dimension, and the PropertyPacket flag is set to
		// true.
		renderer.profileCache
				.queueEvent(new PropertyPacket(chunkX, chunkY, chunkZ, str, mood, true));
	}

	@Override
	public final void queuePacket(Entity entity) {

		ServerLevel entityPlayer = this.world;

		// Undoes dispatchPacket by removing the entity from the level's tracker.
		entityPlayer.entityTracker.untrackEntity(entity);
	}

	@Override
	public final void renderEntityEffect(int int1, int chunkX, int chunkY, int chunkZ, int entiety) {
		ClientCacheWorker renderer = this.renderer;

		// Only players in this level are checked, skipping the one whose entityId equals
		// int1.
		for (ServerPlayer entityPlayer : (List<ServerPlayer>) (renderer.profileCache.players)) {
			ServerPlayer entityPlayer1;
			if ((entityPlayer1 = (entityPlayer)) != null && entityPlayer1.world == this.world) {
				ServerPlayer entityPlayer2 = entityPlayer1;
				if (entityPlayer1.entityId != int1) {
					double d = chunkX - entityPlayer1.posX;
					double d1 = chunkY - entityPlayer1.posY;
					double d2 = chunkZ - entityPlayer1.posZ;
					// The squared distance is compared with 1024 (32 squared) to avoid a square
					// root. A player 30 away gives 900 and receives the packet.
					if ((d * d + d1 * d1 + d2 * d2) < 1024.0D)
						entityPlayer1.netHandler.sendPacket(new BlockEntityUpdate(int1, chunkX, chunkY, chunkZ,
								entiety));
				}
			}
		}
	}

	/**
	 * Both references are kept as given and never reassigned.
	 */
	public WorldEventHandler(ClientCacheWorker bc, ServerLevel ws) {
		this.renderer = bc;
		this.world = ws;
	}

	@Override
	public final void spawnNamedParticle(String eventType, double x, double y, double z, float velocityX,
			float velocityY) {
		ClientCacheWorker renderer = this.renderer;

		// Same scaling as spawnParticle, but no player is passed to queueParticle.
		renderer.profileCache.queueParticle(x, y, z, velocityX > 1.0F ? 16.0F * velocityX : 16.0D, this.world
				.provider.dimensionId, new BoxDefinitionPacket(eventType, x, y, z, velocityX, velocityY));
	}
}
