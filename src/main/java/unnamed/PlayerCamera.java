/*
 * Camera angles driven by mouse deltas: turn scales each delta, applies the inversion and
 * pitch-clamp settings to the target angles, and adds only the change that was actually applied to
 * yaw and pitch. The constructor subscribes to EntityHolder2 events, and when pendingReset is set
 * the handler writes rotationSteps back into the client's thirdPersonView setting and clears the
 * flag.
 */
package unnamed;

public final class PlayerCamera {
    public float yaw;
    public float pitch;
    public float targetYaw;
    public float targetPitch;
    public Launcher player;
    private GeneratedRoomPiece listener;
    public int rotationSteps;
    public boolean pendingReset;
    public GameClient rotation = GameClient.getInstance();

    public void turn(float f, float f2) {
        float f3 = this.targetPitch;
        float f4 = this.targetYaw;
        if (this.player.modules.turretRotator.gameConfig.isEnabled()) {
            f = -f;
        }
        if (this.player.modules.turretRotator.invertPitch.isEnabled()) {
            f2 = -f2;
        }
        // Scaling is 0.15 degrees per unit; a delta of 10 turns the yaw by 1.5.
        this.targetYaw = (float)((double)this.targetYaw + (double)f * 0.15);
        this.targetPitch = (float)((double)this.targetPitch - (double)f2 * 0.15);
        // With clamping on, targetPitch 89 and f2 -20 gives 92, which is clamped to 90, so pitch
        // below only gains 1.
        if (this.player.modules.turretRotator.clampPitch.isEnabled()) {
            if (this.targetPitch < -90.0f) {
                this.targetPitch = -90.0f;
            }
            if (this.targetPitch > 90.0f) {
                this.targetPitch = 90.0f;
            }
        }
        this.pitch += this.targetPitch - f3;
        this.yaw += this.targetYaw - f4;
    }

    public PlayerCamera() {
        this.player = Launcher.getInstance();
        this.pendingReset = false;
        // Which setting is checked depends on autoAim: isActive() when it is on, the raw enabled
        // field when it is off.
        this.player.serviceRegistry.subscribe(EntityHolder2.class, event -> {
            if (this.player.modules.turretRotator.autoAim.isEnabled()) {
                if (this.pendingReset && this.player.modules.turretRotator.healthBarSetting.isActive()) {
                    this.syncRotation();
                }
            } else if (this.pendingReset && !this.player.modules.turretRotator.healthBarSetting.enabled) {
                this.syncRotation();
            }
        });
    }

    private void syncRotation() {
        this.rotation.settings.thirdPersonView = this.rotationSteps;
        this.pendingReset = false;
    }
}
