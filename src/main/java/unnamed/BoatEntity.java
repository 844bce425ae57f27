/*
 * Simulates a rideable floating hull each tick. onUpdate decays the hit shake and damage, measures
 * how much of the hull sits in water, then branches. A client copy with windVelocity set eases
 * toward targets stored by setPositionAndRotation2. Otherwise the code applies buoyancy, rider
 * thrust, a speed cap, block clearing, movement, crash breakup and yaw turning. Hit time, shake
 * direction and damage live in data watcher slots 17, 18 and 19, so attackEntityFrom and
 * performHurtAnimation change values that the getters read back.
 */
package unnamed;

import java.util.List;

public class BoatEntity extends Entity {
   private BoatState state;
   private double lerpZ;
   /**
    * Thrust factor that onUpdate ramps between a floor of 0.07 and a ceiling of 0.35; it starts at
    * the floor.
    */
   private double speedMultiplier = 0.07D;
   /**
    * Ticks left to reach the lerp target. Each client tick covers 1/n of the remaining gap and
    * then decrements it; zero switches to free motion.
    */
   private int positionRotationIncrements;
   private double lerpX;
   private double lerpY;
   private double lerpYaw;
   private double lerpPitch;
   /**
    * prevMotionX, prevMotionY and boatVelocityZ hold the last setVelocity values, which
    * setPositionAndRotation2 copies back into motion.
    */
   private double prevMotionX;
   private double boatVelocityZ;
   private double prevMotionY;
   private PlayerProfileData profile;
   private IntPair2 pair;
   /**
    * When true, a client copy interpolates over 8 ticks and skips local physics. When false, it
    * runs the same physics as the server and only follows updates more than one block away.
    */
   public boolean windVelocity = true;

   public BoatEntity(World world) {
      super(world);
      this.preventEntitySpawning = true;
      this.setSize(1.5F, 0.6F);
      // Half the 0.6 height, so yOffset is 0.3. The position constructor adds it to the spawn
      // height.
      this.yOffset = this.height / 2.0F;
   }

   @Override
   public final boolean canTriggerWalking() {
      return false;
   }

   @Override
   public final void entityInit() {
      // 17: time since hit, 18: forward direction, 19: damage taken
      this.dataWatcher.addObject(17, Integer.valueOf(0));
      this.dataWatcher.addObject(18, Integer.valueOf(1));
      this.dataWatcher.addObject(19, Float.valueOf(0.0F));
   }

   @Override
   public final boolean canBeCollidedWith() {
      return true;
   }

   public BoatEntity(World world, double x, double y, double z) {
      this(world);
      // posY is raised by yOffset (0.3), but prevPosY keeps the raw y; onUpdate overwrites the
      // prev values on its first tick.
      this.setPosition(x, y + (double)this.yOffset, z);
      this.motionX = 0.0D;
      this.motionY = 0.0D;
      this.motionZ = 0.0D;
      this.prevPosX = x;
      this.prevPosY = y;
      this.prevPosZ = z;
   }

   @Override
   public final double getMountedYOffset() {
      // width times zero adds nothing, so the result is a constant of about -0.3 whatever the
      // size.
      return (double)this.width * 0.0D - 0.30000001192092896D;
   }

   @Override
   public final boolean attackEntityFrom(DamageSource source, float amount) {
      // Only this branch returns false; every other path reports the hit as handled.
      if(this.invulnerable) {
         return false;
      } else if(!this.world.isClientSide && !this.dead) {
         this.setForwardDirection(-this.getForwardDirection());
         this.setTimeSinceHit(10);
         // Each hit adds ten times its amount, while onUpdate removes 1 per tick. A 5-point hit
         // gives 50 and breaks the boat at once. A 3-point hit gives 30, so a second one must land
         // within about 20 ticks to pass 40.
         this.setDamageTaken(this.getDamageTaken() + amount * 10.0F);
         this.setBeenAttacked();
         // A creative-mode attacker breaks the boat on the first hit, and no boat item is dropped.
         boolean creative = source.getEntity() instanceof AbstractPlayer && ((AbstractPlayer)source.getEntity()).abilities.creativeMode;
         if(creative || this.getDamageTaken() > 40.0F) {
            if(this.riddenBy != null) {
               this.riddenBy.mountEntity(this);
            }

            if(!creative) {
               this.dropItemWithOffset(SymbolRegistry.boat, 1, 0.0F);
            }

            this.setDead();
         }

         return true;
      } else {
         return true;
      }
   }

