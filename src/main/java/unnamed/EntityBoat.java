/*
 * Simulates an abstract entity that follows rails. On the server, each onUpdate tick applies
 * gravity, then either snaps the entity onto the rail under it through moveOnRail or clamps and
 * damps its free motion. It then turns the entity to face its travel and pushes nearby entities of
 * the same class. On the client, onUpdate instead interpolates toward targets received through
 * setPositionAndRotation2. The hit timer, forward direction, damage, packed block/offset, type and
 * a flag live in data watcher slots 17–22, which entityInit registers and the accessors read.
 * railOffsets turns rail metadata into two end offsets, which moveOnRail, getPosAtRail and
 * getPosAtRailOffset use to project positions onto the track.
 */
package unnamed;

import java.util.List;

public abstract class EntityBoat extends Entity {
   
   /**
    * Client interpolation target, set by setPositionAndRotation2 and approached over lerpSteps
    * ticks in onUpdate.
    */
   private double targetX;
   /**
    * Toggled whenever the yaw jumps by 170 degrees or more in one tick; while true, 180 is added
    * to the yaw computed from motion.
    */
   private boolean reversed;
   /**
    * Saved and loaded through NBT, used by getEntityName, and copied onto the stack dropped by
    * interact.
    */
   public String customName;
   private double targetYaw;
   private double targetPitch;
   /**
    * Copy of the last x velocity given to setVelocity, put back into motionX by
    * setPositionAndRotation2.
    */
   private double prevTargetX;
   // Start and end offsets of each rail shape, indexed by rail metadata.
   private static int[][][] railOffsets = new int[][][]{
      {{0, 0, -1}, {0, 0, 1}},
      {{-1, 0, 0}, {1, 0, 0}},
      {{-1, -1, 0}, {1, 0, 0}},
      {{-1, 0, 0}, {1, -1, 0}},
      {{0, 0, -1}, {0, -1, 1}},
      {{0, -1, -1}, {0, 0, 1}},
      {{0, 0, 1}, {1, 0, 0}},
      {{0, 0, 1}, {-1, 0, 0}},
      {{0, 0, -1}, {-1, 0, 0}},
      {{0, 0, -1}, {1, 0, 0}}
   };
   private double prevMotionY;
   /**
    * Remaining client interpolation ticks. setPositionAndRotation2 sets it to 5, and each client
    * tick covers 1/lerpSteps of the remaining distance.
    */
   private int lerpSteps;
   private double targetY;
   private double targetZ;
   private double prevTargetZ;

   /**
    * Returns the given entity's box while it is not dead, otherwise null.
    */
   @Override
   public final BoundingBox getCollisionBox(Entity boat) {
      return boat.canBeCollidedWith() ? boat.boundingBox : null;
   }

   /**
    * True when a custom name is set. attackEntityFrom uses it so that a named entity still drops
    * its item when a creative-mode player removes it.
    */
   public final boolean isEmpty2() {
      return customName != null;
   }

   /**
    * Reads slot 17, the same slot setTimeSinceHit writes; onUpdate counts it down.
    */
   public final int getDamageTaken() {
      return this.dataWatcher.getInt(17);
   }

   /**
    * Block reported by getBoatBlock while the slot 22 flag is unset; subclasses may override it.
    */
   public Block getBoatItem() {
      return Blocks.boat;
   }

   public int getDefaultBoatType() {
      return 6;
   }

   /**
    * Slot 21 is read only while the slot 22 flag is 1; otherwise the subclass default is used.
    */
   public final int getBoatType() {
      return !isRidingBoat() ? getDefaultBoatType() : this.dataWatcher.getInt(21);
   }

   private void setDamageValue(float f) {
      this.dataWatcher.updateObject(19, Float.valueOf(f));
   }

