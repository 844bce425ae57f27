package unnamed;

import java.util.Random;

public final class OreBlock extends Block
{

    public OreBlock()
    {
        super(Block2.rock);
        slotCount = Opcode.nullOpcode;
    }

    @Override
    public int getQuantityDroppedWithBonus(int fortune, Random random)
    {
        // The fortune bonus applies only when the drop differs from the block itself.
        if (fortune > 0 && Actor.idOf(this) != getItemDropped(0, random, fortune))
        {
            // With fortune 2, nextInt(4)-1 gives -1..2, clamped to 0..2, so the multiplier is 1
            // (half the time), 2 or 3.
            int bonus = random.nextInt(fortune + 2) - 1;
            if (bonus < 0)
            {
                bonus = 0;
            }
            return getQuantityDropped(random) * (bonus + 1);
        } else
        {
            return getQuantityDropped(random);
        }
    }

    @Override
    public int getQuantityDropped(Random random)
    {
        if (this == ObjectRegistry2.fourthOre)
        {
            // Yields 4 to 8.
            return 4 + random.nextInt(5);
        } else
        {
            return 1;
        }
    }

    @Override
    public Actor getItemDropped(int meta, Random random, int fortune)
    {
        if (this == ObjectRegistry2.firstOre)
        {
            return SymbolRegistry.coal;
        }
        if (this == ObjectRegistry2.secondOre)
        {
            return SymbolRegistry.diamond;
        }
        if (this == ObjectRegistry2.fourthOre)
        {
            return SymbolRegistry.dye;
        }
        if (this == ObjectRegistry2.thirdOre)
        {
            return SymbolRegistry.emerald;
        }
        if (this == ObjectRegistry2.fifthOre)
        {
            return SymbolRegistry.quartz;
        } else
        {
            return Actor.idOf(this);
        }
    }

    @Override
    public void dropWithChance(World world, int x, int y, int z, int meta, float chance, int fortune)
    {
        super.dropWithChance(world, x, y, z, meta, chance, fortune);
        // Experience is given only when the block drops something other than itself.
        if (getItemDropped(meta, world.rand, fortune) != Actor.idOf(this))
        {
            int experience = 0;
            if (this == ObjectRegistry2.firstOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 0, 2);
            } else
            if (this == ObjectRegistry2.secondOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 3, 7);
            } else
            if (this == ObjectRegistry2.thirdOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 3, 7);
            } else
            if (this == ObjectRegistry2.fourthOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 2, 5);
            } else
            if (this == ObjectRegistry2.fifthOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 2, 5);
            }
            // Any other block reaching here gets 0.
            spawnExperience(world, x, y, z, experience);
        }
    }

    @Override
    public int getRenderType(int meta)
    {
        if (this == ObjectRegistry2.fourthOre)
        {
            // Only fourthOre uses render type 4.
            return 4;
        } else
        {
            return 0;
        }
    }
}
