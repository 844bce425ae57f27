/*
 * Chase-and-melee behaviour for a pathfinding creature that goes after its attackTarget.
 * isInteractable accepts a living target of the allowed class and stores a computed path, which
 * onUnfocus then gives to the navigator, so isInteractable must run first. Each onRelease call
 * turns the creature toward the target, re-paths when its cooldown runs out, and hits the target
 * when close enough, at most once every 20 calls. isActivated keeps the behaviour going while the
 * target lives, and onClick clears the navigator's path.
 */
package unnamed;

public final class EntityChaseAI extends AbstractWidget2 {

	private PathfindingCreature creature;
	/**
	 * When null, a target of any class is accepted; otherwise the target's class must be this
	 * class or a subclass of it.
	 */
	private Class targetClass;
	private int attackTimer;
	private World world;
	/**
	 * When true, re-pathing does not need the target in sight, and isActivated checks that the
	 * target's block is pathable instead of checking the navigator.
	 */
	private boolean ignoreLineOfSight;
	/**
	 * Together with chaseX and chaseZ, holds the target's x, bounding-box minY and z from the last
	 * re-path; all three at zero count as nothing recorded yet.
	 */
	private double targetX;
	private double chaseX;
	private double chaseZ;
	private int cooldown;
	private BoundingBoxSet path;
	private double chaseRange;
	private HandlerChain handlerChain;
	private SetBlockCommand2 target;

	public EntityChaseAI(PathfindingCreature creature, Class targetClass, double chaseRange, boolean ignoreLineOfSight) {
		this(creature, chaseRange, ignoreLineOfSight);
		this.targetClass = targetClass;
	}

	public EntityChaseAI(PathfindingCreature creature, double chaseRange, boolean ignoreLineOfSight) {
		this.creature = creature;
		this.chaseRange = chaseRange;
		this.ignoreLineOfSight = ignoreLineOfSight;
		hoverState = 3;
	}

	@Override
	public final boolean isInteractable() {
		LivingEntity targetEntity = creature.attackTarget;
		if(targetEntity == null) {
			return false;
		} else if(!targetEntity.isAlive()) {
			return false;
		} else if(targetClass != null && !targetClass.isAssignableFrom(targetEntity.getClass())) {
			return false;
		} else {
			// The path is kept so that onUnfocus can hand it to the navigator.
			path = creature.navigator.computePathTo(targetEntity);
			return path != null;
		}
	}

	@Override
	public final void onUnfocus() {
		creature.navigator.setPath(path, chaseRange);
		cooldown = 0;
	}

	@Override
	public final void onRelease() {
		LivingEntity targetEntity = creature.attackTarget;
		creature.lookControl.copyFrom(targetEntity, 30.0F, 30.0F);
		double distanceSq = creature.getDistanceTo(targetEntity.posX, targetEntity.boundingBox.minY, targetEntity.posZ);
		// For example, with creature width 0.6 and target width 0.6, this gives 1.2 * 1.2 + 0.6 =
		// 2.04, which distanceSq must not exceed.
		double attackReach = (double)((creature.width * 2.0F) * (creature.width * 2.0F) + targetEntity.width);
		--cooldown;
		// Recompute the path once the target moved or at random intervals
		if((ignoreLineOfSight || creature.canEntityBeSeen(targetEntity)) && cooldown <= 0 && (targetX == 0.0 && chaseX == 0.0 && chaseZ == 0.0 || targetEntity.distanceToSquaredOf(targetX, chaseX, chaseZ) >= 1.0 || creature.random.nextFloat() < 0.05F)) {
			targetX = targetEntity.posX;
			chaseX = targetEntity.boundingBox.minY;
			chaseZ = targetEntity.posZ;
			// The base cooldown is 4 to 10; a farther target or a failed navigation adds more,
			// e.g. a roll of 3 at distanceSq 500 with failed navigation gives 7 + 5 + 15 = 27.
			cooldown = 4 + creature.random.nextInt(7);
			if(distanceSq > 1024.0) {
				cooldown += 10;
			} else if(distanceSq > 256.0) {
				cooldown += 5;
			}

			if(!creature.navigator.tryNavigateTo(targetEntity, chaseRange)) {
				cooldown += 15;
			}
		}

		// Clamped at zero so the timer never goes negative while the target stays out of reach.
		attackTimer = Math.max(attackTimer - 1, 0);
		if(distanceSq <= attackReach && attackTimer <= 0) {
			attackTimer = 20;
			// The creature swings only when it holds an item; the attack itself happens either
			// way.
			if(creature.getHeldItem() != null) {
				creature.swingItem();
			}

			creature.attackEntityAsMob(targetEntity);
		}
	}

	@Override
	public final boolean isActivated() {
		LivingEntity targetEntity = creature.attackTarget;
		if(targetEntity != null && targetEntity.isAlive()) {
			return !ignoreLineOfSight ? !creature.navigator.isIdle() : creature.isPathable(MathHelper.floorToInt(targetEntity.posX), MathHelper.floorToInt(targetEntity.posY), MathHelper.floorToInt(targetEntity.posZ));
		} else {
			return false;
		}
	}

	@Override
	public final void onClick() {
		creature.navigator.currentPath = null;
	}
}
