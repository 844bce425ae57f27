/*
 * A fire-immune jumping blob whose size drives its armor, jump height, jump sound, contact damage
 * and loot. It always renders at full brightness, ignores fall and lava movement, and never burns.
 * Spawning needs only a non-peaceful world and a free, dry bounding box, and createChild supplies
 * new cubes when it splits.
 */
package unnamed;

public class MagmaCubeEntity extends JumpingBlob {
   private Defaults navigator;
   private PacketDecoder attributes;
   private Packet mobType;
   private PathfindingCreature sensor;

   public MagmaCubeEntity(World world) {
      super(world);
      fireImmune = true;
   }

   @Override
   public final boolean isBig() {
      return true;
   }

   @Override
   public final String getJumpSound() {
      // Sizes above 1 use the first jump sound.
      return getSlimeSize() > 1 ? AttributeStrings.strings[525] : AttributeStrings.strings[526];
   }

   @Override
   public final int getTotalArmorValue() {
      // Three armor per size step, so size 4 gives 12.
      return getSlimeSize() * 3;
   }

   @Override
   public final int randomJumpDelay() {
      // Quadruples the inherited random delay between jumps.
      return super.randomJumpDelay() << 2;
   }

   @Override
   public final boolean canSplit() {
      return true;
   }

   @Override
   public final void fall(float distance) {
   }

   @Override
   public final float getBrightness(float partialTicks) {
      return 1.0F;
   }

   @Override
   public final void jump() {
      // Bigger cubes jump higher: size 1 gives 0.52 and size 4 gives 0.82, and velocityChanged
      // marks the new motion.
      motionY = 0.42F + (float)getSlimeSize() * 0.1F;
      velocityChanged = true;
   }

   @Override
   public final void decreaseSquish() {
      // Squish shrinks by 10% on each call.
      targetSquish *= 0.9F;
   }

   @Override
   public final void registerAttributes() {
      super.registerAttributes();
      getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.2F);
   }

   // JumpingBlob deals this as contact damage: two more than the size.
   @Override
   public final int getSize() {
      // For example, size 4 gives 6.
      return super.getSize() + 2;
   }

   // Always rendered at full brightness
   @Override
   public final int getBrightnessForRender(float partialTicks) {
      return 15728880;
   }

   @Override
   public final boolean canSpawnHere() {
      if (this.world.difficulty != Difficulty.PEACEFUL) {
         World world = this.world;
         BoundingBox box = this.boundingBox;
         World sameWorld = world;
         // Spawning fails if any entity, block collision box or liquid overlaps the cube's
         // bounding box.
         if (world.checkNoEntityCollision(box, (Entity) null) && this.world.getCollidingBoundingBoxes(this, this.boundingBox).isEmpty() && !this.world.isAnyLiquid(this.boundingBox)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Actor getDropItem() {
      return SymbolRegistry.magmaCream;
   }

   @Override
   public final String getLivingSound() {
      return StringTable2.strings[445];
   }

   @Override
   public final boolean handleLavaMovement() {
      return false;
   }

   @Override
   public final boolean isBurning() {
      return false;
   }

   @Override
   public final JumpingBlob createChild() {
      return new MagmaCubeEntity(world);
   }

   @Override
   public final void dropLoot(boolean recentlyHit, int bonus) {
      Actor drop;
      // Only larger sizes drop anything; the bonus adds to a random base count
      if ((drop = SymbolRegistry.magmaCream) != null && this.getSlimeSize() > 1) {
         // The base count is -2..1, and with bonus 2 it becomes -2..3; the loop drops nothing when
         // the count is 0 or less.
         int count = random.nextInt(4) - 2;
         if (bonus > 0) {
            count += random.nextInt(bonus + 1);
         }

         for (int n = 0; n < count; n++) {
            int amount = 1;
            Actor item = drop;
            MagmaCubeEntity self = this;
            dropItemWithOffset(item, 1, 0.0F);
         }
      }
   }
}
