/*
 * Drives a large flying creature made of seven BodyPartEntity pieces that are moved to new
 * positions around the main entity on every tick. Each tick updateAI steers on the server toward a
 * target point or a randomly chosen entity, applies thrust and friction, and records yaw and
 * height into a 64-entry ring buffer. It then places the parts from getRecordedPos, so the head
 * and trailing segments follow past motion. Damage arrives only through canTrigger with the part
 * that was struck. After death, onDeathUpdate runs a 200-tick sequence of particles, experience
 * orbs and block placement, then removes the entity.
 */
package unnamed;

import java.util.List;

public class DragonEntity extends CreatureEntity implements WorldAccess, FlyingMobMarker, Predicate2 {


	/**
	 * Holds last tick's yawVelocity so updateAI can see when the flap cosine crosses -0.3 and play
	 * the wing sound on the client.
	 */
	public float prevRenderYaw;
	/**
	 * The same seven objects as the single-part fields, in constructor order, returned as-is by
	 * getParts.
	 */
	private BodyPartEntity[] parts;
	private BodyPartEntity head;
	private BodyPartEntity body;
	private BodyPartEntity tailUpper;
	private BodyPartEntity tailLower;
	private BodyPartEntity backFin;
	private BodyPartEntity leftFin;
	private BodyPartEntity rightFin;
	private FightState fightState;
	/**
	 * Closest EnderCrystalEntity found by the roughly one-in-ten-ticks search in updateAI; it
	 * heals the creature while alive.
	 */
	public EnderCrystalEntity nearestCrystal;
	
	/**
	 * Incremented only by onDeathUpdate, so it counts ticks since death; the sequence ends at 200.
	 */
	public int ticksAlive;
	private BoundedShortValue phaseManager;
	private OffsetHolder offsetHolder;
	/**
	 * The constructor sets -1, which makes the first updateAI fill every buffer entry with the
	 * current yaw and height.
	 */
	private int posHistoryIndex;
	/**
	 * When non-null, its position replaces targetX and targetZ on every server tick; canTrigger
	 * and choosing a random point both clear it.
	 */
	private Entity targetPathNode;
	private boolean isCirclingFlag;
	/**
	 * Point that steering aims at; targetY starts at 100 and the other two start at 0.
	 */
	private double targetX;
	private double targetY;
	private double targetZ;
	
	/**
	 * Wing-flap phase in whole turns (the cosine multiplies it by 2π); it grows each tick by an
	 * amount that depends on speed.
	 */
	public float yawVelocity;
	@Override
	public final void despawnEntity(){}
	
	@Override
	public final float getSoundVolume(){ return 5.0F; }
	
	@Override
	public final World getSpawnInfo(){ return world; }
	
	@Override
	public final String getHurtSound(){ return StringTable.strings[620]; }
	
	/**
	 * Damage sent straight to the main entity is ignored; hits land through canTrigger instead.
	 */
	@Override
	public final boolean attackEntityFrom(DamageSource n, float i){ return false; 
	}
	
	/**
	 * Pushes living entities away from the body's horizontal centre. Dividing by the squared
	 * distance makes the push 4 divided by the distance. An entity 2 blocks east gets x velocity
	 * 2/4*4 = 2, and at 4 blocks it gets 1. Every living entity also gets an upward 0.2. Other
	 * entities are skipped.
	 */
	private void pushEntities(List e){
		double minX = (body.boundingBox.minX + body.boundingBox.maxX) / 2.0D;
		double minZ = (body.boundingBox.minZ + body.boundingBox.maxZ) / 2.0D;
		for(Object alpha : e){
			Entity w;
			if((w = (Entity)alpha) instanceof LivingEntity){
				double deltaX = w.posX - minX;
				double deltaZ = w.posZ - minZ;
				double total = deltaX * deltaX + deltaZ * deltaZ;
				w.addVelocity(deltaX / total * 4.0D, 0.20000000298023224D, deltaZ / total * 4.0D);
			}
		}
	}
	
