/*
 * Simulates a block-shaped entity that falls under gravity, bounces on landing and, on the server,
 * ends as a placed block or a dropped item. The constructor stores the block and its data value.
 * onUpdate then applies gravity and drag each tick, calls setBlockDefault on the block's own cell
 * on the first tick, and on landing either places the block (copying stored customData into its
 * block entity) or drops it. fall damages entities underneath when bouncing is set and can mark
 * the entity done, which stops both placement and the drop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public class BouncingBlob
  extends Entity
{
  /**
   * Tick counter. onUpdate checks it against 1 (first-tick setup), 100 and 600 (removal limits).
   */
  private int age;
  public Block block;
  /**
   * Never read or written by the code here.
   */
  private DualTextureSet textureSet;
  private LivingEntity2 livingEntity;
  private FileListPanel fileList;
  /**
   * Set by fall once the bounce counter passes 2. While true, onUpdate neither places the block
   * nor drops an item.
   */
  private boolean done = false;
  /**
   * Upper cap on the damage fall deals to each entity.
   */
  private int maxSpeed = 40;
  public boolean bouncing;
  /**
   * Data value passed to setBlock and damageDropped. fall keeps its low 2 bits and uses the upper
   * bits as a counter.
   */
  public int bounceData;
  /**
   * When not null, its tags are merged into the placed block's entity, except three excluded keys.
   */
  private NbtCompound customData;
  private NbtCompound spareTag;
  private boolean dropsItem = true;
  private DataWatcher dataWatcher;
  /**
   * Multiplier from fall height to damage, capped by maxSpeed.
   */
  private float bounceScale = 2.0F;
  
  public BouncingBlob(World paramWorld, double paramDouble1, double paramDouble2, double paramDouble3, Block paramBlock)
  {
    this(paramWorld, paramDouble1, paramDouble2, paramDouble3, paramBlock, 0);
  }
  
  @Override
  public final void fillCrashReport(DebugTrace paramErrorContext)
  {
    super.fillCrashReport(paramErrorContext);
    // Records the block id and bounceData so a crash report shows which block was falling.
    paramErrorContext.addEntry(CommandMessages.stringTable[530], Integer.valueOf(Block.getIdFromBlock(this.block)));
    paramErrorContext.addEntry(CommandMessages.stringTable[531], Integer.valueOf(this.bounceData));
  }
  
  @Override
  public final boolean canBeCollidedWith()
  {
    return false;
  }
  
  @Override
  public final void entityInit() {}
  
  @Override
  public final void fall(float paramFloat)
  {
    if (this.bouncing)
    {
      // Example: a fall distance of 3.5 gives ceil(2.5) = 3. Distances of 1 or less give 0 and do
      // nothing.
      int i = MathHelper.ceilFloatToInt(paramFloat - 1.0F);
      if (i > 0)
      {
        ArrayList localList = new ArrayList<>(world.getEntitiesInBoxExcluding(this, boundingBox));
        int j;
        // j is 1 only for bouncyBlock. It selects the fallingBlock damage source, and only then
        // can the counter below advance.
        DamageSource localDamageSource = (j = block == Blocks.bouncyBlock ? 1 : 0) != 0 ? DamageSource.fallingBlock : DamageSource.fall;
        for (Entity localEntity : (ArrayList<Entity>)localList) {
          // With i = 3 and bounceScale 2.0, damage is min(floor(6.0), 40) = 6.
          localEntity.attackEntityFrom(localDamageSource, Math.min(MathHelper.floorFloatToInt(i * this.bounceScale), this.maxSpeed));
        }
        // The chance grows by 0.05 per unit of i. With i = 3 it is 0.05 + 0.15 = 0.20.
        if ((j != 0) && (this.random.nextFloat() < 0.05000000074505806D + i * 0.05D))
        {
          int k = this.bounceData >> 2;
          int m = this.bounceData & 0x3;
          // Example: bounceData 6 gives k = 1 and m = 2, so it becomes 2 | (2 << 2) = 10. A later
          // hit with k = 2 goes to 3, sets done and leaves bounceData unchanged.
          if (++k > 2)
          {
            this.done = true;
            return;
          }
          this.bounceData = (m | k << 2);
        }
      }
    }
  }
  
  @Override
  public final float getShadowSize()
  {
    return 0.0F;
  }
  
  @Override
  public final boolean canAttackWithItem()
  {
    return false;
  }
  
  public BouncingBlob(World paramWorld, double paramDouble1, double paramDouble2, double paramDouble3, Block paramBlock, int paramInt)
  {
    super(paramWorld);
    this.block = paramBlock;
    this.bounceData = paramInt;
    this.preventEntitySpawning = true;
    // yOffset is half the height, 0.49.
    setSize(0.98F, 0.98F);
    this.yOffset = (this.height / 2.0F);
    setPosition(paramDouble1, paramDouble2, paramDouble3);
    this.motionX = (this.motionY = this.motionZ = 0.0D);
    // Matching prev to the spawn point keeps the first tick's interpolation from starting anywhere
    // else.
    this.prevPosX = paramDouble1;
    this.prevPosY = paramDouble2;
    this.prevPosZ = paramDouble3;
  }
  
  @Override
  public final void onUpdate()
  {
    if (this.block.mapColor != Block2.air)
    {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      this.age += 1;
      // Gravity of 0.04 per tick, then a drag of 0.98 on every axis after moving.
      this.motionY -= 0.03999999910593033D;
      moveEntity(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.9800000190734863D;
      this.motionY *= 0.9800000190734863D;
      this.motionZ *= 0.9800000190734863D;
      // Only the server does the block checks, placement and drops that follow.
      if (this.world.isClientSide) {
        return;
      }
      int i = MathHelper.floorToInt(this.posX);
      int j = MathHelper.floorToInt(this.posY);
      int k = MathHelper.floorToInt(this.posZ);
      if (this.age == 1)
      {
        // On the first tick the entity must sit in a cell holding its own block. Otherwise it dies
        // at once.
        if (this.world.getBlockState(i, j, k) != this.block)
        {
          setDead();
          return;
        }
        this.world.setBlockDefault(i, j, k);
      }
      if (this.onGround)
      {
        // Landing keeps 70% of horizontal speed and reverses vertical speed at half strength.
        this.motionX *= 0.699999988079071D;
        this.motionZ *= 0.699999988079071D;
        this.motionY *= -0.5D;
        if (this.world.getBlockState(i, j, k) != Blocks.solidBlock)
        {
          setDead();
          // Placement needs all of these: not done, placeable here, the cell below not flow-into,
          // and setBlock succeeding. If placement is skipped or fails, the item drop below may
          // happen instead.
          if ((!this.done) && (this.world.canPlaceBlockOnSide(this.block, i, j, k, true, 1, null, null)) && (!FlowingLiquidBlock.canFlowInto(this.world, i, j - 1, k)) && (this.world.setBlock(i, j, k, this.block, this.bounceData, 3)))
          {
            if ((this.block instanceof FlowingLiquidBlock)) {
              ((FlowingLiquidBlock)this.block).onPlace2(this.world, i, j, k);
            }
            if ((this.customData != null) && ((this.block instanceof AbstractBlock)))
            {
              BlockEntity blockEntity;
              if ((blockEntity = this.world.getBlockEntity(i, j, k)) != null)
              {
                // Starting from the block entity's current tags keeps any key that customData does
                // not supply.
                NbtCompound localNbtCompound = new NbtCompound();
                blockEntity.writeToNbt(localNbtCompound);
                // copy the stored data onto the placed block entity, except the excluded keys
                for (String str : (Set<String>)this.customData.keySet())
                {
                  Tag2 localTag = this.customData.getTag(str);
                  if ((!str.equals(LocalizedStrings.stringTable[538])) && (!str.equals(LocalizedStrings.stringTable[927])) && (!str.equals(LocalizedStrings.stringTable[928]))) {
                    localNbtCompound.setTag(str, localTag.copy());
                  }
                }
                blockEntity.readFromNbt(localNbtCompound);
                blockEntity.reverse();
              }
            }
            return;
          }
          if ((this.dropsItem) && (!this.done)) {
            entityDropItem(new ItemStack2(this.block, 1, this.block.damageDropped(this.bounceData)), 0.0F);
          }
        }
        return;
      }
      // The entity stays alive unless it is past 600 ticks, or past 100 ticks with its cell y
      // outside 1 to 256. Example: age 150 at y = -5 drops the item and dies.
      if (((this.age <= 100) || (this.world.isClientSide) || ((j > 0) && (j <= 256))) && (this.age <= 600)) {
        return;
      }
      if (this.dropsItem) {
        entityDropItem(new ItemStack2(this.block, 1, this.block.damageDropped(this.bounceData)), 0.0F);
      }
    }
    // Also reached at once when the block's mapColor is Block2.air.
    setDead();
  }
  
  @Override
  public final void readEntityFromNBT(NbtCompound paramNbtCompound)
  {
    // Reads the int id when present. Otherwise it falls back to the byte id, masked so ids 128 to
    // 255 stay positive.
    if (paramNbtCompound.hasKeyOfType(CommandMessages.stringTable[524], 99)) {
      this.block = Block.getById(paramNbtCompound.getInteger(CommandMessages.stringTable[524]));
    } else {
      this.block = Block.getById(paramNbtCompound.getByte(CommandMessages.stringTable[523]) & 0xFF);
    }
    this.bounceData = (paramNbtCompound.getByte(LocalizedStrings.stringTable[609]) & 0xFF);
    this.age = (paramNbtCompound.getByte(CommonStrings.stringTable[922]) & 0xFF);
    // The bounce settings are read together only when the first key exists. Older data without it
    // gets bouncing only for bouncyBlock.
    if (paramNbtCompound.hasKeyOfType(CommandMessages.stringTable[526], 99))
    {
      this.bouncing = paramNbtCompound.getBoolean(CommandMessages.stringTable[526]);
      this.bounceScale = paramNbtCompound.getFloat(CommandMessages.stringTable[527]);
      this.maxSpeed = paramNbtCompound.getInteger(CommandMessages.stringTable[528]);
    }
    else if (this.block == Blocks.bouncyBlock)
    {
      this.bouncing = true;
    }
    if (paramNbtCompound.hasKeyOfType(CommandMessages.stringTable[525], 99)) {
      this.dropsItem = paramNbtCompound.getBoolean(CommandMessages.stringTable[525]);
    }
    if (paramNbtCompound.hasKeyOfType(CommandMessages.stringTable[529], 10)) {
      this.customData = paramNbtCompound.getCompound(CommandMessages.stringTable[529]);
    }
    // A block whose mapColor is Block2.air is replaced by Blocks.defaultBlock, so onUpdate does
    // not remove the entity at once.
    if ((this.block = this.block).mapColor == Block2.air) {
      this.block = Blocks.defaultBlock;
    }
  }
  
  public BouncingBlob(World paramWorld)
  {
    super(paramWorld);
  }
  
  @Override
  public final void writeEntityToNBT(NbtCompound paramNbtCompound)
  {
    // The id is written both as a byte and as an int. The reader prefers the int, so ids above 255
    // survive.
    paramNbtCompound.setByte(CommandMessages.stringTable[523], (byte)Block.getIdFromBlock(this.block));
    paramNbtCompound.setInteger(CommandMessages.stringTable[524], Block.getIdFromBlock(this.block));
    paramNbtCompound.setByte(LocalizedStrings.stringTable[609], (byte)this.bounceData);
    // age is stored as a byte: 300 is written as 44 and read back as 44 after the 0xFF mask.
    paramNbtCompound.setByte(CommonStrings.stringTable[922], (byte)this.age);
    paramNbtCompound.setBoolean(CommandMessages.stringTable[525], this.dropsItem);
    paramNbtCompound.setBoolean(CommandMessages.stringTable[526], this.bouncing);
    paramNbtCompound.setFloat(CommandMessages.stringTable[527], this.bounceScale);
    paramNbtCompound.setInteger(CommandMessages.stringTable[528], this.maxSpeed);
    if (this.customData != null) {
      paramNbtCompound.setTag(CommandMessages.stringTable[529], this.customData);
    }
  }
  
  @Override
  public final boolean canBePushed()
  {
    // The entity can be pushed unless noClip is set.
    if (!this.noClip) {
      return true;
    }
    return false;
  }
}
