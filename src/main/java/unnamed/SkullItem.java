/*
 * Defines a skull item with five damage-based variants, each with its own unlocalized name and
 * icon. The display name and placement treat damage 3 specially, reading an owner from the stack's
 * NBT either as a serialized profile compound or as a plain name string. Placing converts the
 * clicked face into the neighbouring cell, checks permissions and placement there, and on the
 * server only sets the skull block, configures its tile entity and consumes one item.
 * registerIcons must run before getIconForMeta, since that call fills the icon array.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public final class SkullItem extends Actor {

    /**
     * Used for unlocalized names and for variant enumeration; it has the same length as
     * DEFAULT_NAMES but differs at index 3.
     */
    private static String[] variantNames          = {
            StringConstants2.stringTable[553], StringConstants2.stringTable[554], StringConstants2.stringTable[555],
            StringConstants2.stringTable[556], StringConstants2.stringTable[557]};
    /**
     * Filled by registerIcons with one icon per DEFAULT_NAMES entry.
     */
    private FloatStatsProvider[]   subBlocks;
    private ClassInfo skullOwner;
    public static String[]      DEFAULT_NAMES = {
            StringConstants2.stringTable[553], StringConstants2.stringTable[554], StringConstants2.stringTable[555],
            StringConstants2.stringTable[558], StringConstants2.stringTable[557]};
    private ItemTypeHolder tileEntityData;


    /**
     * Returns a localized name for the ItemStack2.
     */
    @Override
    public final String getDisplayName(ItemStack2 stack) {

        // An owner tag of type 10 is read as a compound profile, and one of type 8 as a plain name
        // string.
        if (stack.damage == 3 && stack.hasNbt()) {

            if (stack.tag.hasKey(StringTable2.stringTable[491], 10)) {
                return UpdateInfo.translate(
                        StringConstants2.stringTable[552],
                        new Object[] {GameProfileSerializer.deserialize(stack.tag.getCompound(StringTable2.stringTable[491])).getName()});
            }

            if (stack.tag.hasKey(StringTable2.stringTable[491], 8)) {
                return UpdateInfo.translate(
                        StringConstants2.stringTable[552], new Object[] {stack.tag.getString(StringTable2.stringTable[491])});
            }

        }

        return super.getDisplayName(stack);
    }



    /**
     * Falls back to the first variant if the damage value is out of range.
     */
    @Override
    public final String getUnlocalizedName(ItemStack2 stack) {

        int damage;

        // Out-of-range damage such as 7 or -1 falls back to variant 0, so the array lookup cannot
        // overflow.
        if ((damage = stack.damage) < 0
                || damage >= SkullItem.variantNames.length) {
            damage = 0;
        }

        return super.getQualifiedName() + StringTable2.stringTable[118]
                + SkullItem.variantNames[damage];

    }



    /**
     * Register an IIcon for each subtype of this item if necessary;
     */
    @Override
    public final void registerIcons(LayerResolver resolver) {

        this.subBlocks = new FloatStatsProvider[SkullItem.DEFAULT_NAMES.length];

        for (int i = 0; i < SkullItem.DEFAULT_NAMES.length; ++i) {
            this.subBlocks[i] = resolver.resolveByName(
                    getTextureName() + StringTable2.stringTable[831]
                            + SkullItem.DEFAULT_NAMES[i]);
        }

    }

    public SkullItem() {

        this.behavior = Opcode.intOpcode;
        this.maxDamage = 0;
        this.hasSubtypes = true;

    }

    @Override
    public final FloatStatsProvider getIconForMeta(int i) {

        // Same clamping as getUnlocalizedName, so meta 9 returns the icon of variant 0.
        if (i < 0 || i >= SkullItem.variantNames.length) {
            i = 0;
        }

        return this.subBlocks[i];
    }

    /**
     * Places the skull next to the clicked side. Returns false if it cannot be
     * placed there.
     */
    @Override
    public final boolean onUseOnBlock(
            ItemStack2 stack, AbstractPlayer player, World world,
            int x, int y, int z, int side, float hitX, float hitY, float hitZ) {

        // Face 0, the underside, never takes a skull.
        if (side == 0) {
            return false;
        }

        Block block = world.getBlockState(x, y, z);

        if (!block.mapColor.isSolid()) {
            return false;
        }

        // Each face moves the target one cell: 1 raises y, 2 and 3 step z down or up, 4 and 5 step
        // x down or up.
        if (side == 1) {
            ++y;
        }

        if (side == 2) {
            --z;
        }

        if (side == 3) {
            ++z;
        }

        if (side == 4) {
            --x;
        }

        if (side == 5) {
            ++x;
        }

        // The player must be allowed to build, and the cell the skull goes to must take it.
        if (!world.canPlayerEdit(player, x, y, z) || !player.canAcceptItem(stack) || !world.canPlaceBlockOnSide(Blocks.skull, x, y, z, false, side, null, stack)) {
            return false;
        }

        // Only the server changes the world and the stack; the client simply returns true.
        if (!world.isClientSide) {

            // The face index is stored as the block's metadata.
            world.setBlock(
                    x, y, z, Blocks.skull, side, 2);
            int rotation = 0;

            // Only skulls placed on top get a yaw rotation in sixteenths: yaw 100 gives floor(4.44
            // + 0.5) = 4, and yaw -90 gives floor(-3.5) = -4, which & 15 turns into 12.
            if (side == 1) {
                rotation = MathHelper.floorToInt(player.rotationYaw * 16.0F / 360.0F
                        + 0.5) & 15;
            }

            BlockEntity tileEntity;

            if ((tileEntity = world.getTileEntity(x, y, z)) != null
                    && tileEntity instanceof SkullTileEntity) {

                if (stack.damage == 3) {

                    GameProfile profile = null;

                    if (stack.hasNbt()) {

                        NbtCompound tag;

                        if ((tag = stack.tag).hasKey(StringTable2.stringTable[491], 10)) {
                            profile = GameProfileSerializer.deserialize(tag.getCompound(StringTable2.stringTable[491]));
                        } else if (tag.hasKey(StringTable2.stringTable[491], 8)
                                && tag.getString(StringTable2.stringTable[491]).length() > 0) {
                            // A name-only profile is built only for a non-empty name, so an empty
                            // string leaves the profile null.
                            profile = new GameProfile(null,
                                    tag.getString(StringTable2.stringTable[491]));
                        }

                    }

                    SkullTileEntity skull = (SkullTileEntity) tileEntity;
                    GameProfile owner = profile;
                    SkullTileEntity target = skull;

                    skull.skullType = 3;
                    target.profile = owner;
                    // The profile must be assigned before fetchProfile is called.
                    target.fetchProfile();

                } else {
                    ((SkullTileEntity) tileEntity).skullType = stack.damage;
                    ((SkullTileEntity) tileEntity).profile = null;
                }

                ((SkullTileEntity) tileEntity).rotation = rotation;
                ((SkullBlock) Blocks.skull)
                        .dispatch(world, x, y, z, (SkullTileEntity) tileEntity);
            }

            // One item is used up for each successful server-side placement.
            --stack.count;
        }

        return true;
    }

    @Override
    public final void addVariants(Actor actor, Opcode opcode, List list) {
        // Adds one stack per variant, with damage 0 through 4.
        for (int j = 0; j < SkullItem.variantNames.length; ++j) {
            list.add(new ItemStack2(actor, 1, j));
        }
    }



    @Override
    public final int getPlacedMeta(int i) {
        // The stack's damage is used unchanged as the placed metadata.
        return i;
    }













}
