package unnamed;

public class SpikeEntity extends Entity {
   private FoliageBlock2 foliageBlock;
   public int seed;
   private FeatureStart featureStart;
   private int attackCooldown;

   @Override
   public final void readAdditional(NbtCompound tag) {
   }

   @Override
   public final boolean canBeCollidedWith() {
      return false;
   }

   @Override
   public final void writeAdditional(NbtCompound tag) {
   }

   @Override
   public final void onUpdate() {
      // The previous position is saved before anything else in the tick.
      this.previousPosX = this.posX;
      this.previousPosY = this.posY;
      this.previousPosZ = this.posZ;
      ++this.seed;
      // Pushes attackCooldown into slot 8 every tick. sendUpdate uses the same slot.
      this.logicScheduler.setObject(8, this.attackCooldown);
      int blockX = MathHelper.floorToInt(this.posX);
      int blockY = MathHelper.floorToInt(this.posY);
      int blockZ = MathHelper.floorToInt(this.posZ);
      // In a SpawnWorldInfo world, TARGET_BLOCK is placed at the entity's own block whenever it is
      // missing.
      if (this.world.worldInfo instanceof SpawnWorldInfo && this.world.getBlockState(blockX, blockY, blockZ) != Blocks.TARGET_BLOCK) {
         this.world.canPlaceBlock(blockX, blockY, blockZ, Blocks.TARGET_BLOCK);
      }

   }

   @Override
   public final float getEyeHeight() {
      return 0.0F;
   }

   @Override
   public final boolean attackEntityFrom(DamageSource source, float amount) {
      // A dead entity ignores hits. Every other hit returns true, even on the client.
      if (this.isDead) {
         return false;
      } else {
         // The attack and the sound happen only when neither isRemote nor world.isClientSide is
         // set.
         if (!this.isRemote && !this.world.isClientSide) {
            this.attackCooldown = 0;
            if (this.attackCooldown <= 0) {
               this.triggerAttack();
               if (!this.world.isClientSide) {
                  this.world.playSound(null, this.posX, this.posY, this.posZ, 6.0F, true);
               }
            }
         }

         return true;
      }
   }

   @Override
   public final void sendUpdate() {
      this.logicScheduler.updateObject(8, this.attackCooldown);
   }

   @Override
   public final boolean canCollide() {
      return true;
   }

   public SpikeEntity(World world, double x, double y, double z) {
      this(world);
      this.setPosition(x, y, z);
   }

   public SpikeEntity(World world) {
      super(world);
      // The entity passes through blocks and has a 2x2 box. attackCooldown starts at 5.
      this.noClip = true;
      this.setSize(2.0F, 2.0F);
      this.effectListSetting = this.doneButton / 2.0F;
      this.attackCooldown = 5;
      this.seed = RandomSource.nextInt(100000);
   }
}
