package unnamed;

import java.util.List;

public class EntityArrow extends Entity implements Projectile {
   private int xTile;
   private int yTile;
   private int zTile;
   private Block hookedEntity;
   private int inTileData;
   public boolean inGround;
   public Entity angler;
   public int inTileState;
   public int ticksCatchable;
   private int idleTicks;
   private int ticksInGround;
   private ProfileListType profileType;
   private ChunkHolder displayListCache;
   private Actor rodItem;
   private NameProtect optionsScreen;
   public int lureLevel;
   public double bobScale = 2.0;

   @Override
   public final void onCollideWithPlayer(AbstractPlayer player) {
      if (!this.world.isClientSide && this.inGround && this.ticksCatchable <= 0) {
         // Pickup depends on inTileState. With 1, any player may pick it up, subject to the rod
         // check below. With 2, only players with allowFlying may. Any other value blocks pickup.
         // The && binds tighter than ||.
         boolean canPickUp = this.inTileState == 1 || this.inTileState == 2 && player.abilities.allowFlying;
         if (this.inTileState == 1
            && !player.inventory.addItem(new ItemStack2(SymbolRegistry.arrow, 1))) {
            canPickUp = false;
         }

         if (canPickUp) {
            // The pitch factor runs from 0.3 to 1.7, doubled to 0.6 to 3.4.
            this.playSound(StringTable5.stringTable[665], 0.2F, ((this.random.nextFloat() - this.random.nextFloat()) * 0.7F + 1.0F) * 2.0F);
            player.onItemPickup(this, 1);
            this.setDead();
         }
      }
   }

   @Override
   public final boolean canAttackWithItem() {
      return false;
   }

   @Override
   public final void readEntityFromNBT(NbtCompound nbt) {
      this.zTile = nbt.getShort(StringPool.strings[894]);
      this.xTile = nbt.getShort(StringPool.strings[895]);
      this.yTile = nbt.getShort(StringPool.strings[896]);
      this.ticksInGround = nbt.getShort(StringConstants2.stringTable[496]);
      // Masking with 255 undoes the signed byte cast in writeEntityToNBT, so ids 128 to 255
      // round-trip. A stored -56 reads back as 200.
      this.hookedEntity = Block.getById(nbt.getByte(StringPool.strings[897]) & 255);
      this.inTileData = nbt.getByte(StringConstants2.stringTable[497]) & 255;
      this.ticksCatchable = nbt.getByte(ErrorStrings.messages[281]) & 255;
      this.inGround = nbt.getByte(StringPool.strings[898]) == 1;
      if (nbt.hasKey(StringTable2.table[1006], 99)) {
         this.bobScale = nbt.getDouble(StringTable2.table[1006]);
      }

      // Prefer the byte key. Otherwise map the boolean key to 1 or 0. If neither key is present,
      // inTileState keeps its constructed value.
      if (nbt.hasKey(StringConstants2.stringTable[498], 99)) {
         this.inTileState = nbt.getByte(StringConstants2.stringTable[498]);
      } else if (nbt.hasKey(ErrorStrings.messages[460], 99)) {
         this.inTileState = nbt.getBoolean(ErrorStrings.messages[460]) ? 1 : 0;
      }
   }

