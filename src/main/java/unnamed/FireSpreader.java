/*
 * Runs a timed grass-consuming action for its owner creature. isInteractable decides by chance and
 * by the blocks under the owner whether to start, onUnfocus starts a 40-tick countdown, and
 * onRelease counts it down and acts once when it reaches 4. Tall grass at the feet is destroyed,
 * or grass below becomes dirt, only when a boolean world setting allows it, while
 * owner.tickIdleStatus runs in both cases. isActivated keeps it running while ticks remain, and
 * onClick ends it at once.
 */
package unnamed;

public final class FireSpreader extends AbstractWidget2
{

    private DefaultLayout worldAccess;
    private FolderWatchScreen blockAccess;
    private CreatureEntity owner;
    public int ticksLeft;
    private World worldRef;

    @Override
    public final void onRelease()
    {
        // Clamped at zero so extra calls cannot go negative; starting from 40, the action fires on
        // the 36th call.
        ticksLeft = Math.max(0, ticksLeft - 1);
        if(ticksLeft == 4)
        {
            int x = MathHelper.floorToInt(owner.posX);
            int y = MathHelper.floorToInt(owner.posY);
            int z = MathHelper.floorToInt(owner.posZ);
            // Tall grass at the feet is checked first, so when both blocks are present only it is
            // handled.
            if(worldRef.getBlockState(x, y, z) == Blocks.tallGrass)
            {
                // The game rule only gates the block change; the eating bonus runs either way.
                if((worldRef.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454])))
                    worldRef.destroyBlock(x, y, z, false);
                owner.tickIdleStatus();
            } else
            if(worldRef.getBlockState(x, y - 1, z) == Blocks.grass)
            {
                if((worldRef.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454])))
                {
                    worldRef.playEvent(2001, x, y - 1, z, Block.getIdOf(Blocks.grass));
                    worldRef.setBlockWithFlags(x, y - 1, z, Blocks.dirt, 0, 2);
                }
                owner.tickIdleStatus();
            }
        }
    }

    @Override
    public final void onUnfocus()
    {
        ticksLeft = 40;
        worldRef.setEntityState(owner, (byte)10);
        PathNavigator pathnavigate;
        (pathnavigate = owner.navigator).currentPath = null;
    }

    public FireSpreader(CreatureEntity entityliving)
    {
        owner = entityliving;
        worldRef = entityliving.world;
        int i = 7;
        FireSpreader entityaieatgrass = this;
        hoverState = i;
    }

    @Override
    public final boolean isInteractable()
    {
        // Starts with a chance of 1 in 50 for a child, otherwise 1 in 1000.
        if((owner).random.nextInt(owner.isChild() ? 50 : 1000) != 0)
            return false;
        int x = MathHelper.floorToInt(owner.posX);
        int y = MathHelper.floorToInt(owner.posY);
        int z = MathHelper.floorToInt(owner.posZ);
        // Here the tall grass must have metadata 1; grass is checked one block lower.
        if((worldRef.getBlockState(x, y, z) == Blocks.tallGrass && worldRef.getBlockMetadata(x, y, z) == 1) || worldRef.getBlockState(x, y - 1, z) == Blocks.grass)
            return true;
        return false;
    }

    @Override
    public final boolean isActivated()
    {
        if(ticksLeft > 0)
            return true;
        return false;
    }

    @Override
    public final void onClick()
    {
        ticksLeft = 0;
    }
}