   @Override
   public final void onUpdate() {
      super.onUpdate();
      // Both counters fall toward zero one step per tick, so the shake and stored damage fade on
      // their own.
      if(this.getTimeSinceHit() > 0) {
         this.setTimeSinceHit(this.getTimeSinceHit() - 1);
      }

      if(this.getDamageTaken() > 0.0F) {
         this.setDamageTaken(this.getDamageTaken() - 1.0F);
      }

      // The start-of-tick position is kept so the heading can be taken from the actual
      // displacement later in this tick.
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // share of the hull under water, counted in five slices
      double submerged = 0.0D;

      for(int slice = 0; slice < 5; ++slice) {
         // Each slice is a fifth of the box height, shifted down 0.125; with the 0.6 height that
         // is 0.12 per slice. Each slice touching water adds 0.2, so submerged runs from 0.0 to
         // 1.0 in steps of 0.2.
         double sliceMinY = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (double)slice / 5.0D - 0.125D;
         double sliceMaxY = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (double)(slice + 1) / 5.0D - 0.125D;
         BoundingBox sliceBox = BoundingBox.create(this.boundingBox.minX, sliceMinY, this.boundingBox.minZ, this.boundingBox.maxX, sliceMaxY, this.boundingBox.maxZ);
         if(this.world.isMaterialInBox(sliceBox, Block2.water)) {
            submerged += 0.2D;
         }
      }

      double speed;
      // speed is the horizontal speed before this tick's move, and it is reused for the ramp and
      // crash checks. Wake particles appear only above about 0.2625. Their count is 1 + speed*60
      // rounded up, so a speed of 0.3 gives 19.
      if((speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ)) > 0.26249999999999996D) {
         double cos = Math.cos((double)this.rotationYaw * 3.141592653589793D / 180.0D);
         double sin = Math.sin((double)this.rotationYaw * 3.141592653589793D / 180.0D);

         for(int i = 0; (double)i < 1.0D + speed * 60.0D; ++i) {
            double along = (double)(this.random.nextFloat() * 2.0F - 1.0F);
            double side = (double)(this.random.nextInt(2) * 2 - 1) * 0.7D;
            if(this.random.nextBoolean()) {
               // Side particles sit 0.7 out to either side and are spread 0.8 along the hull. The
               // else branch lines them up across a point one block ahead along the yaw.
               double particleX = this.posX - cos * along * 0.8D + sin * side;
               double particleZ = this.posZ - sin * along * 0.8D - cos * side;
               this.world.spawnParticle(LiteralStrings.literals[282], particleX, this.posY - 0.125D, particleZ, this.motionX, this.motionY, this.motionZ);
            } else {
               double particleX = this.posX + cos + sin * along * 0.7D;
               double particleZ = this.posZ + sin - cos * along * 0.7D;
               this.world.spawnParticle(LiteralStrings.literals[282], particleX, this.posY - 0.125D, particleZ, this.motionX, this.motionY, this.motionZ);
            }
         }
      }

