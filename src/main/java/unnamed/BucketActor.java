package unnamed;

/**
 * A bucket: the empty one scoops up a still water or lava source, a full one pours its liquid
 * against the face looked at. In the nether (provider flag hasSkyLight) water fizzes away.
 */
public final class BucketActor extends Actor {
    /** The liquid block this bucket holds; air for the empty bucket. */
    private Block contents;

    public BucketActor(Block contents) {
        this.contents = contents;
        this.capacity = 1;
        this.behavior = Opcode.arrayOpcode;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
        boolean empty = this.contents == Blocks.air;
        RegionEntry hit = rayTraceFromPlayer(world, player, empty);
        if (hit == null || hit.kind != HitType.BLOCK) {
            return stack;
        }
        int x = hit.x;
        int y = hit.y;
        int z = hit.width;
        if (!world.canPlayerEdit(player, x, y, z) || !player.canAcceptItem(stack)) {
            return stack;
        }
        if (empty) {
            Block2 material = world.getBlockState(x, y, z).mapColor;
            int meta = world.getBlockMetadata(x, y, z);
            if (material == Block2.water && meta == 0) {
                world.setBlockDefault(x, y, z);
                return this.fill(stack, player, SymbolRegistry.waterBucket);
            }
            if (material == Block2.lava && meta == 0) {
                world.setBlockDefault(x, y, z);
                return this.fill(stack, player, SymbolRegistry.lavaBucket);
            }
            return stack;
        }
        if (hit.index == 0) {
            --y;
        }
        if (hit.index == 1) {
            ++y;
        }
        if (hit.index == 2) {
            --z;
        }
        if (hit.index == 3) {
            ++z;
        }
        if (hit.index == 4) {
            --x;
        }
        if (hit.index == 5) {
            ++x;
        }
        if (!world.canPlayerEdit(player, x, y, z)) {
            return stack;
        }
        if (this.tryPlaceContainedLiquid(world, x, y, z) && !player.abilities.creativeMode) {
            return new ItemStack2(SymbolRegistry.bucket);
        }
        return stack;
    }

    /**
     * One empty bucket from the stack becomes the filled one; nothing changes in creative mode.
     */
    private ItemStack2 fill(ItemStack2 stack, AbstractPlayer player, Actor filled) {
        if (player.abilities.creativeMode) {
            return stack;
        }
        if (--stack.count <= 0) {
            return new ItemStack2(filled);
        }
        if (!player.inventory.addItem(new ItemStack2(filled))) {
            player.dropPlayerItemWithRandomChoice(new ItemStack2(filled, 1, 0), false);
        }
        return stack;
    }

    /**
     * Pours the liquid at the position if it is air or not solid (breaking what is there).
     */
    public final boolean tryPlaceContainedLiquid(World world, int x, int y, int z) {
        if (this.contents == Blocks.air) {
            return false;
        }
        Block2 material = world.getBlockState(x, y, z).mapColor;
        boolean notSolid = !material.isFullCube();
        if (!world.isAirBlock(x, y, z) && !notSolid) {
            return false;
        }
        if (world.provider.hasSkyLight && this.contents == Blocks.flowingWater) {
            world.playSound((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), LiteralStrings.literals[316], 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);
            for (int i = 0; i < 8; ++i) {
                world.spawnParticle("largesmoke", (double)x + Math.random(), (double)y + Math.random(), (double)z + Math.random(), 0.0D, 0.0D, 0.0D);
            }
        } else {
            // Liquids are replaced directly; anything else not solid is broken and dropped first.
            if (!world.isClientSide && notSolid && !material.isTransparent()) {
                world.destroyBlock(x, y, z, true);
            }
            world.setBlock(x, y, z, this.contents, 0, 3);
        }
        return true;
    }
}
