/*
 * Implements a fireproof flying mob that hovers near its target, is hurt by water, falls slowly
 * and fires bursts of projectiles. A charged flag in bit 0 of data watcher slot 16 is set and
 * cleared by the attack cycle and read by isCharged, which isBurning reports. Each tick
 * onLivingUpdate runs the water and hover logic on the server only, then sound, fall damping and
 * particles on both sides, and then the parent update. attackTarget hits in melee when the target
 * is close and level with the mob, and otherwise shoots within range.
 */
package unnamed;

public class HoveringShooter extends AbstractMob
{
  /**
   * Height the target's eyes must exceed above this mob's eyes before it climbs; it is re-rolled
   * as 0.5 plus a Gaussian times 3, so a roll of -0.5 gives -1.0 and a negative margin is
   * possible.
   */
  private float hoverOffset = 0.5f;
  /**
   * Starts at 0, so the first server tick decrements it to -1 and rolls a hover offset at once.
   */
  private int wanderTimer;
  /**
   * Position in the burst cycle; it is 0 to 4 between calls and returns to 0 after the long pause.
   */
  private int attackCount;

  public HoveringShooter(World world)
  {
    super(world);
    fireImmune = true;
    experienceValue = 10;
  }

  @Override
  public final void registerAttributes()
  {
    super.registerAttributes();
    getAttribute(AttributeRegistry.MAX_HEALTH).setBaseValue(6.0);
  }

  @Override
  public final void entityInit()
  {
    super.entityInit();
    // Slot 16 must be registered here before setCharged or isCharged read it; the mob starts
    // uncharged.
    dataWatcher.addObject(16, Byte.valueOf((byte) 0));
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
  public final String getHurtSound()
  {
    return ModeStrings.strings[1009];
  }

  @Override
  public final void fall(float fallAmount) //fall
  {
  }

  @Override
  public final void onLivingUpdate()
  {
    if (!world.isClientSide)
    {
      if (isWet())
        applyDamage(DamageSource.drown, 1.0F);

      if (--wanderTimer <= 0)
      {
        wanderTimer = 100;
        hoverOffset = 0.5f + (float) rand.nextGaussian() * 3;
      }

      // Rise towards the target when it is above the preferred hover height
      if (target != null && target.posY + target.getEyeHeight() > posY + getEyeHeight() + hoverOffset)
      {
        // Moves motionY 30% of the way to 0.3 per call: 0 becomes 0.09.
        motionY += (0.3f - motionY) * 0.3f;
      }
    }

    if (rand.nextInt(24) == 0)
    {
      world.playSound(posX + 0.5D, posY + 0.5D, posZ + 0.5D, ModeStrings.strings[1010], 1.0F + rand.nextFloat(), rand.nextFloat() * 0.7F + 0.3F);
    }

    // Runs on both sides and shrinks downward speed each tick, e.g. -0.5 becomes -0.3.
    if (!onGround && motionY < 0)
    {
      motionY *= 0.6D;
    }

    for (int i = 0; i < 2; ++i)
    {
      world.spawnParticle(LocalizedStrings.strings[340], posX + (rand.nextDouble() - 0.5D) * width, posY + rand.nextDouble() * height, posZ + (rand.nextDouble() - 0.5D) * width, 0.0D, 0.0D, 0.0D);
    }

    super.onLivingUpdate();
  }

  @Override
  public final boolean isValidLightLevel()
  {
    return true;
  }

  @Override
  public final Actor getDropItem()
  {
    return SymbolRegistry.blazeRod;
  }

  @Override
  public final void dropLoot(boolean recentlyHit, int looting)
  {
    if (recentlyHit)
    {
      // Gives 0 to 1 + looting rods, so with looting 0 the drop is 0 or 1; nothing drops unless
      // recently hit.
      int i = rand.nextInt(2 + looting);
      for (int j = 0; j < i; ++j)
      {
        dropItemWithOffset(SymbolRegistry.blazeRod, 1, 0.0F);
      }
    }
  }

  @Override
  public final void attackTarget(Entity target, float dist)
  {
    // Melee needs a distance under 2 and vertically overlapping bounding boxes, then waits 20
    // before acting again.
    if (attackTime <= 0 && dist < 2.0F && target.boundingBox.maxY > boundingBox.minY && target.boundingBox.minY < boundingBox.maxY)
    {
      attackTime = 20;
      attackEntityAsMob(target);
    }
    else if (dist < 30.0F)
    {
      double dx = target.posX - posX;
      double dy = target.boundingBox.minY + target.height / 2.0F - (posY + height / 2.0F);
      double dz = target.posZ - posZ;

      // A step only runs once attackTime is exactly zero. Counts 2 to 4 each fire one shot 6
      // apart. Count 1 only charges (60), and count 5 resets to 0 before the check below, so it
      // fires nothing and waits 100.
      if (attackTime == 0)
      {
          // First step charges up, the next shots fire quickly, then a long pause
          attackCount++;
          if (attackCount == 1)
          {
              attackTime = 60;
              setCharged(true);
          }
          else if (attackCount <= 4)
          {
              attackTime = 6;
          }
          else
          {
              attackTime = 100;
              attackCount = 0;
              setCharged(false);
          }

          if (attackCount > 1)
          {
              float explodeShake = MathHelper.sqrtOfFloat(dist) * 0.5F;
              world.playAuxEffect(null, 1009, (int)posX, (int)posY, (int)posZ, 0);

              for (int k = 0; k <= 0; k++)
              {
                  ThrownEntity EntityFireball = new ThrownEntity(world, this, dx + rand.nextGaussian() * explodeShake, dy, dz + rand.nextGaussian() * explodeShake);
                  EntityFireball.posY = posY + height / 2.0F + 0.5D;
                  world.spawnEntity(EntityFireball);
              }
          }
      }

      // atan2 measures from the X axis, so 90 is subtracted to turn the mob toward the target.
      rotationYaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
      hasAttacked = true;
    }
  }

  public final boolean isCharged()
  {
    return (dataWatcher.getByte(16) & 1) != 0;
  }

  private void setCharged(boolean charged)
  {
    byte b0 = dataWatcher.getByte(16);

    if (charged)
    {
      b0 = (byte)(b0 | 1);
    }
    else
    {
      // The mask -2 clears only bit 0 and keeps any other bits stored in the byte.
      b0 = (byte)(b0 & -2);
    }

    dataWatcher.updateObject(16, Byte.valueOf(b0));
  }

  @Override
  public final float getBrightness(float par1)
  {
    return 1.0F;
  }

  // Always rendered at full brightness
  @Override
  public final int getBrightnessForRender(float partialTicks)
  {
    return 15728880;
  }

  @Override
  public final boolean isBurning()
  {
    // Burning is reported exactly while the charged bit is set, i.e. from the charge step until
    // the long pause.
    return isCharged();
  }
}
