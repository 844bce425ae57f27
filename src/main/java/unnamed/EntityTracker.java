/*
 * Records damage entries against one living entity and picks the entity most to blame. addEntry
 * first prunes stale entries and refreshes a ladder, vine or water status string. Each new entry
 * then captures that string together with the tick, the fall distance and two floats. The tracker
 * stays active until the entity dies or too many ticks pass after the latest entry, and then all
 * entries are dropped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntityTracker
{
	public LivingEntity worldView;
	public List entries = new ArrayList();
	private boolean active;
	private String statusMessage;
	private boolean inGrace;
	private int lastHitTick;
	private int startTick;
	private PlayerCamera lastTarget;
	private RegistryEntry3 sensor;
	private TreeGenerator scanner;
	private int timeoutTicks;
	
	public EntityTracker(final LivingEntity worldView) {
		this.worldView = worldView;
	}
	
	public final void addEntry(final DamageSource node, final float scale, final float opacity) {
		this.pruneEntries();
		this.updateStatus();
		final SlotInfo entry = new SlotInfo(node, this.worldView.ticksSinceSpawn, scale, opacity, this.statusMessage, this.worldView.fallDistance);
		this.entries.add(entry);
		this.startTick = this.worldView.ticksSinceSpawn;
		this.active = true;
		// Grace begins at the first entry whose isBlockItem is true while the entity is alive. It
		// widens the expiry window from 100 to 300 ticks until the next clear.
		if (entry.isBlockItem() && !this.inGrace && this.worldView.isEntityAlive()) {
			this.inGrace = true;
			this.lastHitTick = this.worldView.ticksSinceSpawn;
		}
	}
	
	public final void pruneEntries() {
		final int minAge = this.inGrace ? 300 : 100;
		// Expiry counts from the latest entry, not the first. For example, a last entry at tick 50
		// with no grace is cleared at tick 151.
		if (this.active && (!this.worldView.isEntityAlive() || this.worldView.ticksSinceSpawn - this.startTick > minAge)) {
			this.active = false;
			this.inGrace = false;
			this.entries.clear();
		}
	}
	
	// The best player wins unless its score is below a third of the best living entity's score.
	public final LivingEntity findBestTarget() {
		LivingEntity livingBest = null;
		float livingBestOpacity = 0.0f;
		AbstractPlayer playerBest = null;
		float playerBestOpacity = 0.0f;
		for (SlotInfo entry : (List<SlotInfo>) this.entries) {
			if (entry.owner.getEntity() instanceof AbstractPlayer && (playerBest == null || entry.scale > playerBestOpacity)) {
				playerBestOpacity = entry.scale;
				playerBest = (AbstractPlayer)entry.owner.getEntity();
			}
			if (entry.owner.getEntity() instanceof LivingEntity && (livingBest == null || entry.scale > livingBestOpacity)) {
				livingBestOpacity = entry.scale;
				livingBest = (LivingEntity)entry.owner.getEntity();
			}
		}
		// With player 2 and living 9, 2 is below 3, so the living entity wins. With no entries,
		// both are null and null is returned.
		if (playerBest != null && playerBestOpacity >= livingBestOpacity / 3.0f) {
			return playerBest;
		}
		return livingBest;
	}
	
	private void updateStatus() {
		// Reset first so that a status from an earlier call cannot carry over. A climbable block
		// that is neither ladder nor vine leaves it null.
		this.statusMessage = null;
		if (this.worldView.isOnLadder()) {
			final Block block = this.worldView.world.getBlockState(MathHelper.floorToInt(this.worldView.posX), MathHelper.floorToInt(this.worldView.boundingBox.minY), MathHelper.floorToInt(this.worldView.posZ));
			if (block != Blocks.ladder) {
				if (block == Blocks.vine) {
					this.statusMessage = CommandMessages.stringTable[27];
				}
				return;
			}
			this.statusMessage = StringTable.strings[385];
		}
		else if (this.worldView.isInWater()) {
			this.statusMessage = StringTable2.stringTable[1008];
		}
	}
}
