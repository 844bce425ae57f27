/*
 * An experience orb entity that is launched with random motion, falls, hops out of liquid and is
 * pulled toward a nearby player. On touching a player on the server side, with both pickup delays
 * at zero, it grants experienceValue and removes itself. It also dies after 6000 lifeTicks, or
 * when damage (fire included) drains orbHealth. age controls how often the nearest-player search
 * runs. orbHealth, lifeTicks and experienceValue are saved to and restored from NBT.
 */
package unnamed;

public class XpOrbEntity extends Entity {
   public int experienceValue;
   /**
    * Reduced by attackEntityFrom; at zero or below, the orb dies.
    */
   private int orbHealth = 5;
   private AbstractPlayer closestPlayer;
   public int age;
   private ItemSlotPacket slotPacket;
   private TreeGenerator2 treeGenerator;
   /**
    * Counts down by one per update; pickup is only allowed at 0.
    */
   private int pickupDelay;
   private int lifeTicks;
   /**
    * Value of age at the last nearest-player search.
    */
   private int lastScanAge;

   @Override
   public final void entityInit() {
   }

   public XpOrbEntity(World world, double x, double y, double z, int experienceValue) {
      super(world);
      this.setSize(0.5F, 0.5F);
      this.yOffset = this.height / 2.0F;
      this.setPosition(x, y, z);
      this.rotationYaw = (float)(Math.random() * 360.0D);
      // Math.random() * 0.2 - 0.1 lies in [-0.1, 0.1), so horizontal speed is in [-0.2, 0.2).
      // Vertical speed is in [0, 0.4).
      this.motionX = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D) * 2.0F;
      this.motionY = (float)(Math.random() * 0.2D) * 2.0F;
      this.motionZ = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D) * 2.0F;
      this.experienceValue = experienceValue;
   }

   @Override
   public final boolean canBeCollidedWith() {
      return false;
   }

   @Override
   public final void onCollideWithPlayer(AbstractPlayer player) {
      // The player's pickupCooldown is set to 2, so this same check fails for other orbs while
      // that cooldown is nonzero.
      if(!this.world.isClientSide && this.pickupDelay == 0 && player.pickupCooldown == 0) {
         player.pickupCooldown = 2;
         // (r1 - r2) is in (-1, 1), so the pitch lies between 0.55 and 1.25.
         this.world.playSoundAtEntity(player, StringTable.values[99], 0.1F, 0.5F * ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.7F + 1.8F));
         player.onItemPickup(this, 1);
         player.addExperience(this.experienceValue);
         this.setDead();
      }

   }

   @Override
   public final void onUpdate() {
      super.onUpdate();
      if(this.pickupDelay > 0) {
         --this.pickupDelay;
      }

      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // Gravity of 0.03 per tick.
      this.motionY -= 0.029999999329447746D;
      Block block;
      // The orb hops upward at 0.2 with a random sideways push when its block's field matches the
      // liquid material.
      if((block = this.world.getBlockState(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posY), MathHelper.floorToInt(this.posZ))).mapColor == Block2.liquidMaterial) {
         this.motionY = 0.20000000298023224D;
         this.motionX = (double)((this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F);
         this.motionZ = (double)((this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F);
         this.playSound(ApiStrings.literals[316], 0.4F, 2.0F + this.rand.nextFloat() * 0.4F);
      }

      this.pushOutOfBlocks(this.posX, (this.boundingBox.minY + this.boundingBox.maxY) / 2.0D, this.posZ);
      // Looks for a nearby player again once enough ticks have passed, staggered per entity
      if(this.lastScanAge < this.age - 20 + this.entityId % 100) {
         // A target is kept until it is more than 8 blocks away, since 64 is 8 squared.
         if(this.closestPlayer == null || this.closestPlayer.distanceSqTo(this) > 64.0D) {
            this.closestPlayer = this.world.findEntityNear(this, 8.0D);
         }

         this.lastScanAge = this.age;
      }

      if(this.closestPlayer != null) {
         // The offsets are scaled by 1/8, so distance is measured in units of 8 blocks and the
         // pull applies only within 8 blocks. Example: at 4 blocks, distance is 0.5, pull is 0.25,
         // and the orb gains 0.025 per tick toward the player's eyes.
         double dx = (this.closestPlayer.posX - this.posX) / 8.0D;
         double dy = (this.closestPlayer.posY + (double)this.closestPlayer.getEyeHeight() - this.posY) / 8.0D;
         double dz = (this.closestPlayer.posZ - this.posZ) / 8.0D;
         double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
         double pull;
         if((pull = 1.0D - distance) > 0.0D) {
            pull *= pull;
            this.motionX += dx / distance * pull * 0.1D;
            this.motionY += dy / distance * pull * 0.1D;
            this.motionZ += dz / distance * pull * 0.1D;
         }
      }

      this.moveEntity(this.motionX, this.motionY, this.motionZ);
      float friction = 0.98F;
      if(this.onGround) {
         // On the ground, the block under the bottom of the box sets the horizontal friction.
         friction = this.world.getBlockState(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.boundingBox.minY) - 1, MathHelper.floorToInt(this.posZ)).slipperiness * 0.98F;
      }

      this.motionX *= (double)friction;
      this.motionY *= 0.9800000190734863D;
      this.motionZ *= (double)friction;
      if(this.onGround) {
         // Flips and damps vertical motion so the orb bounces on landing.
         this.motionY *= -0.8999999761581421D;
      }

      ++this.age;
      ++this.lifeTicks;
      // lifeTicks is saved and restored, so the 6000-tick limit carries across reloads; age is not
      // saved.
      if(this.lifeTicks >= 6000) {
         this.setDead();
      }

   }

   @Override
   public final boolean canAttackWithItem() {
      return false;
   }

   @Override
   public final void writeEntityToNBT(NbtCompound nbt) {
      // Stored through a byte cast; readEntityFromNBT masks with 255, so health values 0 to 255
      // round-trip.
      nbt.setShort(ApiStrings.literals[144], (short)((byte)this.orbHealth));
      nbt.setShort(StringTable.values[98], (short)this.lifeTicks);
      nbt.setShort(StringPool.strings[436], (short)this.experienceValue);
   }

   /**
    * Uses a 0.25 box instead of the spawning constructor's 0.5, and leaves position, motion and
    * experience at their defaults.
    */
   public XpOrbEntity(World world) {
      super(world);
      this.setSize(0.25F, 0.25F);
      this.yOffset = this.height / 2.0F;
   }

   // Largest orb size that does not exceed the given amount
   public static int getExperienceTier(int value) {
      // Example: 100 gives 73 and 2500 gives 2477. Anything under 3, including zero or negative
      // values, gives 1.
      return value >= 2477?2477:(value >= 1237?1237:(value >= 617?617:(value >= 307?307:(value >= 149?149:(value >= 73?73:(value >= 37?37:(value >= 17?17:(value >= 7?7:(value >= 3?3:1)))))))));
   }

   @Override
   public final boolean attackEntityFrom(DamageSource source, float amount) {
      if(this.invulnerable) {
         return false;
      } else {
         this.setBeenAttacked();
         // The float damage is subtracted, and the cast truncates toward zero. Example: 5 - 2.5
         // gives 2.
         this.orbHealth = (int)((float)this.orbHealth - amount);
         if(this.orbHealth <= 0) {
            this.setDead();
         }

         // Returns false whether or not the orb died.
         return false;
      }
   }

   @Override
   public final void readEntityFromNBT(NbtCompound nbt) {
      this.orbHealth = nbt.getShort(ApiStrings.literals[144]) & 255;
      // The despawn timer resumes from the saved value.
      this.lifeTicks = nbt.getShort(StringTable.values[98]);
      this.experienceValue = nbt.getShort(StringPool.strings[436]);
   }

   @Override
   public final boolean handleWaterMovement() {
      return this.world.applyFluidPush(this.boundingBox, Block2.waterMaterial, this);
   }

   @Override
   public final void dealFireDamage(int air) {
      // The amount passed in is applied as fire damage.
      this.attackEntityFrom(DamageSource.inFire, (float)air);
   }

   // Raises the low (block light) part by 120, capped at 240
   @Override
   public final int getBrightnessForRender(float partialTicks) {
      int packed = super.getBrightnessForRender(partialTicks);
      // Example: block light 200 with sky light 15 becomes 320, which is capped to 240, giving 240
      // | 15 << 16.
      int blockLight = packed & 255;
      int skyLight = packed >> 16 & 255;
      blockLight += 120;
      if(blockLight > 240) {
         blockLight = 240;
      }

      return blockLight | skyLight << 16;
   }
}
