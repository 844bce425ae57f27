/*
 * Implements a hopping creature whose size, kept as a byte in data-watcher slot 16, sets its
 * hitbox, health, experience, sound volume, forward speed and contact damage. The constructor
 * picks a size of 1, 2 or 4, and setSlimeSize pushes that value into every dependent stat. Each
 * tick, updateEntityActionState counts down jumpDelay to schedule hops, while onUpdate detects
 * landing and take-off to drive the squish animation and particles. On the server, death at a size
 * above 1 spawns smaller copies. Saved data stores the size minus one, and loading adds the one
 * back.
 */
package unnamed;

import static unnamed.Strings.stringTable;

public class JumpingBlob extends CreatureEntity implements WorldAccess {
   /**
    * Holds the squish value as it stands after this tick's easing.
    */
   public float prevSquish;
   private SaveDataHolder saveDataHolder;
   private NamedEntryCache entryCache;
   private CallTask callTask;
   /**
    * Each tick, this eases halfway toward targetSquish.
    */
   public float squish;
   public float targetSquish;
   /**
    * Ticks left before the next hop is allowed; it is only counted down while on the ground.
    */
   private int jumpDelay;
   private ServerWorld serverWorld;
   private MessagePanel messagePanel;
   private ConnectionState2 connectionState;

   public final int getBaseSlimeType() {
      return 0;
   }

   public String getLivingSound() {
      return stringTable[294];
   }

   @Override
   public final float getSoundVolume() {
      // The volume grows with size, so a size 4 plays at 1.6.
      return 0.4F * (float)this.getSlimeSize();
   }

   @Override
   public final void setDead() {
      int size = this.getSlimeSize();
      if (!this.world.isClientSide && size > 1 && this.getHealth() <= 0.0F) {
         // Spawns between 2 and 4 children.
         int count = 2 + this.random.nextInt(3);

         // split into smaller blobs spread around the current position
         for (int index = 0; index < count; index++) {
            // Index 0 through 3 cover the four corners at plus or minus size/8. For example, at
            // size 4, index 3 gives offsets of (0.5, 0.5).
            float offsetX = ((float)(index % 2) - 0.5F) * (float)size / 4.0F;
            float offsetZ = ((float)(index / 2) - 0.5F) * (float)size / 4.0F;
            final JumpingBlob child;
            JumpingBlob entity = child = this.createChild();
            // Integer halving gives 4 → 2 and 2 → 1; size-1 blobs never reach this branch.
            entity.setSlimeSize(size / 2);
            entity.setLocationAndAngles(
               this.posX + (double)offsetX, this.posY + 0.5, this.posZ + (double)offsetZ, this.random.nextFloat() * 360.0F, 0.0F
            );
            this.world.addEntity(child);
         }
      }

      // The superclass call runs on every path, whether or not children were spawned.
      super.setDead();
   }

   @Override
   public final void entityInit() {
      super.entityInit();
      // Registers slot 16 with a default of 1, which the constructor then overwrites.
      this.dataWatcher.addObject(16, Byte.valueOf((byte)1));
   }

