/*
 * Holds an Actor and a slot number at a block position, saving both to NBT as integers and sending
 * the full NBT in an update packet. readFromNbt rebuilds the Actor with Actor.forCapacity from the
 * integer that writeToNbt stored with Actor.idOf.
 */
package unnamed;

public class FlowerPotBlockEntity extends BlockEntity {
   public int slot;
   public Actor model;

   @Override
   public final void writeToNbt(NbtCompound tag) {
      super.writeToNbt(tag);
      tag.putInt(AttributeStrings.strings[251], Actor.idOf(this.model));
      tag.putInt(LocalizedStrings.strings[609], this.slot);
   }

   public final void setSlotModel(Actor model, int slot) {
      this.model = model;
      this.slot = slot;
   }

   public FlowerPotBlockEntity(Actor model, int slot) {
      this.model = model;
      this.slot = slot;
   }

   @Override
   public final Packet getUpdatePacket() {
      NbtCompound tag = new NbtCompound();
      // The packet carries whatever the superclass writes too, since writeToNbt calls super first.
      this.writeToNbt(tag);
      return new EntityUpdatePacket(this.x, this.y, this.z, 5, tag);
   }

   @Override
   public final void readFromNbt(NbtCompound tag) {
      super.readFromNbt(tag);
      this.model = Actor.forCapacity(tag.getInt(AttributeStrings.strings[251]));
      this.slot = tag.getInt(LocalizedStrings.strings[609]);
   }

   public FlowerPotBlockEntity() {
   }
}
