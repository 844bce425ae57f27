package unnamed;

import java.util.Random;

/**
 * Button on the side of a block. Metadata bits 0-2 give the side it is fixed to (1 to 4 against
 * x-1, x+1, z-1 and z+1) and bit 8 that it is pressed. A press powers the button and the block
 * behind it until the scheduled tick releases it: after 20 ticks for the stone button, 30 for the
 * wooden one.
 */
public class StoneButtonBlock extends Block {
   private final boolean wooden;

   public StoneButtonBlock() {
      this(false);
   }

   protected StoneButtonBlock(boolean wooden) {
      super(Block2.circuits);
      this.wooden = wooden;
      this.isBlockContainer = true;
      this.parent = Opcode.boolOpcode;
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public final int getFireSpreadSpeed(World world) {
      return this.wooden ? 30 : 20;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final boolean canPlaceBlockOn(World world, int x, int y, int z, int side) {
      return side == 2 && world.isBlockNormalCube(x, y, z + 1) ? true : (side == 3 && world.isBlockNormalCube(x, y, z - 1) ? true : (side == 4 && world.isBlockNormalCube(x + 1, y, z) ? true : side == 5 && world.isBlockNormalCube(x - 1, y, z)));
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return world.isBlockNormalCube(x - 1, y, z) ? true : (world.isBlockNormalCube(x + 1, y, z) ? true : (world.isBlockNormalCube(x, y, z - 1) ? true : world.isBlockNormalCube(x, y, z + 1)));
   }

   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      int pressed = world.getBlockMetadata(x, y, z) & 8;
      int placement = meta & 7;
      if (side == 2 && world.isBlockNormalCube(x, y, z + 1)) {
         placement = 4;
      } else if (side == 3 && world.isBlockNormalCube(x, y, z - 1)) {
         placement = 3;
      } else if (side == 4 && world.isBlockNormalCube(x + 1, y, z)) {
         placement = 2;
      } else if (side == 5 && world.isBlockNormalCube(x - 1, y, z)) {
         placement = 1;
      } else {
         placement = this.findSupport(world, x, y, z);
      }

      return placement + pressed;
   }

   private int findSupport(World world, int x, int y, int z) {
      return world.isBlockNormalCube(x - 1, y, z) ? 1 : (world.isBlockNormalCube(x + 1, y, z) ? 2 : (world.isBlockNormalCube(x, y, z - 1) ? 3 : (world.isBlockNormalCube(x, y, z + 1) ? 4 : 1)));
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (!this.isSolidMapColor(world, x, y, z)) {
         this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlockDefault(x, y, z);
         return;
      }

      int placement = world.getBlockMetadata(x, y, z) & 7;
      boolean lost = false;
      if (!world.isBlockNormalCube(x - 1, y, z) && placement == 1) {
         lost = true;
      }

      if (!world.isBlockNormalCube(x + 1, y, z) && placement == 2) {
         lost = true;
      }

      if (!world.isBlockNormalCube(x, y, z - 1) && placement == 3) {
         lost = true;
      }

      if (!world.isBlockNormalCube(x, y, z + 1) && placement == 4) {
         lost = true;
      }

      if (lost) {
         this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlockDefault(x, y, z);
      }
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      this.setBoundsFor(access.getBlockMetadata(x, y, z));
   }

   private void setBoundsFor(int meta) {
      int placement = meta & 7;
      boolean pressed = (meta & 8) > 0;
      float minY = 0.375F;
      float maxY = 0.625F;
      float half = 0.1875F;
      float depth = pressed ? 0.0625F : 0.125F;
      if (placement == 1) {
         this.setBlockBounds(0.0F, minY, 0.5F - half, depth, maxY, 0.5F + half);
      } else if (placement == 2) {
         this.setBlockBounds(1.0F - depth, minY, 0.5F - half, 1.0F, maxY, 0.5F + half);
      } else if (placement == 3) {
         this.setBlockBounds(0.5F - half, minY, 0.0F, 0.5F + half, maxY, depth);
      } else if (placement == 4) {
         this.setBlockBounds(0.5F - half, minY, 1.0F - depth, 0.5F + half, maxY, 1.0F);
      }
   }

   @Override
   public final void onAwake() {
      float f = 0.1875F;
      float g = 0.125F;
      float h = 0.125F;
      this.setBlockBounds(0.5F - f, 0.5F - g, 0.5F - h, 0.5F + f, 0.5F + g, 0.5F + h);
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      int meta = world.getBlockMetadata(x, y, z);
      int placement = meta & 7;
      if ((meta & 8) != 0) {
         return true;
      }

      world.setBlockWithFlags(x, y, z, placement + 8, 3);
      world.notifyBlocksChanged(x, y, z, x, y, z);
      world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, CommonStrings.literals[619], 0.3F, 0.6F);
      this.notifySupport(world, x, y, z, placement);
      world.scheduleBlockUpdate(x, y, z, this, this.getFireSpreadSpeed(world));
      return true;
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      if (world.isClientSide) {
         return;
      }

      int meta = world.getBlockMetadata(x, y, z);
      if ((meta & 8) != 0) {
         world.setBlockWithFlags(x, y, z, meta & 7, 3);
         this.notifySupport(world, x, y, z, meta & 7);
         world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, CommonStrings.literals[619], 0.3F, 0.5F);
         world.notifyBlocksChanged(x, y, z, x, y, z);
      }
   }

   private void notifySupport(World world, int x, int y, int z, int placement) {
      world.notifyNeighborsOfBlock(x, y, z, this);
      if (placement == 1) {
         world.notifyNeighborsOfBlock(x - 1, y, z, this);
      } else if (placement == 2) {
         world.notifyNeighborsOfBlock(x + 1, y, z, this);
      } else if (placement == 3) {
         world.notifyNeighborsOfBlock(x, y, z - 1, this);
      } else if (placement == 4) {
         world.notifyNeighborsOfBlock(x, y, z + 1, this);
      } else {
         world.notifyNeighborsOfBlock(x, y - 1, z, this);
      }
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      if ((meta & 8) > 0) {
         this.notifySupport(world, x, y, z, meta & 7);
      }

      super.onPlayerDestroy(world, x, y, z, block, meta);
   }

   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      return (access.getBlockMetadata(x, y, z) & 8) > 0 ? 15 : 0;
   }

   /**
    * Strong power only goes into the block the button is fixed to.
    */
   @Override
   public final int getDirectSignal(BlockAccess access, int x, int y, int z, int side) {
      int meta = access.getBlockMetadata(x, y, z);
      if ((meta & 8) == 0) {
         return 0;
      }

      int placement = meta & 7;
      return placement == 5 && side == 1 ? 15 : (placement == 4 && side == 2 ? 15 : (placement == 3 && side == 3 ? 15 : (placement == 2 && side == 4 ? 15 : (placement == 1 && side == 5 ? 15 : 0))));
   }

   @Override
   public final boolean canProvidePower() {
      return true;
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   /**
    * A button shows the face of the block it is cut from.
    */
   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return this.wooden ? Blocks.planks.getIcon(1, 0) : Blocks.stone.getIcon(1, 0);
   }
}