   @Override
   public final void shoot(double x, double y, double z, float velocity, float inaccuracy) {
      // The direction must be non-zero. A zero vector makes every component NaN.
      float length = MathHelper.sqrtDouble(
         x * x + y * y + z * z
      );
      x /= length;
      y /= length;
      z /= length;
      // Each axis gets Gaussian jitter of 0.0075 × inaccuracy, with a random sign, added to the
      // unit direction. Because it is added before scaling by velocity, the spread grows with
      // speed.
      x += this.random.nextGaussian() * (this.random.nextBoolean() ? -1 : 1) * 0.0075F * inaccuracy;
      y += this.random.nextGaussian() * (this.random.nextBoolean() ? -1 : 1) * 0.0075F * inaccuracy;
      z += this.random.nextGaussian() * (this.random.nextBoolean() ? -1 : 1) * 0.0075F * inaccuracy;
      x *= velocity;
      y *= velocity;
      z *= velocity;
      this.motionX = x;
      this.motionY = y;
      this.motionZ = z;
      float horizontal = MathHelper.sqrtDouble(x * x + z * z);
      // Setting prev too means the first frame has no rotation to interpolate from.
      this.rotationYaw = this.prevRotationYaw = (float)(Math.atan2(x, z) * 180.0 / Math.PI);
      this.rotationPitch = this.prevRotationPitch = (float)(Math.atan2(y, horizontal) * 180.0 / Math.PI);
      this.ticksInGround = 0;
   }

   @Override
   public final float getCollisionBorderSize() {
      return 0.0F;
   }

   public final void setInWater(boolean flag) {
      // Slot 16 bit 0 is the flag that isCritical reads. The other bits are preserved, and -2
      // clears only bit 0.
      byte flags = this.dataWatcher.getByte(16);
      if (flag) {
         this.dataWatcher.updateObject(16, (byte)(flags | 1));
      } else {
         this.dataWatcher.updateObject(16, (byte)(flags & -2));
      }
   }

   @Override
   public final void setPositionAndRotation2(
      double x, double y, double z, float yaw, float pitch, int increments
   ) {
      this.setPosition(x, y, z);
      this.setRotation(yaw, pitch);
   }

   public EntityArrow(World world) {
      super(world);
      this.xTile = -1;
      this.yTile = -1;
      this.zTile = -1;
      this.bobScale = 2.0;
      this.renderDistanceWeight = 10.0;
      this.setSize(0.5F, 0.5F);
   }

   @Override
   public final void entityInit() {
      // Slot 16 must be registered here before setInWater or isCritical read it.
      this.dataWatcher.addObject(16, (byte)0);
   }

   @Override
   public final void setVelocity(double x, double y, double z) {
      this.motionX = x;
      this.motionY = y;
      this.motionZ = z;
      // Rotation is derived only while both previous angles are still zero. Later calls change
      // velocity alone.
      if (this.prevRotationPitch == 0.0F && this.prevRotationYaw == 0.0F) {
         float horizontal = MathHelper.sqrtDouble(
            x * x + z * z
         );
         this.rotationYaw = this.prevRotationYaw = (float)(Math.atan2(x, z) * 180.0 / Math.PI);
         this.rotationPitch = this.prevRotationPitch = (float)(Math.atan2(y, horizontal) * 180.0 / Math.PI);
         this.prevRotationPitch = this.rotationPitch;
         this.prevRotationYaw = this.rotationYaw;
         this.setPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
         this.ticksInGround = 0;
      }
   }

   public EntityArrow(World world, LivingEntity shooter, float velocity) {
      super(world);
      this.xTile = -1;
      this.yTile = -1;
      this.zTile = -1;
      this.bobScale = 2.0;
      this.renderDistanceWeight = 10.0;
      this.angler = shooter;
      // Only player shooters get inTileState 1. Others keep 0, which never allows pickup.
      if (shooter instanceof AbstractPlayer) {
         this.inTileState = 1;
      }

      this.setSize(0.5F, 0.5F);
      this.setPositionAndRotation(
         shooter.posX,
         shooter.posY + shooter.getEyeHeight(),
         shooter.posZ,
         shooter.rotationYaw,
         shooter.rotationPitch
      );
      // Start 0.16 to the side of the eye position and 0.1 below it.
      this.posX -= (double)(MathHelper.cos(this.rotationYaw / 180.0F * 3.1415927F) * 0.16F);
      this.posY -= 0.1F;
      this.posZ -= (double)(MathHelper.sin(this.rotationYaw / 180.0F * 3.1415927F) * 0.16F);
      this.setPosition(this.posX, this.posY, this.posZ);
      this.yOffset = 0.0F;
      // The unit direction comes from yaw and pitch. Yaw 0 with pitch 0 gives (0, 0, 1).
      this.motionX = -MathHelper.sin(this.rotationYaw / 180.0F * 3.1415927F) * MathHelper.cos(this.rotationPitch / 180.0F * 3.1415927F);
      this.motionZ = MathHelper.cos(this.rotationYaw / 180.0F * 3.1415927F) * MathHelper.cos(this.rotationPitch / 180.0F * 3.1415927F);
      this.motionY = -MathHelper.sin(this.rotationPitch / 180.0F * 3.1415927F);
      // Throw at 1.5 times the given velocity with inaccuracy 1.
      this.shoot(this.motionX, this.motionY, this.motionZ, velocity * 1.5F, 1.0F);
   }

