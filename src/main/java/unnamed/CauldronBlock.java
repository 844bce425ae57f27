/*
 * Implements a block whose metadata holds a fill level, kept from 0 to 3 by updatePower, and
 * reports that level as strong redstone power. On the server, a right-click with a water bucket, a
 * glass bottle or certain armor changes the level. An entity standing in the block lowers it, and
 * random neighbor updates raise it. updatePower clamps the new level, writes it, then notifies
 * neighbors so the power change spreads. The collision shape is built by swapping the block bounds
 * to five boxes in turn, then restoring the full cube.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class CauldronBlock extends Block {
    private Texture screenTitle;
    /**
     * The three icon fields stay null until registerBlockIcons runs; fromName and getIcon return
     * them as they are.
     */
    private FloatStatsProvider interpolator;
    private FloatStatsProvider signButton;
    private FloatStatsProvider pages;


    @Override
    public final void onAwake() {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Reads icons from the shared Blocks.cauldron instance, not from any caller's object, and
     * returns null for any name that matches neither key.
     */
    public static FloatStatsProvider fromName(String name) {
        if (name.equals(ConstantKeys.stringTable[563])) {
            return ((CauldronBlock)Blocks.cauldron).signButton;
        } else {
            return name.equals(AttributeStrings.strings[309]) ? ((CauldronBlock)Blocks.cauldron).interpolator : null;
        }
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The client only reports the click as handled; the server alone changes the level, and
        // the metadata write reaches the client.
        if (world.isClientSide) {
            return true;
        } else {
            ItemStack2 held;
            // An empty hand still consumes the click without changing anything.
            if ((held = player.inventory.getCurrentItem()) == null) {
                return true;
            } else {
                int level = world.getBlockMetadata(x, y, z);
                if (held.item == SymbolRegistry.waterBucket) {
                    // At level 3 the bucket is neither used nor swapped, but the click still
                    // counts as handled.
                    if (level < 3) {
                        if (!player.abilities.creativeMode) {
                            player.inventory.set(player.inventory.currentSlot, new ItemStack2(SymbolRegistry.bucket));
                        }

                        updatePower(world, x, y, z, 3);
                    }

                    return true;
                } else {
                    if (held.item == SymbolRegistry.glassBottle) {
                        if (level > 0) {
                            if (!player.abilities.creativeMode) {
                                // If the inventory has no room, the potion drops half a block
                                // above the cauldron's centre; otherwise a server player's
                                // container is resent so the new stack shows.
                                ItemStack2 result = new ItemStack2(SymbolRegistry.potion, 1, 0);
                                if (!player.inventory.addItem(result)) {
                                    world.addEntity(new ItemEntity(world, (double)x + 0.5D, (double)y + 1.5D, (double)z + 0.5D, result));
                                } else if (player instanceof ServerPlayer) {
                                    ((ServerPlayer)player).sendContainerToPlayer(player.inventoryContainer);
                                }

                                // In creative mode the bottle is never used up, but the level
                                // still drops below.
                                --held.count;
                                if (held.count <= 0) {
                                    player.inventory.set(player.inventory.currentSlot, null);
                                }
                            }

                            // One bottle takes one level, for example 3 to 2.
                            updatePower(world, x, y, z, level - 1);
                            return true;
                        }
                    } else if (level > 0) {
                        if (held.item instanceof ArmorItem) {
                            ArmorItem section;
                            // Only leather armor is washed (one level), and the nested tag key is
                            // removed only when present.
                            if ((section = (ArmorItem)held.item).mode == ArmorMaterial.ALPHA) {
                                NbtCompound tag;
                                NbtCompound nested;
                                if ((tag = held.tag) != null
                                        && (nested = tag.getCompound(LocalizedStrings.strings[110])).hasKey(LocalizedStrings.strings[969])) {
                                    nested.remove(LocalizedStrings.strings[969]);
                                }

                                updatePower(world, x, y, z, level - 1);
                                return true;
                            }
                        }
                    }

                    // Reached for other items, for a bottle at level 0, and for armor whose
                    // material is not ALPHA.
                    return false;
                }
            }
        }
    }

    /**
     * Clamps first, so the result runs from 6/16 at level 0 to 15/16 at level 3; level 2 gives
     * 12/16 = 0.75.
     */
    public static float getPowerFactor(int level) {
        return (6.0F + 3.0F * (float)MathHelper.clamp(level, 0, 3)) / 16.0F;
    }

    @Override
    public final void onEntityCollided(World world, int x, int y, int z, Entity entity) {
        int level = world.getBlockMetadata(x, y, z);
        if (!world.isClientSide && entity.onGround && level > 0
                && entity.boundingBox.minY <= y + (6.0F + 3 * level) / 16.0F) {
            entity.fallDistance = 0;
            updatePower(world, x, y, z, level - 1);
        }
    }

    @Override
    public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox box, List list, Entity entity) {
        // floor, then the four walls
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.3125F, 1.0F);
        // Each super call reads the bounds set just before it, so each setBlockBounds must come
        // before its call; the floor is 0.3125 high and each wall 0.125 thick.
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        setBlockBounds(0.0F, 0.0F, 0.0F, 0.125F, 1.0F, 1.0F);
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.125F);
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        setBlockBounds(0.875F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        setBlockBounds(0.0F, 0.0F, 0.875F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        // Restores the full-cube bounds so later callers do not see the last wall's box.
        onAwake();
    }

    @Override
    public final int getTickRate() {
        return 24;
    }

    @Override
    public final void onNeighborBlockChange(World world, int x, int y, int z) {
        // Fires on about one call in 20; unlike updatePower, it writes the level directly and does
        // not notify neighbors, so level 2 becomes 3 quietly.
        if (world.rand.nextInt(20) == 1) {
            int level;
            if ((level = world.getBlockMetadata(x, y, z)) < 3) {
                world.setBlockWithFlags(x, y, z, level + 1, 2);
            }
        }
    }

    @Override
    public final FloatStatsProvider getIcon(int side, int meta) {
        // Side 1 uses the pages icon, side 0 the interpolator icon, and all other sides the base
        // icon.
        if (side == 1) {
            return this.pages;
        } else {
            return side == 0 ? this.interpolator : this.blockIcon;
        }
    }

    public CauldronBlock() {
        super(Block2.MATERIAL);
    }

    @Override
    public final boolean canProvidePower() {
        return true;
    }

    @Override
    public final void registerBlockIcons(LayerResolver register) {
        // Each icon name is the block's icon name plus a suffix from a string table.
        this.signButton = register.registerIcon(this.getIconName() + ConstantKeys.stringTable[680]);
        this.pages = register.registerIcon(this.getIconName() + CommonStrings.literals[897]);
        this.interpolator = register.registerIcon(this.getIconName() + FallbackStrings.stringTable[28]);
        this.blockIcon = register.registerIcon(this.getIconName() + TextureStrings.strings[750]);
    }

    @Override
    public final int getStrongPower(World world, int x, int y, int z) {
        // The power equals the raw metadata, 0 to 3 when it is written through this class.
        int level = world.getBlockMetadata(x, y, z);
        return level;
    }

    private void updatePower(World world, int x, int y, int z, int level) {
        // The clamp keeps level - 1 at level 0 from going below 0, and level 3 from a bucket at
        // most 3.
        world.setBlockWithFlags(x, y, z, MathHelper.clamp(level, 0, 3), 2);
        world.notifyNeighborsAround(x, y, z, this);
    }

    @Override
    public final Actor getItemDropped(int meta, Random random, int fortune) {
        // The drop and the pick-block item are the same.
        return SymbolRegistry.cauldron;
    }

    @Override
    public final Actor getPickBlock(World world, int x, int y, int z) {
        return SymbolRegistry.cauldron;
    }

    @Override
    public final boolean isNormalCube() {
        return false;
    }

    @Override
    public final boolean hasTileEntity() {
        return false;
    }
}
