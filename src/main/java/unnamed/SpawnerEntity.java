package unnamed;

import java.util.List;

public class SpawnerEntity extends SlottedInventoryBase implements
    HopperSource {
  
  private ActionSwitchMap spawnerSettings;
  private TunnelPiece spawnArea;
  private BlockStateBase spawnEntities;
  private BlockHolder spawnConditions;
  private boolean idle = true;
  private int countdown = -1;

  @Override
  public final int getSpawnerType() {
    return 5;
  }


  public SpawnerEntity(World world, double x, double y, double z) {
    super(world, x, y, z);
  }
  public SpawnerEntity(World world2) {
    super(world2);
  }
  @Override
  public final int getSpawnerTypeId() {

    return 5;
  }
  @Override
  public final boolean acceptVisitor(AbstractPlayer abstractPlayer) {
    if (!this.world.isClientSide)
      abstractPlayer.interact(this);
    return true;
  }
  @Override
  public final double isInRiverCheck() {
    return this.signButton;
  }
  @Override
  public final double getZ() {
    return this.posZ;
  }
  @Override
  public final void interact(DamageSource node2) {
    super.interact(node2);
    dropItems(
        Actor.wrap(Blocks.hopper)
        , 1, 0.0F);

  }
  @Override
  public final int getDefaultBoatType() {
    return 1;
  }
  @Override
  public final void writeEntityData(NbtCompound NbtCompound) {
    super.writeEntityData(NbtCompound);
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
    // Pulling happens only on the server and only when a player is nearby.
    if (!this.world.isClientSide && this.hasPlayerNearby()) {

      if (this.idle) {
        // Starting from -1 the first tick reaches -2 and pulls at once; after a successful pull
        // the countdown of 4 skips three ticks.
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
          // At most one item entity, the first found, is taken per tick, and taking it does not
          // restart the countdown.
          if (items.size() > 0) {
            HopperBlockEntity.pickupItem(this,
                (ItemEntity) items.get(0));
          }
        }
        if (pulled) {
          this.countdown=4;
          this.resetSpawnCooldown();
        }

      }
    }
  }
  @Override
  public final void setIdle(boolean state) {
    // Stored inverted: idle is true when state is false.
    boolean newIdle = !state;
    if (newIdle != this.idle) {
      this.idle = newIdle;

    }
  }

  @Override
  public final void readEntityData(NbtCompound compoundtag) {
    super.readEntityData(compoundtag);
    // Uses the same key that writeEntityData writes.
    this.countdown = compoundtag.getInt(ErrorStrings.stringTable[
        332 ]);
  }

  @Override
  public final double getPosY() {
    return this.potionTimerSetting;
  }

  @Override
  public final World getWorld() {
    return this.world;
  }


}
