package unnamed;

public abstract class AbstractMob extends PathfindingCreature implements WorldAccess {
   private BlockClusterGenerator2 blockCluster;
   private BlockType blockType;
   private ResourceNode stepNode;
   private Widget2 effects;
   private SettingsHolder2 visibility;

   @Override
   public final String getHurtSound() {
      return StringTable.strings[284];
   }

   @Override
   public boolean getCanSpawnHere() {
      // The light level test runs first, so the random rolls in isOnSolidGround only happen when
      // it passes.
      return this.chunkLoader.lightLevel != BlockVisibility.green && this.isOnSolidGround() && super.getCanSpawnHere();
   }

   @Override
   public boolean attackTarget(DamageSource source, float amount) {
      AbstractMob self = this;
      // While jumping, every attack is refused before the superclass sees it.
      if (isJumping) {
         return false;
      } else if (super.attackTarget(source, amount)) {
         Entity attacker;
         // Attacks from linked entities do not change the target
         if ((attacker = source.getSource()) != passenger && attacker != vehicle) {
            // Damage from itself never makes it its own target.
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
   public void randomJumpDelay() {
      super.randomJumpDelay();
      this.getAttributeMap().setPathTarget(SettingsHolder2.secondaryMode);
   }

   public boolean isOnSolidGround() {
      int x = MathHelper.floorFloatToInt(attackRange);
      int y = MathHelper.floorFloatToInt(boundingBox.maxX);
      int z = MathHelper.floorFloatToInt(targetBlock);
      // The roll is 0 to 31, so light 0 never fails here and 32 or more always does.
      if (chunkLoader.getLightValue(LightType.entities, x, y, z) > random.nextInt(32)) {
         return false;
      } else {
         int light = chunkLoader.getBlockPathWeight(x, y, z);
         if (chunkLoader.isDaylight()) {
            // Re-read the light with spawnCount temporarily set to 10
            int savedSpawnCount = chunkLoader.spawnCount;
            chunkLoader.spawnCount = 10;
            light = chunkLoader.getBlockPathWeight(x, y, z);
            // Restored so the world's spawnCount is the same after this call.
            chunkLoader.spawnCount = savedSpawnCount;
         }

         // The roll is 0 to 7, so light 0 always passes and 8 or more never does.
         return light <= random.nextInt(8);
      }
   }

   @Override
   public final String getSizeName(int level) {
      return level > 4 ? StringTable.strings[287] : StringTable.strings[288];
   }

   @Override
   public Entity findTarget() {
      TargetEntity nearest;
      // Only a visible entity within 16 blocks becomes the target, otherwise null.
      return (nearest = this.chunkLoader.getNearestEntity(this, 16.0D)) != null && this.isVisibleTo(nearest) ? nearest : null;
   }

   public AbstractMob(World world) {
      super(world);
      experienceValue = 5;
   }

   @Override
   public boolean hitEntity(Entity target) {
      float damage = (float)this.getAttribute(SettingsHolder2.secondaryMode).getValue();
      int knockback = 0;
      if (target instanceof Marker4) {
         // Smite and knockback only count against Marker4 targets.
         damage += EnchantmentHelper.getSmiteLevel(this, (Marker4)target);
         knockback = 0 + EnchantmentHelper.getKnockbackLevel(this);
      }

      boolean hit;
      if (hit = target.attackTarget(DamageSource.fromMob(this), damage)) {
         if (knockback > 0) {
            // Body angle is in degrees and is converted to radians. The push is 0.5 per knockback
            // level plus 0.1 upward, and the attacker's own horizontal speed drops to 60%.
            target.addVelocity((double)(-MathHelper.sin(this.body * 3.1415927F / 180.0F) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper.cos(this.body * 3.1415927F / 180.0F) * (float)knockback * 0.5F));
            this.motionX *= 0.6D;
            this.motionZ *= 0.6D;
         }

         int fireAspect;
         if ((fireAspect = EnchantmentHelper.getFireAspectLevel(this)) > 0) {
            // Fire time is four per level, e.g. level 2 gives 8.
            target.setFire(fireAspect << 2);
         }

         if (target instanceof Marker4) {
            EnchantmentHelper.getLootingLevel((Marker4)target, this);
         }

         EnchantmentHelper.applyThornsEffect(this, target);
      }

      return hit;
   }

   @Override
   public void tick() {
      super.tick();
      if (!this.chunkLoader.isClientSide && this.chunkLoader.lightLevel == BlockVisibility.green) {
         this.updateAnimation();
      }

   }

   @Override
   public void onCollideWithPlayer(Entity entity, float distance) {
      if (attackCooldown <= 0 && distance < 2.0F && entity.boundingBox.minX > boundingBox.maxX && entity.boundingBox.maxX < boundingBox.minX) {
         // The next hit waits until attackCooldown is back at 0 or below.
         attackCooldown = 20;
         this.hitEntity(entity);
      }

   }

   @Override
   public final String getStepSound() {
      return StringTable.strings[283];
   }

   @Override
   public void onUpdate() {
      this.updateMovement();
      float brightness;
      if ((brightness = this.getLightLevel(1.0F)) > 0.5F) {
         // In light above 0.5 the entity ages two extra steps per update.
         entityAge += 2;
      }

      super.onUpdate();
   }

   @Override
   public float getBlockPathWeight(int x, int y, int z) {
      // Darker blocks weigh more, e.g. brightness 0 gives 0.5.
      return 0.5F - chunkLoader.getLightBrightness(x, y, z);
   }
}