   @Override
   public final void updateEntityActionState() {
      this.despawnEntity();
      final AbstractPlayer player = this.world.findEntityNear(this, 16.0);
      if (player != null) {
         this.faceEntity(player, 10.0F, 20.0F);
      }

      // The post-decrement tests the old value first, so a delay of 0 triggers the jump and the
      // countdown restarts.
      if (this.onGround && this.jumpDelay-- <= 0) {
         this.jumpDelay = this.randomJumpDelay();
         // jump more often while a player is near
         if (player != null) {
            // A fresh delay of 10–29 becomes 3–9 while a player is within 16 blocks.
            this.jumpDelay /= 3;
         }

         this.isJumping = true;
         if (this.getSlimeSize() > 0) {
            this.playSound(
               this.getJumpSound(),
               this.getSoundVolume(),
               ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) * 0.8F
            );
         }

         this.moveStrafing = 1.0F - this.random.nextFloat() * 2.0F;
         // Forward push equals the size, so larger blobs hop farther.
         this.moveForward = (float)(1 * this.getSlimeSize());
      } else {
         this.isJumping = false;
         if (this.onGround) {
            // Movement is cleared only after landing, which keeps airborne momentum.
            this.moveForward = this.moveStrafing = 0.0F;
         }
      }
   }

   public void decreaseSquish() {
      // Decays the target toward zero each tick, so a landing value of -0.5 becomes -0.3 on the
      // next tick.
      this.targetSquish *= 0.6F;
   }

   public JumpingBlob createChild() {
      return new JumpingBlob(this.world);
   }

   @Override
   public final void readEntityFromNBT(NbtCompound nbt) {
      super.readEntityFromNBT(nbt);
      int size;
      // Negative stored values are clamped so that the loaded size is at least 1.
      if ((size = nbt.getInteger(stringTable[293])) < 0) {
         size = 0;
      }

      // Undoes the minus one applied in writeEntityToNBT, so a stored 3 loads as size 4.
      this.setSlimeSize(size + 1);
   }

   @Override
   public final void onUpdate() {
      if (!this.world.isClientSide && this.world.difficulty == Difficulty.PEACEFUL && this.getSlimeSize() > 0) {
         // Flags the blob dead on the server whenever difficulty is peaceful, for any size above
         // 0.
         this.dead = true;
      }

      this.squish += (this.targetSquish - this.squish) * 0.5F;
      this.prevSquish = this.squish;
      // Captured before the superclass update so that landing and take-off can be detected as
      // ground-state transitions.
      boolean wasOnGround = this.onGround;
      super.onUpdate();
      if (this.onGround && !wasOnGround) {
         int size = this.getSlimeSize();

         // just landed: scatter particles in a ring around the blob
         for (int index = 0; index < size << 3; index++) {
            float angle = this.random.nextFloat() * 3.1415927F * 2.0F;
            float scale = this.random.nextFloat() * 0.5F + 0.5F;
            float offsetX = (float)MathHelper.fastSinRaw(angle) * (float)size * 0.5F * scale;
            float offsetZ = (float)MathHelper.cos(angle) * (float)size * 0.5F * scale;
            this.world
               .spawnParticle(
                  this.getLivingSound(),
                  this.posX + (double)offsetX,
                  this.boundingBox.minY,
                  this.posZ + (double)offsetZ,
                  0.0,
                  0.0,
                  0.0
               );
         }

         if (this.isBig()) {
            this.playSound(
               this.getJumpSound(),
               this.getSoundVolume(),
               ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) / 0.8F
            );
         }

         // A landing sets a negative squish and a take-off sets a positive one; decreaseSquish
         // then fades either value.
         this.targetSquish = -0.5F;
      } else if (!this.onGround && wasOnGround) {
         this.targetSquish = 1.0F;
      }

      this.decreaseSquish();
      if (this.world.isClientSide) {
         int size = this.getSlimeSize();
         // Clients recompute the hitbox from the synchronized size every tick.
         this.setSize(0.6F * (float)size, 0.6F * (float)size);
      }
   }

   @Override
   public final String getHurtSound() {
      return stringTable[295]
         + (this.getSlimeSize() > 1 ? stringTable[296] : stringTable[297]);
   }

   public String getJumpSound() {
      return stringTable[295]
         + (this.getSlimeSize() > 1 ? stringTable[296] : stringTable[297]);
   }

   public int randomJumpDelay() {
      // Returns a value from 10 to 29 ticks.
      return this.random.nextInt(20) + 10;
   }

   public int getSize() {
      return this.getSlimeSize();
   }

   public boolean isBig() {
      return this.getSlimeSize() > 2;
   }

   public JumpingBlob(World world) {
      super(world);
      // Shifting gives a size of 1, 2 or 4.
      int size = 1 << this.random.nextInt(3);
      this.yOffset = 0.0F;
      this.jumpDelay = this.random.nextInt(20) + 10;
      this.setSlimeSize(size);
   }

   public final int getSlimeSize() {
      return this.dataWatcher.getByte(16);
   }

   private void setSlimeSize(int size) {
      this.dataWatcher.updateObject(16, new Byte((byte)size));
      // The hitbox is 0.6 per size unit, so size 4 gives 2.4 by 2.4; the entity is then re-placed
      // at its own position after the resize.
      this.setSize(0.6F * (float)size, 0.6F * (float)size);
      this.setPosition(this.posX, this.posY, this.posZ);
      // Max health is size squared (16 at size 4), and the entity is healed to full.
      this.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue((double)(size * size));
      this.setHealth(this.getMaxHealth());
      this.experienceValue = size;
   }

   public boolean canSplit() {
      return this.getSlimeSize() > 1;
   }

   @Override
   public Actor getDropItem() {
      // Size 1 drops the named item; every other size uses the result of Actor.forCapacity(0).
      return (Actor)(this.getSlimeSize() == 1
         ? SymbolRegistry.slimeBall
         : Actor.forCapacity(0));
   }

   @Override
   public boolean canSpawnHere() {
      Chunk chunk = this.world.getChunkFromBlockCoords(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posZ));
      // On this world type, three of four attempts are rejected outright.
      if (this.world.worldInfo.getWorldType() == TextFormat.formatOne && this.random.nextInt(4) != 1) {
         return false;
      } else if (this.getSlimeSize() != 1 && this.world.difficulty == Difficulty.PEACEFUL) {
         return false;
      } else {
         Biome biome;
         // In that biome, a spawn needs a height between 50 and 70, a 50% roll, a roll under the
         // moon factor, and light no higher than a random 0–7.
         if ((biome = this.world.getBiome(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posZ))) == Biome.biome6
            && this.posY > 50.0
            && this.posY < 70.0
            && this.random.nextFloat() < 0.5F
            && this.random.nextFloat() < this.world.getCurrentMoonPhaseFactor()
            && this.world.getLightValue(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posY), MathHelper.floorToInt(this.posZ))
               <= this.random.nextInt(8)) {
            return super.canSpawnHere();
         } else {
            // otherwise only in seeded chunks, deep underground
            return this.random.nextInt(10) == 0
                  && chunk.createRandom(987234911L).nextInt(10) == 0
                  && this.posY < 40.0
               ? super.canSpawnHere()
               : false;
         }
      }
   }

   @Override
   public final String getDeathSound() {
      return stringTable[295]
         + (this.getSlimeSize() > 1 ? stringTable[296] : stringTable[297]);
   }

   @Override
   public final void writeEntityToNBT(NbtCompound nbt) {
      super.writeEntityToNBT(nbt);
      // Stores the size minus one, which is reversed on load.
      nbt.setInteger(stringTable[293], this.getSlimeSize() - 1);
   }

   @Override
   public final void onCollideWithPlayer(AbstractPlayer player) {
      // Only blobs larger than size 1 deal contact damage.
      if (this.canSplit()) {
         int size = this.getSlimeSize();
         if (this.canEntityBeSeen(player)
            && this.distanceSqTo(player) < 0.6 * (double)size * 0.6 * (double)size
            && player.attackEntityFrom(DamageSource.fromLivingEntity(this), this.getSize())) {
            // The sound plays only when the attack reports that it landed.
            this.playSound(
               stringTable[298],
               1.0F,
               (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F
            );
         }
      }
   }
}
