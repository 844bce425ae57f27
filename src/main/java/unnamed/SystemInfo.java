package unnamed;

/**
 * The boss bar's state: the renderer of a boss sets it each frame the boss is drawn, and the HUD
 * shows the bar while pendingFrames lasts, counting it down once per frame.
 */
public final class SystemInfo {
    // The boss's name, its health as a fraction of its maximum, and the frames the bar has left.
    public static String pendingText;
    public static float pendingY;
    public static int pendingFrames;
    // Whether the bar is drawn tinted (the second boss).
    public static boolean hasColorModifier;

    public static void setEntityRenderState(LivingEntity boss, boolean colorModifier) {
        pendingY = boss.getHealth() / boss.getMaxHealth();
        pendingFrames = 100;
        pendingText = boss.getTypeName();
        hasColorModifier = colorModifier;
    }
}
