package unnamed;

import java.util.List;

public abstract class ThrowableEntity extends Entity implements Projectile {
    
   private int aggressive = -1; private Actor displayListCache; private boolean inGround; private int entityRenderMap; private int BlockVisibility; private LivingEntity shooter; private String DataStore; private Block scaleFactor; private int ClientInstance; private int Task; private int ticksInGround;
   
   @Override
   public final boolean isInRangeToRender(double distanceSq) {
      // Compares squared distances to avoid a square root. A weight of 0.25 gives 1.0 * 64 = 64,
      // so the limit is distanceSq < 4096.
      double edgeLength = this.boundingBox.getAverageEdgeLength() * 4.0D;
      double range = edgeLength * 64.0D;
      return distanceSq < range * range;
   }

   @Override
   public void readEntityFromNBT(NbtCompound tag) {
      this.aggressive = tag.getShort(ApiStrings.strings[894]);
      this.ClientInstance = tag.getShort(ApiStrings.strings[895]);
      this.Task = tag.getShort(ApiStrings.strings[896]);
      // Masking reads the byte as 0..255. writeEntityToNBT casts to byte, so only values in that range
      // round-trip.
      this.scaleFactor = Block.getById(tag.getByte(ApiStrings.strings[897]) & 0xff);
      this.BlockVisibility = tag.getByte(MessageTable.messages[281]) & 0xff;
      this.inGround = tag.getByte(ApiStrings.strings[898]) == 1;
      this.DataStore = tag.getString(MessageTable.messages[282]);
      // An empty name is stored as null, so getShooter never looks it up.
      if (this.DataStore != null && this.DataStore.length() == 0) {
         this.DataStore = null;
      }

   }

   public abstract void onImpact(RegionEntry hit);

   @Override
   public final void entityInit() {
   }

   @Override
   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      super.onUpdate();
      if (this.BlockVisibility > 0) {
         --this.BlockVisibility;
      }

      if (this.inGround) {
         // Stays lodged while the block it is stuck in is unchanged, and despawns after 1200 ticks
         if (this.world.getBlockState(this.aggressive, this.ClientInstance, this.Task) == this.scaleFactor) {
            ++this.ticksInGround;
            // Equality fires once. The projectile is removed on its 1200th tick lodged in the same
            // block.
            if (this.ticksInGround == 1200) {
               this.setDead();
            }

            return;
         }

         this.inGround = false;
         // Once the block changes, the projectile is freed, each axis keeps a random 0 to 20% of
         // its speed, and both counters restart.
         this.motionX *= (double)(this.rand.nextFloat() * 0.2F);
         this.motionY *= (double)(this.rand.nextFloat() * 0.2F);
         this.motionZ *= (double)(this.rand.nextFloat() * 0.2F);
         this.ticksInGround = 0;
         this.entityRenderMap = 0;
      } else {
         ++this.entityRenderMap;
      }

