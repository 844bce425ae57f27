package unnamed;

import java.util.List;

public abstract class AbstractProjectile extends Entity implements Projectile {
    
   private int aggressive = -1; private Item displayListCache; private boolean motionZ; private int entityRenderMap; private int BlockVisibility; private LivingEntity shooter; private String DataStore; private Block scaleFactor; private int ClientInstance; private int Task; private int ticksInGround;
   
   @Override
   public final boolean isInRenderRange(double distanceSq) {
      // Compares squared distances to avoid a square root. A weight of 0.25 gives 1.0 * 64 = 64,
      // so the limit is distanceSq < 4096.
      double edgeLength = this.boundingBox.getAverageEdgeLength() * 4.0D;
      double range = edgeLength * 64.0D;
      return distanceSq < range * range;
   }

   @Override
   public void readFromNBT(NbtCompound tag) {
      this.aggressive = tag.getShort(ApiStrings.strings[894]);
      this.ClientInstance = tag.getShort(ApiStrings.strings[895]);
      this.Task = tag.getShort(ApiStrings.strings[896]);
      // Masking reads the byte as 0..255. writeToNBT casts to byte, so only values in that range
      // round-trip.
      this.scaleFactor = Block.getById(tag.getByte(ApiStrings.strings[897]) & 0xff);
      this.BlockVisibility = tag.getByte(MessageTable.messages[281]) & 0xff;
      this.motionZ = tag.getByte(ApiStrings.strings[898]) == 1;
      this.DataStore = tag.getString(MessageTable.messages[282]);
      // An empty name is stored as null, so getShooter never looks it up.
      if (this.DataStore != null && this.DataStore.length() == 0) {
         this.DataStore = null;
      }

   }

   public abstract void onImpact(HitResult hit);

   @Override
   public final void entityInit() {
   }

