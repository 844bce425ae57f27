/*
 * Places a sign when the item is used on a solid block that was clicked on any face but the
 * bottom. It steps to the neighbouring position on that face and checks that the player can take
 * the item and that a sign fits there. On the client it reports success without changing the
 * world. On the server it places the sign, uses up one item and opens the editor for the new sign.
 */
package unnamed;

public final class SignItem extends Actor {

    private HttpConnection connection;
    private WorkerThread worker;
    private SteeredEntity steered;
    private ExitAction exitAction;

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int posX, int posY, int posZ, int side, float hitX, float hitY, float hitZ) {
        // Side 0 is the bottom face, where a sign is never placed.
        if (side == 0) {
            return false;
        } else if (!world.getBlockState(posX, posY, posZ).mapColor.isSolid()) {
            return false;
        } else {
            // move to the neighbouring position on the clicked side
            if (side == 1) {
                ++posY;
            }

            if (side == 2) {
                --posZ;
            }

            if (side == 3) {
                ++posZ;
            }

            if (side == 4) {
                --posX;
            }

            if (side == 5) {
                ++posX;
            }

            if (!player.canAcceptItem(stack)) {
                return false;
            } else if (!Blocks.standingSign.isSolidMapColor(world, posX, posY, posZ)) {
                return false;
            } else if (world.isClientSide) {
                return true;
            } else {
                if (side == 1) {
                    // The yaw maps to one of 16 steps. For example, yaw 90 gives 270*16/360 + 0.5
                    // = 12.5, which floors to 12. Yaw −200 gives −0.39, which floors to −1, and &
                    // 15 turns that into 15.
                    int i = MathHelper.floorToInt((double)((player.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15;
                    world.setBlock(posX, posY, posZ, Blocks.standingSign, i, 3);
                } else {
                    // A wall sign stores the clicked side (2 to 5) as its facing.
                    world.setBlock(posX, posY, posZ, Blocks.wallSign, side, 3);
                }

                --stack.count;
                SignTextBlockEntity tileEntitySign = (SignTextBlockEntity)world.getTileEntity( posX,  posY, posZ);
                // The editor opens only if a block entity exists at the new position.
                if (tileEntitySign != null) {
                    player.openSignEditor(tileEntitySign);
                }

                return true;
            }
        }
    }

    public SignItem() {
        SignItem self = this;
        // Sets a capacity of 16 for this item.
        self.capacity = 16;
        this.behavior = Opcode.intOpcode;
    }
}
