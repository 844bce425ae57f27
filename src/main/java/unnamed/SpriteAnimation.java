/*
 * Animates a block as it moves one step, then puts the block back in place. The anim field
 * advances 0.5 per update from 0 to 1, and prevAnim keeps the previous value for interpolation.
 * While moving forward, each update pushes the entities in the moving box along the direction
 * indexed by aggressive. The update after anim reaches 1 removes this entity and restores the
 * block if the spot still holds Blocks.solidBlock. Block, meta, direction, progress and the
 * forward flag are saved to NBT and loaded back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SpriteAnimation
    extends BlockEntity
{
    public Block block;
    public int meta;
    public int aggressive;
    public boolean forward;
    public boolean hollow;
    private List pendingChildren = new ArrayList();
    private float prevAnim;
    private float anim;
    private ClientState state;
    private Task task;

    @Override
	public final int getMetadata()
    {
        return this.meta;
    }

    @Override
	public final void writeToNbt(NbtCompound nbt)
    {
        super.writeToNbt(nbt);
        nbt.setInt(FallbackStrings.strings[96], Block.getId(this.block));
        nbt.setInt(FallbackStrings.strings[97], this.meta);
        nbt.setInt(FallbackStrings.strings[98], this.aggressive);
        // Saved progress is prevAnim, and readFromNbt loads it into both anim and prevAnim.
        nbt.setFloat(FallbackStrings.strings[99], this.prevAnim);
        nbt.setBoolean(FallbackStrings.strings[100], this.forward);
    }

    @Override
	public final void readFromNbt(NbtCompound nbt)
    {
        super.readFromNbt(nbt);
        this.block = Block.getById(nbt.getInt(FallbackStrings.strings[96]));
        this.meta = nbt.getInt(FallbackStrings.strings[97]);
        this.aggressive = nbt.getInt(FallbackStrings.strings[98]);
        this.anim = nbt.getFloat(FallbackStrings.strings[99]);
        // Both values are made equal so interpolation right after loading shows no jump.
        this.prevAnim = this.anim;
        this.forward = nbt.getBoolean(FallbackStrings.strings[100]);
    }

    @Override
	public final void onUpdate()
    {
        this.prevAnim = this.anim;

        // This is true only on the update after anim reached 1; from 0 the progression is (0,0.5),
        // (0.5,1), then (1,…) finishes.
        if (this.prevAnim >= 1F)
        {
            // A final push at full progress with power 0.25 runs before the entity is removed.
            this.applyPush(1.0F, 0.25F);

            this.world.removeBlockTileEntity(this.x, this.y, this.z);
            this.markRemoved();

            // The block is restored only if the spot still holds the moving block (36); if
            // anything else replaced it, that is kept.
            if (this.world.getBlockState(this.x, this.y, this.z) == Blocks.solidBlock)
            {
                this.world.setBlock(this.x, this.y, this.z, this.block, this.meta, 3);
                this.world.notifyBlockChanged(this.x, this.y, this.z, this.block);
            }

            return;
        }

        this.anim += 0.5F;

        // anim is clamped to 1 so it never overshoots the finished position.
        if (this.anim >= 1F)
        {
            this.anim = 1F;
        }

        if (this.forward)
        {
            // Power is the step size plus 1/16, so a step from 0 to 0.5 gives 0.5625. Entities are
            // pushed during motion only when forward is true.
            applyPush(this.anim, this.anim - this.prevAnim + 0.0625F);
        }
    }

    public final float getAnimProgress(float f)
    {
        // Only the upper bound is clamped; f below 0 passes through unchanged.
        if (f > 1.0F)
        {
            f = 1.0F;
        }

        // For example, prevAnim 0.5, anim 1 and f 0.5 give 0.75.
        return this.prevAnim + (this.anim - this.prevAnim) * f;
    }

    private void applyPush(float progress, float power)
    {
        float offset;

        // The offset is the distance still left to move: forward at progress 0.5 gives 0.5,
        // backward gives -0.5.
        if (forward)
        {
            offset = 1F - progress;
        }
        else
        {
            offset = progress - 1.0F;
        }

        BoundingBox box = ((LiquidBlock) Blocks.solidBlock).findLiquidTileAt(world, x, y, z, block, offset, aggressive);

        if (box == null)
        {
            return;
        }

        // A null box means there is nothing to push.
        List list = world.getEntitiesWithinBox(null, box);

        if (list.isEmpty())
        {
            return;
        }

        // Entities are copied into pendingChildren and cleared after moving, so the list is empty
        // between calls.
        pendingChildren.addAll(list);

        for (Object child : pendingChildren)
        {
            Entity entity = (Entity)child;

            // aggressive must be a valid index into the FaceOffsets arrays.
            entity.moveEntity(power * FaceOffsets.xOffsets[aggressive],
            	power * FaceOffsets.yOffsets[aggressive],
            	power * FaceOffsets.zOffsets[aggressive]);
        }

        pendingChildren.clear();
    }

    public final void resetAnim()
    {
        // Nothing happens once the animation has finished or before a world is set.
        if (this.prevAnim >= 1F || this.world == null)
        {
            return;
        }

        // The animation jumps straight to its end and applies no push, unlike onUpdate.
        this.anim = 1F;
        this.prevAnim = 1F;

        this.world.removeBlockTileEntity(this.x, this.y, this.z);
        this.markRemoved();

        if (this.world.getBlockState(this.x, this.y, this.z) == Blocks.solidBlock)
        {
            this.world.setBlock(this.x, this.y, this.z, this.block, this.meta, 3);
            this.world.notifyBlockChanged(this.x, this.y, this.z, this.block);
        }
    }

    /**
     * This constructor leaves the fields at their defaults, for readFromNbt to fill in.
     */
    public SpriteAnimation() {}

    public SpriteAnimation(Block type, int meta, int aggressive, boolean forward, boolean hollow)
    {
        this.block = type;
        this.meta = meta;
        this.aggressive = aggressive;
        this.forward = forward;
        this.hollow = hollow;
    }
}
