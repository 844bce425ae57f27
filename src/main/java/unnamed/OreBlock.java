/*
 * Serves several ore kinds from one class, telling them apart by comparing this against the Blocks
 * constants. Ores with a listed item drop that item, lapis drops 4 to 8 and the rest drop 1, and
 * fortune raises the count only when the drop is not the block itself. Experience is spawned after
 * the parent's drop, again only when the drop differs from the block.
 */
package unnamed;

import java.util.Random;

public final class OreBlock extends Block
{

    public OreBlock()
    {
        super(Block2.rock);
        parent = Opcode.nullOpcode;
    }

    @Override
    public int getQuantityDroppedWithBonus(int fortune, Random random)
    {
        // The bonus nextInt(fortune + 2) - 1 spans -1 to fortune and is clamped to 0. With fortune
        // 2 the rolls 0 to 3 give multipliers 1, 1, 2 and 3.
        if (fortune > 0 && Actor.wrap(this) != getItemDropped(0, random, fortune))
        {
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
        if (this == Blocks.lapisOre)
        {
            // nextInt(5) yields 0 to 4, so lapis drops 4 to 8.
            return 4 + random.nextInt(5);
        } else
        {
            return 1;
        }
    }

    @Override
    public Actor getItemDropped(int meta, Random random, int fortune)
    {
        if (this == Blocks.coalOre)
        {
            return SymbolRegistry.coal;
        }
        if (this == Blocks.diamondOre)
        {
            return SymbolRegistry.diamond;
        }
        if (this == Blocks.lapisOre)
        {
            return SymbolRegistry.dye;
        }
        if (this == Blocks.emeraldOre)
        {
            return SymbolRegistry.emerald;
        }
        if (this == Blocks.quartzOre)
        {
            return SymbolRegistry.quartz;
        } else
        {
            // Ores not listed above drop their own block, which also shuts off the fortune bonus
            // and the experience.
            return Actor.wrap(this);
        }
    }

    @Override
    public void dropWithChance(World world, int x, int y, int z, int meta, float chance, int fortune)
    {
        // Runs the parent's drop first, and the experience below comes on top of it.
        super.dropWithChance(world, x, y, z, meta, chance, fortune);
        if (getItemDropped(meta, world.rand, fortune) != Actor.wrap(this))
        {
            int experience = 0;
            if (this == Blocks.coalOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 0, 2);
            } else
            if (this == Blocks.diamondOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 3, 7);
            } else
            if (this == Blocks.emeraldOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 3, 7);
            } else
            if (this == Blocks.lapisOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 2, 5);
            } else
            if (this == Blocks.quartzOre)
            {
                experience = MathHelper.randomRangeInt(world.rand, 2, 5);
            }
            spawnExperience(world, x, y, z, experience);
        }
    }

    @Override
    public int getRenderType(int meta)
    {
        if (this == Blocks.lapisOre)
        {
            return 4;
        } else
        {
            return 0;
        }
    }
}
