package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

/**
 * The map item renderer's state: the texture manager the map images are registered with, the
 * client's own unless one is given, and the image of each map drawn so far.
 */
public final class CameraState {
    private AnimationHandler textureRegistry;
    private final Map images = new HashMap();
    /** The brightness of a map pixel's four shades, out of 255. */
    private static final int[] SHADES = {180, 220, 255, 135};

    public CameraState() {
    }

    /**
     * The client's texture manager is taken on first use, as the renderer may be built before it.
     */
    public static AnimationHandler getTextureRegistry(CameraState state) {
        if (state.textureRegistry == null) {
            state.textureRegistry = GameClient.getInstance().handler;
        }
        return state.textureRegistry;
    }

    /**
     * Draws the map over 0 to 128 in x and y (y down): each pixel in its colour (MapState.colors:
     * the palette index times four, then a shade, darker 0 to brighter 2; 0 is left clear), and
     * each marker as an arrow that points south at rotation 0 (no art for the markers is in the
     * tree), green for a frame's.
     */
    public final void renderMap(MapState state) {
        DynamicTextureHolder image = (DynamicTextureHolder)this.images.get(state.mapName);
        if (image == null || state.dirty) {
            if (image == null) {
                this.images.put(state.mapName, image = new DynamicTextureHolder(this, state));
            }
            for (int i = 0; i < 16384; ++i) {
                int value = state.colors[i] & 0xFF;
                int rgb = PaletteColor.BY_INDEX[value / 4].rgb;
                int light = SHADES[value & 3];
                image.pixels[i] = value < 4 ? 0 : 0xFF000000 | (rgb >> 16 & 0xFF) * light / 255 << 16 | (rgb >> 8 & 0xFF) * light / 255 << 8 | (rgb & 0xFF) * light / 255;
            }
            image.texture.upload();
            state.dirty = false;
        }
        getTextureRegistry(this).bindTexture(image.textureLocation);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(7);
        tessellator.addVertexWithUV(0.0D, 128.0D, 0.0D, 0.0D, 1.0D);
        tessellator.addVertexWithUV(128.0D, 128.0D, 0.0D, 1.0D, 1.0D);
        tessellator.addVertexWithUV(128.0D, 0.0D, 0.0D, 1.0D, 0.0D);
        tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        tessellator.draw();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        for (Object patch : state.patches.values()) {
            ByteQuad marker = (ByteQuad)patch;
            GL11.glPushMatrix();
            // Positions are in half pixels from the map's middle; the rotation is in sixteenths of a turn.
            GL11.glTranslatef(64.0F + marker.packedC / 2.0F, 64.0F + marker.packedD / 2.0F, 0.005F);
            GL11.glRotatef(marker.packedA * 360.0F / 16.0F, 0.0F, 0.0F, 1.0F);
            GL11.glColor3f(marker.packedB == 1 ? 0.0F : 1.0F, 1.0F, marker.packedB == 1 ? 0.0F : 1.0F);
            GL11.glBegin(GL11.GL_TRIANGLES);
            GL11.glVertex3f(0.0F, 4.0F, 0.0F);
            GL11.glVertex3f(3.0F, -4.0F, 0.0F);
            GL11.glVertex3f(-3.0F, -4.0F, 0.0F);
            GL11.glEnd();
            GL11.glPopMatrix();
        }
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_CULL_FACE);
    }
}
