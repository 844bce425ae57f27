/*
 * Draws one notification panel that slides vertically from renderedY toward targetY as its
 * animation advances. Each frame, render draws a gradient box, then the title and a separator
 * unless the panel is hidden, then up to three text lines, plus a hint line whenever the current
 * screen is not the desktop. setTargetY starts a new slide, and isExpired reports true once 3500
 * ms have passed since construction.
 */
package unnamed;

public final class Notification {
    /** The left edge, at the right of the desktop (DesktopScreen puts it there). */
    public float x;
    public float renderedY;
    private long createdAt;
    private static float NOTIFICATION_WIDTH = 140.0F;
    public boolean hidden;
    public FadeTimer animation = new TimedProgress(275L);
    public float targetY;
    private String[] lines;
    private static float NOTIFICATION_HEIGHT = 55.0F;
    private String title;

    public final void setTargetY(float newTargetY) {
        // The new slide starts from the previous target, not from wherever the panel is drawn at
        // that moment.
        this.renderedY = this.targetY;
        this.targetY = newTargetY;
        this.animation.reset();
    }

    public final void render() {
        // Linear blend from renderedY to targetY, for example renderedY 100, targetY 40 and
        // animation value 0.5 give 100 - 60 * 0.5 = 70.
        float currentY = this.renderedY - (this.renderedY - this.targetY) * this.animation.getValue();
        Gui.drawGradientRect(this.x, currentY, this.x + NOTIFICATION_WIDTH, currentY + NOTIFICATION_HEIGHT, -819057106, -822083584);
        // A hidden panel still draws its box and text lines, and skips only the title and
        // separator.
        if (!this.hidden) {
            Launcher.getInstance().fontRenderer.drawString(this.title, (double)(this.x + 4.0F), (double)(currentY + 4.0F), -1);
            Gui.drawRect(this.x + 4.0F, currentY + 14.5F, this.x + NOTIFICATION_WIDTH - 5.0F, currentY + 15.0F, 777936478);
        }

        // at most three lines are shown
        for(int i = 0; i < this.lines.length && i <= 2; ++i) {
            // Lines sit 10 units apart starting 17 below the top, so the third line is drawn at
            // 37.
            Launcher.getInstance().fontRenderer.drawString(this.lines[i], this.x + 4.0F, currentY + 17.0F + (float)(i * 10), -1);
        }

        if (!(GameClient.getInstance().currentScreen instanceof DesktopScreen)) {
            Launcher.getInstance().fontRenderer.drawString(ConstantStrings.strings[864], this.x + 4.0F, currentY + NOTIFICATION_HEIGHT - 12.0F, 1879048191);
        }

    }

    public Notification(String title, String[] lines, float startY) {
        this.title = title;
        this.lines = lines;
        // Both positions start equal, so the panel rests at startY until setTargetY is called.
        this.targetY = startY;
        this.renderedY = startY;
        this.createdAt = System.currentTimeMillis();
    }

    public static void logMessage(String title, String message) {
        DesktopScreen.getInstance().addNotification(title, message);
    }

    public final boolean isExpired() {
        return System.currentTimeMillis() - this.createdAt > 3500L;
    }
}
