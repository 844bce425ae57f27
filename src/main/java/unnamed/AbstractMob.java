/*
 * Base for hostile pathfinding mobs: spawning needs a non-peaceful world and a dark enough spot,
 * damage taken redirects the target to the attacker, and melee hits combine the attack damage
 * attribute with enchantment bonuses. attackTarget gates melee by checking range, vertical overlap
 * and the attackTime cooldown before it calls attackEntityAsMob. On the server the mob removes
 * itself whenever difficulty is peaceful, and its path weights favour darker blocks.
 */
package unnamed;

public abstract class AbstractMob extends PathfindingCreature implements WorldAccess {
   private BlockClusterGenerator2 blockCluster;
   private Block blockType;
   private ResourceNode stepNode;
   private Widget2 effects;
   private SettingsHolder2 visibility;

   @Override
   public String getHurtSound() {
      return StringTable.strings[284];
   }

   @Override
   public boolean canSpawnHere() {
      // The difficulty test runs first, so the random rolls in isValidLightLevel only happen when
      // it passes.
      return this.world.difficulty != Difficulty.PEACEFUL && this.isValidLightLevel() && super.canSpawnHere();
   }

   @Override
   public boolean damageEntity(DamageSource source, float amount) {
      AbstractMob self = this;
      // While invulnerable, every attack is refused before the superclass sees it.
      if (invulnerable) {
         return false;
      } else if (super.damageEntity(source, amount)) {
         Entity attacker;
         // Attacks from linked entities do not change the target
         if ((attacker = source.getEntity()) != riddenBy && attacker != ridingEntity) {
            if (attacker != this) {
               target = attacker;
            }

            return true;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public String getAmbientSound() {
      return StringTable.strings[285];
   }

   @Override
   public final boolean isHostile() {
      return true;
   }

   @Override
   public String getDeathSound() {
      return StringTable.strings[286];
   }

   @Override
   public void registerAttributes() {
      super.registerAttributes();
      // Registered here so attackEntityAsMob can read attackDamage through getAttribute.
      this.getAttributeMap().registerAttribute(AttributeRegistry.attackDamage);
   }

   public boolean isValidLightLevel() {
      int x = MathHelper.floorDouble(posX);
      int y = MathHelper.floorDouble(boundingBox.minY);
      int z = MathHelper.floorDouble(posZ);
      // Sky light is checked against a roll in 0..31: a sky light of 15 fails for rolls 0 to 14,
      // so it passes with chance 17/32.
      if (world.getLightValue(LightType.SKY, x, y, z) > random.nextInt(32)) {
         return false;
      } else {
         int light = world.getBlockLightValue(x, y, z);
         if (world.isThundering()) {
            // Re-read the light with skylightSubtracted temporarily set to 10
            int savedSpawnCount = world.skylightSubtracted;
            world.skylightSubtracted = 10;
            light = world.getBlockLightValue(x, y, z);
            // Restored so the world's skylightSubtracted is the same after this call.
            world.skylightSubtracted = savedSpawnCount;
         }

         // The roll is in 0..7: a light of 0 always passes, 7 passes only on a roll of 7, and 8 or
         // more never passes.
         return light <= random.nextInt(8);
      }
   }

   @Override
   public final String getFallSound(int level) {
      // Levels above 4 use one sound, and levels up to 4 use the other.
      return level > 4 ? StringTable.strings[287] : StringTable.strings[288];
   }

   @Override
   public Entity findTargetEntity() {
      AbstractPlayer nearest;
      // Only a player within 16 blocks that can also be seen becomes the target; otherwise the
      // result is null.
      return (nearest = this.world.findEntityNear(this, 16.0D)) != null && this.canEntityBeSeen(nearest) ? nearest : null;
   }

   public AbstractMob(World world) {
      super(world);
      experienceValue = 5;
   }

   @Override
   public boolean attackEntityAsMob(Entity target) {
      float damage = (float)this.getAttribute(AttributeRegistry.attackDamage).getValue();
      int knockback = 0;
      if (target instanceof LivingEntity) {
         // Enchantment damage and knockback only count against living targets.
         damage += EnchantmentHelper.getDamageModifier(this, (LivingEntity)target);
         knockback = 0 + EnchantmentHelper.getKnockbackLevel(this);
      }

      boolean hit;
      if (hit = target.attackEntityFrom(DamageSource.fromLivingEntity(this), damage)) {
         if (knockback > 0) {
            // Pushes the target along the mob's facing: with yaw 0 and knockback 1 this adds (0,
            // 0.1, 0.5), and the attacker's horizontal motion drops to 60%.
            target.addVelocity((double)(-MathHelper.sin(this.rotationYaw * 3.1415927F / 180.0F) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper.cos(this.rotationYaw * 3.1415927F / 180.0F) * (float)knockback * 0.5F));
            this.motionX *= 0.6D;
            this.motionZ *= 0.6D;
         }

         int fireAspect;
         if ((fireAspect = EnchantmentHelper.getFireAspectLevel(this)) > 0) {
            // The level is multiplied by 4, so level 1 passes 4 and level 2 passes 8.
            target.setFire(fireAspect << 2);
         }

         if (target instanceof LivingEntity) {
            EnchantmentHelper.applyEntityEnchantments((LivingEntity)target, this);
         }

         EnchantmentHelper.applyEnchantmentsTo(this, target);
      }

      return hit;
   }

   @Override
   public void onUpdate() {
      super.onUpdate();
      // Checked only on the server, after the superclass update has run.
      if (!this.world.isClientSide && this.world.difficulty == Difficulty.PEACEFUL) {
         this.setDead();
      }

   }

   @Override
   public void attackTarget(Entity entity, float distance) {
      // Needs a distance under 2 and vertical overlap of the two bounding boxes.
      if (attackTime <= 0 && distance < 2.0F && entity.boundingBox.maxY > boundingBox.minY && entity.boundingBox.minY < boundingBox.maxY) {
         // The next hit waits until attackTime is back at 0 or below.
         attackTime = 20;
         this.attackEntityAsMob(entity);
      }

   }

   @Override
   public final String getSwimSound() {
      return StringTable.strings[283];
   }

   @Override
   public void onLivingUpdate() {
      this.updateArmSwingProgress();
      float brightness;
      // Each update in light above 0.5 adds 2 to entityAge before the superclass update runs.
      if ((brightness = this.getBrightness(1.0F)) > 0.5F) {
         entityAge += 2;
      }

      super.onLivingUpdate();
   }

   @Override
   public float getBlockPathWeight(int x, int y, int z) {
      // Darker positions score higher: brightness 0 gives 0.5 and brightness 1 gives -0.5, which
      // steers paths toward darkness.
      return 0.5F - world.getLightBrightness(x, y, z);
   }
}