      if(this.world.isClientSide && this.windVelocity) {
         if(this.positionRotationIncrements > 0) {
            // Moving 1/n of the remaining gap each tick lands exactly on the target after n ticks:
            // with 8, the first tick covers 1/8 and the last covers all that is left.
            double newX = this.posX + (this.lerpX - this.posX) / (double)this.positionRotationIncrements;
            double newY = this.posY + (this.lerpY - this.posY) / (double)this.positionRotationIncrements;
            double newZ = this.posZ + (this.lerpZ - this.posZ) / (double)this.positionRotationIncrements;
            // wrapDegrees picks the shorter way round, so 350 to 10 turns by 20 degrees, not 340.
            double yawDelta = MathHelper.wrapDegrees(this.lerpYaw - (double)this.rotationYaw);
            this.rotationYaw = (float)((double)this.rotationYaw + yawDelta / (double)this.positionRotationIncrements);
            this.rotationPitch = (float)((double)this.rotationPitch + (this.lerpPitch - (double)this.rotationPitch) / (double)this.positionRotationIncrements);
            --this.positionRotationIncrements;
            this.setPosition(newX, newY, newZ);
            this.setRotation(this.rotationYaw, this.rotationPitch);
         } else {
            // Once interpolation is done, the client dead-reckons on its motion, with the same
            // ground halving and drag as the physics branch.
            this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
            if(this.onGround) {
               this.motionX *= 0.5D;
               this.motionY *= 0.5D;
               this.motionZ *= 0.5D;
            }

            this.motionX *= 0.9900000095367432D;
            this.motionY *= 0.949999988079071D;
            this.motionZ *= 0.9900000095367432D;
         }

      } else {
         // Below full immersion the lift is (2*submerged - 1)*0.04. So 0 gives -0.04, 0.4 gives
         // -0.008 and 0.6 gives +0.008, and the hull settles about half under. Fully submerged,
         // falling speed is halved and 0.007 is added.
         if(submerged < 1.0D) {
            this.motionY += (submerged * 2.0D - 1.0D) * 0.03999999910593033D;
         } else {
            if(this.motionY < 0.0D) {
               this.motionY /= 2.0D;
            }

            this.motionY += 0.007000000216066837D;
         }

         if(this.riddenBy != null && this.riddenBy instanceof LivingEntity) {
            LivingEntity rider = (LivingEntity)this.riddenBy;
            // The push follows the rider's yaw turned by moveStrafing * 90 degrees and scales with
            // speedMultiplier and moveForward.
            float heading = this.riddenBy.rotationYaw + -rider.moveStrafing * 90.0F;
            // At the 0.07 floor with moveForward at 1, the push is 0.0035 per tick.
            this.motionX += -Math.sin(heading * 3.1415927F / 180.0F) * this.speedMultiplier * rider.moveForward * 0.05000000074505806D;
            this.motionZ += Math.cos(heading * 3.1415927F / 180.0F) * this.speedMultiplier * rider.moveForward * 0.05000000074505806D;
         }

         double newSpeed;
         // Scaling both components keeps the direction and caps horizontal speed at 0.35; a speed
         // of 0.5 gives a scale of 0.7.
         if((newSpeed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ)) > 0.35D) {
            double scale = 0.35D / newSpeed;
            this.motionX *= scale;
            this.motionZ *= scale;
            newSpeed = 0.35D;
         }

         // Going faster than at the start of the tick moves the multiplier 1/35 of the way toward
         // 0.35; otherwise it decays 1/35 of the way toward 0.07. From 0.07 the first rise gives
         // 0.078.
         if(newSpeed > speed && this.speedMultiplier < 0.35D) {
            this.speedMultiplier += (0.35D - this.speedMultiplier) / 35.0D;
            if(this.speedMultiplier > 0.35D) {
               this.speedMultiplier = 0.35D;
            }
         } else {
            this.speedMultiplier -= (this.speedMultiplier - 0.07D) / 35.0D;
            if(this.speedMultiplier < 0.07D) {
               this.speedMultiplier = 0.07D;
            }
         }

         // break lily pads and snow layers at the four corners of the hull
         for(int corner = 0; corner < 4; ++corner) {
            // corner % 2 and corner / 2 each pick an offset of -0.4 or +0.4, giving four points
            // under the hull. Each point is checked at the boat's block row and the row above.
            int blockX = MathHelper.floorToInt(this.posX + ((double)(corner % 2) - 0.5D) * 0.8D);
            int blockZ = MathHelper.floorToInt(this.posZ + ((double)(corner / 2) - 0.5D) * 0.8D);

            for(int layer = 0; layer < 2; ++layer) {
               int blockY = MathHelper.floorToInt(this.posY) + layer;
               Block block;
               if((block = this.world.getBlockState(blockX, blockY, blockZ)) == Blocks.waterlily) {
                  this.world.setBlockDefault(blockX, blockY, blockZ);
                  this.horizontalCollision = false;
               } else if(block == Blocks.snow) {
                  this.world.breakBlock(blockX, blockY, blockZ, true);
                  this.horizontalCollision = false;
               }
            }
         }

