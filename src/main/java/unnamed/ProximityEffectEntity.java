/*
 * A thrown potion projectile that carries an item stack. On a server-side impact it applies that
 * stack's potion effects to nearby living entities, scaled by their distance, then plays an aux
 * effect and removes itself. The getters tune its flight. The stack is created lazily by
 * getAmplifier and setAmplifier and saved to NBT, and a loaded entity whose stack reads back as
 * null is killed.
 */
package unnamed;

import java.util.List;

public class ProximityEffectEntity extends ThrowableEntity {

   private ItemStack2 effectInstance;

   @Override
   public final float getGravity() {
      return 0.05F;
   }
   @Override
   public final float getSpeed() {
      return 0.5F;
   }
   @Override
   public final float getPitchOffset() {
      return -20.0F;
   }
   public ProximityEffectEntity(World world) {
      super(world);
   }

   @Override
   public final void onImpact(RegionEntry entry) {
      if(!this.world.isClientSide) {
         List slots;
         // With no effects, or an empty list, the loop is skipped, but the aux effect and setDead
         // below still run.
         if((slots = SymbolRegistry.potion.getEntriesFor(this.effectInstance)) != null && !slots.isEmpty()) {
            // The box grows by 4 horizontally and 2 vertically, and the squared-distance check
            // below narrows it to a 4-block radius.
            BoundingBox area = this.boundingBox.expand(4.0D, 2.0D, 4.0D);
            World world = this.world;
            List entities;
            if((entities = world.getEntitiesOfClass(LivingEntity.class, area, (EntityFilter)null)) != null && !entities.isEmpty()) {
               for(LivingEntity target : (List<LivingEntity>)entities) {
                  double distance;
                  if((distance = this.distanceSqTo(target)) < 16.0D) {
                     // Strength falls off with distance; the entity hit directly gets the full effect.
                     double strength = 1.0D - Math.sqrt(distance) / 4.0D;
                     if(target == entry.type) {
                        strength = 1.0D;
                     }

                     for(ItemSlot slot : (List<ItemSlot>)slots) {
                        int slotIndex = slot.id;
                        if(Potion.potionRegistry[slotIndex].isInstant()) {
                           Potion potion = Potion.potionRegistry[slotIndex];
                           LivingEntity owner = this.getThrower();
                           int level = slot.getLevel();
                           // For targets where isBeneficial is true, health and damage swap roles.
                           // Healing is strength times 4 << level, rounded: level 0 at strength
                           // 0.5 gives 4*0.5+0.5 = 2.5, so 2.
                           if(potion.potionId == Potion.instantHealthEffect.potionId && !target.isBeneficial() || potion.potionId == Potion.instantDamageEffect.potionId && target.isBeneficial()) {
                              target.heal((float)((int)(strength * (double)(4 << level) + 0.5D)));
                           } else if(potion.potionId == Potion.instantDamageEffect.potionId && !target.isBeneficial() || potion.potionId == Potion.instantHealthEffect.potionId && target.isBeneficial()) {
                              // Damage uses 6 << level, so level 1 at full strength gives 12.5,
                              // which becomes 12.
                              int amount = (int)(strength * (double)(6 << level) + 0.5D);
                              // With no thrower the damage is plain magic; otherwise it is
                              // attributed to the thrower through this entity.
                              if(owner == null) {
                                 target.attackEntityFrom(DamageSource.magic, amount);
                              } else {
                                 target.attackEntityFrom(DamageSource.indirectMagic(this, owner), amount);
                              }
                           }
                        } else {
                           int duration;
                           // The duration is scaled the same way and applied only above 20. A
                           // count of 3600 at strength 0.5 gives 1800, while a strength near zero
                           // drops the effect.
                           if((duration = (int)(strength * (double)slot.getCount() + 0.5D)) > 20) {
                              target.addEffect(new ItemSlot(slotIndex, duration, slot.getLevel()));
                           }
                        }
                     }
                  }
               }
            }
         }

         // The effect's data is the stack's damage value, read through getAmplifier.
         this.world.playAuxEffect(2002, (int)Math.round(this.posX), (int)Math.round(this.posY), (int)Math.round(this.posZ), this.getAmplifier());
         this.setDead();
      }
   }

   public final int getAmplifier() {
      // A default stack with damage 0 is created here, so the return below never reads a null
      // stack.
      if(this.effectInstance == null) {
         this.effectInstance = new ItemStack2(SymbolRegistry.potion, 1, 0);
      }

      return this.effectInstance.damage;
   }
   public final void setAmplifier(int amplifier) {
      if(this.effectInstance == null) {
         this.effectInstance = new ItemStack2(SymbolRegistry.potion, 1, 0);
      }

      ItemStack2 stack = this.effectInstance;
      stack.setDamage(amplifier);
   }

   @Override
   public final void readEntityFromNBT(NbtCompound tag) {
      super.readEntityFromNBT(tag);
      // Without a stored compound, a separate int entry is read and wrapped in a new stack through
      // setAmplifier.
      if(tag.hasKey(StringConstants.stringTable[550], 10)) {
         this.effectInstance = ItemStack2.fromTag(tag.getCompound(StringConstants.stringTable[550]));
      } else {
         this.setAmplifier(tag.getInt(StringConstants.stringTable[551]));
      }

      if(this.effectInstance == null) {
         this.setDead();
      }

   }
   @Override
   public final void writeEntityToNBT(NbtCompound tag) {
      super.writeEntityToNBT(tag);
      // A null stack is not written, so a later read takes the int fallback path.
      if(this.effectInstance != null) {
         tag.setTag(StringConstants.stringTable[550], this.effectInstance.saveToTag(new NbtCompound()));
      }

   }

   public ProximityEffectEntity(World world, double x, double y, double z, int amplifier) {
      // The amplifier becomes the damage of a one-item potion stack.
      this(world, x, y, z, new ItemStack2(SymbolRegistry.potion, 1, amplifier));
   }

   public ProximityEffectEntity(World world, double x, double y, double z, ItemStack2 stack) {
      super(world, x, y, z);
      this.effectInstance = stack;
   }

   public ProximityEffectEntity(World world, LivingEntity thrower, int amplifier) {
      this(world, thrower, new ItemStack2(SymbolRegistry.potion, 1, amplifier));
   }

   public ProximityEffectEntity(World world, LivingEntity thrower, ItemStack2 stack) {
      super(world, thrower);
      this.effectInstance = stack;
   }
}