      Vec3 start = Vec3.of(this.posX, this.posY, this.posZ);
      Vec3 end = Vec3.of(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
      RegionEntry hit = this.world.rayTrace(start, end);
      start = Vec3.of(this.posX, this.posY, this.posZ);
      end = Vec3.of(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
      if (hit != null) {
         // Ends the segment at the block hit point, so entities behind that block are not tested.
         end = Vec3.of(hit.source.x, hit.source.y, hit.source.z);
      }

      if (!this.world.isClientSide) {
         Entity hitEntity = null;
         BoundingBox searchBox = this.boundingBox.addCoord(this.motionX, this.motionY, this.motionZ).expand(1.0D, 1.0D, 1.0D);
         List candidates = this.world.getCollidingEntities(this, searchBox, null);
         double closest = 0.0D;
         LivingEntity thrower = this.getShooter();

         for(int i = 0; i < candidates.size(); ++i) {
            Entity candidate = (Entity)candidates.get(i);
            // The thrower can only be hit once the projectile has been in the air for a few ticks
            if (candidate.canBeCollidedWith() && (candidate != thrower || this.entityRenderMap >= 5)) {
               BoundingBox candidateBox = candidate.boundingBox.expand(0.30000001192092896D, 0.30000001192092896D, 0.30000001192092896D);
               RegionEntry candidateHit = candidateBox.rayTrace(start, end);
               if (candidateHit != null) {
                  double distance = start.distanceTo(candidateHit.source);
                  // A zero closest means nothing has been found yet, so a hit at exactly distance
                  // 0 can be replaced by a later candidate.
                  if (distance < closest || closest == 0.0D) {
                     hitEntity = candidate;
                     closest = distance;
                  }
               }
            }
         }

         if (hitEntity != null) {
            // An entity hit replaces any block hit. This check runs only when not client side.
            hit = new RegionEntry(hitEntity);
         }
      }

      if (hit != null) {
         // A block hit on Blocks.entityRenderRoot puts the projectile in the portal, and onImpact is not called
         // for it.
         if (hit.kind == HitType.BLOCK && this.world.getBlockState(hit.x, hit.y, hit.width) == Blocks.entityRenderRoot) {
            this.setInPortal();
         } else {
            this.onImpact(hit);
         }
      }

      this.posX += this.motionX;
      this.posY += this.motionY;
      this.posZ += this.motionZ;
      float horizontalSpeed = MathHelper.sqrtToFloat(this.motionX * this.motionX + this.motionZ * this.motionZ);
      this.rotationYaw = (float)(Math.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);

      // Moves prevPitch by whole turns until pitch minus prevPitch lies in [-180, 180). For pitch
      // 170 and prevPitch -170, prevPitch becomes 190, so the step is -20 rather than 340.
      for(this.rotationPitch = (float)(Math.atan2(this.motionY, horizontalSpeed) * 180.0D / Math.PI); this.rotationPitch - this.prevRotationPitch < -180.0F; this.prevRotationPitch -= 360.0F) {
      }

      while(this.rotationPitch - this.prevRotationPitch >= 180.0F) {
         this.prevRotationPitch += 360.0F;
      }

      while(this.rotationYaw - this.prevRotationYaw < -180.0F) {
         this.prevRotationYaw -= 360.0F;
      }

      while(this.rotationYaw - this.prevRotationYaw >= 180.0F) {
         this.prevRotationYaw += 360.0F;
      }

      // Turns only 20% of the way toward the new heading each tick, so pitch and yaw ease in
      // rather than snapping.
      this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
      this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;
      float drag = 0.99F;
      float gravity = this.getGravity();
      if (this.isInWater()) {
         for(int i = 0; i < 4; ++i) {
            this.world.spawnParticle(CommonStrings.literals[140], this.posX - this.motionX * 0.25D, this.posY - this.motionY * 0.25D, this.posZ - this.motionZ * 0.25D, this.motionX, this.motionY, this.motionZ);
         }

         drag = 0.8F;
      }

      // Drag is 0.99 in air and 0.8 in water, and gravity is taken off after drag. A vertical
      // speed of 0.5 in air becomes 0.5 * 0.99 - 0.03 = 0.465.
      this.motionX *= (double)drag;
      this.motionY *= (double)drag;
      this.motionZ *= (double)drag;
      this.motionY -= (double)gravity;
      this.setPosition(this.posX, this.posY, this.posZ);
   }

   public ThrowableEntity(World world, LivingEntity thrower) {
      super(world);
      this.ClientInstance = -1;
      this.Task = -1;
      this.shooter = thrower;
      this.setSize(0.25F, 0.25F);
      this.setLocationAndAngles(thrower.posX, thrower.posY + (double)thrower.getEyeHeight(), thrower.posZ, thrower.rotationYaw, thrower.rotationPitch);
      // Starts 0.16 sideways and 0.1 below the thrower's eye.
      this.posX -= (double)(MathHelper.cos(this.rotationYaw / 180.0F * 3.1415927F) * 0.16F);
      this.posY -= 0.10000000149011612D;
      this.posZ -= (double)(MathHelper.fastSinRaw(this.rotationYaw / 180.0F * 3.1415927F) * 0.16F);
      this.setPosition(this.posX, this.posY, this.posZ);
      this.yOffset = 0.0F;
      // Only the direction of these 0.4-scaled components matters, because shoot normalizes them
      // and applies getSpeed as the speed.
      this.motionX = (double)(-MathHelper.fastSinRaw(this.rotationYaw / 180.0F * 3.1415927F) * MathHelper.cos(this.rotationPitch / 180.0F * 3.1415927F) * 0.4F);
      this.motionZ = (double)(MathHelper.cos(this.rotationYaw / 180.0F * 3.1415927F) * MathHelper.cos(this.rotationPitch / 180.0F * 3.1415927F) * 0.4F);
      this.motionY = (double)(-MathHelper.fastSinRaw((this.rotationPitch + this.getPitchOffset()) / 180.0F * 3.1415927F) * 0.4F);
      this.shoot(this.motionX, this.motionY, this.motionZ, this.getSpeed(), 1.0F);
   }

   @Override
   public final void setVelocity(double x, double y, double z) {
      this.motionX = x;
      this.motionY = y;
      this.motionZ = z;
      // Angles are derived only while both previous angles are still zero, so later velocity
      // changes keep the current heading.
      if (this.prevRotationPitch == 0.0F && this.prevRotationYaw == 0.0F) {
         float horizontalSpeed = MathHelper.sqrtToFloat(x * x + z * z);
         this.prevRotationYaw = this.rotationYaw = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
         this.prevRotationPitch = this.rotationPitch = (float)(Math.atan2(y, horizontalSpeed) * 180.0D / Math.PI);
      }

   }

   public float getGravity() {
      return 0.03F;
   }

   public float getPitchOffset() {
      return 0.0F;
   }

   public final LivingEntity getShooter() {
      // The lookup runs on every call until it returns a non-null shooter, which is then kept.
      if (this.shooter == null && this.DataStore != null && this.DataStore.length() > 0) {
         this.shooter = this.world.getPlayerByName(this.DataStore);
      }

      return this.shooter;
   }

   /** getShooter and shoot under the names the throwables and their throwers use. */
   public final LivingEntity getThrower() {
      return this.getShooter();
   }

   public final void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy) {
      this.shoot(x, y, z, velocity, inaccuracy);
   }

