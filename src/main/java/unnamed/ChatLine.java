/*
 * Holds one chat line's text and visibility and stamps it with the creation time in epoch
 * milliseconds; colour, shadow and expiry keep their defaults.
 */
package unnamed;

import java.awt.Color;

public final class ChatLine {
    private Tracker style;
    private TexturePacker renderer;
    public Color color;
    public Vec3 shadow;
    public long timestamp;
    public boolean visible = false;
    public String text;
    public long expiryTime;

    public ChatLine(String text, boolean visible) {
        this.text = text;
        this.visible = visible;
        this.timestamp = System.currentTimeMillis();
    }
}
