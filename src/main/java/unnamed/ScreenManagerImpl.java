package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The map feature's screen manager (AppContext builds it): draws the minimap into the box of the
 * minimap module (ToggleWidget2, which sets the box's corner and size from the map options before
 * calling render), north up, two pixels a block: each column's top block in its map colour, the
 * shown waypoints of the context's store as dots and the player as a white dot in the middle.
 */
public final class ScreenManagerImpl implements ScreenManager {
    private final Identifiable context;

    public ScreenManagerImpl(Identifiable context) {
        this.context = context;
    }

    @Override
    public void render(GameClient game) {
        ToggleWidget2 widget = null;
        for (Widget2 module : Launcher.getInstance().modules.modules) {
            if (module instanceof ToggleWidget2) {
                widget = (ToggleWidget2) module;
            }
        }
        if (widget == null || !widget.enabled || game.currentWorld == null || game.renderer == null) {
            return;
        }
        World world = game.currentWorld;
        int blocks = (int) widget.width / 2;
        int left = MathHelper.floor(game.renderer.posX) - blocks / 2;
        int top = MathHelper.floor(game.renderer.posZ) - blocks / 2;
        GL11.glPushMatrix();
        widget.setAlignment(new ZoomScaler(game));
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        for (int dz = 0; dz < blocks; ++dz) {
            for (int dx = 0; dx < blocks; ++dx) {
                int x = left + dx;
                int z = top + dz;
                int y = world.getHeightValue(x, z) - 1;
                int rgb = y < 0 ? 0 : world.getBlockState(x, y, z).getMapColorFor(world.getBlockMetadata(x, y, z)).rgb;
                GL11.glColor3f((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F);
                quad(dx * 2, dz * 2, 2);
            }
        }
        for (PathNode waypoint : this.context.getLayoutCache().getPlayers()) {
            int dx = waypoint.getPosX() - left;
            int dz = waypoint.getPosZ() - top;
            if (waypoint.isComplete() && dx >= 0 && dz >= 0 && dx < blocks && dz < blocks) {
                GL11.glColor3f(waypoint.rotation, waypoint.weight, waypoint.cost);
                quad(dx * 2 - 1, dz * 2 - 1, 4);
            }
        }
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        quad(blocks - 1, blocks - 1, 3);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
    }

    private static void quad(int x, int y, int size) {
        GL11.glVertex2f(x, y + size);
        GL11.glVertex2f(x + size, y + size);
        GL11.glVertex2f(x + size, y);
        GL11.glVertex2f(x, y);
    }
}
