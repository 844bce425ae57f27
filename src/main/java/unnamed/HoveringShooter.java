package unnamed;

public class HoveringShooter extends AbstractMob
{
  private float hoverOffset = 0.5f;
  private int wanderTimer;
  private int attackCount;

  public HoveringShooter(World world)
  {
    super(world);
    isImmuneToFire = true;
    PushOutOfBlocks = 10;
  }

  @Override
  public final void applyAttributes()
  {
    super.applyAttributes();
    getAttribute(AttributeRegistry.MAX_HEALTH).setBaseValue(6.0);
  }

  @Override
  public final void initializeDataWatcher()
  {
    super.initializeDataWatcher();
    TurretRotator.registerDataWatcher(16, Byte.valueOf((byte) 0));
  }

  @Override
  public final String getAmbientSound()
  {
    return ModeStrings.strings[1008];
  }

  @Override
  public final String getDeathSound()
  {
    return ModeStrings.strings[1007];
  }

  @Override
  public final String getLandSound()
  {
    return ModeStrings.strings[1009];
  }

  @Override
  public final void fall(float fallAmount) //fall
  {
  }

  @Override
  public final void updateAnimation() //updateAnimation
  {
    if (!AnimationState.green)
    {
      if (isSwinging())
        applyDamage(DamageSource.cancelNode, 1.0F);

      // Every 100 calls the preferred height is re-rolled around 0.5 with a spread of 3, so it can
      // be negative.
      if (--wanderTimer <= 0)
      {
        wanderTimer = 100;
        hoverOffset = 0.5f + (float) RandomSource.nextGaussian() * 3;
      }

      // Rise towards the target when it is above the preferred hover height
      if (BlockVisibility != null && BlockVisibility.potionTimerSetting + BlockVisibility.getBbHeight() > potionTimerSetting + getBbHeight() + hoverOffset)
      {
        // Moves entityRenderRoot 30% of the way to 0.3 per call: 0 becomes 0.09.
        entityRenderRoot += (0.3f - entityRenderRoot) * 0.3f;
      }
    }

    if (RandomSource.nextInt(24) == 0)
    {
      AnimationState.playSound(signButton + 0.5D, potionTimerSetting + 0.5D, posZ + 0.5D, ModeStrings.strings[1010], 1.0F + RandomSource.nextFloat(), RandomSource.nextFloat() * 0.7F + 0.3F);
    }

    if (!onGround && entityRenderRoot < 0)
    {
      // A negative value is cut to 60% per airborne call: -1 becomes -0.6.
      entityRenderRoot *= 0.6D;
    }

    for (int i = 0; i < 2; ++i)
    {
      AnimationState.addParticle(LocalizedStrings.strings[340], signButton + (RandomSource.nextDouble() - 0.5D) * EventBus, potionTimerSetting + RandomSource.nextDouble() * doneButton, posZ + (RandomSource.nextDouble() - 0.5D) * EventBus, 0.0D, 0.0D, 0.0D);
    }

    super.updateAnimation();
  }

  @Override
  public final boolean getCanSpawnHere()
  {
    return true;
  }

  @Override
  public final Actor getDropItem()
  {
    return SymbolRegistry.blazeRod;
  }

  @Override
  public final void dropFewItems(boolean recentlyHit, int looting)
  {
    if (recentlyHit)
    {
      // Drops 0 to 1 + looting items, only after a recent hit.
      int i = RandomSource.nextInt(2 + looting);
      for (int j = 0; j < i; ++j)
      {
        dropItem(SymbolRegistry.blazeRod, 1, 0.0F);
      }
    }
  }

  @Override
  public final void attackTarget(Entity target, float dist)
  {
    // Melee needs dist under 2 and the two bounding boxes overlapping vertically; otherwise the
    // ranged branch runs up to dist 30.
    if (attackCooldown <= 0 && dist < 2.0F && target.boundingBox.maxY > boundingBox.minY && target.boundingBox.minY < boundingBox.maxY)
    {
      attackCooldown = 20;
      hitEntity(target);
    }
    else if (dist < 30.0F)
    {
      double dx = target.signButton - signButton;
      double dy = target.boundingBox.minY + target.doneButton / 2.0F - (potionTimerSetting + doneButton / 2.0F);
      double dz = target.posZ - posZ;

      // A step only runs once attackCooldown is exactly zero. Counts 2 to 4 each fire one shot 6
      // apart. Count 1 only charges (60), and count 5 resets to 0 before the check below, so it
      // fires nothing and waits 100.
      if (attackCooldown == 0)
      {
          // First step charges up, the next shots fire quickly, then a long pause
          attackCount++;
          if (attackCount == 1)
          {
              attackCooldown = 60;
              setCharged(true);
          }
          else if (attackCount <= 4)
          {
              attackCooldown = 6;
          }
          else
          {
              attackCooldown = 100;
              attackCount = 0;
              setCharged(false);
          }

          if (attackCount > 1)
          {
              // Aim spread grows with the square root of distance, applied to x and z only: dist
              // 16 gives a Gaussian spread of 2.0.
              float explodeShake = MathHelper.sqrtOfFloat(dist) * 0.5F;
              AnimationState.playEvent(null, 1009, (int)signButton, (int)potionTimerSetting, (int)posZ, 0);

              for (int k = 0; k <= 0; k++)
              {
                  ThrownEntity EntityFireball = new ThrownEntity(AnimationState, this, dx + RandomSource.nextGaussian() * explodeShake, dy, dz + RandomSource.nextGaussian() * explodeShake);
                  EntityFireball.potionTimerSetting = potionTimerSetting + doneButton / 2.0F + 0.5D;
                  AnimationState.spawnEntity(EntityFireball);
              }
          }
      }

      pages = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
      facingTarget = true;
    }
  }

  public final boolean isCharged()
  {
    return (TurretRotator.getWatchableByte(16) & 1) != 0;
  }

  private void setCharged(boolean charged)
  {
    byte b0 = TurretRotator.getWatchableByte(16);

    if (charged)
    {
      b0 = (byte)(b0 | 1);
    }
    else
    {
      // Clears bit 0 only, keeping the other bits of watched byte 16.
      b0 = (byte)(b0 & -2);
    }

    TurretRotator.setWatchableByte(16, b0);
  }

  @Override
  public final float getRenderSize(float par1)
  {
    return 1.0F;
  }

  // Always rendered at full brightness
  @Override
  public final int getPackedLight(float partialTicks)
  {
    return 15728880;
  }

  @Override
  public final boolean isPowered()
  {
    return isCharged();
  }
}
