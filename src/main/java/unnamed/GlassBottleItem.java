/*
 * An item that borrows its icon from SymbolRegistry.potion at metadata 0 and whose use action ray
 * traces from the player to a block. The action only acts when the hit block may be edited, the
 * player can accept the stack and the block's mapColor is Block2.SOLID. In that case one item is
 * consumed and a SymbolRegistry.potion stack is given in return.
 */
package unnamed;

public final class GlassBottleItem extends Actor {
    private ArgumentCommand command;
    private DefaultModelConfig modelConfig;
    private RandomBoxPiece randomBox;
    private ChestModel chestModel;
    private Particle3 particle;
    private LookupTables lookup;
    private RowComparator comparator;


    public GlassBottleItem() {
        this.behavior = Opcode.chunkOpcode;
    }

    @Override
    public final void registerIcons(LayerResolver tex) {
    }

    @Override
    public final FloatStatsProvider getIconForMeta(int passes) { return SymbolRegistry.potion.getIconForMeta(0); }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
        // A null result means nothing was hit, so the stack is returned unchanged.
        RegionEntry result = rayTraceFromPlayer(world, player, true);

        if (result == null) {
            return stack;
        }
        else {
            if (result.kind == HitType.BLOCK) {
                int x = result.x;
                int y = result.y;
                // The hit's width field supplies the z coordinate.
                int z = result.width;

                if (!world.canPlayerEdit(player, x, y, z)) {
                    return stack;
                }
                else if (!player.canAcceptItem(stack)) {
                    return stack;
                }
                else {
                    Block block = world.getBlockState(x, y, z);

                    if (block.mapColor == Block2.SOLID) {
                        // consume one item and hand out an empty one in its place
                        --stack.count;

                        // When the last item is used, the returned stack replaces it: e.g. a count
                        // of 1 drops to 0, and the player then holds a new potion stack.
                        if (stack.count <= 0) {
                            return new ItemStack2(SymbolRegistry.potion);
                        }

                        // If the inventory rejects it, the item is dropped through findPath
                        // with arguments 1 and 0.
                        if (!player.inventory.addItem(new ItemStack2(SymbolRegistry.potion))) {
                            player.dropItem(new ItemStack2(SymbolRegistry.potion, 1, 0));
                        }
                    }
                }
            }

            return stack;
        }
    }
}
