/*
 * A player entity whose pose comes from outside rather than from its own physics.
 * setPositionAndRotation2 stores a target pose, and each updateAI call moves a share of the
 * remaining distance toward it. onUpdate derives limb-swing animation from horizontal movement
 * since the last tick. It also starts or stops item use when flag 4 changes, using wasActive to
 * remember what it already did. Other overrides return fixed values, and incoming chat components
 * are handed to the HUD's item renderer queue.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public final class ClientPlayer extends AbstractSkinPlayer
{
    /**
     * The target fields hold the pose last passed to setPositionAndRotation2; interpSteps counts
     * the updateAI ticks left to reach it, and 0 means none is pending.
     */
    private double targetZ;
    private double targetPitch;
    private double targetX;
    private double targetYaw;
    /**
     * Set while this object has started item use for the current spell of flag 4, so that
     * setItemInUse runs only once when the flag turns on.
     */
    private boolean wasActive;
    private double targetY;
    private int interpSteps;
    
    @Override
    public final boolean hasPermission(final int n, final String s) {
        return false;
    }
    
    @Override
    public final float getEyeHeight() {
        return 1.82f;
    }
    
    @Override
    public final void updateAI() {
        super.updateEntityActionState();
        // Each tick covers 1/interpSteps of the remaining gap, so three steps move 1/3, then 1/2,
        // then all of what is left; e.g. x going from 0 to 9 passes 3, 6, 9.
        if (this.interpSteps > 0) {
            final double n = ((ClientPlayer)this).posX + (this.targetX - ((ClientPlayer)this).posX) / this.interpSteps;
            final double n2 = ((ClientPlayer)this).posY + (this.targetY - ((ClientPlayer)this).posY) / this.interpSteps;
            final double n3 = ((ClientPlayer)this).posZ + (this.targetZ - ((ClientPlayer)this).posZ) / this.interpSteps;
            double n4;
            // The yaw difference is wrapped into [-180, 180) so the turn takes the short way; e.g.
            // target 350 from 10 gives 340, then -20.
            for (n4 = this.targetYaw - ((ClientPlayer)this).rotationYaw; n4 < -180.0; n4 += 360.0) {}
            while (n4 >= 180.0) {
                n4 -= 360.0;
            }
            ((ClientPlayer)this).rotationYaw = (float)(((ClientPlayer)this).rotationYaw + n4 / this.interpSteps);
            ((ClientPlayer)this).rotationPitch = (float)(((ClientPlayer)this).rotationPitch + (this.targetPitch - ((ClientPlayer)this).rotationPitch) / this.interpSteps);
            // Decrementing before setPosition means the step taken with interpSteps at 1 lands
            // exactly on the target.
            --this.interpSteps;
            ((ClientPlayer)this).setPosition(n, n2, n3);
            this.setRotation(((ClientPlayer)this).rotationYaw, ((ClientPlayer)this).rotationPitch);
        }
        ((ClientPlayer)this).prevCameraYaw = ((ClientPlayer)this).cameraYaw;
        this.easeCameraBob();
    }
    
    @Override
    public final float getCollisionBorderSize() {
        return 0.0f;
    }
    
    @Override
    public final void onUpdate() {
        ((ClientPlayer)this).swingProgress = 0.0f;
        super.onUpdate();
        ((ClientPlayer)this).prevLimbSwingAmount = ((ClientPlayer)this).limbSwingAmount;
        final double n = ((ClientPlayer)this).posX - ((ClientPlayer)this).prevPosX;
        final double n2 = ((ClientPlayer)this).posZ - ((ClientPlayer)this).prevPosZ;
        // Horizontal distance moved this tick is scaled by 4 and capped at 1; e.g. 0.1 blocks
        // gives 0.4, and 0.3 gives 1.
        float n3 = MathHelper.sqrtToFloat(n * n + n2 * n2) * 4.0f;
        if (n3 > 1.0f) {
            n3 = 1.0f;
        }
        ((ClientPlayer)this).limbSwingAmount += (n3 - ((ClientPlayer)this).limbSwingAmount) * 0.4f;
        ((ClientPlayer)this).limbSwing += ((ClientPlayer)this).limbSwingAmount;
        // Starts use only on the change to active with an item in the selected slot, then returns
        // so the stop check below is skipped this tick.
        if (!this.wasActive && ((ClientPlayer)this).getFlag(4) && this.inventory.slots[this.inventory.currentSlot] != null) {
            this.setItemInUse(this.inventory.slots[this.inventory.currentSlot], this.inventory.slots[this.inventory.currentSlot].getUseDuration());
            this.wasActive = true;
            return;
        }
        // Once flag 4 clears, the use started above is cleared and the edge tracker reset.
        if (this.wasActive && !((ClientPlayer)this).getFlag(4)) {
            this.clearItemInUse();
            this.wasActive = false;
        }
    }
    
    public ClientPlayer(final World world, final GameProfile gameProfile) {
        super(world, gameProfile);
        ((ClientPlayer)this).yOffset = 0.0f;
        ((ClientPlayer)this).stepHeight = 0.0f;
        ((ClientPlayer)this).noClip = true;
        ((ClientPlayer)this).swingProgress = 0.25f;
        ((ClientPlayer)this).renderDistanceWeight = 10.0;
    }
    
    @Override
    public final void addChatComponentMessage(final ArgumentNode event) {
        final ItemRenderer worker = GameClient.getInstance().inGameHud.itemRenderer;
        worker.enqueue(event, 0);
    }
    
    @Override
    public final void resetHeight() {
        ((ClientPlayer)this).yOffset = 0.0f;
    }
    
    @Override
    public final boolean attackEntityFrom(final DamageSource source, final float n) {
        return true;
    }
    
    @Override
    public final void setPositionAndRotation2(final double targetX, final double targetY, final double targetZ, final float targetYaw, final float targetPitch, final int interpSteps) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
        this.targetYaw = targetYaw;
        this.targetPitch = targetPitch;
        // The step count is fixed at 3, so the next three updateAI calls complete the move.
        this.interpSteps = 3;
    }
    
    @Override
    public final BlockPos getPosition() {
        // Adding 0.5 before flooring rounds each coordinate to the nearest integer; e.g. 2.6 gives
        // 3 and -0.4 gives 0.
        return new BlockPos(MathHelper.floorDouble(((ClientPlayer)this).posX + 0.5), MathHelper.floorDouble(((ClientPlayer)this).posY + 0.5), MathHelper.floorDouble(((ClientPlayer)this).posZ + 0.5));
    }
    
    @Override
    public final void setCurrentItemOrArmor(final int n, final ItemStack2 item) {
        // Slot 0 is the selected hotbar slot. Slot n of 1 or more maps to armorInventory[n - 1].
        if (n == 0) {
            this.inventory.slots[this.inventory.currentSlot] = item;
        }
        else {
            this.inventory.armorInventory[n - 1] = item;
        }
    }
}
