/*
 * Carves a rectangular chamber into solid ground and furnishes it: cobblestone walls, a partly
 * mossy floor, up to two loot chests and a spawner block at the origin. generate first scans the
 * whole box and gives up unless the floor and ceiling layers are full cubes and the side walls
 * have between one and five two-high openings at floor level. It then rebuilds the box, places
 * chests from the shared variants table plus one enchanted-book entry, and names the spawner's
 * logic with pickVariantName. The method returns true only when it builds the chamber.
 */
package unnamed;

import java.util.Random;

public final class DesertWellFeature extends WorldGenerator
{
    private OptionsScreen5 generatorSettings;
    /**
     * Base loot table shared by every chest this feature fills; generate combines it with one
     * freshly generated enchanted-book entry before filling each chest.
     */
    private static WeightedItemStack[] variants = {new WeightedItemStack(SymbolRegistry.saddle, 0, 1, 1, 10), new WeightedItemStack(SymbolRegistry.ironIngot, 0, 1, 4, 10), new WeightedItemStack(SymbolRegistry.bread, 0, 1, 1, 10), new WeightedItemStack(SymbolRegistry.wheat, 0, 1, 4, 10), new WeightedItemStack(SymbolRegistry.gunpowder, 0, 1, 4, 10), new WeightedItemStack(SymbolRegistry.string, 0, 1, 4, 10), new WeightedItemStack(SymbolRegistry.bucket, 0, 1, 1, 10), new WeightedItemStack(SymbolRegistry.goldenApple, 0, 1, 1, 1), new WeightedItemStack(SymbolRegistry.redstone, 0, 1, 4, 10), new WeightedItemStack(SymbolRegistry.record13, 0, 1, 1, 10), new WeightedItemStack(SymbolRegistry.recordCat, 0, 1, 1, 10), new WeightedItemStack(SymbolRegistry.nameTag, 0, 1, 1, 10), new WeightedItemStack(SymbolRegistry.goldenHorseArmor, 0, 1, 1, 2), new WeightedItemStack(SymbolRegistry.ironHorseArmor, 0, 1, 1, 5), new WeightedItemStack(SymbolRegistry.diamondHorseArmor, 0, 1, 1, 1)};

    private static String pickVariantName(final Random random)
    {
        int choice;

        // nextInt(4) yields 0 to 3, so entry 786 comes back half the time (choices 1 and 2) and
        // entries 758 and 767 a quarter each.
        if ((choice = random.nextInt(4)) == 0)
        {
            return ElementStrings.strings[758];
        }
        else if (choice == 1)
        {
            return ElementStrings.strings[786];
        }
        else if (choice == 2)
        {
            return ElementStrings.strings[786];
        }
        else if (choice == 3)
        {
            return ElementStrings.strings[767];
        }
        else
        {
            return StringTable2.stringTable[29];
        }
    }