         // Contact with the ground halves all motion before the move, on top of the drag applied
         // afterwards.
         if(this.onGround) {
            this.motionX *= 0.5D;
            this.motionY *= 0.5D;
            this.motionZ *= 0.5D;
         }

         this.moveEntity(this.motionX, this.motionY, this.motionZ);
         // A collision while the start-of-tick speed exceeds 0.2 wrecks the boat on the server,
         // dropping three planks and two sticks instead of a boat item. Drag is skipped on that
         // tick.
         if(this.horizontalCollision && speed > 0.2D) {
            if(!this.world.isClientSide && !this.dead) {
               this.setDead();

               for(int i = 0; i < 3; ++i) {
                  this.dropItemWithOffset(Actor.wrap(Blocks.planks), 1, 0.0F);
               }

               for(int i = 0; i < 2; ++i) {
                  this.dropItemWithOffset(SymbolRegistry.stick, 1, 0.0F);
               }
            }
         } else {
            this.motionX *= 0.9900000095367432D;
            this.motionY *= 0.949999988079071D;
            this.motionZ *= 0.9900000095367432D;
         }

         this.rotationPitch = 0.0F;
         double targetYaw = (double)this.rotationYaw;
         double dx = this.prevPosX - this.posX;
         double dz = this.prevPosZ - this.posZ;
         // The heading follows the displacement from the current position back to the previous
         // one, so it points opposite the travel. It only changes when the move exceeds about
         // 0.032 blocks (0.001 squared), which keeps a boat at rest from spinning.
         if(dx * dx + dz * dz > 0.001D) {
            targetYaw = (double)((float)(Math.atan2(dz, dx) * 180.0D / 3.141592653589793D));
         }

         double yawDelta;
         // Turning is limited to 20 degrees per tick, so a 90 degree change of course takes five
         // ticks.
         if((yawDelta = MathHelper.wrapDegrees(targetYaw - (double)this.rotationYaw)) > 20.0D) {
            yawDelta = 20.0D;
         }

         if(yawDelta < -20.0D) {
            yawDelta = -20.0D;
         }

