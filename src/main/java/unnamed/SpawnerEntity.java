/*
 * An entity with five slots that, on the server while alive and not powered, pulls items through
 * HopperBlockEntity or picks up a nearby item entity. A successful pull makes it wait before
 * trying again. The wait counter is saved to and read from NBT under one key. When damaged through
 * interact(DamageSource), it drops a hopper after super's handling.
 */
package unnamed;

import java.util.List;

public class SpawnerEntity extends SlottedInventoryBase implements
    Locatable {
  
  private ActionSwitchMap spawnerSettings;
  private TunnelPiece spawnArea;
  private BlockItem spawnEntities;
  private BlockHolder spawnConditions;
  private boolean idle = true;
  /**
   * Starts at -1, so the first update decrements it to -2 and tries to pull at once.
   */
  private int countdown = -1;

  @Override
  public final int getBoatPassengerCount() {
    return 5;
  }


  public SpawnerEntity(World world, double x, double y, double z) {
    super(world, x, y, z);
  }
  public SpawnerEntity(World world2) {
    super(world2);
  }
  @Override
  public final int size2() {

    return 5;
  }
  @Override
  public final boolean interact(AbstractPlayer abstractPlayer) {
    // The open request goes to the player only on the server. Both sides report the interaction as
    // handled.
    if (!this.world.isClientSide)
      abstractPlayer.interact(this);
    return true;
  }
  @Override
  public final double getX() {
    return this.posX;
  }
  @Override
  public final double getZ() {
    return this.posZ;
  }
  @Override
  public final void interact(DamageSource node2) {
    super.interact(node2);
    dropItemWithOffset(
        Actor.wrap(Blocks.hopper)
        , 1, 0.0F);

  }
  @Override
  public final int getDefaultBoatType() {
    return 1;
  }
  @Override
  public final void writeEntityToNBT(NbtCompound NbtCompound) {
    super.writeEntityToNBT(NbtCompound);
    NbtCompound.setInt(ErrorStrings.stringTable[
        332 ], this.countdown);
  }
  @Override
  public final Block getBoatItem() {
    return Blocks.hopper;
  }
  @Override
  public final void onUpdate() {
    super.onUpdate();
    // Pulling happens only on the server and only while the cart is alive.
    if (!this.world.isClientSide && this.isEntityAlive()) {

      if (this.idle) {
        // After a pull sets 4, the next three ticks see 3, 2 and 1 and return. The fourth tick
        // reaches 0 and tries again.
        this.countdown--;
        if (this.countdown>0) {
          return;
        }
        this.countdown = 0;
        boolean pulled = false;
        // try pulling items first, otherwise pick up a loose item entity nearby
        if (HopperBlockEntity.pullItems(this)) {
          pulled = true;
        } else {
          List<ItemEntity> items =
              this.world.getEntitiesInBox(ItemEntity.class, this.boundingBox
                  .expand(0.25D, 0.0D, 0.25D), EntityFilter.DEFAULT);
          // Only the first item entity found is taken. The box grows 0.25 horizontally and not
          // vertically. A pickup does not set pulled, so the counter stays 0 and the next tick
          // tries again.
          if (items.size() > 0) {
            HopperBlockEntity.addItemEntity(this,
                (ItemEntity) items.get(0));
          }
        }
        if (pulled) {
          this.countdown=4;
          this.markDirty();
        }

      }
    }
  }
  @Override
  public final void setPowered(boolean state) {
    // Power turns pulling off. The field changes only when the new state differs.
    boolean newIdle = !state;
    if (newIdle != this.idle) {
      this.idle = newIdle;

    }
  }

  @Override
  public final void readEntityFromNBT(NbtCompound compoundtag) {
    super.readEntityFromNBT(compoundtag);
    // Uses the same key that writeEntityToNBT writes.
    this.countdown = compoundtag.getInt(ErrorStrings.stringTable[
        332 ]);
  }

  @Override
  public final double getY() {
    return this.posY;
  }

  @Override
  public final World getWorld() {
    return this.world;
  }


}
