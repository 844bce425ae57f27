package unnamed;

/**
 * The perspective module ("Drag to Look"): while its look key is held, or after it is pressed when
 * the key toggles, the camera looks around on its own in third person (PlayerCamera, the module
 * manager's camera, turned through FreelookModule) while the player keeps facing the same way.
 * When the look ends PlayerCamera puts the view mode back. Between looks the camera follows the
 * player. Its settings invert either axis, lock the pitch and make the key toggle.
 */
public final class PerspectiveModule extends Widget2 {
    /** The look key toggles the look instead of being held. */
    public final StyleNode autoAim;
    /** Keeps the look's pitch between straight up and straight down. */
    public final StyleNode clampPitch;
    public final StyleNode invertPitch;
    /** Inverts the look's yaw. */
    public final StyleNode gameConfig;
    /** The look key: the client's left-Alt binding. */
    public final KeyBinding healthBarSetting;

    public PerspectiveModule() {
        super(ConstantStringTable.stringTable[1011]);
        this.autoAim = new StyleNode(this, StringTable5.stringTable[3], StringTable5.stringTable[4]).setValue(false, true);
        this.clampPitch = new StyleNode(this, StringTable5.stringTable[5], StringTable5.stringTable[6]).setValue(true, true);
        this.invertPitch = new StyleNode(this, StringTable5.stringTable[7], StringTable5.stringTable[8]).setValue(false, true);
        this.gameConfig = new StyleNode(this, StringTable5.stringTable[9], StringTable5.stringTable[10]).setValue(false, true);
        this.healthBarSetting = Launcher.getInstance().settings.leftAltKey;
        this.pages = ConstantStringTable.stringTable[1012];
        this.addListener(EntityHolder2.class, this::onTick);
    }

    /** Each tick: starts a look when the key asks for one, else keeps the camera on the player. */
    private void onTick(EntityHolder2 event) {
        PlayerCamera camera = Launcher.getInstance().modules.camera;
        AbstractPlayer player = this.game.player;
        if (player == null) {
            return;
        }
        if (!camera.pendingReset) {
            camera.yaw = camera.targetYaw = player.rotationYaw;
            camera.pitch = camera.targetPitch = player.rotationPitch;
            boolean start = this.autoAim.isEnabled() ? this.healthBarSetting.isActive() : this.healthBarSetting.enabled;
            if (start) {
                // PlayerCamera writes this view mode back when the look ends.
                camera.rotationSteps = this.game.settings.thirdPersonView;
                this.game.settings.thirdPersonView = 1;
                camera.pendingReset = true;
            }
        }
        Launcher.getInstance().modules.freelook.active = camera.pendingReset;
    }
}
