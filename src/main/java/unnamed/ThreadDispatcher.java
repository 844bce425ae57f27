/*
 * Each call turns the current key bindings into per-tick movement input on the given
 * ArmorCalculator: forward/back are summed into opacity, left/right into scale, and the sneak key
 * into dirty. It then runs two latched toggles with press/release edge detection: player.visible,
 * driven by the sprint key, and the static toggleEnabled, driven by the toggle key, where a
 * release more than 300 ms after the press counts differently from a short tap. All latch and
 * timing state lives in static fields, so update must run once per tick to see each edge. It
 * finishes by building a status string from the movement module's text nodes and storing it in
 * pendingName.
 */
package unnamed;

import java.text.DecimalFormat;

public final class ThreadDispatcher extends ArmorCalculator
{
    /**
     * Snapshot of toggleEnabled taken on the tick sprinting starts; update restores it when
     * sprinting stops.
     */
    private static boolean toggleStateBeforeSprint;
    /**
     * Time of the last toggleEnabled flip or restore, compared against the release time to decide
     * disableFlash.
     */
    private static long onArmorEquip;
    /**
     * Set when the toggle key is released more than 300 ms after its press and cleared on every
     * flip; it picks between the ninth and tenth text nodes.
     */
    public static boolean disableFlash;
    /**
     * Latch so a held sprint key is handled once per press, not once per tick.
     */
    private static boolean sprintKeyHeld;
    public static String pendingName;
    /**
     * Time the sprint key was last pressed, used for the 300 ms check on release.
     */
    private static long onArmorUnequip;
    /**
     * isSprinting() from the previous call, used to detect the start and end of sprinting.
     */
    private static boolean wasSprinting;
    /**
     * Inverse of secondToggle, recomputed on every update.
     */
    private static boolean optionDisabled;
    public static boolean debugMode;
    private static boolean unicode;
    /**
     * Written only on a press while sprinting or with flight allowed, storing isSprinting() at
     * that moment; it is not reset afterwards.
     */
    private static boolean sprintHeldOnPress;
    private Handler handler;
    private static boolean toggleKeyHeld;
    /**
     * Starts true, so the toggled state is on before any key press.
     */
    public static boolean toggleEnabled = true;
    private Tracker tracker;
    private Controller controller;
    
    static {
        ThreadDispatcher.disableFlash = false;
        ThreadDispatcher.debugMode = false;
        // Starts with the same base entry that update uses to begin its string.
        ThreadDispatcher.pendingName = StringPool.entries[29];
    }
    
    /**
     * Overwrites both flags directly without touching the press latches, so a key release already
     * in progress still completes normally.
     */
    public static void setState(final boolean enabled, final boolean debugMode) {
        ThreadDispatcher.toggleEnabled = enabled;
        ThreadDispatcher.debugMode = debugMode;
    }
    
    public ThreadDispatcher(final GameOptions settings) {
        super(settings);
    }
    
