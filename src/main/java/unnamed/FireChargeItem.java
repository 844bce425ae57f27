/*
 * Lets a player set fire to the block space next to the face they clicked. On the server it moves
 * the coordinates one block toward the clicked side. It then checks that the player can use the
 * stack, places fire only where the target block counts as air, and uses up one item unless the
 * player is in creative mode. On the client it returns true and changes nothing.
 */
package unnamed;

import net.minecraft.client.main.Main;

public final class FireChargeItem extends Actor {
    private Main mainClient;

    {
        FireChargeItem dis = this;
        behavior = Opcode.arrayOpcode;
    }

    @Override
    public final boolean
    onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (world.isClientSide) {
            return true;
        } else {
            // Step to the neighbouring block on the clicked side.
            if (side == 0) {
                // Side 0 is downward, so a click on the bottom face at y=64 targets y=63; sides 2
                // to 5 step along z and x in the same way.
                --y;
            }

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

            // Returning false here leaves both the world and the stack unchanged.
            if (!player.canAcceptItem(stack)) {
                return false;
            } else {
                Block block = world.getBlockState(x, y, z);
                if (block.mapColor == Block2.air) {
                    // Pitch is random in [0.8, 1.2) around the centre of the target block.
                    world.playSound((double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D, CommonStrings.literals[387], 1.0F, random.nextFloat() * 0.4F + 0.8F);
                    world.setBlock(x, y, z, Blocks.fire);
                }
                // The count drops on every accepted use, even when the target was not air and no
                // fire was placed.
                if (!player.abilities.creativeMode) {
                    stack.count--;
                }
                return true;
            }
        }
    }
}
