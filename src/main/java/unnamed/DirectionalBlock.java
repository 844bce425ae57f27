/*
 * Defines an anvil-based block whose metadata packs an orientation in the low two bits and a
 * variant in the bits above them. Placement sets the low bits from the placer's yaw and keeps the
 * upper bits. Removal reads the low bits to choose a collision box, while getRenderType and the
 * top-face icon read the upper bits. Activation calls displayAnvil on the non-client side only.
 */
package unnamed;

import java.util.List;

public final class DirectionalBlock extends FlowingLiquidBlock
{
    public int facing;
    private FloatStatsProvider[] models;
    private static String[] MODEL_NAMES = { StringTable.table[578], StringTable.table[579], StringTable.table[580] };
    public static String[] NAMES = { StringTable.table[575], StringTable.table[576], StringTable.table[577] };

    private SavannaFactory factory;
    private HumanoidModel2 humanoidModel;
    private UpdateSignPacket signPacket;

    /**
     * Adds one stack for each of the three variants, with damage values 0, 1 and 2.
     */
    @Override
    public final void addDrops(Actor item, List list) {
        list.add(new ItemStack2(item, 1, 0));
        list.add(new ItemStack2(item, 1, 1));
        list.add(new ItemStack2(item, 1, 2));
    }

    @Override
    public final void onBlobCreated(BouncingBlob blob) {
        blob.bouncing = true;
    }

    // Orients the block from the placer's rotation, keeping the upper metadata bits.
    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
        // Splits the placer's yaw into four quarters of 90 each, rounded to the nearest; &
        // 3 keeps 0..3 even for negatives. E.g. 100 gives 1.61, so 1.
        int direction = MathHelper.floorToInt(placer.rotationYaw * 4.0F / 360.0F + 0.5) & 3;
        // Saves the metadata above the low two bits so that placement rewrites only the
        // orientation.
        int upperBits = world.getBlockMetadata(x, y, z) >> 2;
        // Shifts the direction by a quarter turn and wraps it; for example, 3 becomes 0.
        ++direction;
        direction %= 4;
        // The four checks map 0, 1, 2 and 3 to 2, 3, 0 and 1. With the shift above, yaw quarter 1
        // from the 100 example is stored as 0.
        if (direction == 0) {
            world.setBlockWithFlags(x, y, z, 2 | upperBits << 2, 2);
        }

        if (direction == 1) {
            world.setBlockWithFlags(x, y, z, 3 | upperBits << 2, 2);
        }

        if (direction == 2) {
            world.setBlockWithFlags(x, y, z, 0 | upperBits << 2, 2);
        }

        if (direction == 3) {
            world.setBlockWithFlags(x, y, z, 1 | upperBits << 2, 2);
        }

    }

    @Override
    public final FloatStatsProvider getIcon(int side, int meta) {
        // Only the top face (side 1) of a block whose facing is 3 uses the variant icons. For
        // example, meta 9 gives 9 >> 2 = 2, and 2 % 3 = 2. The models array is filled only by
        // registerBlockIcons, so that method must run first.
        if(this.facing == 3 && side == 1) {
            meta >>= 2;
            meta %= this.models.length;
            return this.models[meta];
        } else {
            return this.blockIcon;
        }
    }

    @Override
    public final int getRenderType(int meta) {
        // Returns the variant bits; for example, meta 6 gives 1.
        return meta >> 2;
    }
    
    @Override
    public final boolean hasTileEntity() { return false; }

    @Override
    public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
        int direction = access.getBlockMetadata(x, y, z) & 3;
        // Low bits 1 or 3 narrow the box along z to 0.125..0.875; low bits 0 or 2 narrow it along
        // x instead.
        if(direction == 3 || direction == 1) {
            this.setBlockBounds(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);
        } else {
            this.setBlockBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);
        }

    }

    @Override
    public final void onPlace2(World world, int x, int y, int z) {
        world.playAuxEffect(1022, x, y, z, 0);
    }

    @Override
    public final void registerBlockIcons(LayerResolver resolver) {
        this.blockIcon = resolver.resolveByName(StringTable.table[574]);
        this.models = new FloatStatsProvider[MODEL_NAMES.length];

        for(int i = 0; i < this.models.length; ++i) {
            this.models[i] = resolver.resolveByName(MODEL_NAMES[i]);
        }

    }

    @Override
    public final int getTickRate() {
        return 35;
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Returns true on both sides; only the non-client side calls displayAnvil.
        if(world.isClientSide) {
            return true;
        } else {
            player.displayAnvil(x, y, z);
            return true;
        }
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
        return true;
    }

    public DirectionalBlock() {
        super(Block2.anvil);
        this.lightLevel = 0;
        this.parent = Opcode.intOpcode;
    }
}
