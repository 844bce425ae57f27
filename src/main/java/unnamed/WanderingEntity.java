/*
 * A fire-immune Zombie subclass that stays passive until it is hit. When a player damages one,
 * every WanderingEntity in a wide box around it, and the one that was hit, takes that player as
 * its target. Each of them also gets a 400–799 timer and a short random sound delay. On the
 * server, onUpdate adds a shared speed modifier while a target is set and removes it when the
 * target clears. onUpdate also counts the sound delay down. findTargetEntity returns nothing while
 * the timer is zero, and the timer is saved to and loaded from NBT.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public class WanderingEntity extends Zombie {
	/**
	 * Fixed UUID of the shared speed modifier built in the static block.
	 */
	private static UUID DEFAULT_ID = UUID.fromString(ErrorStrings.strings[624]);
	/**
	 * One modifier shared by all instances, created once with 0.45 and 0 as its last two
	 * arguments.
	 */
	private static PlayerProfile modsArrayList;
	
	private ArmRaiseAnimation pathState;
	private int moveCooldown; // counts down to the next sound
	private Entity lastTarget;
	/**
	 * setTarget sets this to 400–799, and it is saved to NBT. While it is zero, findTargetEntity
	 * returns null.
	 */
	private int babySpeedBoost;

	public WanderingEntity(World world) {
		super(world);
		this.fireImmune = true;
	}
	
	@Override
	public final String getHurtSound() {
		return ErrorStrings.strings[623];
	}
	
	@Override
	public final EventListener onInitialSpawn(EventListener entry) {
		super.onInitialSpawn(entry);
		this.setVillager(false);
		return entry;
	}
	
	@Override
	public final void onUpdate() {
		// This runs only on the server and only when the target has changed since the last tick.
		// The modifier is removed first so it is never applied twice, then re-added if a target
		// exists.
		if (this.lastTarget != this.target && !this.world.isClientSide) {
			PlayerList speed = this.getAttribute(AttributeRegistry.movementSpeed);
			speed.removeModifier(modsArrayList);
			if (this.target != null) {
				speed.applyModifier(modsArrayList);
			}
		}
		
		this.lastTarget = this.target;
		// The counter only decrements from a positive value, so the sound plays once, on the tick
		// it reaches zero. For example, a value of 3 plays on the third tick.
		if (this.moveCooldown > 0 && --this.moveCooldown == 0) {
			// The third argument is (a value between 0.8 and 1.2) times 1.8, giving 1.44 to 2.16.
			this.playSound(ErrorStrings.strings[619], this.getSoundPitch() * 2.0F, ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F) * 1.8F);
		}
		

		super.onUpdate();
	}
	
	@Override
	public final boolean canAttackEntity(AbstractPlayer player) {
		return false;
	}
	
	@Override
	public final void writeEntityToNBT(NbtCompound tag) {
		super.writeEntityToNBT(tag);
		// Stored as a short, which holds the 400–799 values that setTarget assigns.
		tag.setShort(ErrorStrings.strings[620], (short)this.babySpeedBoost);
	}
	
	@Override
	public final void readEntityFromNBT(NbtCompound tag) {
		super.readEntityFromNBT(tag);
		this.babySpeedBoost = tag.getShort(ErrorStrings.strings[620]);
	}
	
	@Override
	public final String getAmbientSound() {
		return ErrorStrings.strings[622];
	}

	private void setTarget(Entity entity) {
		this.target = entity;
		// nextInt(400) yields 0–399, so the timer is 400–799. The sound delay is 0–39, and 0 means
		// no sound, because onUpdate only counts down positive values.
		this.babySpeedBoost = 400 + this.rand.nextInt(400);
		this.moveCooldown = this.rand.nextInt(40);
	}

	@Override
	public final void dropLoot(boolean flag, int bonus) {
		// Drops 0 to bonus+1 rotten flesh. For example, a bonus of 1 gives 0–2. The bonus must be
		// at least -1, because nextInt requires a positive bound.
		for(int count = this.rand.nextInt(bonus + 2), i = 0; i < count; ++i) {
			dropItemWithOffset(SymbolRegistry.rottenFlesh, 1, 0.0F);
		}

		// Gold nuggets use a separate draw with the same range.
		for(int count = this.rand.nextInt(bonus + 2), i = 0; i < count; ++i) {
			dropItemWithOffset(SymbolRegistry.goldNugget, 1, 0.0F);
		}
	}
	
	@Override
	public final boolean isAIEnabled() {
		return false;
	}
	@Override
	public final void registerAttributes() {
		super.registerAttributes();
		this.getAttribute(reinforcementAttribute).setBaseValue(0.0);
		this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.5);
		this.getAttribute(AttributeRegistry.attackDamage).setBaseValue(5.0);
	}
	
	@Override
	public final String getDeathSound() {
		return ErrorStrings.strings[621];
	}
	
	@Override
	public final void equipRandomItem() {
		// Drops one gold ingot instead of equipping an item.
		dropItemWithOffset(SymbolRegistry.goldIngot, 1, 0.0F);
	}
	
	@Override
	public final boolean canSpawnHere() {
		// Spawning requires a non-peaceful world, no overlapping entities, no colliding boxes and
		// no block collision in the bounding box.
		if (this.world.difficulty != Difficulty.PEACEFUL) {
			if (this.world.checkNoEntityCollision(this.boundingBox, (Entity)null)) {
				if (this.world.getCollidingBoxes(this, this.boundingBox).isEmpty()) {
					if (!this.world.collidesWithAnyBlock(this.boundingBox)) {
						return true;
					}
				}
			}
		}

		return false;
	}
	
	@Override
	public final Entity findTargetEntity() {
		return babySpeedBoost == 0 ? null : super.findTargetEntity();
	}

	@Override
	public final boolean attackEntityFrom(DamageSource source, float amount) {
		WanderingEntity self = this;
		// While invulnerable, hits are ignored and there is no retaliation.
		if (this.invulnerable) { 
			return false;
		} else {
			Entity attacker;
			// Only player attackers trigger the group alert. Any other damage goes straight to the
			// superclass.
			if ((attacker = source.getEntity()) instanceof AbstractPlayer) {
				World world = this.world;
				// The search box is this entity's bounding box grown by 32 on each axis.
				BoundingBox area = this.boundingBox.expand(32.0D, 32.0D, 32.0D);
				WanderingEntity entity = this;
				List nearby = this.world.getEntitiesWithinBox(entity, area, null);

				for(int i = 0; i < nearby.size(); ++i) {
					Entity other;
					if ((other = (Entity)nearby.get(i)) instanceof WanderingEntity) {
						WanderingEntity ally;
						(ally = (WanderingEntity)other).setTarget(attacker);
					}
				}
				
				// This entity is also given the attacker as target and a fresh timer.
				this.setTarget(attacker);
			}

			// The superclass still applies the damage after the targets are set.
			return super.attackEntityFrom(source, amount);
		}
	}
	
	@Override
	public final void tickRandomEquip() {
		// Equipment slot 0 always gets a golden sword.
		setEquipmentAt(0, new ItemStack2(SymbolRegistry.goldenSword));
	}
	
	static {
		modsArrayList = new PlayerProfile(DEFAULT_ID, StringTable.strings[708], 0.45D, 0);
		modsArrayList.active = false;
	}
}
