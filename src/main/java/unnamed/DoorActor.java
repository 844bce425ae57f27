package unnamed;

/**
 * A door as an item: used on the top of a block it places the two door halves above it, facing
 * the way the player looks; the hinge goes to the side with more solid neighbours, or next to
 * another door.
 */
public final class DoorActor extends Actor {
    private Block2 doorMaterial;

    public DoorActor(Block2 doorMaterial) {
        this.doorMaterial = doorMaterial;
        this.capacity = 1;
        this.behavior = Opcode.fallbackOpcode;
    }

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (side != 1) {
            return false;
        }
        ++y;
        Block door = this.doorMaterial == Block2.wood ? Blocks.woodenDoor : Blocks.ironDoor;
        if (!world.canPlayerEdit(player, x, y, z) || !world.canPlayerEdit(player, x, y + 1, z) || !player.canAcceptItem(stack)) {
            return false;
        }
        if (!door.isSolidMapColor(world, x, y, z)) {
            return false;
        }
        int facing = MathHelper.floorDouble((double)((player.rotationYaw + 180.0F) * 4.0F / 360.0F) - 0.5D) & 3;
        placeDoorBlock(world, x, y, z, facing, door);
        --stack.count;
        return true;
    }

    /**
     * Sets the lower half with the facing and the upper half with bit 8 and the hinge side in bit 0.
     */
    public static void placeDoorBlock(World world, int x, int y, int z, int facing, Block door) {
        int dx = 0;
        int dz = 0;
        if (facing == 0) {
            dz = 1;
        }
        if (facing == 1) {
            dx = -1;
        }
        if (facing == 2) {
            dz = -1;
        }
        if (facing == 3) {
            dx = 1;
        }
        int solidLeft = (world.getBlockState(x - dx, y, z - dz).isNormalCube() ? 1 : 0) + (world.getBlockState(x - dx, y + 1, z - dz).isNormalCube() ? 1 : 0);
        int solidRight = (world.getBlockState(x + dx, y, z + dz).isNormalCube() ? 1 : 0) + (world.getBlockState(x + dx, y + 1, z + dz).isNormalCube() ? 1 : 0);
        boolean doorLeft = world.getBlockState(x - dx, y, z - dz) == door || world.getBlockState(x - dx, y + 1, z - dz) == door;
        boolean doorRight = world.getBlockState(x + dx, y, z + dz) == door || world.getBlockState(x + dx, y + 1, z + dz) == door;
        boolean mirrored = false;
        if (doorLeft && !doorRight) {
            mirrored = true;
        } else if (solidRight > solidLeft) {
            mirrored = true;
        }
        world.setBlock(x, y, z, door, facing, 2);
        world.setBlock(x, y + 1, z, door, 8 | (mirrored ? 1 : 0), 2);
        world.notifyNeighborsAround(x, y, z, door);
        world.notifyNeighborsAround(x, y + 1, z, door);
    }
}