	// interpolated yaw and height recorded i ticks ago
	public final double[] getRecordedPos(int i, float j){
		// When dead, j becomes 0, so the result is the older entry j1 alone; with j = 1 it is
		// entry i1 exactly.
		if(getHealth() <= 0.0F){
			j = 0.0F;
		}
		float alpha1 = 1.0F - j;
		// Masking with 63 wraps negative results into 0..63 because the buffer length is 64; index
		// 2 with i = 5 gives -3 & 63 = 61.
		int i1 = posHistoryIndex - i & 63;
		int j1 = posHistoryIndex - i -1 & 63;
		double[] recordedPos = new double[3];
		double start = posHistory[i1][0];
		// Yaw is interpolated through wrapDegrees so that 350 to 10 passes through 20 degrees
		// rather than -340.
		recordedPos[0] = start + MathHelper.wrapDegrees(posHistory[j1][0] - start) * alpha1;
		start = posHistory[i1][1];
		recordedPos[1] = start + (posHistory[j1][1] - start) * alpha1;
		recordedPos[2] = posHistory[i1][2] + (posHistory[j1][2] - posHistory[i1][2]) * alpha1;
		return recordedPos;
	}
	
	@Override
	public final boolean canBeCollidedWith(){ return false; }
		
	// returns true when the box touches a block that may not be broken
	private boolean breakBlocksIn(BoundingBox f){
		// Every block position the box overlaps is scanned, with both floored corners included.
		int alpha = MathHelper.floorToInt(f.minX);
		int beta = MathHelper.floorToInt(f.minY);
		int gamma = MathHelper.floorToInt(f.minZ);
		int delta = MathHelper.floorToInt(f.maxX);
		int epsilon = MathHelper.floorToInt(f.maxY);
		int zeta = MathHelper.floorToInt(f.maxZ);
		boolean eta = false;
		boolean theta = false;
		for(int iota = alpha; iota <= delta; iota++){
			for(int kappa = beta; kappa <= epsilon; kappa++){
				for(int lambda = gamma; lambda <= zeta; lambda++){
					Block mu = world.getBlockState(iota, kappa, lambda);
					Block nu = mu;
					Block xi = mu;
					if(mu.mapColor != Block2.air){
						// Obsidian, end stone and bedrock always block. When the world's boolean
						// setting under this key is false, every non-air block counts as
						// unbreakable.
						if((nu) == Blocks.obsidian || (nu) == Blocks.endStone || (nu) == Blocks.bedrock || !world.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454])) {
							eta = true;
						} else {
							// The call comes before || so every breakable block is removed even
							// after theta is already true.
							theta = world.setBlockDefault(iota, kappa, lambda) || theta;
						}
					}
				}
			}
		}
		if(theta){
			// One particle at a random point inside the box, and only when at least one block was
			// removed.
			double oo = f.minX + (f.maxX - f.minX) * random.nextFloat();
			double pi = f.minY + (f.maxY - f.minY) * random.nextFloat();
			double rho = f.minZ + (f.maxZ - f.minZ) * random.nextFloat();
			world.spawnParticle(LiteralStrings.literals[620], oo, pi, rho, 0.0D, 0.0D, 0.0D);
		}
		return eta;
	}

	@Override
	public final void onDeathUpdate(){
		ticksAlive++;
		// Particles for ticks 180 through 200 inclusive, within ±4 horizontally and ±2 vertically
		// of a point 2 above the entity.
		if(ticksAlive >= 180 && ticksAlive <= 200){
			float offsetX = (random.nextFloat() - 0.5F) * 8.0F;
			float offsetY = (random.nextFloat() - 0.5F) * 4.0F;
			float offsetZ = (random.nextFloat() - 0.5F) * 8.0F;
			world.spawnParticle(ModeStrings.strings[906], posX + offsetX, posY + 2.0D + offsetY, posZ + offsetZ, 0.0D, 0.0D, 0.0D);
		}
				
				
		if(!world.isClientSide){
			// On the server, from tick 151 every fifth tick releases 1000 in XpOrbEntity pieces.
			// Tick 200 adds 2000 more, builds the structure and removes the entity.
			if(ticksAlive > 150 && ticksAlive % 5 == 0) {
				// Each pass subtracts the orb size given by getExperienceTier and spawns one orb
				// of that size, until the remainder is no longer positive. Ticks 155, 160 … 200
				// make ten rounds.
				int i = 1000;
				while(i > 0){
					int splitAmount = XpOrbEntity.getExperienceTier(i);
					i -= splitAmount;
					world.addEntity(new XpOrbEntity(world, posX, posY, posZ, splitAmount));
				}
			}
			// Broadcast only once, on the first tick after death.
			if(ticksAlive == 1){
				world.broadcastEvent(1018, (int)posX, (int)posY, (int)posZ, 0);
			}
			
		}
		// Rises 0.1 and spins 20 degrees every death tick, keeping renderYawOffset equal to the
		// new yaw.
		moveEntity(0.0D, 0.10000000149011612D, 0.0D);
		renderYawOffset = rotationYaw+=20.0F;
		if(ticksAlive == 200 && !world.isClientSide){
			int i = 2000;
			while(i > 0){
				int splitAmount = XpOrbEntity.getExperienceTier(i);
				i -= splitAmount;
				world.addEntity(new XpOrbEntity(world, posX, posY, posZ, splitAmount));
			}
			int gamma = MathHelper.floorToInt(posX);
			int zeta = MathHelper.floorToInt(posZ);
			short i1 = (short)63;
			short j1 = 96;
			DragonEntity nm = this;
			// Held true while the blocks below are placed and cleared again before setDead.
			EndPortalBlock.suppressUpdates = true;
			// builds the structure left behind at the dragon's position
			for(int k1 = i1; k1 <= j1; k1++){
				for(int l1 = gamma - 4; l1 <= gamma + 4; l1++){
					for(int i2 = zeta - 4; i2 <= zeta + 4; i2++){
						double j2 = l1 - gamma;
						double k2 = i2 - zeta;
						double l2;
						// The disk reaches squared radius 12.25, that is 3.5 blocks. Layer 63 gets
						// bedrock within 2.5, layer 64 gets a bedrock ring with portal blocks
						// inside, and layers 65–96 are cleared to air. Offset (2,2) gives 8: ring
						// bedrock on 64, nothing on 63. Offset (3,2) gives 13, which lies outside
						// and is left untouched.
						if((l2 = j2 * j2 + k2 * k2) <= 12.25D){
							if(k1 < 64){
								if(l2 <= 6.25D){
									nm.world.setBlock(l1, k1, i2, Blocks.bedrock);
								}
							} else if(k1 > 64){
								nm.world.setBlock(l1, k1, i2, Blocks.air);
							} else if(l2 > 6.25D){
								nm.world.setBlock(l1, k1, i2, Blocks.bedrock);
							} else {
								nm.world.setBlock(l1, k1, i2, Blocks.endPortal);
							}
						}
					}
				}
			}
			// The centre column overwrites the middle portal block at 64 and ends with four
			// torches at 66 and the egg on top.
			nm.world.setBlock(gamma, 64, zeta, Blocks.bedrock);
			nm.world.setBlock(gamma, 65, zeta, Blocks.bedrock);
			nm.world.setBlock(gamma, 66, zeta, Blocks.bedrock);
			nm.world.setBlock(gamma - 1, 66, zeta, Blocks.torch);
			nm.world.setBlock(gamma + 1, 66, zeta, Blocks.torch);
			nm.world.setBlock(gamma, 66, zeta - 1, Blocks.torch);
			nm.world.setBlock(gamma, 66, zeta + 1, Blocks.torch);
			nm.world.setBlock(gamma, 67, zeta, Blocks.bedrock);
			nm.world.setBlock(gamma, 68, zeta, Blocks.dragonEgg);

			EndPortalBlock.suppressUpdates = false;
			setDead();

		}
	}
	
	/**
	 * Any part except the head takes reduced damage i/4+1, so 20 becomes 6. A new target is picked
	 * near a point 5 blocks ahead along the yaw, with ±1 horizontal jitter and 1–4 blocks up, and
	 * any chased entity is dropped. Damage is passed on only when the source entity is an
	 * AbstractPlayer or the damage is an explosion. The method returns true in every case.
	 */
	@Override
	public final boolean canTrigger(BodyPartEntity part, DamageSource n, float i){
		if(part != head){
			i = i / 4.0F + 1.0F;
		}
		float yawRad;
		float sinYaw = MathHelper.fastSinRaw(yawRad = rotationYaw * 3.1415927F / 180.0F);
		float cosYaw = MathHelper.cos(yawRad);
		targetX = posX + sinYaw * 5.0F + (random.nextFloat() - 0.5F) * 2.0F;
		targetY = posY + random.nextFloat() * 3.0F + 1.0D;
		targetZ = posZ - cosYaw * 5.0F + (random.nextFloat() - 0.5F) * 2.0F;
		targetPathNode = null;
		if(!(n.getEntity() instanceof AbstractPlayer)){
			DamageSource g = n;
			if(!n.isExplosion()){
				return true;
			}
		}
		float h = i;
		DamageSource g = n;
		DragonEntity d = this;
		super.attackEntityFrom(g, h);
		return true;
	}
	
	/**
	 * Set each server tick from breakBlocksIn, so it is true when the head or body touched an
	 * unbreakable block. It halves flap speed and scales movement by 0.8.
	 */
	private boolean isFlyingPhase;
	// ring buffer of recent yaw and height values
	private double[][] posHistory = new double[64][3];
	
	@Override
	public final void updateAI(){
		if(world.isClientSide){
			float current = MathHelper.cos(yawVelocity * 3.1415927F * 2.0F);
			float previous = MathHelper.cos(prevRenderYaw * 3.1415927F * 2.0F);
			if(previous <= -0.3F && current >= -0.3F){
				world.playSound(posX, posY, posZ, StringTable.strings[618], 5.0F, 0.8F + random.nextFloat() * 0.3F, false);
			}
		}
		prevRenderYaw = yawVelocity;
		// A dead creature only emits particles; motion, history and parts are no longer updated.
		if(getHealth() <= 0.0F){
			float x = (random.nextFloat() - 0.5F) * 8.0F;
			float y = (random.nextFloat() - 0.5F) * 4.0F;
			float z = (random.nextFloat() - 0.5F) * 8.0F;
			world.spawnParticle(LiteralStrings.literals[620], posX + x, posY + 2.0D + y, posZ + z, 0.0D, 0.0D, 0.0D);
			return;
		}
		DragonEntity d = this;
		// A dead crystal deals 10 explosion damage to the head on the server and is forgotten. A
		// live one adds 1 health every 10 ticks until the maximum is reached.
		if(nearestCrystal != null){
			if(d.nearestCrystal.dead){
				if(!d.world.isClientSide) {
					d.canTrigger(d.head, DamageSource.fromExplosion((Explosion)null), 10.0F);
				}
				d.nearestCrystal = null;
			} else if(d.ticksSinceSpawn % 10 == 0 && d.getHealth() < d.getMaxHealth()){
				d.setHealth(d.getHealth() + 1.0F);
			}
		}
		
		if(d.random.nextInt(10) == 0){
			World e = d.world;
			Class crystalClass = EnderCrystalEntity.class;
			// Searches 32 blocks out on every axis and keeps the smallest squared distance. With
			// no crystal found, the assignment clears the reference.
			BoundingBox searchBox = d.boundingBox.expand(32.0D, 32.0D, 32.0D);
			Class searchClass = crystalClass;
			World w = e;
			EnderCrystalEntity closestCrystal = null;
			double topDist = Double.MAX_VALUE;
			for(Object s1 : e.getEntitiesOfClass(searchClass, searchBox, (EntityFilter)null)){
				EnderCrystalEntity ss;
				double nDist;
				if((nDist = (ss = (EnderCrystalEntity)s1).distanceSqTo(d)) < topDist){
					topDist = nDist;
					closestCrystal = ss;
				}
			}
			d.nearestCrystal = closestCrystal;
		}

		// Flap speed is 0.2/(horizontal speed × 10 + 1), scaled by 2^motionY. At rest it is 0.2,
		// at horizontal speed 0.1 it is 0.1, and sinking at motionY -1 halves it.
		float speed = 0.2F / (MathHelper.sqrtToFloat(motionX * motionX + motionZ * motionZ) * 10.0F + 1.0F);
		speed *= (float)Math.pow(2.0D, motionY);

		if(isFlyingPhase){
			yawVelocity += speed * 0.5F;
		} else {
			yawVelocity += speed;
		}
		rotationYaw = MathHelper.wrapDegreesFloat(rotationYaw);
		if(posHistoryIndex < 0){
			for(int i1 = 0; i1 < posHistory.length; i1++){
				posHistory[i1][0] = rotationYaw;
				posHistory[i1][1] = posY;
			}
		}
		// The index moves forward before the write, so it always points at the newest entry.
		if(++posHistoryIndex == posHistory.length){
			posHistoryIndex = 0;
		}
		posHistory[posHistoryIndex][0] = rotationYaw;
		posHistory[posHistoryIndex][1] = posY;
		if(world.isClientSide){
			if(newPosRotationIncrements > 0){
				// Each step covers 1/n of the remaining gap: with n = 3 it moves a third, then
				// half of the rest, then the remainder.
				double i = posX + (newPosX - posX) / newPosRotationIncrements;
				double j = posY + (newPosY - posY) / newPosRotationIncrements;
				double k = posZ + (newPosZ - posZ) / newPosRotationIncrements;
				double r = MathHelper.wrapDegrees(newRotationYaw - rotationYaw);
				rotationYaw = (float)(rotationYaw + r / newPosRotationIncrements);
				rotationPitch = (float)(rotationPitch + (newRotationPitch - rotationPitch) / newPosRotationIncrements);
				newPosRotationIncrements--;
				setPosition(i, j, k);
				setRotation(rotationYaw, rotationPitch);
			}
		}
		else {
			// These deltas use last tick's target, because the target is updated only below.
			double deltaX = targetX - posX;
			double deltaY = targetY - posY;
			double deltaZ = targetZ - posZ;
			double distanceSq = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
			if(targetPathNode != null){
				targetX = targetPathNode.posX;
				targetZ = targetPathNode.posZ;
				double offsetX = targetX - posX;
				double offsetZ = targetZ - posZ;
				double height;
				// Aim height above the chased entity is √(horizontal distance)/80 − 0.6, capped at
				// 10. At 400 blocks it is 0.4 + 5 − 1 = 4.4, and close up it is about −0.6.
				if((height = 0.4000000059604645D + Math.sqrt(offsetX * offsetX + offsetZ * offsetZ) / 80.0D - 1.0D) > 10.0D){
					height = 10.0D;
				}
				targetY = targetPathNode.boundingBox.minY + height;
 			}
			else {
				// Without an entity to chase, the point drifts by Gaussian noise with a standard
				// deviation of 2 each tick.
				targetX += random.nextGaussian() * 2.0D;
				targetZ += random.nextGaussian() * 2.0D;
			}
			// Picks a new target when closer than 10 or farther than 150 blocks, or after any
			// collision. Half the time it takes a random entity from the world list. Otherwise it
			// draws x and z in −60..60 and y in 70..120, redrawn until the point is more than 10
			// blocks away.
			if(distanceSq < 100.0D || distanceSq > 22500.0D || horizontalCollision || verticalCollision){
				DragonEntity nm = this;
				nm.isCirclingFlag = false;
				if(nm.random.nextInt(2) == 0 && !nm.world.entities.isEmpty()){
					nm.targetPathNode = (Entity)nm.world.entities.get(nm.random.nextInt(nm.world.entities.size()));
				} else {
					double d1;
					double d2;
					double d3;
					int i;
					do{
						nm.targetX = 0.0D;
						nm.targetY = 70.0F + nm.random.nextFloat() * 50.0F;
						nm.targetZ = 0.0D;
						nm.targetX += nm.random.nextFloat() * 120.0F - 60.0F;
						nm.targetZ += nm.random.nextFloat() * 120.0F - 60.0F;
						d1 = nm.posX - nm.targetX;
						d2 = nm.posY - nm.targetY;
						d3 = nm.posZ - nm.targetZ;
					} while((i = d1 * d1 + d2 * d2 + d3 * d3 > 100.0D ? 1 : 0) == 0);
					nm.targetPathNode = null;
				}
			}
			double targetPitch2;
			// Climb is the slope dy over horizontal distance clamped to ±0.6, and a tenth of it is
			// added to motionY.
			if((targetPitch2 = deltaY / MathHelper.sqrtToFloat(deltaX * deltaX + deltaZ * deltaZ)) < -0.6000000238418579D){
				targetPitch2 = -0.6000000238418579D;
			}
			if(targetPitch2 > 0.6000000238418579D){
				targetPitch2 = 0.6000000238418579D;
			}
			motionY += targetPitch2 * 0.10000000149011612D;
			rotationYaw = MathHelper.wrapDegreesFloat(rotationYaw);
			double headingToTarget;
			double yawDiff;
			// Heading toward the target in the same degree convention as rotationYaw; the turn is
			// wrapped and then clamped to ±50 per tick.
			if((yawDiff = MathHelper.wrapDegrees((headingToTarget = 180.0D - Math.atan2(deltaX, deltaZ) * 180.0D / 3.141592653589793D) - rotationYaw)) > 50.0D){
				yawDiff = 50.0D;
			}
			if(yawDiff < -50.0D){
				yawDiff = -50.0D;
			}
			Vec3 bbLiteral = Vec3.of(targetX - posX, targetY - posY, targetZ - posZ).normalize();
			Vec3 bLiteral;
			float simResult;
			// Alignment of the facing direction, with motionY as its vertical part, against the
			// direction to the target. (dot + 0.5)/1.5 gives 1 when facing straight at it and 0
			// for any dot of −0.5 or less.
			if((simResult = (float)((bLiteral = Vec3.of(MathHelper.fastSinRaw(rotationYaw * 3.1415927F / 180.0F), motionY, -MathHelper.cos(rotationYaw * 3.1415927F / 180.0F)).normalize()).dot(bbLiteral) + 0.5D) / 1.5F) < 0.0F){
				simResult = 0.0F;
			}
			randomYawVelocity *= 0.8F;
			
			float potType = MathHelper.sqrtToFloat(motionX * motionX + motionZ * motionZ) + 1.0F;
			
			double fire;
			if((fire = Math.sqrt(motionX * motionX + motionZ * motionZ) + 1.0D) > 40.0D){
				fire = 40.0D;
			}

			// Turn rate is damped by 0.8 each tick and gains yawDiff × 0.7/(fire × potType); both
			// factors are about 1 + horizontal speed, so faster flight turns more slowly. At rest,
			// a clamped 50 adds 35, which turns the yaw by 3.5.
			randomYawVelocity = (float)(randomYawVelocity + yawDiff * (0.699999988079071D / fire / potType));
			rotationYaw += randomYawVelocity * 0.1F;
			
			// Equals 1 at rest, so thrust is 0.06 × simResult. As speed grows, more of it becomes
			// fixed thrust that ignores alignment.
			float potGreenness = (float)(2.0D / (fire + 1.0D));
			moveFlying(0.0F, -1.0F, 0.06F * (simResult * potGreenness + (1.0F - potGreenness)));
			if(isFlyingPhase){
				moveEntity(motionX * 0.800000011920929D, motionY * 0.800000011920929D, motionZ * 0.800000011920929D);
			}
			else {
				moveEntity(motionX, motionY, motionZ);
			}
			Vec3 something = Vec3.of(motionX, motionY, motionZ).normalize();
			// Horizontal friction runs from 0.8 when motion opposes the facing direction to 0.95
			// when it matches; vertical motion always keeps 0.91.
			float friction = 0.8F + 0.15F * ((float)(something.dot(bLiteral) + 1.0D) / 2.0F);
			motionX *= friction;
			motionZ *= friction;
			motionY *= 0.9100000262260437D;
		}
		
		renderYawOffset = rotationYaw;
		
		BodyPartEntity head = this.head;
		// Part sizes are set again on every tick before the parts are placed.
		head.width = 3.0F;
		head.height = 3.0F;
		
		BodyPartEntity leftFin = this.leftFin;
		leftFin.width = 2.0F;
		leftFin.height = 2.0F;
		BodyPartEntity rightFin = this.rightFin;
		rightFin.width = 2.0F;
		rightFin.height = 2.0F;
		BodyPartEntity backFin = this.backFin;
		backFin.width = 2.0F;
		backFin.height = 2.0F;
		body.width = 3.0F;
		body.height = 5.0F;
		tailUpper.width = 2.0F;
		tailUpper.height = 4.0F;
		tailLower.width = 3.0F;
		tailLower.height = 4.0F;
		
		float pitchRad;
		// Pitch comes from the height change between 5 and 10 ticks ago, 10 degrees per block.
		float pitchCos = MathHelper.cos(pitchRad = (float)(this.getRecordedPos(5, 1.0F)[1] - this.getRecordedPos(10, 1.0F)[1]) * 10.0F / 180.0F * 3.1415927F);
		float pitchSin = -MathHelper.fastSinRaw(pitchRad);
		float bodyYawRad;
		float yawSin = MathHelper.fastSinRaw(bodyYawRad = rotationYaw * 3.1415927F / 180.0F);
		float yawCos = MathHelper.cos(bodyYawRad);
		this.body.onUpdate();
		// Body sits 0.5 ahead. The two tail fields are placed 4.5 blocks to either side,
		// perpendicular to the facing direction, and 2 up.
		this.body.setLocationAndAngles(this.posX + yawSin * 0.5F, this.posY, this.posZ - yawCos * 0.5F, 0.0F, 0.0F);
		this.tailUpper.onUpdate();
		this.tailUpper.setLocationAndAngles(this.posX + yawCos * 4.5F, this.posY + 2.0D, this.posZ + yawSin * 4.5F, 0.0F, 0.0F);
		this.tailLower.onUpdate();
		this.tailLower.setLocationAndAngles(this.posX - yawCos * 4.5F, this.posY + 2.0D, this.posZ - yawSin * 4.5F, 0.0F, 0.0F);
		// The shifted boxes reach 2 blocks below the side parts. The head's box hurts living
		// entities for 10, and it is skipped while hurtTime is non-zero.
		if(!world.isClientSide && hurtTime == 0){
			World w2 = world;
			BoundingBox upperBox = tailUpper.boundingBox.expand(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D);
			DragonEntity upperSelf = this;
			pushEntities(w2.getCollidingEntities(upperSelf, upperBox, (EntityFilter)null));
			World w3 = world;
			BoundingBox lowerBox = tailLower.boundingBox.expand(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D);
			DragonEntity lowerSelf = this;
			pushEntities(w3.getCollidingEntities(lowerSelf, lowerBox, (EntityFilter)null));
			World world1 = this.world;
			BoundingBox bb1 = this.head.boundingBox.expand(1.0D, 1.0D, 1.0D);
			DragonEntity nm = this;
			List list = world1.getCollidingEntities(nm, bb1, (EntityFilter)null);
			nm = this;
			
			for(int i = 0; i < list.size(); i++){
				Entity hitEntity;
				if((hitEntity = (Entity)list.get(i)) instanceof LivingEntity){
					(hitEntity).attackEntityFrom(DamageSource.fromLivingEntity(nm), 10.0F);
				}
			}
		}
		double[] baseHistory = this.getRecordedPos(5, 1.0F);
		double[] headHistory = this.getRecordedPos(0, 1.0F);
		float headSin = MathHelper.fastSinRaw(rotationYaw * 3.1415927F / 180.0F - randomYawVelocity * 0.01F);
		float headCos = MathHelper.cos(rotationYaw * 3.1415927F / 180.0F - randomYawVelocity * 0.01F);
		this.head.onUpdate();
		// Head sits 5.5 ahead, scaled by the pitch. Its yaw leads slightly by randomYawVelocity ×
		// 0.01 radians, and its height follows the change since 5 ticks ago.
		this.head.setLocationAndAngles(posX + headSin * 5.5F * pitchCos, posY + (headHistory[1] - baseHistory[1]) + pitchSin * 5.5F, posZ - headCos * 5.5F * pitchCos, 0.0F, 0.0F);
		for(int i = 0; i < 3; i++){
			BodyPartEntity segment = null;
			if(i == 0){
				segment = leftFin;
			}
			if(i == 1){
				segment = rightFin;
			}
			if(i == 2){
				segment = backFin;
			}
			// leftFin, rightFin and backFin read history 12, 14 and 16 ticks back at distances 2,
			// 4 and 6. Each is turned by that old yaw offset, so they trail behind past turns.
			double[] segmentHistory = getRecordedPos(12 + (i << 1), 1.0F);
			double yawOffset;
			float segmentYawRad;
			float segmentSin = MathHelper.fastSinRaw(segmentYawRad = rotationYaw * 3.1415927F / 180.0F + (float)MathHelper.wrapDegrees(yawOffset = segmentHistory[0] - baseHistory[0]) * 3.1415927F / 180.0F);
			float segmentCos = MathHelper.cos(segmentYawRad);
			float segmentDistance = (i + 1) * 2.0F;
			(segment).onUpdate();
			(segment).setLocationAndAngles(posX - (yawSin * 1.5F + segmentSin * segmentDistance) * pitchCos, posY + (segmentHistory[1] - baseHistory[1]) - (segmentDistance + 1.5F) * pitchSin + 1.5D, posZ + (yawCos * 1.5F + segmentCos * segmentDistance) * pitchCos, 0.0F, 0.0F);
		}
		if(!world.isClientSide){
			// The non-short-circuit | makes both boxes clear their blocks on every server tick.
			isFlyingPhase = breakBlocksIn(this.head.boundingBox) | breakBlocksIn(body.boundingBox);
		}
	}
	
	@Override
	public final String getAmbientSound(){ return StringTable.strings[619]; }
	
	public DragonEntity(World world){
		super(world);
		// −1 makes the first updateAI fill the whole history buffer.
		posHistoryIndex = -1;
		parts = new BodyPartEntity[]{head = new BodyPartEntity(this, LiteralStrings.literals[190], 6.0F, 6.0F), body = new BodyPartEntity(this, ApiStrings.strings[339], 8.0F, 8.0F), leftFin = new BodyPartEntity(this, StringTable.strings[616], 4.0F, 4.0F), rightFin = new BodyPartEntity(this, StringTable.strings[616], 4.0F, 4.0F), backFin = new BodyPartEntity(this, StringTable.strings[616], 4.0F, 4.0F), tailUpper = new BodyPartEntity(this, StringTable.strings[617], 4.0F, 4.0F), tailLower = new BodyPartEntity(this, StringTable.strings[617], 4.0F, 4.0F)};
		setHealth(getMaxHealth());
		setSize(16.0F, 8.0F);
		fireImmune = true;
		noClip = true;
		targetY = 100.0D; 
		ignoreFrustumCheck = true;
	}
	
	@Override
	public final void registerAttributes(){
		super.registerAttributes();
		// Base maximum health is 200.
		getAttribute(AttributeRegistry.maxHealth).setBaseValue(200.0D);
	}
	
	@Override
	public final void updateEntityActionState(){
		super.updateEntityActionState();
	}

	@Override
	public final Entity[] getParts(){ return parts; }
}
