/*
 * Defines a two-by-two, no-clip, collidable entity that never saves or loads extra NBT data. Each
 * tick it records its previous position, counts up seed and publishes attackCooldown through data
 * watcher slot 8, which entityInit registers. In an End world it keeps a TARGET_BLOCK at its own
 * block position. A hit on the server side when not invulnerable kills it and triggers a size 6
 * explosion at its position.
 */
package unnamed;

public class EnderCrystalEntity extends Entity {
   private SpawnEggItem foliageBlock;
   public int seed;
   private FeatureStart featureStart;
   private int attackCooldown;

   @Override
   public final void readEntityFromNBT(NbtCompound tag) {
   }

   @Override
   public final boolean canTriggerWalking() {
      return false;
   }

   @Override
   public final void writeEntityToNBT(NbtCompound tag) {
   }

   @Override
   public final void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // seed starts at a random value in 0..99999 and grows by one per tick.
      ++this.seed;
      // Pushes attackCooldown into slot 8 every tick. entityInit registers the slot.
      this.dataWatcher.updateObject(8, Integer.valueOf(this.attackCooldown));
      // Positions are floored to whole block coordinates, e.g. -0.5 becomes -1.
      int blockX = MathHelper.floorToInt(this.posX);
      int blockY = MathHelper.floorToInt(this.posY);
      int blockZ = MathHelper.floorToInt(this.posZ);
      // In the End, TARGET_BLOCK is placed at the entity's own block whenever it is
      // missing.
      if (this.world.provider instanceof EndProvider && this.world.getBlockState(blockX, blockY, blockZ) != Blocks.TARGET_BLOCK) {
         this.world.setBlock(blockX, blockY, blockZ, Blocks.TARGET_BLOCK);
      }

   }

   @Override
   public final float getEyeHeight() {
      return 0.0F;
   }

   @Override
   public final boolean attackEntityFrom(DamageSource source, float amount) {
      if (this.dead) {
         return false;
      } else {
         // The attack and the sound happen only when the entity is not invulnerable and not on
         // the client.
         if (!this.invulnerable && !this.world.isClientSide) {
            this.attackCooldown = 0;
            if (this.attackCooldown <= 0) {
               this.setDead();
               if (!this.world.isClientSide) {
                  // The explosion is created with no source entity and the final true flag passed
                  // on.
                  this.world.createExplosion((Entity)null, this.posX, this.posY, this.posZ, 6.0F, true);
               }
            }
         }

         // Any hit on a living crystal reports true, even when the invulnerable or client-side
         // check skipped the explosion.
         return true;
      }
   }

   @Override
   public final void entityInit() {
      this.dataWatcher.addObject(8, Integer.valueOf(this.attackCooldown));
   }

   @Override
   public final boolean canBeCollidedWith() {
      return true;
   }

   public EnderCrystalEntity(World world, double x, double y, double z) {
      this(world);
      this.setPosition(x, y, z);
   }

   public EnderCrystalEntity(World world) {
      super(world);
      this.noClip = true;
      this.setSize(2.0F, 2.0F);
      // With height 2.0 this offset is 1.0.
      this.yOffset = this.height / 2.0F;
      this.attackCooldown = 5;
      // Random start value later advanced by onUpdate.
      this.seed = this.rand.nextInt(100000);
   }
}
