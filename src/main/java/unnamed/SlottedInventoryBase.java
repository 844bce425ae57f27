/*
 * An entity that holds item stacks in an array, saved to NBT and read back as a list of compounds
 * keyed by slot index. Players open it as a chest on the server, and its drag depends on the
 * redstone signal taken from its contents. When it is killed, setDead throws the contents out as
 * item entities unless travelToDimension has cleared needsTick. Damage through
 * interact(DamageSource) throws them out too.
 */
package unnamed;

public abstract class SlottedInventoryBase extends EntityBoat implements Inventory {
  
  private ItemStack2[] slots;
  private SwingAnimation owner;
  private OptionMode storage;
  /**
   * Set true by both constructors and cleared only in travelToDimension; it decides whether
   * setDead throws out the contents.
   */
  private boolean needsTick;

  public final boolean isUsableBy(AbstractPlayer player) {
    // 64 is 8 squared, so players within 8 blocks can use it. A dead one is never
    // usable.
    if (!dead && player.distanceSqTo(this) <= 64D) {
      return true;
    } else {
      return false;
    }
  }

  public void readEntityFromNBT(NbtCompound tag) {
    super.readEntityFromNBT(tag);
    // Type 10 asks for a list of compound tags.
    NbtList items = tag.getList(StringTable2.strings[80], 10);
    // The array is rebuilt to size2() entries, replacing the 36 from the constructor; the old
    // contents are dropped.
    slots = new ItemStack2[size2()];
    for (int i = 0; i < items.size(); ++i) {
      NbtCompound item = items.getCompound(i);
      // Masking with 255 reads the byte as unsigned, 0 to 255; indices past the array are skipped,
      // not rejected.
      int slot = item.getByte(LiteralStrings.literals[559]) & 255;
      if (slot >= 0 && slot < slots.length) {
        slots[slot] = ItemStack2.fromTag(item);
      }
    }
  }

  /**
   * Takes the whole stack out of the slot, leaving it empty, and returns it, or null if there was
   * none.
   */
  public final ItemStack2 get(int slot) {
    if (slots[slot] != null) {
      ItemStack2 stack = slots[slot];
      slots[slot] = null;
      return stack;
    } else {
      return null;
    }
  }

  public final void reverse() {
  }

  public final void travelToDimension(int value) {
    // Clearing needsTick stops setDead from scattering the contents.
    needsTick = false;
    super.travelToDimension(value);
  }

  public final String describe() {
    return isEmpty2() ? customName : ErrorStrings.literals[446];
  }

  public final void setDead() {
    if (needsTick) {
      for (int i = 0; i < size2(); i++) {
        ItemStack2 stack = slots[i];
        if (stack != null) {
          // Each value falls in 0.1 to 0.9, so drops start inside the block's volume.
          float f = random.nextFloat() * 0.8F + 0.1F;
          float f1 = random.nextFloat() * 0.8F + 0.1F;
          float f2 = random.nextFloat() * 0.8F + 0.1F;
          while (stack.count > 0) {
            // Chunks are 10 to 30 items, cut down to what is left: a count of 45 may go as 25,
            // then 30 capped to 20.
            int j = random.nextInt(21) + 10;
            if (j > stack.count) {
              j = stack.count;
            }
            stack.count -= j;
            final ItemEntity entity = new ItemEntity(world, posX + f, posY + f1, posZ + f2, new ItemStack2(stack.item, j, stack.damage));
            if (stack.hasNbt()) {
              entity.getItemStack().tag = (NbtCompound) stack.tag.copy();
            }
            entity.motionX = (float) random.nextGaussian() * 0.05F;
            entity.motionY = (float) random.nextGaussian() * 0.05F + 0.2F;
            entity.motionZ = (float) random.nextGaussian() * 0.05F;
            world.addEntity(entity);
          }
        }
      }
    }
    // The superclass death runs after any scatter, whether or not needsTick was set.
    super.setDead();
  }

