/*
 * Steers an entity to the nearest same-class partner it can mate with and spawns their offspring.
 * isInteractable picks the closest match in an 8-unit-expanded box and stores it as target.
 * isActivated keeps running while the target stays ready and alive for fewer than 60 ticks.
 * onRelease steers the entity each tick and breeds once the tick count reaches 60 within 3 units.
 * onClick resets target and ticks. isActivated and onRelease dereference target, so they depend on
 * a successful isInteractable first.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class SpawnNearestTask extends AbstractWidget2 {
   private AnimalEntity entity;
   private AnimalEntity target;
   private SkinCommandHandler commandHandler;
   private MouseRayCaster rayCaster;
   private double speed;
   /**
    * Incremented by each onRelease and checked against 60 there and in isActivated.
    */
   private int ticks;
   private World world;

   @Override
   public final boolean isInteractable() {
      if(!this.entity.isAlive()) {
         return false;
      } else {
         List candidates = this.world.getEntitiesWithin(this.entity.getClass(), this.entity.boundingBox.expand(8.0D, 8.0D, 8.0D), (EntityFilter)null);
         double closestDistance = Double.MAX_VALUE;
         AnimalEntity closest = null;

         for(Iterator iterator = candidates.iterator(); iterator.hasNext(); ) {
            AnimalEntity candidate = (AnimalEntity)iterator.next();
            // The strict less-than keeps the first candidate found when distances tie.
            if(this.entity.canMateWith(candidate) && this.entity.distanceSqTo(candidate) < closestDistance) {
               closest = candidate;
               closestDistance = this.entity.distanceSqTo(candidate);
            }
         }

         this.target = closest;
         return this.target != null;
      }
   }

   @Override
   public final boolean isActivated() {
      // On the 60th onRelease, ticks reaches 60, so breeding can only occur on that call. After
      // it, this returns false whether or not a child was made.
      return this.target.isReadyToMate() && this.target.isAlive() && this.ticks < 60;
   }

   @Override
   public final void onClick() {
      this.target = null;
      this.ticks = 0;
   }

   @Override
   public final void onRelease() {
      this.entity.lookControl.lookAt(this.target, 10.0F, this.entity.getVerticalLookSpeed());
      this.entity.navigator.tryMoveTo(this.target, this.speed);
      ++this.ticks;
      // 9.0 is a squared distance, so the partners must be within 3 units.
      if(this.ticks >= 60 && this.entity.distanceSqTo(this.target) < 9.0D) {
         LivingEntity2 child;
         // If no child is created, nothing else happens, though the tick was already counted.
         if((child = this.entity.createChild((LivingEntity2)this.target)) != null) {
            AbstractPlayer player;
            // The entity's own breeding player wins, and the partner's is used only when the
            // entity has none.
            if((player = this.entity.breedingPlayer) == null && this.target.breedingPlayer != null) {
               player = this.target.breedingPlayer;
            }

            if(player != null) {
               player.incrementStat(EntryRegistry.iconEntry, 1);
               if(this.entity instanceof CreatureEntity2) {
                  player.triggerAward(ItemRegistry.breedCow, 1);
               }
            }

            this.entity.setGrowingAge(6000);
            this.target.setGrowingAge(6000);
            this.entity.loveTicks = 0;
            this.target.loveTicks = 0;
            child.setGrowingAge(-24000);
            child.setLocationAndAngles(this.entity.posX, this.entity.posY, this.entity.posZ, 0.0F, 0.0F);
            this.world.spawnEntity(child);
            Random random = this.entity.random;

            // Each of the seven particles lands within one width either side horizontally and
            // within body height above posY+0.5. Its velocity is Gaussian with standard deviation
            // 0.02.
            for(int i = 0; i < 7; ++i) {
               double motionX = random.nextGaussian() * 0.02D;
               double motionY = random.nextGaussian() * 0.02D;
               double motionZ = random.nextGaussian() * 0.02D;
               this.world.spawnParticle(StringTable.strings[88], this.entity.posX + random.nextFloat() * this.entity.width * 2.0F - this.entity.width, this.entity.posY + 0.5D + random.nextFloat() * this.entity.height, this.entity.posZ + random.nextFloat() * this.entity.width * 2.0F - this.entity.width, motionX, motionY, motionZ);
            }

            if(this.world.worldInfo.getSettings().isEnabled(LiteralStrings.literals[141])) {
               // nextInt(7)+1 gives an orb value from 1 to 7.
               this.world.spawnEntity(new XpOrbEntity(this.world, this.entity.posX, this.entity.posY, this.entity.posZ, random.nextInt(7) + 1));
            }
         }
      }

   }

   public SpawnNearestTask(AnimalEntity entity, double speed) {
      this.entity = entity;
      this.world = entity.world;
      this.speed = speed;
      this.hoverState = 3;
   }
}