    public static void update(final GameClient mc, final ArmorCalculator player, final AbstractPlayer input) {
        // Both axes are reset first, so holding forward and back together gives 0.
        player.scale = 0.0f;
        player.opacity = 0.0f;
        final GameOptions settings = mc.settings;
        final KeyBinding forwardKey = settings.forwardKey;
        if (forwardKey.value) {
            final ArmorCalculator armorCalculator = player;
            ++armorCalculator.opacity;
        }
        final KeyBinding backKey = settings.backKey;
        if (backKey.value) {
            final ArmorCalculator armorCalculator2 = player;
            --armorCalculator2.opacity;
        }
        final KeyBinding leftKey = settings.leftKey;
        if (leftKey.value) {
            final ArmorCalculator armorCalculator3 = player;
            ++armorCalculator3.scale;
        }
        final KeyBinding rightKey = settings.rightKey;
        if (rightKey.value) {
            final ArmorCalculator armorCalculator4 = player;
            --armorCalculator4.scale;
        }
        // Rising edge of sprinting: remember whether the toggle was on so it can be brought back
        // later.
        if (input.isSprinting() && !ThreadDispatcher.wasSprinting) {
            ThreadDispatcher.wasSprinting = true;
            ThreadDispatcher.toggleStateBeforeSprint = ThreadDispatcher.toggleEnabled;
        }
        else if (ThreadDispatcher.wasSprinting && !input.isSprinting()) {
            ThreadDispatcher.wasSprinting = false;
            // restore the toggle state that was active before sprinting began
            if (ThreadDispatcher.toggleStateBeforeSprint && !ThreadDispatcher.toggleEnabled) {
                // Marking the toggle key as held makes the next release pass see a short press, so
                // disableFlash stays false after a restore.
                ThreadDispatcher.toggleEnabled = true;
                ThreadDispatcher.onArmorEquip = System.currentTimeMillis();
                ThreadDispatcher.toggleKeyHeld = true;
                ThreadDispatcher.disableFlash = false;
            }
        }
        final KeyBinding sneakKey = settings.sneakKey;
        // dirty simply mirrors the sneak key every tick.
        player.dirty = sneakKey.value;
        final StyleNode onButton = MenuScreen3.firstToggle;
        // Both casts unbox, so the toggle content must be a non-null Boolean.
        if ((Boolean) onButton.content && Launcher.getInstance().modules.movementModule.enabled) {
            final KeyBinding sprintKey = settings.sprintKey;
            if (sprintKey.value && !ThreadDispatcher.sprintKeyHeld) {
                if (input.isSprinting() || input.abilities.allowFlying) {
                    // While sprinting or with flight allowed, a press always sets visible rather
                    // than flipping it.
                    player.visible = true;
                    ThreadDispatcher.sprintHeldOnPress = input.isSprinting();
                }
                else {
                    // Otherwise each press flips visible: a tap from false gives true, and the
                    // next tap gives false.
                    player.visible = !player.visible;
                }
                ThreadDispatcher.onArmorUnequip = System.currentTimeMillis();
                ThreadDispatcher.sprintKeyHeld = true;
            }
            final KeyBinding sprintKey2 = settings.sprintKey;
            // On the release edge, a press that began while sprinting or with flight allowed always
            // ends the toggle (visible), and otherwise a release more than 300 ms after the press ends it
            // too, so only a short tap leaves the toggled state in place.
            if (!sprintKey2.value && ThreadDispatcher.sprintKeyHeld) {
                if (input.abilities.allowFlying || ThreadDispatcher.sprintHeldOnPress) {
                    player.visible = false;
                }
                // a key held longer than 300 ms acts as hold, not as toggle
                else if (System.currentTimeMillis() - ThreadDispatcher.onArmorUnequip > 300L) {
                    player.visible = false;
                }
                ThreadDispatcher.sprintKeyHeld = false;
            }
        }
        else {
            // When the module is off, the toggle (visible) simply follows the key every frame, with no
            // toggle or timing.
            final KeyBinding sprintKey3 = settings.sprintKey;
            player.visible = sprintKey3.value;
        }
        if (player.visible) {
            // Example: forward alone gives opacity 1.0, which becomes 0.3 here.
            player.scale *= 0.3;
            player.opacity *= 0.3;
        }
        final AbstractPlayer inputState = input;
        final FoodStats foodStats = inputState.foodStats;
        // Food level above 6, or flight allowed, permits the toggle key.
        final boolean b = foodStats.foodLevel > 6.0f || input.abilities.allowFlying;
        final boolean b2 = !player.visible && !input.abilities.allowFlying && b;
        ThreadDispatcher.optionDisabled = !(Boolean) MenuScreen3.secondToggle.content;
        ((Boolean) MenuScreen3.thirdToggle.content).booleanValue();
        // When optionDisabled is set, the press branch below can never fire, but the release
        // branch still clears the latch.
        if (b2 || ThreadDispatcher.optionDisabled) {
            final KeyBinding toggleKey = settings.toggleKey;
            if (toggleKey.value && !ThreadDispatcher.toggleKeyHeld && !input.abilities.allowFlying && !ThreadDispatcher.optionDisabled) {
                ThreadDispatcher.toggleEnabled = !ThreadDispatcher.toggleEnabled;
                ThreadDispatcher.onArmorEquip = System.currentTimeMillis();
                ThreadDispatcher.toggleKeyHeld = true;
                ThreadDispatcher.disableFlash = false;
            }
            final KeyBinding toggleKey2 = settings.toggleKey;
            if (!toggleKey2.value && ThreadDispatcher.toggleKeyHeld) {
                // Example: press at 1000 ms and release at 1400 ms gives 400 > 300, so
                // disableFlash becomes true; a release at 1200 ms leaves it false.
                if (System.currentTimeMillis() - ThreadDispatcher.onArmorEquip > 300L) {
                    ThreadDispatcher.disableFlash = true;
                }
                ThreadDispatcher.toggleKeyHeld = false;
            }
        }
        // Every tick rebuilds the string from the same base entry.
        String s = StringPool.entries[29];
        final boolean level = input.abilities.allowFlying;
        final boolean sprinting = input.isSprinting();
        final KeyBinding sprintKey4 = settings.sprintKey;
        final boolean value = sprintKey4.value;
        final KeyBinding toggleKey3 = settings.toggleKey;
        final boolean value2 = toggleKey3.value;
        if (level) {
            final DecimalFormat decimalFormat = new DecimalFormat(TextPool.entries[331]);
            if ((Boolean) MenuScreen3.sliderToggle.content && value2 && input.abilities.flying) {
                final String content = (String) Launcher.getInstance().modules.movementModule.firstTextNode.content;
                // replaceAll treats entry 779 as a regular expression and replaces each match with
                // the slider value formatted by the pattern above.
                s = s + content.replaceAll(StringPool.entries[779], decimalFormat.format(MenuScreen3.valueSlider.content));
            }
            else {
                s = s + Launcher.getInstance().modules.movementModule.secondTextNode.content;
            }
        }
        if (sprinting) {
            s = s + Launcher.getInstance().modules.movementModule.thirdTextNode.content;
        }
        // When visible is set and flight is allowed or the player is sprinting, the string built
        // so far is discarded and replaced; otherwise the key state picks which text is appended.
        if (player.visible) {
            if (level) {
                s = Launcher.getInstance().modules.movementModule.fourthTextNode.content.toString();
            }
            else if (sprinting) {
                s = Launcher.getInstance().modules.movementModule.fifthTextNode.content.toString();
            }
            else if (value) {
                s = s + Launcher.getInstance().modules.movementModule.sixthTextNode.content;
            }
            else {
                s = s + Launcher.getInstance().modules.movementModule.seventhTextNode.content;
            }
        }
        else if (ThreadDispatcher.toggleEnabled && !level && !sprinting) {
            // Any one of these three flags selects the ninth node instead of the tenth.
            final boolean b3 = ThreadDispatcher.disableFlash || ThreadDispatcher.optionDisabled || ThreadDispatcher.debugMode;
            if (value2) {
                s = s + Launcher.getInstance().modules.movementModule.eighthTextNode.content;
            }
            else if (b3) {
                s = s + Launcher.getInstance().modules.movementModule.ninthTextNode.content;
            }
            else {
                s = s + Launcher.getInstance().modules.movementModule.tenthTextNode.content;
            }
        }
        // The result is published only through the static pendingName, so the last call wins.
        ThreadDispatcher.pendingName = s;
    }
}