    @Override
    public final boolean generate(final World world, final Random random, int x, int y, int z)
    {
        // Half-extents are 2 or 3, so the open interior is 5 or 7 blocks along each axis and the
        // scanned box, walls included, is 7 or 9.
        final int sizeX = random.nextInt(2) + 2;
        final int sizeZ = random.nextInt(2) + 2;
        int openings = 0;
        Block block;
        Block2 block2;
        Block blockBelow;
        Block blockAt;
        WeightedItemStack[] list;
        ChestState inventory;
        FileListPanel blockWellCoreEntity;
        String variantName;
        int attempt;
        int tries;
        int chestX;
        int chestZ;
        int solidSides;

        // Floor and ceiling must be solid; count two-high openings in the walls
        for (int x1 = x - sizeX - 1; x1 <= x + sizeX + 1; ++x1)
        {
            // The scan runs from y-1 (floor) to y+4 (ceiling), giving three open layers y to y+2
            // plus the layer at y+3 below the ceiling.
            for (int y1 = y - 1; y1 <= y + 3 + 1; ++y1)
            {
                for (int z2 = z - sizeZ - 1; z2 <= z + sizeZ + 1; ++z2)
                {
                    block2 = (block = world.getBlockState(x1, y1, z2)).mapColor;

                    if (y1 == y - 1 && !block2.isFullCube())
                    {
                        return false;
                    }

                    if (y1 == y + 3 + 1 && !block2.isFullCube())
                    {
                        return false;
                    }

                    // An opening is a perimeter column at floor level where both y and y+1 are
                    // passable, so a one-high gap is not counted.
                    if ((x1 == x - sizeX - 1 || x1 == x + sizeX + 1 || z2 == z - sizeZ - 1 || z2 == z + sizeZ + 1) && y1 == y && world.isPassableAt(x1, y1, z2) && world.isPassableAt(x1, y1 + 1, z2))
                    {
                        ++openings;
                    }
                }
            }
        }

        // Sites with no opening at all, or with more than five, are rejected; for example a fully
        // sealed pocket gives 0 and fails.
        if (openings > 0 && openings <= 5)
        {
            for (int x2 = x - sizeX - 1; x2 <= x + sizeX + 1; ++x2)
            {
                // This pass runs top-down from y+3 to y-1, so the ceiling layer scanned above is
                // never rewritten here.
                for (int y3 = y + 3; y3 >= y - 1; --y3)
                {
                    for (int z3 = z - sizeZ - 1; z3 <= z + sizeZ + 1; ++z3)
                    {
                        if (x2 == x - sizeX - 1 || y3 == y - 1 || z3 == z - sizeZ - 1 || x2 == x + sizeX + 1 || y3 == y + 3 + 1 || z3 == z + sizeZ + 1)
                        {
                            // A shell block is kept and turned to cobblestone only if it is itself
                            // a full cube and rests on a full cube (or lies below height 0); shell
                            // blocks without solid support are cleared instead.
                            if (y3 < 0 || (blockBelow = world.getBlockState(x2, y3 - 1, z3)).mapColor.isFullCube())
                            {
                                if ((blockAt = world.getBlockState(x2, y3, z3)).mapColor.isFullCube())
                                {
                                    // Solid floor blocks become mossy cobblestone three times in
                                    // four and cobblestone otherwise.
                                    if (y3 == y - 1 && random.nextInt(4) != 0)
                                    {
                                        world.setBlock(x2, y3, z3, Blocks.mossyCobblestone, 0, 2);
                                    }
                                    else
                                    {
                                        world.setBlock(x2, y3, z3, Blocks.cobblestone, 0, 2);
                                    }
                                }
                            }
                            else
                            {
                                world.setBlockDefault(x2, y3, z3);
                            }
                        }
                        else
                        {
                            // Every block strictly inside the shell is cleared, hollowing out the
                            // room.
                            world.setBlockDefault(x2, y3, z3);
                        }
                    }
                }
            }

            // Two attempts of up to three random tries each; the break leaves only the inner loop,
            // so each attempt places at most one chest.
            for (attempt = 0; attempt < 2; ++attempt)
            {
                for (tries = 0; tries < 3; ++tries)
                {
                    // Picks a column inside the room: with sizeX 2, nextInt(5) gives 0 to 4 and
                    // subtracting 2 gives an offset of -2 to 2 from x.
                    chestX = x + random.nextInt((sizeX << 1) + 1) - sizeX;
                    chestZ = z + random.nextInt((sizeZ << 1) + 1) - sizeZ;

                    if (world.isPassableAt(chestX, y, chestZ))
                    {
                        solidSides = 0;

                        if ((blockAt = world.getBlockState(chestX - 1, y, chestZ)).mapColor.isFullCube())
                        {
                            ++solidSides;
                        }

                        if ((blockAt = world.getBlockState(chestX + 1, y, chestZ)).mapColor.isFullCube())
                        {
                            ++solidSides;
                        }

                        if ((blockAt = world.getBlockState(chestX, y, chestZ - 1)).mapColor.isFullCube())
                        {
                            ++solidSides;
                        }

                        if ((blockAt = world.getBlockState(chestX, y, chestZ + 1)).mapColor.isFullCube())
                        {
                            ++solidSides;
                        }

                        // Only place against exactly one solid side
                        if (solidSides == 1)
                        {
                            world.setBlock(chestX, y, chestZ, Blocks.chest, 0, 2);
                            list = DesertWellFeature.variants;
                            WeightedItemStack[] appended = new WeightedItemStack[1];
                            EnchantedBookItem wellLoot = SymbolRegistry.enchantedBook;
                            Random random1 = random;
                            EnchantedBookItem lootCopy = wellLoot;
                            appended[0] = EnchantedBookItem.generateLoot(random1, 1, 1, 1);
                            list = WeightedItemStack.appendItems(list, appended);

                            // The tile entity is fetched after setBlock and used only if non-null,
                            // so a missing entity leaves the chest empty without failing.
                            if ((inventory = (ChestState)world.getTileEntity(chestX, y, chestZ)) != null)
                            {
                                WeightedItemStack.populateChest(random, list, inventory, 8);
                            }
                            break;
                        }
                    }
                }
            }

            // The spawner goes at the origin after the chests, so a chest placed on that column is
            // overwritten.
            world.setBlock(x, y, z, Blocks.spawnerBlock, 0, 2);
            blockWellCoreEntity = (FileListPanel)world.getTileEntity(x, y, z);

            if (blockWellCoreEntity != null)
            {
                FileListPanel coreEntity = blockWellCoreEntity;
                MobSpawnerLogic handler = blockWellCoreEntity.handler;
                variantName = pickVariantName(random);
                MobSpawnerLogic handlerCopy = handler;
                handler.printed_name_of_type = variantName;
            }
            else
            {
                // Without a tile entity the spawner stays unnamed and the coordinates are reported
                // on standard error, but generation still counts as done.
                System.err.println(ErrorStrings.stringTable[812] + x + StringTable2.stringTable[291] + y + StringTable2.stringTable[291] + z + StringTable2.stringTable[23]);
            }

            return true;
        }
        else
        {
            return false;
        }
    }
}