   @Override
   public final boolean canTriggerWalking() {
      return false;
   }

   public EntityArrow(World world, double x, double y, double z) {
      super(world);
      this.xTile = -1;
      this.yTile = -1;
      this.zTile = -1;
      this.bobScale = 2.0;
      this.renderDistanceWeight = 10.0;
      this.setSize(0.5F, 0.5F);
      this.setPosition(x, y, z);
      this.yOffset = 0.0F;
   }

   private boolean isCritical() {
      byte flags;
      return ((flags = this.dataWatcher.getByte(16)) & 1) != 0;
   }

   public EntityArrow(World world, LivingEntity shooter, LivingEntity target, float velocity, float inaccuracy) {
      super(world);
      this.xTile = -1;
      this.yTile = -1;
      this.zTile = -1;
      this.bobScale = 2.0;
      this.renderDistanceWeight = 10.0;
      this.angler = shooter;
      if (shooter instanceof AbstractPlayer) {
         this.inTileState = 1;
      }

      // The aim point is one third of the target's height above its bounding-box bottom.
      this.posY = shooter.posY + shooter.getEyeHeight() - 0.1F;
      double dx = target.posX - shooter.posX;
      double dy = target.boundingBox.minY + target.height / 3.0F - this.posY;
      double dz = target.posZ - shooter.posZ;
      double distance = MathHelper.sqrtDouble(dx * dx + dz * dz);
      // When the target is directly above or below (horizontal distance under 1e-7), no rotation
      // or velocity is set. This avoids dividing by a zero distance.
      if (distance >= 1.0E-7) {
         float yaw = (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
         float pitch = (float)(-(Math.atan2(dy, distance) * 180.0 / Math.PI));
         this.setPositionAndRotation(
            shooter.posX + dx / distance,
            this.posY,
            shooter.posZ + dz / distance,
            yaw,
            pitch
         );
         this.yOffset = 0.0F;
         // The aim is raised by 0.2 per block of horizontal distance. A 10-block shot adds 2.0 to
         // dy.
         float lift = (float)distance * 0.2F;
         this.shoot(dx, dy + lift, dz, velocity, inaccuracy);
      }
   }

   @Override
   public final void writeEntityToNBT(NbtCompound nbt) {
      nbt.setShort(StringPool.strings[894], (short)this.zTile);
      nbt.setShort(StringPool.strings[895], (short)this.xTile);
      nbt.setShort(StringPool.strings[896], (short)this.yTile);
      nbt.setShort(StringConstants2.stringTable[496], (short)this.ticksInGround);
      nbt.setByte(StringPool.strings[897], (byte)Block.getIdFromBlock(this.hookedEntity));
      nbt.setByte(StringConstants2.stringTable[497], (byte)this.inTileData);
      nbt.setByte(ErrorStrings.messages[281], (byte)this.ticksCatchable);
      nbt.setByte(StringPool.strings[898], (byte)(this.inGround ? 1 : 0));
      nbt.setByte(StringConstants2.stringTable[498], (byte)this.inTileState);
      nbt.setDouble(StringTable2.table[1006], this.bobScale);
   }

   @Override
   public final void onUpdate() {
      super.onUpdate();
      // On the first tick, derive rotation from velocity if none has been set yet.
      if (this.prevRotationPitch == 0.0F && this.prevRotationYaw == 0.0F) {
         float horizontal = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
         this.rotationYaw = this.prevRotationYaw = (float)(Math.atan2(this.motionX, this.motionZ) * 180.0 / Math.PI);
         this.rotationPitch = this.prevRotationPitch = (float)(Math.atan2(this.motionY, horizontal) * 180.0 / Math.PI);
      }

      // zTile holds the hit's X, xTile its Y and yTile its Z, as the block-hit branch stores them.
      // Every world call passes them in that order, so any rename must keep the pairing.
      Block block = this.world.getBlockState(this.zTile, this.xTile, this.yTile);
      Block currentBlock = block;
      Block sameBlock = block;
      if (block.material != Block2.air) {
         currentBlock.onBlockRemoved((BlockAccess)this.world, this.zTile, this.xTile, this.yTile);
         BoundingBox shape;
         if ((shape = currentBlock.getShape(this.world, this.zTile, this.xTile, this.yTile)) != null
            && shape.containsBox(Vec3.of(this.posX, this.posY, this.posZ))) {
            this.inGround = true;
         }
      }

      if (this.ticksCatchable > 0) {
         this.ticksCatchable--;
      }

      if (this.inGround) {
         int metadata = this.world.getBlockMetadata(this.zTile, this.xTile, this.yTile);
         // The hook stays lodged only while both the block and its metadata are unchanged. The
         // check uses == 1200, so removal fires once, on that tick. The return skips all movement.
         if (currentBlock == this.hookedEntity && metadata == this.inTileData) {
            this.ticksInGround++;
            if (this.ticksInGround == 1200) {
               this.setDead();
            }

            return;
         }

         this.inGround = false;
         // Once the block changes, the hook is released and each axis keeps a random 0 to 20% of
         // its speed.
         this.motionX *= this.random.nextFloat() * 0.2F;
         this.motionY *= this.random.nextFloat() * 0.2F;
         this.motionZ *= this.random.nextFloat() * 0.2F;
         this.ticksInGround = 0;
         this.idleTicks = 0;
      } else {
         this.idleTicks++;
         Vec3 start = Vec3.of(this.posX, this.posY, this.posZ);
         Vec3 end = Vec3.of(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
         RegionEntry hit = this.world.rayTraceBlocks(start, end, false, true, false);
         start = Vec3.of(this.posX, this.posY, this.posZ);
         end = Vec3.of(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
         if (hit != null) {
            // Trim the entity search segment at the block hit, so entities behind a wall are
            // ignored.
            end = Vec3.of(hit.source.x, hit.source.y, hit.source.z);
         }

         Entity hitEntity = null;
         List<?> candidates = this.world
            .getCollidingEntities(this, this.boundingBox.addCoord(this.motionX, this.motionY, this.motionZ).expand(1.0, 1.0, 1.0), null);
         double closestDistance = 0.0;

         for (int index = 0; index < candidates.size(); index++) {
            Entity candidate = (Entity)candidates.get(index);
            if (candidate.canBeCollidedWith()
               && (candidate != this.angler || this.idleTicks >= 5)) {
               BoundingBox expandedBox = candidate.boundingBox.expand(0.3F, 0.3F, 0.3F);
               RegionEntry intercept = expandedBox.rayTrace(start, end);
               if (intercept != null) {
                  double distance = start.distanceTo(intercept.source);
                  // A closestDistance of 0.0 also means no hit yet, so an intercept at distance
                  // zero can still be replaced by a later candidate.
                  if (distance < closestDistance || closestDistance == 0.0) {
                     hitEntity = candidate;
                     closestDistance = distance;
                  }
               }
            }
         }

         if (hitEntity != null) {
            // An entity hit overrides any block hit.
            hit = new RegionEntry(hitEntity);
         }

         if (hit != null
            && hit.type != null
            && hit.type instanceof AbstractPlayer) {
            AbstractPlayer hitPlayer = (AbstractPlayer)hit.type;
            if (hitPlayer.abilities.invulnerable
               || this.angler instanceof AbstractPlayer && !((AbstractPlayer)this.angler).canAttackPlayer(hitPlayer)) {
               hit = null;
            }
         }

         if (hit != null) {
            if (hit.type != null) {
               float speed = MathHelper.sqrtDouble(
                  this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ
               );
               // Damage is floor(speed × bobScale). A speed of 3.0 with the default 2.0 gives 6.
               // When critical, it adds nextInt(6 / 2 + 2), which is 0 to 4 more.
               int damage = MathHelper.floorDouble((double)speed * this.bobScale);
               if (this.isCritical()) {
                  damage += this.random.nextInt(damage / 2 + 2);
               }

               DamageSource damageSource;
               if (this.angler == null) {
                  damageSource = DamageSource.indirectProjectile(this, this);
               } else {
                  damageSource = DamageSource.indirectProjectile(this, this.angler);
               }

               // Only a burning arrow (a flame bow's, or one a skeleton set on fire) sets fire, and
               // never on a SilverfishEntity. It happens before the attack, even if the attack is refused.
               if (this.isBurning() && !(hit.type instanceof SilverfishEntity)) {
                  hit.type.setFire(5);
               }

               if (hit.type.attackEntityFrom(damageSource, damage)) {
                  if (hit.type instanceof LivingEntity) {
                     LivingEntity living = (LivingEntity)hit.type;
                     if (!this.world.isClientSide) {
                        living.setAbsorptionAmount(living.getAbsorptionAmount() + 1);
                     }

                     // Knockback is the unit horizontal direction times lureLevel × 0.6, plus 0.1
                     // upward. The speed > 0 check avoids dividing by zero.
                     if (this.lureLevel > 0) {
                        float horizontalSpeed = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
                        if (horizontalSpeed > 0.0F) {
                           hit.type
                              .addVelocity(
                                 this.motionX
                                    * this.lureLevel
                                    * 0.6F
                                    / horizontalSpeed,
                                 0.1,
                                 this.motionZ
                                    * this.lureLevel
                                    * 0.6F
                                    / horizontalSpeed
                              );
                        }
                     }

                     if (this.angler != null && this.angler instanceof LivingEntity) {
                        EnchantmentHelper.applyEntityEnchantments(living, this.angler);
                        EnchantmentHelper.applyEnchantmentsTo((LivingEntity)this.angler, living);
                     }

                     // When the hook hits a player other than a ServerPlayer angler, a packet is
                     // queued to that angler.
                     if (this.angler != null
                        && hit.type != this.angler
                        && hit.type instanceof AbstractPlayer
                        && this.angler instanceof ServerPlayer) {
                        ((ServerPlayer)this.angler)
                           .netHandler
                           .sendPacket(new TypedWeightedItem(6, 0.0F));
                     }
                  }

                  this.playSound(
                     LiteralStrings.literals[117],
                     1.0F,
                     1.2F / (this.random.nextFloat() * 0.2F + 0.9F)
                  );
                  // A SilverfishEntity hit leaves the hook alive.
                  if (!(hit.type instanceof SilverfishEntity)) {
                     this.setDead();
                  }
               } else {
                  // On a rejected attack, reverse at 10% speed and turn around. Resetting
                  // idleTicks lets the angler be skipped for another 5 ticks.
                  this.motionX *= -0.1F;
                  this.motionY *= -0.1F;
                  this.motionZ *= -0.1F;
                  this.rotationYaw += 180.0F;
                  this.prevRotationYaw += 180.0F;
                  this.idleTicks = 0;
               }
            } else {
               this.zTile = hit.x;
               this.xTile = hit.y;
               this.yTile = hit.width;
               this.hookedEntity = this.world.getBlockState(this.zTile, this.xTile, this.yTile);
               this.inTileData = this.world.getBlockMetadata(this.zTile, this.xTile, this.yTile);
               this.motionX = (float)(hit.source.x - this.posX);
               this.motionY = (float)(hit.source.y - this.posY);
               this.motionZ = (float)(hit.source.z - this.posZ);
               float length = MathHelper.sqrtDouble(
                  this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ
               );
               // Back off 0.05 along the travel direction so the hook rests just short of the hit
               // point.
               this.posX -= this.motionX / length * 0.05F;
               this.posY -= this.motionY / length * 0.05F;
               this.posZ -= this.motionZ / length * 0.05F;
               this.playSound(
                  LiteralStrings.literals[117],
                  1.0F,
                  1.2F / (this.random.nextFloat() * 0.2F + 0.9F)
               );
               this.inGround = true;
               // onCollideWithPlayer refuses pickup for the next 7 ticks.
               this.ticksCatchable = 7;
               // Landing clears bit 0 of slot 16, which ends the critical state.
               this.setInWater(false);
               Block blockHit;
               if ((blockHit = this.hookedEntity).material != Block2.air) {
                  this.hookedEntity
                     .onEntityCollided(this.world, this.zTile, this.xTile, this.yTile, this);
               }
            }
         }

         float horizontal;
         if (this.isCritical()) {
            for (int step = 0; step < 4; step++) {
               // Four critical particles are placed at 0, 0.25, 0.5 and 0.75 of this tick's
               // movement.
               float fraction = step / 4.0F;
               this.world
                  .spawnParticle(
                     LiteralStrings2.literals[238],
                     this.posX + this.motionX * fraction,
                     this.posY + this.motionY * fraction,
                     this.posZ + this.motionZ * fraction,
                     -this.motionX,
                     -this.motionY + 0.2,
                     -this.motionZ
                  );
            }
         }

         this.posX += this.motionX;
         this.posY += this.motionY;
         this.posZ += this.motionZ;
         horizontal = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
         this.rotationYaw = (float)(Math.atan2(this.motionX, this.motionZ) * 180.0 / Math.PI);
         this.rotationPitch = (float)(Math.atan2(this.motionY, horizontal) * 180.0 / Math.PI);

         // Shift the previous angles by whole turns so each difference lies in [-180, 180) before
         // easing. For example, prev 170 and new -170 give a difference of -340, so prev becomes
         // -190 and the eased yaw is -190 + 20 × 0.2 = -186.
         while (this.rotationPitch - this.prevRotationPitch < -180.0F) {
            this.prevRotationPitch -= 360.0F;
         }

         while (this.rotationPitch - this.prevRotationPitch >= 180.0F) {
            this.prevRotationPitch += 360.0F;
         }

         while (this.rotationYaw - this.prevRotationYaw < -180.0F) {
            this.prevRotationYaw -= 360.0F;
         }

         while (this.rotationYaw - this.prevRotationYaw >= 180.0F) {
            this.prevRotationYaw += 360.0F;
         }

         this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
         this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;
         // Drag is 0.99 in air and 0.8 in water. Gravity of 0.05 is applied after drag.
         float drag = 0.99F;
         if (this.isInWater()) {
            for (int step = 0; step < 4; step++) {
               float offset = 0.25F;
               this.world
                  .spawnParticle(
                     LiteralStrings2.literals[140],
                     this.posX - this.motionX * offset,
                     this.posY - this.motionY * offset,
                     this.posZ - this.motionZ * offset,
                     this.motionX,
                     this.motionY,
                     this.motionZ
                  );
            }

            drag = 0.8F;
         }

         if (this.isWet()) {
            this.fireTicks = 0;
         }

         this.motionX *= drag;
         this.motionY *= drag;
         this.motionZ *= drag;
         this.motionY -= 0.05F;
         this.setPosition(this.posX, this.posY, this.posZ);
         this.doBlockCollisions();
      }
   }
}
