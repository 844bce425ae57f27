package unnamed;

import java.util.List;

/**
 * Lives for an initial flash plus 1 to 3 repeats, each after a random pause, and removes itself
 * once no repeats remain.
 */
public class TimedSpawnEntity extends WeatherEffectEntity
{
    // Counts down once per update; starts at 2 and is reset to 1 for each repeat
    private int phaseTimer;
    public long seed;

    // How many more repeats happen before the entity removes itself
    // Each repeat waits a short random pause after the previous one
    private int strikesRemaining;

    public TimedSpawnEntity(World world, double x, double y, double z)
    {
        super(world);
        this.setPositionAndRotation(x, y, z, 0.0F, 0.0F);
        this.phaseTimer = 2;
        this.seed = this.rand.nextLong();
        // nextInt(3) + 1 gives 1, 2 or 3 repeats.
        this.strikesRemaining = this.rand.nextInt(3) + 1;

        if (!world.isClientSide)
        {
            World worldRef = world;

            // Fire only starts on the server, when the rule is set, the difficulty is NORMAL or
            // HARD, and doChunksExist passes for the floored position.
            if (world.worldInfo.getRules().hasRule(FallbackStrings.strings[357]) && (world.difficulty == Difficulty.NORMAL || world.difficulty == Difficulty.HARD) && world.doChunksExist(MathHelper.floorToInt(x), MathHelper.floorToInt(y), MathHelper.floorToInt(z), 10))
            {
                int blockX = MathHelper.floorToInt(x);
                int blockY = MathHelper.floorToInt(y);
                int blockZ = MathHelper.floorToInt(z);
                Block block;

                // Only air is replaced, and only where fire can be placed.
                if ((block = world.getBlock(blockX, blockY, blockZ)).material == Block2.AIR && Blocks.ICE.canPlaceBlockAt(world, blockX, blockY, blockZ))
                {
                    world.setBlock(blockX, blockY, blockZ, Blocks.ICE);
                }

                // Also try four random spots next to the entity
                for (int attempt = 0; attempt < 4; ++attempt)
                {
                    // Each offset is -1, 0 or +1, so a try may hit the centre block or repeat an
                    // earlier spot.
                    int nearX = MathHelper.floorToInt(x) + this.rand.nextInt(3) - 1;
                    int nearY = MathHelper.floorToInt(y) + this.rand.nextInt(3) - 1;
                    int nearZ = MathHelper.floorToInt(z) + this.rand.nextInt(3) - 1;
                    Block nearBlock;

                    if ((nearBlock = world.getBlock(nearX, nearY, nearZ)).material == Block2.AIR && Blocks.ICE.canPlaceBlockAt(world, nearX, nearY, nearZ))
                    {
                        world.setBlock(nearX, nearY, nearZ, Blocks.ICE);
                    }
                }
            }
        }
    }

    @Override
    public final void entityInit() {}

    @Override
    public final void readEntityFromNBT(NbtCompound tag) {}

    @Override
    public final void writeEntityToNBT(NbtCompound tag) {}

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public final void onUpdate()
    {
        super.onUpdate();

        // Only true on the first update, because repeats reset the timer to 1, so these sounds
        // play once. Pitches range 0.8 to 1.0 and 0.5 to 0.7.
        if (this.phaseTimer == 2)
        {
            this.world.playSound(this.posX, this.posY, this.posZ, FallbackStrings.strings[358], 10000.0F, 0.8F + this.rand.nextFloat() * 0.2F);
            this.world.playSound(this.posX, this.posY, this.posZ, ModeStrings.strings[905], 2.0F, 0.5F + this.rand.nextFloat() * 0.2F);
        }

        --this.phaseTimer;

        if (this.phaseTimer < 0)
        {
            if (strikesRemaining == 0)
            {
                this.setDead();
            }
            else if(phaseTimer < (-this.rand.nextInt(10))){
                strikesRemaining--;
                // 1 keeps the sounds from replaying, and leaves the timer non-negative for this
                // update and the next.
                phaseTimer = 1;
                this.seed = this.rand.nextLong();
                World currentWorld;

                // Repeats place fire only at the entity's own block and skip the weather source
                // check.
                if (!this.world.isClientSide && (currentWorld = this.world).worldInfo.getRules().hasRule(FallbackStrings.strings[357]) && this.world.doChunksExist(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posY), MathHelper.floorToInt(this.posZ), 10))
                {
                    int blockX = MathHelper.floorToInt(this.posX);
                    int blockY = MathHelper.floorToInt(this.posY);
                    int blockZ = MathHelper.floorToInt(this.posZ);
                    Block block;

                    if ((block = this.world.getBlock(blockX, blockY, blockZ)).material == Block2.AIR && Blocks.ICE.canPlaceBlockAt(this.world, blockX, blockY, blockZ))
                    {
                        this.world.setBlock(blockX, blockY, blockZ, Blocks.ICE);
                    }
                }
            }
        }

        // Entities are hit only while the timer is non-negative, that is during the flash and each
        // repeat, never during pauses.
        if (this.phaseTimer >= 0)
        {
            if (this.world.isClientSide)
            {
                // On the client only the world flag is set; collisions run on the server.
                this.world.spawnFlag = 2;
            }
            else
            {
                World currentWorld = this.world;
                // Box reaches 3 blocks out on each side horizontally, and from 3 below to 9 above
                // posY.
                BoundingBox area = BoundingBox.create(this.posX - 3.0D, this.posY - 3.0D, this.posZ - 3.0D, this.posX + 3.0D, this.posY + 6.0D + 3.0D, this.posZ + 3.0D);
                List entities = this.world.getEntitiesInBox(this, area, null);

                for (int index = 0; index < entities.size(); ++index)
                {
                    Entity entity;
                    (entity = (Entity)entities.get(index)).onStruckByLightning(this);
                }
            }
        }
    }

}