         this.rotationYaw = (float)((double)this.rotationYaw + yawDelta);
         this.setRotation(this.rotationYaw, this.rotationPitch);
         if(!this.world.isClientSide) {
            // Only other collidable boats within a 0.2 margin are pushed, never the rider.
            List nearby = this.world.getCollidingEntities(this, this.boundingBox.expand(0.20000000298023224D, 0.0D, 0.20000000298023224D), null);
            if(nearby != null && !nearby.isEmpty()) {
               for(int i = 0; i < nearby.size(); ++i) {
                  Entity other;
                  if((other = (Entity)nearby.get(i)) != this.riddenBy && other.canBeCollidedWith() && other instanceof BoatEntity) {
                     other.pushAwayFrom(this);
                  }
               }
            }

            // Dropping the reference to a dead rider frees the seat for interact.
            if(this.riddenBy != null && this.riddenBy.dead) {
               this.riddenBy = null;
            }

         }
      }
   }

   @Override
   public final void updateRiddenOffset() {
      if(this.riddenBy != null) {
         // The rider sits 0.4 blocks along the yaw direction. The height adds getMountedYOffset
         // and the rider's own offset to posY.
         double offsetX = Math.cos((double)this.rotationYaw * 3.141592653589793D / 180.0D) * 0.4D;
         double offsetZ = Math.sin((double)this.rotationYaw * 3.141592653589793D / 180.0D) * 0.4D;
         this.riddenBy.setPosition(this.posX + offsetX, this.posY + this.getMountedYOffset() + this.riddenBy.getYOffset(), this.posZ + offsetZ);
      }

   }

   /**
    * Each private setter writes one watcher slot that the matching public getter reads.
    */
   private void setForwardDirection(int direction) {
      this.dataWatcher.updateObject(18, Integer.valueOf(direction));
   }

   private void setTimeSinceHit(int ticks) {
      this.dataWatcher.updateObject(17, Integer.valueOf(ticks));
   }

   private void setDamageTaken(float damage) {
      this.dataWatcher.updateObject(19, Float.valueOf(damage));
   }

   @Override
   public final BoundingBox getCollisionBox(Entity entity) {
      // The other entity's own box is returned, not one derived from the boat.
      return entity.boundingBox;
   }

   @Override
   public final BoundingBox getBoundingBox() {
      return this.boundingBox;
   }

   @Override
   public final float getEyeHeight() {
      return 0.0F;
   }

   @Override
   public final boolean interact(AbstractPlayer player) {
      // A boat already ridden by a different player ignores the click but still reports it
      // handled. Otherwise the server calls mountEntity, including for the current rider.
      if(this.riddenBy != null && this.riddenBy instanceof AbstractPlayer && this.riddenBy != player) {
         return true;
      } else {
         if(!this.world.isClientSide) {
            player.mountEntity(this);
         }

         return true;
      }
   }

   @Override
   public final void readEntityFromNBT(NbtCompound tag) {
   }

   @Override
   public final void updateFallState(double distance, boolean hitGround) {
      int blockX = MathHelper.floorToInt(this.posX);
      int blockY = MathHelper.floorToInt(this.posY);
      int blockZ = MathHelper.floorToInt(this.posZ);
      // Landing after more than 3 blocks of fall wrecks the boat into planks and sticks.
      // fallDistance is reset only in that case.
      if(hitGround) {
         if(this.fallDistance > 3.0F) {
            this.fall(this.fallDistance);
            if(!this.world.isClientSide && !this.dead) {
               this.setDead();

               for(int i = 0; i < 3; ++i) {
                  this.dropItemWithOffset(Actor.wrap(Blocks.planks), 1, 0.0F);
               }

               for(int i = 0; i < 2; ++i) {
                  this.dropItemWithOffset(SymbolRegistry.stick, 1, 0.0F);
               }
            }

            this.fallDistance = 0.0F;
         }
      } else {
         Block below;
         // Downward moves (negative distance) add to fallDistance only while the block below does
         // not have water's map color.
         if((below = this.world.getBlockState(blockX, blockY - 1, blockZ)).mapColor != Block2.water && distance < 0.0D) {
            this.fallDistance = (float)((double)this.fallDistance - distance);
         }
      }

   }

   @Override
   public final void setVelocity(double x, double y, double z) {
      this.motionX = x;
      this.prevMotionX = x;
      this.motionY = y;
      this.prevMotionY = y;
      this.motionZ = z;
      this.boatVelocityZ = z;
   }

   /**
    * The three getters read watcher slots 17, 18 and 19, which onUpdate and attackEntityFrom
    * update.
    */
   public final int getTimeSinceHit() {
      return this.dataWatcher.getInt(17);
   }

   public final int getForwardDirection() {
      return this.dataWatcher.getInt(18);
   }

   public final float getDamageTaken() {
      return this.dataWatcher.getFloat(19);
   }

   @Override
   public final boolean isEntityAlive() {
      return !this.dead;
   }

   @Override
   public final void performHurtAnimation() {
      // Flips the shake direction, restarts the 10-tick timer and multiplies the stored damage by
      // 11, so 3 becomes 33.
      this.setForwardDirection(-this.getForwardDirection());
      this.setTimeSinceHit(10);
      this.setDamageTaken(this.getDamageTaken() * 11.0F);
   }

   @Override
   public final void writeEntityToNBT(NbtCompound tag) {
   }

   @Override
   public final void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int increments) {
      // With windVelocity, each update starts an 8-tick glide. Without it, updates within one
      // block (squared distance at most 1) are ignored and larger ones are reached in 3 ticks.
      if(this.windVelocity) {
         this.positionRotationIncrements = 8;
      } else {
         double dx = x - this.posX;
         double dy = y - this.posY;
         double dz = z - this.posZ;
         if(dx * dx + dy * dy + dz * dz <= 1.0D) {
            return;
         }

         this.positionRotationIncrements = 3;
      }

      this.lerpX = x;
      this.lerpY = y;
      this.lerpZ = z;
      this.lerpYaw = (double)yaw;
      this.lerpPitch = (double)pitch;
      // Motion is reset to the velocity last passed to setVelocity, so interpolation does not mix
      // with stale local motion.
      this.motionX = this.prevMotionX;
      this.motionY = this.prevMotionY;
      this.motionZ = this.boatVelocityZ;
   }
}
