/*
 * Keeps a map from player name and uuid pairs to expiry timestamps and shows the live entries as a
 * stacked list near the right edge of the screen. The constructor subscribes both handlers through
 * the launcher's service registry. The EntityHolder2 handler drops entries whose time has passed,
 * and the ValueHolder handler draws whatever remains while the chat sync handler is enabled and
 * has a non-null entry list. Both handlers read and change the shared expiryTimes map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class NotificationOverlay {
    private GameClient game = GameClient.getInstance();
    private ResourceLocation fontRenderer;
    private NearestTargetGoal display;
    public Map<UuidNamePair, Object> expiryTimes;
    private MipmapTexture overlayState;
    public Launcher gameState;
    private FadeTimer2 fadeTimer;
    private boolean pendingRefresh;
    private TimeStamp lastUpdate;
    private ColoredTreeCellRenderer layout;

    public final void renderEntries(ValueHolder event) {
        if (this.gameState.chatSyncHandler.enabled && this.gameState.chatSyncHandler.entryList != null && !this.expiryTimes.isEmpty()) {
            ZoomScaler scaler = event.value;
            // Rows start 120 units left of the scaled width and are 110 wide, which leaves a
            // 10-unit margin on the right.
            float x = (float) scaler.scaleX - 120.0F;
            // A one-element array so the lambda can advance the shared row position.
            float[] nextY = new float[]{10.0F};
            // HashMap iteration order is not fixed, so the order of rows can change as entries are
            // added or removed.
            this.expiryTimes.forEach((pair, expiry) -> {
                String name = pair.name;
                String uuid = pair.uuid.toString();
                float rowY = nextY[0];
                int highlighted = 0;
                if (highlighted != 0) {
                    Draw.drawBox(x, rowY, x + 110.0F, rowY + 18.0F, -11493284, -10176146, -11164318);
                } else {
                    Draw.drawBox(x, rowY, x + 110.0F, rowY + 18.0F, -1356454362, -1355664846, -1356191190);
                }

                // Resets the GL current color to opaque white before the head icon is drawn.
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                Draw.drawIcon(Launcher.getInstance().getHeadTexture(name), 7.0F, x + 2.0F, rowY + 2.0F);
                this.gameState.fontRenderer.drawString(name, x + 22.0F, rowY + 4.0F, -1);
                // Rows are 18 tall and spaced 20 apart, leaving a 2-unit gap; the third row starts
                // at y = 50.
                nextY[0] += 20.0F;
            });
        }
    }

    public final void removeExpired(EntityHolder2 event) {
        if (!this.expiryTimes.isEmpty()) {
            // values are expiry timestamps in milliseconds
            ArrayList<UuidNamePair> expired = new ArrayList<>();
            for (Map.Entry<UuidNamePair, Object> entry : this.expiryTimes.entrySet()) {
                // An entry whose expiry equals the current time already counts as expired; a value
                // that is not a Long would throw ClassCastException here.
                if (System.currentTimeMillis() - (Long) entry.getValue() >= 0L) {
                    expired.add(entry.getKey());
                }
            }

            expired.forEach(pair -> this.expiryTimes.remove(pair));
        }

        if (!this.gameState.chatSyncHandler.enabled && this.gameState.chatSyncHandler.entryList != null) {
            return;
        }
    }

    public NotificationOverlay() {
        this.gameState = Launcher.getInstance();
        new ResourceLocation(StringTable.strings[493]);
        this.expiryTimes = new HashMap<>();
        Launcher.getInstance().serviceRegistry.subscribe(ValueHolder.class, this::renderEntries);
        Launcher.getInstance().serviceRegistry.subscribe(EntityHolder2.class, this::removeExpired);
    }
}