   @Override
   public final float getShadowSize() {
      return 0.0F;
   }

   @Override
   public final void shoot(double x, double y, double z, float velocity, float inaccuracy) {
      // A zero vector gives a length of 0, and the divisions then yield NaN or infinite
      // components.
      float length = MathHelper.sqrtToFloat(x * x + y * y + z * z);
      x /= (double)length;
      y /= (double)length;
      z /= (double)length;
      // The spread is Gaussian with deviation 0.0075 * inaccuracy per axis. It is added to the
      // unit vector before scaling, so it grows with velocity.
      x += this.rand.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
      y += this.rand.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
      z += this.rand.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
      x *= (double)velocity;
      y *= (double)velocity;
      z *= (double)velocity;
      this.motionX = x;
      this.motionY = y;
      this.motionZ = z;
      float horizontalSpeed = MathHelper.sqrtToFloat(x * x + z * z);
      this.prevRotationYaw = this.rotationYaw = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
      this.prevRotationPitch = this.rotationPitch = (float)(Math.atan2(y, horizontalSpeed) * 180.0D / Math.PI);
      this.ticksInGround = 0;
   }

   public ThrowableEntity(World world) {
      super(world);
      this.ClientInstance = -1;
      this.Task = -1;
      this.setSize(0.25F, 0.25F);
   }

   public ThrowableEntity(World world, double x, double y, double z) {
      super(world);
      this.ClientInstance = -1;
      this.Task = -1;
      this.ticksInGround = 0;
      this.setSize(0.25F, 0.25F);
      this.setPosition(x, y, z);
      this.yOffset = 0.0F;
   }

   @Override
   public void writeEntityToNBT(NbtCompound tag) {
      tag.setShort(ApiStrings.strings[894], (short)this.aggressive);
      tag.setShort(ApiStrings.strings[895], (short)this.ClientInstance);
      tag.setShort(ApiStrings.strings[896], (short)this.Task);
      tag.setByte(ApiStrings.strings[897], (byte)Block.getIdFromBlock(this.scaleFactor));
      tag.setByte(MessageTable.messages[281], (byte)this.BlockVisibility);
      tag.setByte(ApiStrings.strings[898], (byte)(this.inGround ? 1 : 0));
      // A name is recorded only when the shooter is an AbstractPlayer. Otherwise the field stays as it
      // was.
      if ((this.DataStore == null || this.DataStore.length() == 0) && this.shooter != null && this.shooter instanceof AbstractPlayer) {
         this.DataStore = ((AbstractPlayer)this.shooter).getName();
      }

      tag.setString(MessageTable.messages[282], this.DataStore == null ? LocalizedStrings.strings[29] : this.DataStore);
   }

   public float getSpeed() {
      return 1.5F;
   }
}