  public final void openInventory() {
  }

  public final void closeInventory() {
  }

  public final int capacity() {
    return 64;
  }

  public final ItemStack2 peek(int slot) {
    return slots[slot];
  }

  /**
   * The given stack is stored as-is and then its count is clamped to 64, so the caller's object is
   * changed too.
   */
  public final void set(int slot, ItemStack2 stack) {
    slots[slot] = stack;
    if (stack != null && stack.count > 64) {
      stack.count = 64;
    }
  }

  public void writeEntityToNBT(NbtCompound tag) {
    super.writeEntityToNBT(tag);
    NbtList items = new NbtList();
    for (int i = 0; i < slots.length; i++) {
      if (slots[i] != null) {
        NbtCompound item = new NbtCompound();
        item.setByte(LiteralStrings.literals[559], (byte) i);
        slots[i].saveToNbt(item);
        items.add(item);
      }
    }
    tag.setTag(StringTable2.strings[80], items);
  }

  public final void applyDrag() {
    // Drag is 0.98 at inventory signal 15 and 0.995 when empty. Vertical motion is zeroed on every call.
    float drag = 0.98F + (15 - Container.calcRedstoneFromInventory(this)) * 0.001F;
    motionX *= drag;
    motionY *= 0D;
    motionZ *= drag;
  }

  /**
   * If amount covers the whole stack, the slot is emptied and the stack returned: count 3 with
   * amount 5 returns all 3. Otherwise split takes the part and the slot clears if nothing remains.
   */
  public final ItemStack2 subList(int slot, int amount) {
    if (slots[slot] != null) {
      if (slots[slot].count <= amount) {
        ItemStack2 stack = slots[slot];
        slots[slot] = null;
        return stack;
      }

      ItemStack2 stack = slots[slot].split(amount);
      if (slots[slot].count == 0) {
        slots[slot] = null;
      }

      return stack;
    } else {
      return null;
    }
  }

  public final boolean insert(int slot, ItemStack2 stack) {
      // Every stack is accepted for every slot.
      return true;
  }

  public SlottedInventoryBase(World world) {
    super(world);
    slots = new ItemStack2[36];
    needsTick = true;
  }

  public SlottedInventoryBase(World world, double x, double y, double z) {
    super(world, x, y, z);
    slots = new ItemStack2[36];
    needsTick = true;
  }
  
  @Override
  public boolean interact(AbstractPlayer player) {
    // The chest screen opens only on the server, yet true is returned on both sides.
    if (!world.isClientSide) {
      player.displayChest((Inventory) this);
    }
    return true;
  }
  
  @Override
  public void interact(DamageSource source) {
      super.interact(source);

      // This ignores needsTick, and counts drain to zero in place, so a later setDead finds
      // nothing more to drop.
      for(int i = 0; i < size2(); ++i) {
         ItemStack2 stack = slots[i];
         if(stack != null) {
            float f = random.nextFloat() * 0.8F + 0.1F;
            float f1 = random.nextFloat() * 0.8F + 0.1F;
            float f2 = random.nextFloat() * 0.8F + 0.1F;

            while(stack.count > 0) {
               int j = random.nextInt(21) + 10;
               if(j > stack.count) {
                  j = stack.count;
               }

               stack.count -= j;
               ItemEntity entity = new ItemEntity(world, posX + (double)f, posY + (double)f1, posZ + (double)f2, new ItemStack2(stack.item, j, stack.damage));

               entity.motionX = (double)((float)random.nextGaussian() * 0.05F);
               entity.motionY = (double)((float)random.nextGaussian() * 0.05F + 0.2F);
               entity.motionZ = (double)((float)random.nextGaussian() * 0.05F);
               world.addEntity(entity);
            }
         }
      }

   }

   public final void markDirty() {
   }

   public final int getInventoryStackLimit() {
      return 64;
   }
}