   @Override
   public void onUpdate() {
      // The hit timer in slot 17 drops by one per tick until it reaches 0. Each hit sets it back
      // to 10.
      if(getDamageTaken() > 0) {
         setTimeSinceHit(getDamageTaken() - 1);
      }

      // Damage decays by 1 per tick. For example, 25 damage fades over 25 ticks, so removal at
      // above 40 needs hits close together.
      if(getDamageValue() > 0.0F) {
         setDamageValue(getDamageValue() - 1.0F);
      }

      if(this.posY < -64.0D) {
         outOfWorldKill();
      }

      if(!this.world.isClientSide && this.world instanceof ServerLevel) {
         this.world.profiler.startSection(LocalizedStrings.strings[337]);
         ServerLevel serverLevel;
         ClientCacheWorker props = (serverLevel = (ServerLevel)this.world).server;
         int spawnDelay = getMaxInPortalTime();
         // inPortal is cleared every tick, so the counter grows only while something sets it again
         // each tick. At getMaxInPortalTime with no ridingEntity, the counter is pinned, a
         // cooldown starts, and the entity travels from dimension -1 to 0 or from any other to -1.
         if(this.inPortal) {
            if(this.ridingEntity == null && this.portalCounter++ >= spawnDelay) {
               this.portalCounter = spawnDelay;
               this.timeUntilPortal = getPortalCooldown();
               travelToDimension(this.world.provider.dimensionId == -1?0:-1);
            }

            this.inPortal = false;
         } else {
            // Outside a portal the counter drains by 4 per tick with a floor of 0, e.g. 10, 6, 2,
            // 0.
            if(this.portalCounter > 0) {
               this.portalCounter -= 4;
            }

            if(this.portalCounter < 0) {
               this.portalCounter = 0;
            }
         }

         if(this.timeUntilPortal > 0) {
            --this.timeUntilPortal;
         }

         this.world.profiler.endSection();
      }

      if(this.world.isClientSide) {
         // Linear approach: from x 0 toward target 10 over 5 steps gives 2, 4, 6, 8, 10. The
         // return skips all server-side physics for this tick.
         if(this.lerpSteps > 0) {
            double d = this.posX + (this.targetX - this.posX) / (double)this.lerpSteps;
            double d1 = this.posY + (this.targetY - this.posY) / (double)this.lerpSteps;
            double d2 = this.posZ + (this.targetZ - this.posZ) / (double)this.lerpSteps;
            // Wrapping makes the turn take the short way, e.g. from 350 to 10 degrees is +20, not
            // -340.
            double yawDiff = MathHelper.wrapDegrees(this.targetYaw - (double)this.rotationYaw);
            this.rotationYaw = (float)((double)this.rotationYaw + yawDiff / (double)this.lerpSteps);
            this.rotationPitch = (float)((double)this.rotationPitch + (this.targetPitch - (double)this.rotationPitch) / (double)this.lerpSteps);
            --this.lerpSteps;
            this.setPosition(d, d1, d2);
            this.setRotation(this.rotationYaw, this.rotationPitch);
            return;
         }

         // With no pending target, re-applying the current position and rotation keeps the
         // bounding box in step.
         this.setPosition(this.posX, this.posY, this.posZ);
         this.setRotation(this.rotationYaw, this.rotationPitch);
      } else {
         // The previous positions are stored before any move, because the yaw below is derived
         // from this tick's displacement.
         this.prevPosX = this.posX;
         this.prevPosY = this.posY;
         this.prevPosZ = this.posZ;
         this.motionY -= 0.03999999910593033D;
         Block block;
         int i = MathHelper.floorToInt(this.posX);
         int i1 = MathHelper.floorToInt(this.posY);
         int i2 = MathHelper.floorToInt(this.posZ);
         // When RailBaseBlock.isPassable holds for the block below, the rail lookup uses that
         // lower block instead. getPosAtRail and getPosAtRailOffset repeat this same lookup.
         if(RailBaseBlock.isPassable(this.world, i, i1 - 1, i2)) {
            --i1;
         }

         // Rails move the entity at a speed cap of 0.4 with a slope push of 1/128 per tick. On an
         // activator rail, metadata bit 8 goes to the setPowered hook.
         if(RailBaseBlock.isPlaceable(block = this.world.getBlockState(i, i1, i2))) {
            int i3 = this.world.getBlockMetadata(i, i1, i2);
            this.moveOnRail(i, i1, i2, 0.4D, 0.0078125D, block, i3);
            if(block == Blocks.activatorRail) {
               this.setPowered((i3 & 8) != 0);
            }
         } else {
            // Off rail, each horizontal axis is clamped to ±0.4. Motion is halved on the ground
            // before the move and scaled by 0.95 after an airborne move.
            double d = 0.4D;
            if(this.motionX < -d) {
               this.motionX = -d;
            }

            if(this.motionX > d) {
               this.motionX = d;
            }

            if(this.motionZ < -d) {
               this.motionZ = -d;
            }

            if(this.motionZ > d) {
               this.motionZ = d;
            }

            if(this.onGround) {
               this.motionX *= 0.5D;
               this.motionY *= 0.5D;
               this.motionZ *= 0.5D;
            }

            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            if(!this.onGround) {
               this.motionX *= 0.949999988079071D;
               this.motionY *= 0.949999988079071D;
               this.motionZ *= 0.949999988079071D;
            }
         }

         this.doBlockCollisions();
         this.rotationPitch = 0.0F;
         // Yaw comes from displacement only after a move of more than about 0.032 blocks. Because
         // the vector is previous minus current, moving toward +x gives atan2(0, -1), which is 180
         // degrees.
         double d = this.prevPosX - this.posX;
         double d1 = this.prevPosZ - this.posZ;
         if(d * d + d1 * d1 > 0.001D) {
            this.rotationYaw = (float)(Math.atan2(d1, d) * 180.0D / 3.141592653589793D);
            if(this.reversed) {
               this.rotationYaw += 180.0F;
            }
         }

         double d2;
         // A turn of 170 degrees or more in one tick counts as a reversal: the yaw gets 180 more
         // and reversed toggles, so the facing stays steady when motion turns back.
         if((d2 = (double)MathHelper.wrapDegreesFloat(this.rotationYaw - this.prevRotationYaw)) < -170.0D || d2 >= 170.0D) {
            this.rotationYaw += 180.0F;
            this.reversed = !this.reversed;
         }

         this.setRotation(this.rotationYaw, this.rotationPitch);
         World world = this.world;
         // Neighbours are searched in the box widened by 0.2 on x and z only.
         BoundingBox searchBox = this.boundingBox.expand(0.20000000298023224D, 0.0D, 0.20000000298023224D);
         World collisionWorld = world;
         List list;
         // Only other EntityBoat instances, apart from the one this entity rides, are pushed. The
         // push is done by the other one's pushAwayFrom.
         if((list = world.getCollidingEntities(this, searchBox, null)) != null && !list.isEmpty()) {
            for(int i3 = 0; i3 < list.size(); ++i3) {
               Entity entity;
               if((entity = (Entity)list.get(i3)) != this.riddenBy && entity.canBeCollidedWith() && entity instanceof EntityBoat) {
                  entity.pushAwayFrom(this);
               }
            }
         }

         // A dead rider is unlinked from both sides.
         if(this.riddenBy != null && this.riddenBy.dead) {
            if(this.riddenBy.ridingEntity == this) {
               this.riddenBy.ridingEntity = null;
            }

            this.riddenBy = null;
         }
      }

   }