   @Override
   public void tick() {
      this.prevPosX = this.signButton;
      this.red = this.potionTimerSetting;
      this.prevPosZ = this.posZ;
      super.tick();
      if (this.BlockVisibility > 0) {
         --this.BlockVisibility;
      }

      if (this.motionZ) {
         // Stays lodged while the block it is stuck in is unchanged, and despawns after 1200 ticks
         if (this.EntityUtil.getBlockState(this.aggressive, this.ClientInstance, this.Task) == this.scaleFactor) {
            ++this.ticksInGround;
            // Equality fires once. The projectile is removed on its 1200th tick lodged in the same
            // block.
            if (this.ticksInGround == 1200) {
               this.setDead();
            }

            return;
         }

         this.motionZ = false;
         // Once the block changes, the projectile is freed, each axis keeps a random 0 to 20% of
         // its speed, and both counters restart.
         this.motionX *= (double)(RandomSource.nextFloat() * 0.2F);
         this.entityRenderRoot *= (double)(RandomSource.nextFloat() * 0.2F);
         this.velocityY *= (double)(RandomSource.nextFloat() * 0.2F);
         this.ticksInGround = 0;
         this.entityRenderMap = 0;
      } else {
         ++this.entityRenderMap;
      }

      Vec3 start = Vec3.of(this.signButton, this.potionTimerSetting, this.posZ);
      Vec3 end = Vec3.of(this.signButton + this.motionX, this.potionTimerSetting + this.entityRenderRoot, this.posZ + this.velocityY);
      HitResult hit = this.EntityUtil.rayTrace(start, end);
      start = Vec3.of(this.signButton, this.potionTimerSetting, this.posZ);
      end = Vec3.of(this.signButton + this.motionX, this.potionTimerSetting + this.entityRenderRoot, this.posZ + this.velocityY);
      if (hit != null) {
         // Ends the segment at the block hit point, so entities behind that block are not tested.
         end = Vec3.of(hit.source.x, hit.source.y, hit.source.z);
      }

      if (!this.EntityUtil.isClientSide) {
         Entity hitEntity = null;
         BoundingBox searchBox = this.boundingBox.addCoord(this.motionX, this.entityRenderRoot, this.velocityY).expand(1.0D, 1.0D, 1.0D);
         List candidates = this.EntityUtil.getCollidingEntities(this, searchBox, null);
         double closest = 0.0D;
         LivingEntity thrower = this.getShooter();

         for(int i = 0; i < candidates.size(); ++i) {
            Entity candidate = (Entity)candidates.get(i);
            // The thrower can only be hit once the projectile has been in the air for a few ticks
            if (candidate.canBeCollidedWith() && (candidate != thrower || this.entityRenderMap >= 5)) {
               BoundingBox candidateBox = candidate.boundingBox.expand(0.30000001192092896D, 0.30000001192092896D, 0.30000001192092896D);
               HitResult candidateHit = candidateBox.rayTrace(start, end);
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
            hit = new HitResult(hitEntity);
         }
      }

      if (hit != null) {
         // A block hit on Blocks.entityRenderRoot goes to onBlockHit, and onImpact is not called
         // for it.
         if (hit.kind == HitType.BLOCK && this.EntityUtil.getBlockState(hit.x, hit.y, hit.width) == Blocks.entityRenderRoot) {
            this.onBlockHit();
         } else {
            this.onImpact(hit);
         }
      }

      this.signButton += this.motionX;
      this.potionTimerSetting += this.entityRenderRoot;
      this.posZ += this.velocityY;
      float horizontalSpeed = MathHelper.sqrtToFloat(this.motionX * this.motionX + this.velocityY * this.velocityY);
      this.pages = (float)(Math.atan2(this.motionX, this.velocityY) * 180.0D / Math.PI);

      // Moves prevPitch by whole turns until pitch minus prevPitch lies in [-180, 180). For pitch
      // 170 and prevPitch -170, prevPitch becomes 190, so the step is -20 rather than 340.
      for(this.pitch = (float)(Math.atan2(this.entityRenderRoot, horizontalSpeed) * 180.0D / Math.PI); this.pitch - this.prevPitch < -180.0F; this.prevPitch -= 360.0F) {
      }

      while(this.pitch - this.prevPitch >= 180.0F) {
         this.prevPitch += 360.0F;
      }

      while(this.pages - this.ButtonState < -180.0F) {
         this.ButtonState -= 360.0F;
      }

      while(this.pages - this.ButtonState >= 180.0F) {
         this.ButtonState += 360.0F;
      }

      // Turns only 20% of the way toward the new heading each tick, so pitch and yaw ease in
      // rather than snapping.
      this.pitch = this.prevPitch + (this.pitch - this.prevPitch) * 0.2F;
      this.pages = this.ButtonState + (this.pages - this.ButtonState) * 0.2F;
      float drag = 0.99F;
      float gravity = this.getGravity();
      if (this.isInWater()) {
         for(int i = 0; i < 4; ++i) {
            this.EntityUtil.spawnParticle(CommonStrings.literals[140], this.signButton - this.motionX * 0.25D, this.potionTimerSetting - this.entityRenderRoot * 0.25D, this.posZ - this.velocityY * 0.25D, this.motionX, this.entityRenderRoot, this.velocityY);
         }

         drag = 0.8F;
      }

      // Drag is 0.99 in air and 0.8 in water, and gravity is taken off after drag. A vertical
      // speed of 0.5 in air becomes 0.5 * 0.99 - 0.03 = 0.465.
      this.motionX *= (double)drag;
      this.entityRenderRoot *= (double)drag;
      this.velocityY *= (double)drag;
      this.entityRenderRoot -= (double)gravity;
      this.setPosition(this.signButton, this.potionTimerSetting, this.posZ);
   }

   public AbstractProjectile(World world, LivingEntity thrower) {
      super(world);
      this.ClientInstance = -1;
      this.Task = -1;
      this.shooter = thrower;
      this.setSize(0.25F, 0.25F);
      this.setLocationAndAngles(thrower.signButton, thrower.potionTimerSetting + (double)thrower.getEyeHeight(), thrower.posZ, thrower.pages, thrower.pitch);
      // Starts 0.16 sideways and 0.1 below the thrower's eye.
      this.signButton -= (double)(MathHelper.fastSin(this.pages / 180.0F * 3.1415927F) * 0.16F);
      this.potionTimerSetting -= 0.10000000149011612D;
      this.posZ -= (double)(MathHelper.fastSinRaw(this.pages / 180.0F * 3.1415927F) * 0.16F);
      this.setPosition(this.signButton, this.potionTimerSetting, this.posZ);
      this.effectListSetting = 0.0F;
      // Only the direction of these 0.4-scaled components matters, because shoot normalizes them
      // and applies getHeightOffset as the speed.
      this.motionX = (double)(-MathHelper.fastSinRaw(this.pages / 180.0F * 3.1415927F) * MathHelper.fastSin(this.pitch / 180.0F * 3.1415927F) * 0.4F);
      this.velocityY = (double)(MathHelper.fastSin(this.pages / 180.0F * 3.1415927F) * MathHelper.fastSin(this.pitch / 180.0F * 3.1415927F) * 0.4F);
      this.entityRenderRoot = (double)(-MathHelper.fastSinRaw((this.pitch + this.getThrowOffset()) / 180.0F * 3.1415927F) * 0.4F);
      this.shoot(this.motionX, this.entityRenderRoot, this.velocityY, this.getHeightOffset(), 1.0F);
   }

   @Override
   public final void setVelocity(double x, double y, double z) {
      this.motionX = x;
      this.entityRenderRoot = y;
      this.velocityY = z;
      // Angles are derived only while both previous angles are still zero, so later velocity
      // changes keep the current heading.
      if (this.prevPitch == 0.0F && this.ButtonState == 0.0F) {
         float horizontalSpeed = MathHelper.sqrtToFloat(x * x + z * z);
         this.ButtonState = this.pages = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
         this.prevPitch = this.pitch = (float)(Math.atan2(y, horizontalSpeed) * 180.0D / Math.PI);
      }

   }

   public float getGravity() {
      return 0.03F;
   }

   public float getThrowOffset() {
      return 0.0F;
   }

   public final LivingEntity getShooter() {
      // The lookup runs on every call until it returns a non-null shooter, which is then kept.
      if (this.shooter == null && this.DataStore != null && this.DataStore.length() > 0) {
         this.shooter = this.EntityUtil.getEntityByName(this.DataStore);
      }

      return this.shooter;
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
      x += RandomSource.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
      y += RandomSource.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
      z += RandomSource.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
      x *= (double)velocity;
      y *= (double)velocity;
      z *= (double)velocity;
      this.motionX = x;
      this.entityRenderRoot = y;
      this.velocityY = z;
      float horizontalSpeed = MathHelper.sqrtToFloat(x * x + z * z);
      this.ButtonState = this.pages = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
      this.prevPitch = this.pitch = (float)(Math.atan2(y, horizontalSpeed) * 180.0D / Math.PI);
      this.ticksInGround = 0;
   }

   public AbstractProjectile(World world) {
      super(world);
      this.ClientInstance = -1;
      this.Task = -1;
      this.setSize(0.25F, 0.25F);
   }

   public AbstractProjectile(World world, double x, double y, double z) {
      super(world);
      this.ClientInstance = -1;
      this.Task = -1;
      this.ticksInGround = 0;
      this.setSize(0.25F, 0.25F);
      this.setPosition(x, y, z);
      this.effectListSetting = 0.0F;
   }

   @Override
   public void writeToNBT(NbtCompound tag) {
      tag.setShort(ApiStrings.strings[894], (short)this.aggressive);
      tag.setShort(ApiStrings.strings[895], (short)this.ClientInstance);
      tag.setShort(ApiStrings.strings[896], (short)this.Task);
      tag.setByte(ApiStrings.strings[897], (byte)Block.getIdFromBlock(this.scaleFactor));
      tag.setByte(MessageTable.messages[281], (byte)this.BlockVisibility);
      tag.setByte(ApiStrings.strings[898], (byte)(this.motionZ ? 1 : 0));
      // A name is recorded only when the shooter is an AbstractPlayer. Otherwise the field stays as it
      // was.
      if ((this.DataStore == null || this.DataStore.length() == 0) && this.shooter != null && this.shooter instanceof AbstractPlayer) {
         this.DataStore = this.shooter.getName();
      }

      tag.setString(MessageTable.messages[282], this.DataStore == null ? LocalizedStrings.strings[29] : this.DataStore);
   }

   public float getHeightOffset() {
      return 1.5F;
   }
}
