/*
 * Models an entity fixed to the face of a block. It stores an anchor block position and a facing
 * from 0 to 3, and setRotation turns these, plus the subclass's width and height, into a world
 * position and bounding box. On the server, a successful hit, any nonzero motion or velocity, or a
 * failed support check in onUpdate removes the entity and reports it through updateConnection.
 * Loading reads the anchor and facing and then calls setRotation, so the position and box are
 * always rebuilt rather than read from saved data.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class HangingEntity extends Entity {
    /**
     * Facing, 0 to 3: setRotation uses it to pick the thin axis, the yaw and the direction of the
     * centre shift.
     */
    public int rotation;
    /**
     * Counts onUpdate calls between support checks.
     */
    private int tickCounter;
    private Account powerState;
    /**
     * With offsetY and canConnectZ, the integer anchor block coordinates that setRotation and
     * canConnect measure from.
     */
    public int offsetX;
    public int offsetY;
    public int canConnectZ;
    private SlotLimit worldView;
    private NameLookup boxSize;

    /**
     * Called on removal with the damage source's parent after a hit, or with null after motion or
     * lost support.
     */
    public abstract void updateConnection(Entity entity);

    /**
     * Height in units where 16 make one block, as the division by 16 in canConnect shows.
     */
    public abstract int getBoxHeight();

    /**
     * Width in the same units, laid along X or Z depending on facing.
     */
    public abstract int getBoxSize();

    /** Entity's hooks, under the names this class gives them. */
    @Override
    public void entityInit() {
        this.tickConnections();
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        return this.onInteract(source, amount);
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        this.readNbt(tag);
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        this.writeNbt(tag);
    }

    private void refreshState() {
        this.setDead();
    }

    private void resetState() {
        this.setBeenAttacked();
    }

    public HangingEntity(World world) {
        super(world);
        this.yOffset = 0.0F;
        this.setSize(0.5F, 0.5F);
    }

    public HangingEntity(World world, int posX, int posY, int posZ, int rotation) {
        this(world);
        // Only the anchor is stored here; position and box stay as the one-argument constructor
        // left them until setRotation runs.
        this.offsetX = posX;
        this.offsetY = posY;
        this.canConnectZ = posZ;
    }

    public void tickConnections() {
    }

    public boolean onInteract(DamageSource node, float partialTicks) {
        HangingEntity self = this;
        // Invulnerable entities refuse the hit with false. Otherwise it returns true even on the
        // client or when already dead, where nothing else happens.
        if (this.invulnerable) {
            return false;
        } else {
            if (!this.dead && !this.world.isClientSide) {
                // Removal runs once, because after setDead the dead check blocks later hits.
                this.refreshState();
                this.resetState();
                this.updateConnection(node.findParent());
            }

            return true;
        }
    }

    public final boolean canConnectTo(Entity entity) {
        // The cast throws ClassCastException for an entity that is not an AbstractPlayer.
        return this.onInteract(DamageSource.fromAttacker((AbstractPlayer) entity), 0.0F);
    }

    public final void updateNeighbors(int blocksList) {
        World world;
        Iterator iterator = (world = this.world).worldAccesses.iterator();

        while (iterator.hasNext()) {
            ScreenRenderer access;
            (access = (ScreenRenderer) iterator.next()).tickConnections();
        }

    }

    @Override
    public final boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public final boolean canBePushed() {
        return false;
    }

    @Override
    public final void moveEntity(double motionX, double motionY, double motionZ) {
        if (!this.world.isClientSide && !this.dead) {
            // Comparing the squared length with zero avoids a square root; any nonzero finite
            // component removes the entity.
            if (motionX * motionX + motionY * motionY + motionZ * motionZ > 0.0D) {
                this.refreshState();
                this.updateConnection((Entity) null);
            }
        }

    }

    @Override
    public final void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // The old value is compared before the increment, so on the server the first check runs on
        // the 101st call and, after the reset to 0, every 101 calls after that.
        if (this.tickCounter++ == 100 && !this.world.isClientSide) {
            this.tickCounter = 0;
            if (!this.dead && !this.canConnect()) {
                this.refreshState();
                this.updateConnection((Entity) null);
            }
        }

    }

    @Override
    public final void addVelocity(double u, double v, double w) {
        if (!this.world.isClientSide && !this.dead) {
            if (u * u + v * v + w * w > 0.0D) {
                this.refreshState();
                this.updateConnection((Entity) null);
            }
        }

    }

    public void readNbt(NbtCompound nbt) {
        // The first key wins when present with the tag type hasKeyOfType accepts for 99.
        if (nbt.hasKeyOfType(ApiStrings.strings[80], 99)) {
            this.rotation = nbt.getByte(ApiStrings.strings[80]);
        } else {
            // the other key numbers the facing differently
            switch (nbt.getByte(FallbackStrings.stringTable[44])) {
                // Swaps 0 and 2 and keeps 1 and 3; any other stored value leaves rotation
                // unchanged.
                case 0:
                    this.rotation = 2;
                    break;
                case 1:
                    this.rotation = 1;
                    break;
                case 2:
                    this.rotation = 0;
                    break;
                case 3:
                    this.rotation = 3;
            }
        }

        this.offsetX = nbt.getInt(FallbackStrings.stringTable[41]);
        this.offsetY = nbt.getInt(FallbackStrings.stringTable[42]);
        this.canConnectZ = nbt.getInt(FallbackStrings.stringTable[43]);
        this.setRotation(this.rotation);
    }

    public void writeNbt(NbtCompound nbt) {
        nbt.setByte(ApiStrings.strings[80], (byte) this.rotation);
        nbt.setInt(FallbackStrings.stringTable[41], this.offsetX);
        nbt.setInt(FallbackStrings.stringTable[42], this.offsetY);
        nbt.setInt(FallbackStrings.stringTable[43], this.canConnectZ);
        // The second key gets the same swap, so either branch of readNbt yields the same facing.
        switch (this.rotation) {
            case 0:
                nbt.setByte(FallbackStrings.stringTable[44], (byte) 2);
                break;
            case 1:
                nbt.setByte(FallbackStrings.stringTable[44], (byte) 1);
                break;
            case 2:
                nbt.setByte(FallbackStrings.stringTable[44], (byte) 0);
                break;
            case 3:
                nbt.setByte(FallbackStrings.stringTable[44], (byte) 3);
        }

    }

    public void setRotation(int newRotation) {
        rotation = newRotation;
        rotationYaw = prevRotationYaw = this.rotation * 90;
        float sizeX = getBoxSize();
        float sizeY = getBoxHeight();
        float sizeZ = getBoxSize();
        // Facings 0 and 2 make Z thin, and their yaw comes from DIR_OPPOSITE instead of rotation
        // times 90; facings 1 and 3 make X thin.
        if (this.rotation == 2 || this.rotation == 0) {
            sizeZ = 0.5F;
            prevRotationYaw = rotationYaw = DirectionTables.DIR_OPPOSITE[rotation] * 90;
        } else {
            sizeX = 0.5F;
        }

        float scale = -0.03125F;
        // Half extents are size/32 minus 1/32. Example: rotation 0, width 32, height 16, anchor
        // (10, 64, 5) gives halfX 0.96875 and halfY 0.46875. The centre is (10.5 + 0.5, 64.5 + 0,
        // 5.5 + 0.5625) = (11.0, 64.5, 5.5625), so X spans 10.03125 to 11.96875.
        float halfX = sizeX / 32.0F + scale;
        float halfY = sizeY / 32.0F + scale;
        float halfZ = sizeZ / 32.0F + scale;
        float centerX = this.offsetX + 0.5F;
        float centerY = this.offsetY + 0.5F;
        float centerZ = this.canConnectZ + 0.5F;
        // Moves the centre 0.5625 off the anchor block's centre along the facing's axis, with the
        // sign set by the facing.
        if (this.rotation == 2) {
            centerZ -= 0.5625F;
        }

        if (this.rotation == 1) {
            centerX -= 0.5625F;
        }

        if (this.rotation == 0) {
            centerZ += 0.5625F;
        }

        if (this.rotation == 3) {
            centerX += 0.5625F;
        }

        // Along the wide axis, sizes 32 and 64 shift the centre by half a block so even block
        // counts centre on a block boundary.
        if (this.rotation == 2) {
            centerX -= getEdgeOffset(this.getBoxSize());
        }

        if (this.rotation == 1) {
            centerZ += getEdgeOffset(this.getBoxSize());
        }

        if (this.rotation == 0) {
            centerX += getEdgeOffset(this.getBoxSize());
        }

        if (this.rotation == 3) {
            centerZ -= getEdgeOffset(this.getBoxSize());
        }

        centerY += getEdgeOffset(this.getBoxHeight());
        this.setPosition(centerX, centerY, centerZ);
        float minX = centerX - halfX;
        float minY = centerY - halfY;
        float minZ = centerZ - halfZ;
        float maxX = centerX + halfX;
        float maxY = centerY + halfY;
        float maxZ = centerZ + halfZ;
        this.boundingBox.setBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public boolean canConnect() {
        // Support fails first if any block box overlaps the bounding box.
        if (!this.world.getCollidingBoxes(this, this.boundingBox).isEmpty()) {
            return false;
        } else {
            // At least one block is tested per axis, even for sizes under 16.
            int sizeX = Math.max(1, this.getBoxSize() / 16);
            int sizeY = Math.max(1, this.getBoxHeight() / 16);
            int aimX = this.offsetX;
            int aimZ = this.canConnectZ;
            if (this.rotation == 2) {
                // Facings 0 and 2 both start at the box's low-X edge, and 1 and 3 at the low-Z
                // edge. In the example above, floor(11.0 - 1.0) = 10, so blocks 10 and 11 at Z 5
                // are tested.
                aimX = MathHelper.floorDouble(this.posX - this.getBoxSize() / 32.0F);
            }

            if (this.rotation == 1) {
                aimZ = MathHelper.floorDouble(this.posZ - this.getBoxSize() / 32.0F);
            }

            if (this.rotation == 0) {
                aimX = MathHelper.floorDouble(this.posX - this.getBoxSize() / 32.0F);
            }

            if (this.rotation == 3) {
                aimZ = MathHelper.floorDouble(this.posZ - this.getBoxSize() / 32.0F);
            }

            int aimY = MathHelper.floorDouble(this.posY - this.getBoxHeight() / 32.0F);

            for (int i = 0; i < sizeX; ++i) {
                for (int j = 0; j < sizeY; ++j) {
                    Block2 blk;
                    if (this.rotation == 2 || this.rotation == 0) {
                        blk = this.world.getBlockState(aimX + i, aimY + j, this.canConnectZ).mapColor;
                    } else {
                        blk = this.world.getBlockState(this.offsetX, aimY + j, aimZ + i).mapColor;
                    }

                    // Every block in the width-by-height grid must report isFullCube through its
                    // mapColor field.
                    if (!blk.isFullCube()) {
                        return false;
                    }
                }
            }

            List list;
            Iterator iterator = (list = this.world.getCollidingEntities(this,
                    this.boundingBox, null)).iterator();

            while (iterator.hasNext()) {
                Entity other;
                // Any other hanging entity overlapping the box makes support fail.
                if ((other = (Entity) iterator.next()) instanceof HangingEntity) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns 0.5 for sizes 32 and 64 and 0 for every other size.
     */
    private static float getEdgeOffset(int blk) {
        if (blk == 32) {
            return 0.5F;
        } else {
            return blk == 64 ? 0.5F : 0.0F;
        }
    }
}