   public EntityBoat(World world) {
      super(world);
      this.preventEntitySpawning = true;
      // 0.98 wide and 0.7 tall.
      this.setSize(0.98F, 0.7F);
      // Gives 0.35. moveOnRail adds yOffset, not getEyeHeight(), which returns 0.
      this.yOffset = this.height / 2.0F;
   }

   /**
    * Also gates getCollisionBox and the neighbour push loop in onUpdate.
    */
   @Override
   public final boolean canBeCollidedWith() {
      return !this.dead;
   }

   /**
    * Display offset used by getBoatTypeId while the slot 22 flag is unset.
    */
   public int getBoatTypeDefault() {
      return 0;
   }

   @Override
   public final void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int i) {
      this.targetX = x;
      this.targetY = y;
      this.targetZ = z;
      this.targetYaw = (double)yaw;
      this.targetPitch = (double)pitch;
      this.lerpSteps = 5;
      this.motionX = this.prevTargetX;
      this.motionY = this.prevMotionY;
      this.motionZ = this.prevTargetZ;
   }

   public void moveOnRail(int i, int i1, int i2, double maxSpeed, double slopeBoost, Block block, int i3) {
      // Fall distance is reset on every rail tick, so riding down slopes never builds it up.
      this.fallDistance = 0.0F;
      // Sampled before any change and compared with endPos below, so the height lost or gained
      // becomes speed.
      Vec3 startPos = this.getPosAtRail(this.posX, this.posY, this.posZ);
      this.posY = (double)i1;
      int i4 = 0;
      int i5 = 0;
      if(block == Blocks.poweredRail) {
         // Only on a powered rail: i4 is bit 8 and i5 is its inverse. For example, metadata 9
         // gives i4=1, i5=0, and metadata 1 gives i4=0, i5=1.
         i5 = (i4 = (i3 & 8) != 0?1:0) == 0?1:0;
      }

      if(((RailBaseBlock)block).sticky) {
         // Sticky rails use bit 8 as a flag, so masking leaves shapes 0–7. Other rails index
         // railOffsets with their full metadata, 0–9.
         i3 &= 7;
      }

      // Shapes 2–5 have one end offset at y -1. The entity is raised to the top of the block and
      // pulled toward the low end, e.g. shape 2 lowers its -x end, so motionX drops by 1/128.
      if(i3 >= 2 && i3 <= 5) {
         this.posY = (double)(i1 + 1);
      }

      if(i3 == 2) {
         this.motionX -= slopeBoost;
      }

      if(i3 == 3) {
         this.motionX += slopeBoost;
      }

      if(i3 == 4) {
         this.motionZ += slopeBoost;
      }

      if(i3 == 5) {
         this.motionZ -= slopeBoost;
      }

      int[][] is;
      // (d2, d3) runs from the rail's start to its end, with length 2 for straight shapes and √2
      // for corners. A negative dot product with motion flips it, so the motion is redirected
      // along the rail without reversing.
      double d2 = (double)(is = railOffsets[i3])[1][0] - (double)is[0][0];
      double d3 = (double)is[1][2] - (double)is[0][2];
      double sqrt = Math.sqrt(d2 * d2 + d3 * d3);
      double d4;
      if((d4 = this.motionX * d2 + this.motionZ * d3) < 0.0D) {
         d2 = -d2;
         d3 = -d3;
      }

      double sqrt1;
      // Horizontal speed is capped at 2, then laid along the rail. For example, motion (0.3, 0.1)
      // on shape 1 has speed ≈0.316 and becomes (0.316, 0).
      if((sqrt1 = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ)) > 2.0D) {
         sqrt1 = 2.0D;
      }

      this.motionX = sqrt1 * d2 / sqrt;
      this.motionZ = sqrt1 * d3 / sqrt;
      double d5;
      // A living rider pressing forward while the speed is below 0.1 adds 0.1 toward the rider's
      // yaw, as (-sin, cos). It also cancels the powered-rail braking for this tick.
      if(this.riddenBy != null && this.riddenBy instanceof LivingEntity && (d5 = (double)((LivingEntity)this.riddenBy).moveForward) > 0.0D) {
         double d6 = -Math.sin((double)(this.riddenBy.rotationYaw * 3.1415927F / 180.0F));
         double cos = Math.cos((double)(this.riddenBy.rotationYaw * 3.1415927F / 180.0F));
         double d7;
         if((d7 = this.motionX * this.motionX + this.motionZ * this.motionZ) < 0.01D) {
            this.motionX += d6 * 0.1D;
            this.motionZ += cos * 0.1D;
            i5 = 0;
         }
      }

      // i5 is set only on a powered rail without bit 8. Below a speed of 0.03 the cart stops dead.
      // Otherwise horizontal speed halves. Vertical motion is cleared either way.
      if(i5 != 0) {
         double sqrt2;
         if((sqrt2 = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ)) < 0.03D) {
            this.motionX *= 0.0D;
            this.motionY *= 0.0D;
            this.motionZ *= 0.0D;
         } else {
            this.motionX *= 0.5D;
            this.motionY *= 0.0D;
            this.motionZ *= 0.5D;
         }
      }

      // These are the rail's start and end points on the block edges. For example, shape 0 at
      // block x 10, z 20 runs from (10.5, 20) to (10.5, 21).
      double d6 = (double)i + 0.5D + (double)is[0][0] * 0.5D;
      double d7 = (double)i2 + 0.5D + (double)is[0][2] * 0.5D;
      double d8 = (double)i + 0.5D + (double)is[1][0] * 0.5D;
      double d9 = (double)i2 + 0.5D + (double)is[1][2] * 0.5D;
      double d10 = d8 - d6;
      double d11 = d9 - d7;
      double d12;
      // d12 is the position along the segment. On straight rails, the cross axis is snapped to the
      // centre and d12 is the fraction within the block. On corners, each leg is ±0.5, so
      // multiplying by 2 divides the dot product by the squared length, 0.5.
      if(d10 == 0.0D) {
         this.posX = (double)i + 0.5D;
         d12 = this.posZ - (double)i2;
      } else if(d11 == 0.0D) {
         this.posZ = (double)i2 + 0.5D;
         d12 = this.posX - (double)i;
      } else {
         d12 = ((this.posX - d6) * d10 + (this.posZ - d7) * d11) * 2.0D;
      }

      this.posX = d6 + d10 * d12;
      this.posZ = d7 + d11 * d12;
      this.setPosition(this.posX, this.posY + (double)this.yOffset, this.posZ);
      d6 = this.motionX;
      d7 = this.motionZ;
      // The rider's 0.75 scale and the ±maxSpeed clamp apply only to this move, not to the stored
      // motion. For example, a ridden motionX of 0.6 gives 0.45, which is clamped to 0.4.
      if(this.riddenBy != null) {
         d6 *= 0.75D;
         d7 *= 0.75D;
      }

      if(d6 < -maxSpeed) {
         d6 = -maxSpeed;
      }

      if(d6 > maxSpeed) {
         d6 = maxSpeed;
      }

      if(d7 < -maxSpeed) {
         d7 = -maxSpeed;
      }

      if(d7 > maxSpeed) {
         d7 = maxSpeed;
      }

      this.moveEntity(d6, 0.0D, d7);
      // When the move ends in the neighbour block at a sloped end, y shifts by that end's offset,
      // so the entity follows the slope into the next block.
      if(is[0][1] != 0 && MathHelper.floorToInt(this.posX) - i == is[0][0] && MathHelper.floorToInt(this.posZ) - i2 == is[0][2]) {
         this.setPosition(this.posX, this.posY + (double)is[0][1], this.posZ);
      } else if(is[1][1] != 0 && MathHelper.floorToInt(this.posX) - i == is[1][0] && MathHelper.floorToInt(this.posZ) - i2 == is[1][2]) {
         this.setPosition(this.posX, this.posY + (double)is[1][1], this.posZ);
      }

      this.applyDrag();
      Vec3 endPos;
      // Each block of height lost adds 0.05 to speed along the current heading, and climbing
      // subtracts it. For example, a drop of 0.5 adds 0.025. y then snaps to the rail surface.
      if((endPos = this.getPosAtRail(this.posX, this.posY, this.posZ)) != null && startPos != null) {
         double d13 = (startPos.y - endPos.y) * 0.05D;
         double sqrt3;
         if((sqrt3 = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ)) > 0.0D) {
            this.motionX = this.motionX / sqrt3 * (sqrt3 + d13);
            this.motionZ = this.motionZ / sqrt3 * (sqrt3 + d13);
         }

         this.setPosition(this.posX, endPos.y, this.posZ);
      }

      int i7 = MathHelper.floorToInt(this.posX);
      int i8 = MathHelper.floorToInt(this.posZ);
      // After crossing into another block, motion is re-aimed along the block step. For example,
      // moving from x 10 to 11 at the same z gives (speed, 0).
      if(i7 != i || i8 != i2) {
         double sqrt3 = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
         this.motionX = sqrt3 * (double)(i7 - i);
         this.motionZ = sqrt3 * (double)(i8 - i2);
      }

      // i4 is set only on a powered rail with bit 8. Moving carts gain 0.06 along their heading. A
      // nearly still cart on straight rail 0 or 1 is kicked 0.02 away from a solid block at one
      // end.
      if(i4 != 0) {
         double sqrt3;
         if((sqrt3 = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ)) > 0.01D) {
            this.motionX += this.motionX / sqrt3 * 0.06D;
            this.motionZ += this.motionZ / sqrt3 * 0.06D;
         } else if(i3 == 1) {
            if(this.world.getBlockState(i - 1, i1, i2).isSolidBlock()) {
               this.motionX = 0.02D;
            } else if(this.world.getBlockState(i + 1, i1, i2).isSolidBlock()) {
               this.motionX = -0.02D;
            }
         } else if(i3 == 0) {
            if(this.world.getBlockState(i, i1, i2 - 1).isSolidBlock()) {
               this.motionZ = 0.02D;
            } else if(this.world.getBlockState(i, i1, i2 + 1).isSolidBlock()) {
               this.motionZ = -0.02D;
            }
         }
      }

   }

   /**
    * pushAwayFrom lets moving entities with count 0 pick up mobs and treats count 2 as the driving
    * side in collisions.
    */
   public abstract int getBoatPassengerCount();

   private void setTimeSinceHit(int i) {
      this.dataWatcher.updateObject(17, Integer.valueOf(i));
   }

   /** The cart renderer's names: the carried block, its metadata, and the track points. */
   public final Block getDisplayBlock() {
      return getBoatBlock();
   }

   /**
    * The high 16 bits of slot 20 when the flag is set, otherwise getBoatTypeDefault.
    */
   public final int getDisplayOffset() {
      return getBoatTypeId();
   }

   public final Vec3 getCartPos(double x, double y, double z) {
      return getPosAtRail(x, y, z);
   }

   public final Vec3 getCartPosOffset(double x, double y, double z, float offset) {
      return getPosAtRailOffset(x, y, z, offset);
   }

   /**
    * The low 16 bits of slot 20 hold a block id. For example, (3 << 16) | 12 gives block id 12 and
    * offset 3.
    */
   public final Block getBoatBlock() {
      if (isRidingBoat()) {
         int i;
         return Block.getById(i = this.dataWatcher.getInt(20) & '\uffff');
      }
      return getBoatItem();
   }

   @Override
   public final boolean canTriggerWalking() {
      return false;
   }

   /**
    * Called by moveOnRail after the move and before the slope speed change; subclasses may
    * override it.
    */
   public void applyDrag() {
      // Carts with a riddenBy coast at 0.997 per tick, and others slow at 0.96. Vertical
      // motion is always cleared.
      if(this.riddenBy != null) {
         this.motionX *= 0.996999979019165D;
         this.motionY *= 0.0D;
         this.motionZ *= 0.996999979019165D;
      } else {
         this.motionX *= 0.9599999785423279D;
         this.motionY *= 0.0D;
         this.motionZ *= 0.9599999785423279D;
      }

   }

   @Override
   public final void performHurtAnimation() {
      // Each hit flips the direction sign, sets the hit timer to 10 and multiplies the damage by
      // 11, e.g. 2 becomes 22.
      this.setForwardDirection(-this.getForwardDirection());
      this.setTimeSinceHit(10);
      this.setDamageValue(this.getDamageValue() + this.getDamageValue() * 10.0F);
   }

   /**
    * Empty hook, called from onUpdate with the activator rail's bit 8.
    */
   public void setPowered(boolean z) {
   }

   /**
    * Starts at 1 in entityInit and changes sign on every hit.
    */
   public final int getForwardDirection() {
      return this.dataWatcher.getInt(18);
   }

   private void setForwardDirection(int i) {
      this.dataWatcher.updateObject(18, Integer.valueOf(i));
   }

   /**
    * Projects a point onto the rail centreline, or returns null when there is no rail. Flat rails
    * return the block's y plus 0.5. On slopes, d10 is ±1, and after the +1 or +0.5 correction both
    * slope directions run from y+0.5 at the low end to y+1.5 at the high end.
    */
   public final Vec3 getPosAtRail(double d, double d1, double d2) {
      int i = MathHelper.floorToInt(d);
      int i1 = MathHelper.floorToInt(d1);
      int i2 = MathHelper.floorToInt(d2);
      if(RailBaseBlock.isPassable(this.world, i, i1 - 1, i2)) {
         --i1;
      }

      Block block;
      if(!RailBaseBlock.isPlaceable(block = this.world.getBlockState(i, i1, i2))) {
         return null;
      } else {
         int i3 = this.world.getBlockMetadata(i, i1, i2);
         RailBaseBlock rail;
         if((rail = (RailBaseBlock)block).sticky) {
            i3 &= 7;
         }

         int[][] is = railOffsets[i3];
         double d3 = (double)i + 0.5D + (double)is[0][0] * 0.5D;
         double d4 = (double)i1 + 0.5D + (double)is[0][1] * 0.5D;
         double d5 = (double)i2 + 0.5D + (double)is[0][2] * 0.5D;
         double d6 = (double)i + 0.5D + (double)is[1][0] * 0.5D;
         double d7 = (double)i1 + 0.5D + (double)is[1][1] * 0.5D;
         double d8 = (double)i2 + 0.5D + (double)is[1][2] * 0.5D;
         double d9 = d6 - d3;
         double d10 = (d7 - d4) * 2.0D;
         double d11 = d8 - d5;
         double d12;
         if(d9 == 0.0D) {
            d12 = d2 - (double)i2;
         } else if(d11 == 0.0D) {
            d12 = d - (double)i;
         } else {
            d12 = ((d - d3) * d9 + (d2 - d5) * d11) * 2.0D;
         }

         double d13 = d3 + d9 * d12;
         double d14 = d4 + d10 * d12;
         double d15 = d5 + d11 * d12;
         if(d10 < 0.0D) {
            ++d14;
         }

         if(d10 > 0.0D) {
            d14 += 0.5D;
         }

         return Vec3.of(d13, d14, d15);
      }
   }

   /**
    * Moves the point d3 blocks along the rail's start-to-end direction, not the entity's heading.
    * For example, shape 1 with d3 0.3 adds 0.3 to x. The height is adjusted when the point enters
    * a sloped end's neighbour, then projected through getPosAtRail.
    */
   public final Vec3 getPosAtRailOffset(double d, double d1, double d2, double d3) {
      int i = MathHelper.floorToInt(d);
      int i1 = MathHelper.floorToInt(d1);
      int i2 = MathHelper.floorToInt(d2);
      if(RailBaseBlock.isPassable(this.world, i, i1 - 1, i2)) {
         --i1;
      }

      Block block;
      if(!RailBaseBlock.isPlaceable(block = this.world.getBlockState(i, i1, i2))) {
         return null;
      } else {
         int i3 = this.world.getBlockMetadata(i, i1, i2);
         RailBaseBlock rail;
         if((rail = (RailBaseBlock)block).sticky) {
            i3 &= 7;
         }

         double d4 = (double)i1;
         if(i3 >= 2 && i3 <= 5) {
            d4 = (double)(i1 + 1);
         }

         int[][] is;
         double d5 = (double)(is = railOffsets[i3])[1][0] - (double)is[0][0];
         double d6 = (double)is[1][2] - (double)is[0][2];
         double sqrt = Math.sqrt(d5 * d5 + d6 * d6);
         double d7 = d5 / sqrt;
         double d8 = d6 / sqrt;
         double d9 = d + d7 * d3;
         double d10 = d2 + d8 * d3;
         if(is[0][1] != 0 && MathHelper.floorToInt(d9) - i == is[0][0] && MathHelper.floorToInt(d10) - i2 == is[0][2]) {
            d4 += (double)is[0][1];
         } else if(is[1][1] != 0 && MathHelper.floorToInt(d9) - i == is[1][0] && MathHelper.floorToInt(d10) - i2 == is[1][2]) {
            d4 += (double)is[1][1];
         }

         return this.getPosAtRail(d9, d4, d10);
      }
   }

   @Override
   public void entityInit() {
      this.dataWatcher.addObject(17, Integer.valueOf(0));
      this.dataWatcher.addObject(18, Integer.valueOf(1));
      this.dataWatcher.addObject(19, Float.valueOf(0.0F));
      this.dataWatcher.addObject(20, Integer.valueOf(0));
      this.dataWatcher.addObject(21, Integer.valueOf(6));
      this.dataWatcher.addObject(22, Byte.valueOf((byte)0));
   }

   @Override
   public final void pushAwayFrom(Entity other) {
      if(!this.world.isClientSide && other != this.riddenBy) {
         if(other instanceof LivingEntity && !(other instanceof AbstractPlayer) && !(other instanceof WanderingMobEntity) && getBoatPassengerCount() == 0 && this.motionX * this.motionX + this.motionZ * this.motionZ > 0.01D && this.riddenBy == null && other.ridingEntity == null) {
            other.mountEntity(this);
         }

         double d = other.posX - this.posX;
         double d1 = other.posZ - this.posZ;
         double d2;
         // Pairs closer than 0.01 horizontally are skipped. The push is the unit offset times
         // min(1, 1/distance) times 0.05. For example, at distance 2 each unit component is scaled
         // by 0.025.
         if((d2 = d * d + d1 * d1) >= 9.999999747378752E-5D) {
            double d3 = (double)MathHelper.sqrtToFloat(d2);
            double d4 = d / d3;
            double d5 = d1 / d3;
            double d6;
            if((d6 = 1.0D / d3) > 1.0D) {
               d6 = 1.0D;
            }

            double d7 = d4 * d6;
            double d8 = d5 * d6;
            double d9 = d7 * 0.10000000149011612D;
            double d10 = d8 * 0.10000000149011612D;
            double d11 = d9;
            double d12 = d10;
            double d13 = d11 * 0.5D;
            double d14 = d12 * 0.5D;
            if(other instanceof EntityBoat) {
               double abs;
               // Only neighbours within about 37 degrees of this yaw's axis, ahead or behind
               // (|cos| at least 0.8), exchange momentum; side contacts return.
               if((abs = Math.abs(Vec3.of(other.posX - this.posX, 0.0D, other.posZ - this.posZ).normalize().dot(Vec3.of((double)MathHelper.cos(this.rotationYaw * 3.1415927F / 180.0F), 0.0D, (double)MathHelper.fastSinRaw(this.rotationYaw * 3.1415927F / 180.0F)).normalize()))) < 0.800000011920929D) {
                  return;
               }

               double d15 = other.motionX + this.motionX;
               double d16 = other.motionZ + this.motionZ;
               // When only the other has count 2, this keeps 20% and takes the other's velocity.
               // When both or neither have 2, both keep 20% and share the mean velocity plus or
               // minus the push. When only this has 2, the roles swap.
               if(((EntityBoat)other).getBoatPassengerCount() == 2 && this.getBoatPassengerCount() != 2) {
                  this.motionX *= 0.20000000298023224D;
                  this.motionZ *= 0.20000000298023224D;
                  this.addVelocity(other.motionX - d13, 0.0D, other.motionZ - d14);
                  other.motionX *= 0.949999988079071D;
                  other.motionZ *= 0.949999988079071D;
               } else if(((EntityBoat)other).getBoatPassengerCount() == 2 || this.getBoatPassengerCount() != 2) {
                  double d17 = d15 / 2.0D;
                  double d18 = d16 / 2.0D;
                  this.motionX *= 0.20000000298023224D;
                  this.motionZ *= 0.20000000298023224D;
                  this.addVelocity(d17 - d13, 0.0D, d18 - d14);
                  other.motionX *= 0.20000000298023224D;
                  other.motionZ *= 0.20000000298023224D;
                  other.addVelocity(d17 + d13, 0.0D, d18 + d14);
               } else {
                  other.motionX *= 0.20000000298023224D;
                  other.motionZ *= 0.20000000298023224D;
                  other.addVelocity(this.motionX + d13, 0.0D, this.motionZ + d14);
                  this.motionX *= 0.949999988079071D;
                  this.motionZ *= 0.949999988079071D;
               }
            } else {
               // For other entities, this gets the full push backward and the other gets a quarter
               // of it forward. For example, d13 0.05 gives -0.05 and +0.0125.
               this.addVelocity(-d13, 0.0D, -d14);
               other.addVelocity(d13 / 4.0D, 0.0D, d14 / 4.0D);
            }
         }

      }
   }

   @Override
   public final BoundingBox getBoundingBox() {
      return null;
   }

   public EntityBoat(World world, double x, double y, double z) {
      this(world);
      this.setPosition(x, y, z);
      // Motion is zeroed and the previous positions equal the spawn point, so the first tick sees
      // no displacement and keeps the initial yaw.
      this.motionX = this.motionY = this.motionZ = 0.0D;
      this.prevPosX = x;
      this.prevPosY = y;
      this.prevPosZ = z;
   }

   @Override
   public final float getEyeHeight() {
      return 0.0F;
   }

   @Override
   public void readEntityFromNBT(NbtCompound tag) {
      // All three values load only under the flag key. The first write packs the saved block id
      // with the current offset. The second keeps that block and puts the saved offset in the high
      // bits. Each write sets the slot 22 flag. For example, block 12 and offset 3 give (3 << 16)
      // | 12.
      if(tag.hasKey(MessageTable.messages[91])) {
         int blockId = tag.getInt(MessageTable.messages[92]);
         EntityBoat boat = this;
         EntityBoat boat1 = this;
         this.dataWatcher.updateObject(20, Integer.valueOf(blockId & '\uffff' | boat.getBoatTypeId() << 16));
         boat.setRiding(true);
         int typeId = tag.getInt(MessageTable.messages[93]);
         EntityBoat boat2 = this;
         EntityBoat boat3 = this;
         this.dataWatcher.updateObject(20, Integer.valueOf(Block.getIdOf(boat2.getBoatBlock()) & '\uffff' | typeId << 16));
         boat2.setRiding(true);
         int boatType = tag.getInt(MessageTable.messages[94]);
         EntityBoat boat4 = this;
         EntityBoat boat5 = this;
         this.dataWatcher.updateObject(21, Integer.valueOf(boatType));
         boat4.setRiding(true);
      }

      // Type 8 is the NBT string tag; an empty name is not loaded.
      if(tag.hasKeyOfType(LiteralTable.literals[558], 8) && tag.getString(LiteralTable.literals[558]).length() > 0) {
         this.customName = tag.getString(LiteralTable.literals[558]);
      }

   }

   @Override
   public final void setVelocity(double x, double motionY, double z) {
      this.motionX = x;
      this.prevTargetX = x;
      this.motionY = motionY;
      this.prevMotionY = motionY;
      this.motionZ = z;
      this.prevTargetZ = z;
   }

   private void setRiding(boolean z) {
      // Always writes 1, whatever the argument.
      EntityBoat boat = this;
      this.dataWatcher.updateObject(22, Byte.valueOf((byte)1));
   }

   public final int getBoatTypeId() {
      return !this.isRidingBoat() ? this.getBoatTypeDefault() : this.dataWatcher.getInt(20) >> 16;
   }

   @Override
   public void setDead() {
      super.setDead();
   }

   @Override
   public final String getEntityName() {
      return this.customName != null?this.customName:super.getEntityName();
   }

   @Override
   public void writeEntityToNBT(NbtCompound tag) {
      // Written only while the flag is set, matching the hasKey gate in readEntityFromNBT.
      if(this.isRidingBoat()) {
         tag.putBoolean(MessageTable.messages[91], true);
         Block boatBlock;
         // An air block is saved as id 0.
         tag.putInt(MessageTable.messages[92], (boatBlock = this.getBoatBlock()).mapColor == Block2.air?0:Block.getIdOf(this.getBoatBlock()));
         tag.putInt(MessageTable.messages[93], this.getBoatTypeId());
         tag.putInt(MessageTable.messages[94], this.getBoatType());
      }

      if(this.customName != null && this.customName.length() > 0) {
         tag.putString(LiteralTable.literals[558], this.customName);
      }
   }

   public final float getDamageValue() {
      return this.dataWatcher.getFloat(19);
   }

   public static EntityBoat createByType(World world, double d, double d1, double d2, int i) {
      // 1–6 each pick a subclass; any other value, including 0 or a negative number, gives
      // SelectableEntity.
      switch(i) {
      case 1:
         return new MinecartRideable(world, d, d1, d2);
      case 2:
         return new SteeredEntity(world, d, d1, d2);
      case 3:
         return new MinecartTnt(world, d, d1, d2);
      case 4:
         return new SpawnerMinecartEntity(world, d, d1, d2);
      case 5:
         return new SpawnerEntity(world, d, d1, d2);
      case 6:
         return new TrackedEntity(world, d, d1, d2);
      default:
         return new SelectableEntity(world, d, d1, d2);
      }
   }

   private boolean isRidingBoat() {
      EntityBoat boat = this;
      return this.dataWatcher.getByte(22) == 1;
   }

   @Override
   public final boolean canBePushed() {
      return true;
   }

   @Override
   public final double getMountedYOffset() {
      // height times 0 is zero, so the result is always -0.3.
      return (double)this.height * 0.0D - 0.30000001192092896D;
   }

   public void interact(DamageSource source) {
      // Removes the entity and drops one stack at height 0, renamed when a custom name is set.
      this.setDead();
      ItemStack2 stack = new ItemStack2(SymbolRegistry.minecart, 1);
      if(this.customName != null) {
         stack.setDisplayName(this.customName);
      }

      this.entityDropItem(stack, 0.0F);
   }

   @Override
   public final boolean attackEntityFrom(DamageSource source, float f) {
      // On the client or after death, the call returns true without changing anything.
      if(!this.world.isClientSide && !super.dead) {
         EntityBoat boat = this;
         if(super.invulnerable) {
            return false;
         } else {
            this.setForwardDirection(-this.getForwardDirection());
            this.setTimeSinceHit(10);
            this.setBeenAttacked();
            // Damage grows by ten times the amount per hit. For example, three hits of 1.5 in
            // quick succession give 45, which is above 40, so the entity is removed.
            this.setDamageValue(this.getDamageValue() + f * 10.0F);
            int i;
            if((i = source.getEntity() instanceof AbstractPlayer && ((AbstractPlayer)source.getEntity()).abilities.creativeMode?1:0) != 0 || this.getDamageValue() > 40.0F) {
               if(this.riddenBy != null) {
                  this.riddenBy.mountEntity(this);
               }

               // A creative-mode attacker removes an unnamed entity without a drop; any other
               // removal goes through interact, which drops the item.
               if(i != 0 && !this.isEmpty2()) {
                  this.setDead();
               } else {
                  this.interact(source);
               }
            }

            return true;
         }
      } else {
         return true;
      }
   }

}
