package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Packs the sprites of an atlas into one texture: the largest first, each into the first free
 * region that holds it, growing the atlas (by powers of two when asked) up to the maximum size.
 */
public final class Stitcher {
    private final int mipmapLevels;
    private final List<SortedNode> holders = new ArrayList<SortedNode>(256);
    private final List<AtlasRegionNode> regions = new ArrayList<AtlasRegionNode>(256);
    public int width;
    public int height;
    private final int maxWidth;
    private final int maxHeight;
    private final boolean forcePowerOf2;
    /** Sprites larger than this on a side are scaled down to it; 0 for no limit. */
    private final int maxTileDimension;

    public Stitcher(int maxWidth, int maxHeight, boolean forcePowerOf2, int maxTileDimension, int mipmapLevels) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.forcePowerOf2 = forcePowerOf2;
        this.maxTileDimension = maxTileDimension;
        this.mipmapLevels = mipmapLevels;
    }

    /**
     * Rounds the size up to a multiple of 2 to the power of the level count, so that every
     * mipmap level of the sprite starts on a whole texel.
     */
    public static int wrap(int size, int levels) {
        return (size >> levels) + ((size & (1 << levels) - 1) == 0 ? 0 : 1) << levels;
    }

    public void addSprite(AtlasSprite sprite) {
        SortedNode holder = new SortedNode(sprite, this.mipmapLevels);
        if (this.maxTileDimension > 0) {
            int side = Math.max(sprite.width, sprite.height);
            if (side > this.maxTileDimension) {
                holder.scale = (float) this.maxTileDimension / (float) side;
            }
        }
        this.holders.add(holder);
    }

    public void stitch() {
        SortedNode[] sorted = this.holders.toArray(new SortedNode[this.holders.size()]);
        Arrays.sort(sorted);
        for (SortedNode holder : sorted) {
            if (!this.place(holder)) {
                throw new LoadException2(String.valueOf(holder.sprite.spriteName));
            }
        }
        if (this.forcePowerOf2) {
            this.width = MathHelper.nextPowerOfTwo(this.width);
            this.height = MathHelper.nextPowerOfTwo(this.height);
        }
    }

    /**
     * The stitched sprites, each given its place and texture coordinates in the atlas.
     */
    public List<AtlasSprite> getStitchedSprites() {
        List<AtlasRegionNode> leaves = new ArrayList<AtlasRegionNode>();
        for (AtlasRegionNode region : this.regions) {
            region.collectLeaves(leaves);
        }
        List<AtlasSprite> sprites = new ArrayList<AtlasSprite>();
        for (Iterator<AtlasRegionNode> iterator = leaves.iterator(); iterator.hasNext();) {
            AtlasRegionNode leaf = iterator.next();
            SortedNode holder = leaf.occupant;
            holder.sprite.updateBounds(this.width, this.height, leaf.originX, leaf.originY, holder.flipped);
            sprites.add(holder.sprite);
        }
        return sprites;
    }

    private boolean place(SortedNode holder) {
        for (AtlasRegionNode region : this.regions) {
            if (region.insertTexture(holder)) {
                return true;
            }
            holder.toggleFlipped();
            if (region.insertTexture(holder)) {
                return true;
            }
            holder.toggleFlipped();
        }
        return this.grow(holder);
    }

    /**
     * Adds a region beside or below the atlas for the sprite, on the side that keeps the atlas
     * closest to square.
     */
    private boolean grow(SortedNode holder) {
        int side = Math.min(holder.getScaledSecondary(), holder.getScaledPrimary());
        boolean empty = this.width == 0 && this.height == 0;
        boolean growWidth;
        if (this.forcePowerOf2) {
            int powWidth = MathHelper.nextPowerOfTwo(this.width);
            int powHeight = MathHelper.nextPowerOfTwo(this.height);
            int newWidth = MathHelper.nextPowerOfTwo(this.width + side);
            int newHeight = MathHelper.nextPowerOfTwo(this.height + side);
            boolean widthFits = newWidth <= this.maxWidth;
            boolean heightFits = newHeight <= this.maxHeight;
            if (!widthFits && !heightFits) {
                return false;
            }
            boolean widthCostless = powWidth != newWidth;
            boolean heightCostless = powHeight != newHeight;
            if (widthCostless ^ heightCostless) {
                growWidth = !widthCostless && widthFits;
            } else {
                growWidth = widthFits && powWidth <= powHeight;
            }
        } else {
            boolean widthFits = this.width + side <= this.maxWidth;
            boolean heightFits = this.height + side <= this.maxHeight;
            if (!widthFits && !heightFits) {
                return false;
            }
            growWidth = widthFits && (empty || this.width <= this.height);
        }
        int holderWidth = holder.getScaledSecondary();
        int holderHeight = holder.getScaledPrimary();
        if (growWidth) {
            if (holderWidth > holderHeight) {
                holder.toggleFlipped();
            }
            if (this.height == 0) {
                this.height = holder.getScaledPrimary();
            }
            AtlasRegionNode region = new AtlasRegionNode(this.width, 0, holder.getScaledSecondary(), this.height);
            this.width += holder.getScaledSecondary();
            this.regions.add(region);
            return region.insertTexture(holder);
        }
        if (holder.getScaledSecondary() > this.width) {
            holder.toggleFlipped();
        }
        AtlasRegionNode region = new AtlasRegionNode(0, this.height, this.width, holder.getScaledPrimary());
        this.height += holder.getScaledPrimary();
        this.regions.add(region);
        return region.insertTexture(holder);
    }
}
