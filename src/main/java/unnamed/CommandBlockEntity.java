/*
 * Saves and loads this block entity's state through a helper object created in the constructor,
 * called after the base class's own NBT handling. The update packet carries the position, the
 * number 2 and a full NBT write.
 */
package unnamed;

public class CommandBlockEntity extends BlockEntity
{

   public BasePacket serializer;
   private SegmentedModel attributes;
   private ItemEntity handler;

   public CommandBlockEntity()
   {
      this.serializer = new PositionPacket4(this);
   }

   @Override
   public final Packet getUpdatePacket()
   {
      NbtCompound tag = new NbtCompound();
      this.writeToNbt(tag);
      // The tag is filled by writeToNbt above, so clients get the same fields the saved form
      // holds.
      return new EntityUpdatePacket(this.x, this.y, this.z, 2, tag);
   }

   @Override
   public final void readFromNbt(NbtCompound par1NBTTagCompound)
   {
      super.readFromNbt(par1NBTTagCompound);
      this.serializer.readFrom(par1NBTTagCompound);
   }

   @Override
   public final void writeToNbt(NbtCompound par1NBTTagCompound)
   {
      super.writeToNbt(par1NBTTagCompound);
      this.serializer.writeTo(par1NBTTagCompound);
   }
}
