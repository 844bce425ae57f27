/*
 * Thin pane block whose collision and selection bounds follow which of its four horizontal
 * neighbours it can join. canConnect tests each neighbour, and both addCollisionBoxes and
 * onBlockRemoved turn the four results into bounds through setBlockBounds. Those bounds are shared
 * mutable state on the block, so each box is set right before super.addCollisionBoxes reads it. A
 * pane with no joined neighbours is treated as joined on all four sides. Both icons are resolved
 * from the two names given to the constructor.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PaneBlock extends Block {
    public FloatStatsProvider topIcon;
    private GridClusterer material;
    private StringTag3 connection;
    private boolean alwaysConnect;
    private ChunkTicket renderShape;
    private String topIconName;
    private String sideIconName;
    private ResourceHandle shape;
    
    @Override
    public final Actor getItemDropped(int metadata, Random random, int fortune) {
        // Drops nothing unless alwaysConnect was set in the constructor; otherwise the parent's
        // drop is used.
        return !this.alwaysConnect ? null : super.getItemDropped(metadata, random, fortune);
    }

    
    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    
    @Override
    public final boolean renderAsNormalBlock() {
        return true;
    }

    
    @Override
    public final boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
        // Hides a side only when the block at the given coordinates is this same block instance,
        // so two panes of one type show no face between them; every other case defers to the
        // parent.
        return access.getBlockState(x, y, z) == this ? false : super.shouldSideBeRendered(access, x, y, z, side);
    }

    
    // Adds a box along each axis, covering the sides this block connects to.
    @Override
    public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox mask, List boxes, Entity entity) {
        boolean north = this.canConnect(world.getBlockState(x, y, z - 1));
        boolean south = this.canConnect(world.getBlockState(x, y, z + 1));
        boolean west = this.canConnect(world.getBlockState(x - 1, y, z));
        boolean east = this.canConnect(world.getBlockState(x + 1, y, z));

        // The x-axis box is full width when the pane joins both west and east or joins nothing,
        // and otherwise is the half reaching toward the single joined side. With neither west nor
        // east joined but a north or south link, no x box is added.
        if (west && east || !west && !east && !north && !south) {
            this.setBlockBounds(0.0F, 0.0F, 0.4375F, 1.0F, 1.0F, 0.5625F);
            super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
        } else if (west && !east) {
            this.setBlockBounds(0.0F, 0.0F, 0.4375F, 0.5F, 1.0F, 0.5625F);
            super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
        } else if (!west && east) {
            this.setBlockBounds(0.5F, 0.0F, 0.4375F, 1.0F, 1.0F, 0.5625F);
            super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
        }

        // The same rule applies on the z axis. An isolated pane gets both full boxes, so its
        // collision shape is a cross.
        if (north && south || !west && !east && !north && !south) {
            this.setBlockBounds(0.4375F, 0.0F, 0.0F, 0.5625F, 1.0F, 1.0F);
            super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
        } else if (north && !south) {
            this.setBlockBounds(0.4375F, 0.0F, 0.0F, 0.5625F, 1.0F, 0.5F);
            super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
        } else if (!north && south) {
            this.setBlockBounds(0.4375F, 0.0F, 0.5F, 0.5625F, 1.0F, 1.0F);
            super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
        }
    }

    
    @Override
    public final void onAwake() {
        // Resets the bounds to a full cube, undoing any pane shape left by the other methods.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    
    @Override
    public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
        float minX = 0.4375F;
        float maxX = 0.5625F;
        float minZ = 0.4375F;
        float maxZ = 0.5625F;
        boolean north = this.canConnect(access.getBlockState(x, y, z - 1));
        boolean south = this.canConnect(access.getBlockState(x, y, z + 1));
        boolean west = this.canConnect(access.getBlockState(x - 1, y, z));
        boolean east = this.canConnect(access.getBlockState(x + 1, y, z));

        // Each axis starts as the thin centre strip from 0.4375 to 0.5625 and stretches out to
        // every joined side. For example, with only west and north joined, minX and minZ become 0
        // while maxX and maxZ stay 0.5625, giving a corner-shaped box.
        if (west && east || !west && !east && !north && !south) {
            minX = 0.0F;
            maxX = 1.0F;
        } else if (west) {
            minX = 0.0F;
        } else if (east) {
            maxX = 1.0F;
        }

        if (north && south || !west && !east && !north && !south) {
            minZ = 0.0F;
            maxZ = 1.0F;
        } else if (north) {
            minZ = 0.0F;
        } else if (south) {
            maxZ = 1.0F;
        }

        this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
    }

    public final boolean canConnect(Block block) {
        // Links to opaque cubes, itself, glass, stained glass, stained glass panes and any
        // PaneBlock; everything else is false.
        return !block.opaqueCube && block != this && block != Blocks.glass && block != Blocks.stainedGlass && block != Blocks.stainedGlassPane && !(block instanceof PaneBlock) ? false : true;
    }

    
    @Override
    public void registerBlockIcons(LayerResolver iconRegister) {
        this.blockIcon = iconRegister.resolveByName(this.topIconName);
        this.topIcon = iconRegister.resolveByName(this.sideIconName);
    }

    
    @Override
    public final ItemStack2 createItemStack(int metadata) {
        return new ItemStack2(Actor.wrap(this), 1, metadata);
    }

    
    @Override
    public final boolean isFullCube() {
        return false;
    }

    /**
     * The icon names are kept for registerBlockIcons, and materialHolder is passed to the parent
     * constructor.
     */
    public PaneBlock(String topIconName, String sideIconName, Block2 materialHolder, boolean alwaysConnect) {
        super(materialHolder);
        this.sideIconName = sideIconName;
        this.alwaysConnect = alwaysConnect;
        this.topIconName = topIconName;
        this.parent = Opcode.intOpcode;
    }

    
    @Override
    public final int getTickRate() {
        // Glass material gives a tick rate of 41, and any other material gives 18.
        return super.blockMaterial == Block2.glass ? 41 : 18;
    }
}
