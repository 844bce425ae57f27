/*
 * Packs rectangular sprites into a larger rectangle by splitting it recursively. Each node covers
 * an area at originX/originY. insertTexture either claims a node whose size matches the sprite
 * exactly, or splits the node into an exact-size first child plus leftover regions and tries the
 * children in order. collectLeaves then walks the tree and gathers every occupied node, whose
 * origin and occupant tell where each sprite was placed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AtlasRegionNode
{
    private Angles atlasRoot;
    private int height;
    private List children;
    private Angles textureOwner;
    private SpawnerMinecartEntity label;
    private OptionsScreen7 tooltipInfo;
    public int originX;
    private int width;
    public int originY;
    public SortedNode occupant;
    private BooleanTag sprite;

    /**
     * Walks the tree depth-first, in child order. An occupied node is added and its children are
     * not visited, and an empty node without children adds nothing.
     */
    public final void collectLeaves(List collector)
    {
        if (occupant != null)
        {
            collector.add(this);
        } else
        if (children != null)
        {
            for (Iterator iterator = children.iterator(); iterator.hasNext();)
            {
                final AtlasRegionNode child;
                child = (AtlasRegionNode)iterator.next();
                child.collectLeaves(collector);
            }

        }
    }

    public AtlasRegionNode(int originX, int originY, int width, int height)
    {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder()).append(AttributeStrings.strings[737]).append(originX).append(AttributeStrings.strings[738]).append(originY).append(AttributeStrings.strings[739]).append(width).append(AttributeStrings.strings[740]).append(height).append(AttributeStrings.strings[741]).append(occupant).append(AttributeStrings.strings[742]).append(children).append('}').toString();
    }

    /**
     * Returns true once some node in this subtree takes the sprite. Returning false leaves every
     * node unchanged, because a split only happens after the size checks show the sprite fits, and
     * the split's first child then takes it.
     */
    public final boolean insertTexture(SortedNode sprite)
    {
        if (occupant != null)
        {
            return false;
        }
        final int targetWidth;
        targetWidth = sprite.getScaledSecondary();
        final int targetHeight;
        targetHeight = sprite.getScaledPrimary();
        if (targetWidth > width || targetHeight > height)
        {
            return false;
        }
        if (targetWidth == width && targetHeight == height)
        {
            occupant = sprite;
            return true;
        }
        if (children == null)
        {
            // First child fits the sprite exactly; the rest of the free space is split into further regions
            children = new ArrayList(1);
            AtlasRegionNode left = new AtlasRegionNode(originX, originY, targetWidth, targetHeight);
            children.add(left);
            // Both leftovers are zero or more and not both zero here, because the checks above
            // already returned for an oversized sprite and for an exact fit.
            int reminderWidth = width - targetWidth;
            int reminderHeight = height - targetHeight;
            if (reminderHeight > 0 && reminderWidth > 0)
            {
                // Decides which leftover strip gets the full side. For a 16x16 node and a 4x8
                // sprite the leftovers are 12 wide and 8 high. max(16,12)=16 is not below
                // max(16,8)=16, so the node below the sprite is 4x8 at originY+8 and the right
                // node is 12x16, spanning the full height.
                if (Math.max(height, reminderWidth) >= Math.max(width, reminderHeight))
                {
                    children.add(new AtlasRegionNode(originX, originY + targetHeight, targetWidth, reminderHeight));
                    children.add(new AtlasRegionNode(originX + targetWidth, originY, reminderWidth, height));
                } else
                {
                    children.add(new AtlasRegionNode(originX + targetWidth, originY, reminderWidth, targetHeight));
                    children.add(new AtlasRegionNode(originX, originY + targetHeight, width, reminderHeight));
                }
            } else
            if (reminderWidth == 0)
            {
                children.add(new AtlasRegionNode(originX, originY + targetHeight, targetWidth, reminderHeight));
            } else
            if (reminderHeight == 0)
            {
                children.add(new AtlasRegionNode(originX + targetWidth, originY, reminderWidth, targetHeight));
            }
        }
        // The first child of a fresh split matches the sprite exactly and takes it here. On later
        // calls the existing children are tried in list order, and the first one that accepts
        // wins.
        for (Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            AtlasRegionNode node = (AtlasRegionNode)iterator.next();
            if (node.insertTexture(sprite))
            {
                return true;
            }
        }

        return false;
    }
}
