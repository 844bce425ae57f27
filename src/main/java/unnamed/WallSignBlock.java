/*
 * Container block with lit and unlit variants backed by a SignTileEntity inventory. Metadata 2 to
 * 5 records the facing: placement sets it from the placer's yaw, and onPlace sets it server-side
 * from opaque neighbours. Activation opens the inventory, and the block's strong power follows its
 * contents. setLitState swaps the block variant while keeping metadata and the tile entity, and
 * the static flag stops onPlayerDestroy scattering items during the swap. The facing also picks
 * the front icon and where flame particles appear when lit.
 */
package unnamed;

import java.util.Random;

public final class WallSignBlock extends AbstractBlock {

    /**
     * Used only to scatter and split dropped items in onPlayerDestroy.
     */
    private Random random = new Random();
    private FloatStatsProvider iconFront;
    // set while the lit and unlit variants are swapped, so the contents are not dropped
    private static boolean isStateChanging = false;
    private FloatStatsProvider iconEnd;
    /**
     * Chooses the front icon and whether randomDisplayTick emits particles.
     */
    private boolean lit;

    public WallSignBlock(boolean lit) {
        super(Block2.baseMaterial);
        this.lit = lit;
    }

    @Override
    public final boolean requiresUpdates() {
        return true;
    }

    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
        int facing;
        // Yaw is scaled to quarter turns and rounded; & 3 keeps the result in 0..3 even for
        // negative yaw. Example: yaw 90 gives 1.5, floored to 1, so metadata 5; yaw -90 gives
        // -0.5, floored to -1, & 3 gives 3, so metadata 4.
        if((facing = MathHelper.floorToInt((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) == 0) {
            world.setBlockWithFlags(x, y, z, 2, 2);
        }

        if(facing == 1) {
            world.setBlockWithFlags(x, y, z, 5, 2);
        }

        if(facing == 2) {
            world.setBlockWithFlags(x, y, z, 3, 2);
        }

        if(facing == 3) {
            world.setBlockWithFlags(x, y, z, 4, 2);
        }

        if(stack.hasDisplayName()) {
            ((SignTileEntity)world.getTileEntity(x, y, z)).customName = stack.getDisplayName();
        }

    }

    @Override
    public final void onPlace(World world, int x, int y, int z) {
        super.onPlace(world, x, y, z);
        int blockZ = z;
        int blockY = y;
        int blockX = x;
        World targetWorld = world;
        if(!world.isClientSide) {
            // Later checks override earlier ones, so an open east or west side wins over north or
            // south. Example: north and west solid, south and east open gives 3, then 5. With no
            // solid neighbour the default 3 stays.
            Block north = targetWorld.getBlockState(blockX, blockY, blockZ - 1);
            Block south = targetWorld.getBlockState(blockX, blockY, blockZ + 1);
            Block west = targetWorld.getBlockState(blockX - 1, blockY, blockZ);
            Block east = targetWorld.getBlockState(blockX + 1, blockY, blockZ);
            // face away from a solid neighbour towards an open side
            byte facing = 3;
            if(north.opaqueCube) {
                if(!south.opaqueCube) {
                    facing = 3;
                }
            }

            if(south.opaqueCube) {
                if(!north.opaqueCube) {
                    facing = 2;
                }
            }

            if(west.opaqueCube) {
                if(!east.opaqueCube) {
                    facing = 5;
                }
            }

            if(east.opaqueCube) {
                if(!west.opaqueCube) {
                    facing = 4;
                }
            }

            targetWorld.setBlockWithFlags(blockX, blockY, blockZ, facing, 2);
        }

    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Returns true on both sides so the click is consumed; only the server opens the screen.
        if(world.isClientSide) {
            return true;
        } else {
            SignTileEntity tileEntity;
            if((tileEntity = (SignTileEntity)world.getTileEntity(x, y, z)) != null) {
                player.displayFurnace(tileEntity);
            }

            return true;
        }
    }

    @Override
    public final void randomDisplayTick(World world, int x, int y, int z, Random rand) {
        if(this.lit) {
            // Any metadata other than 2 to 5 spawns nothing.
            int facing = world.getBlockMetadata(x, y, z);
            float centerX = (float)x + 0.5F;
            // Height ranges from the block bottom up to 6/16 of a block; offset ranges from -0.3
            // to 0.3 along the face, and 0.52 places the pair just outside that face.
            float particleY = (float)y + 0.0F + rand.nextFloat() * 6.0F / 16.0F;
            float centerZ = (float)z + 0.5F;
            float offset = rand.nextFloat() * 0.6F - 0.3F;
            if(facing == 4) {
                world.spawnParticle(LocalizedStrings.strings[444], (double)(centerX - 0.52F), (double)particleY, (double)(centerZ + offset), 0.0D, 0.0D, 0.0D);
                world.spawnParticle(LocalizedStrings.strings[445], (double)(centerX - 0.52F), (double)particleY, (double)(centerZ + offset), 0.0D, 0.0D, 0.0D);
            } else if(facing == 5) {
                world.spawnParticle(LocalizedStrings.strings[444], (double)(centerX + 0.52F), (double)particleY, (double)(centerZ + offset), 0.0D, 0.0D, 0.0D);
                world.spawnParticle(LocalizedStrings.strings[445], (double)(centerX + 0.52F), (double)particleY, (double)(centerZ + offset), 0.0D, 0.0D, 0.0D);
            } else if(facing == 2) {
                world.spawnParticle(LocalizedStrings.strings[444], (double)(centerX + offset), (double)particleY, (double)(centerZ - 0.52F), 0.0D, 0.0D, 0.0D);
                world.spawnParticle(LocalizedStrings.strings[445], (double)(centerX + offset), (double)particleY, (double)(centerZ - 0.52F), 0.0D, 0.0D, 0.0D);
            } else if(facing == 3) {
                world.spawnParticle(LocalizedStrings.strings[444], (double)(centerX + offset), (double)particleY, (double)(centerZ + 0.52F), 0.0D, 0.0D, 0.0D);
                world.spawnParticle(LocalizedStrings.strings[445], (double)(centerX + offset), (double)particleY, (double)(centerZ + 0.52F), 0.0D, 0.0D, 0.0D);
            }

        }
    }

    public static void setLitState(boolean lit, World world, int x, int y, int z) {
        // Metadata and tile entity are read before setBlock, which may reset both, so they can be
        // restored afterwards.
        int metadata = world.getBlockMetadata(x, y, z);
        BlockEntity blockEntity = world.getTileEntity(x, y, z);
        isStateChanging = true;
        if(lit) {
            world.setBlock(x, y, z, Blocks.litBlock);
        } else {
            world.setBlock(x, y, z, Blocks.unlitBlock);
        }

        isStateChanging = false;
        world.setBlockWithFlags(x, y, z, metadata, 2);
        if(blockEntity != null) {
            // The same tile entity object is reattached, so the inventory survives the swap.
            blockEntity.removed = false;
            world.setTileEntity(x, y, z, blockEntity);
        }

    }

    @Override
    public final Actor getPickBlock(World world, int x, int y, int z) {
        // Both variants yield the unlit block when picked or dropped.
        return Actor.wrap(Blocks.unlitBlock);
    }

    @Override
    public final Actor getItemDropped(int metadata, Random rand, int fortune) {
        return Actor.wrap(Blocks.unlitBlock);
    }

    @Override
    public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int metadata) {
        if(!isStateChanging) {
            SignTileEntity tileEntity;
            if((tileEntity = (SignTileEntity)world.getTileEntity(x, y, z)) != null) {
                // Each stack drops from one random point 0.1 to 0.9 inside the block, in chunks of
                // 10 to 30; the last chunk is clamped to what is left. Example: count 45 might
                // drop 25, then 17, then 3.
                for(int slot = 0; slot < tileEntity.items.length; ++slot) {
                    ItemStack2 stack;
                    if((stack = tileEntity.items[slot]) != null) {
                        float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
                        float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
                        float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;

                        while(stack.count > 0) {
                            int amount;
                            if((amount = this.random.nextInt(21) + 10) > stack.count) {
                                amount = stack.count;
                            }

                            stack.count -= amount;
                            ItemEntity itemEntity = new ItemEntity(world, (double)((float)x + offsetX), (double)((float)y + offsetY), (double)((float)z + offsetZ), new ItemStack2(stack.item, amount, stack.damage));
                            if(stack.hasNbt()) {
                                // The tag is copied so each dropped stack has its own tag rather
                                // than sharing the original's.
                                itemEntity.getItemStack().tag = (NbtCompound)stack.tag.copy();
                            }

                            float velocityScale = 0.05F;
                            itemEntity.motionX = (float)this.random.nextGaussian() * velocityScale;
                            // Gaussian spread scaled by 0.05 in every axis, plus 0.2 upward so
                            // items pop out.
                            itemEntity.motionY = (float)this.random.nextGaussian() * velocityScale + 0.2F;
                            itemEntity.motionZ = (float)this.random.nextGaussian() * velocityScale;
                            world.addEntity(itemEntity);
                        }
                    }
                }

                world.notifyNeighborsAround(x, y, z, block);
            }
        }

        // The parent's handling runs even during a lit-state swap.
        super.onPlayerDestroy(world, x, y, z, block, metadata);
    }

    @Override
    public final int getStrongPower(World world, int x, int y, int z) {
        // Strong power is derived from the inventory contents.
        return Container.calcRedstoneFromInventory((Inventory)world.getTileEntity(x, y, z));
    }

    @Override
    public final FloatStatsProvider getIcon(int side, int metadata) {
        // Top and bottom use the end icon, the side equal to the metadata uses the front icon, and
        // the rest use the side icon. Example: metadata 3 shows the front on side 3 and the side
        // icon on side 2.
        return side == 1?this.iconEnd:(side == 0?this.iconEnd:(side != metadata?this.blockIcon:this.iconFront));
    }

    @Override
    public final void registerBlockIcons(LayerResolver resolver) {
        this.blockIcon = resolver.resolveByName(ApiStrings.strings[166]);
        this.iconFront = resolver.resolveByName(this.lit?ApiStrings.strings[555]:ApiStrings.strings[556]);
        this.iconEnd = resolver.resolveByName(ApiStrings.strings[167]);
    }

    @Override
    public final BlockEntity getRegion(int metadata) {
        // Each call makes a new, separate tile entity.
        return new SignTileEntity();
    }
}
