/*
 * Draws floating name labels above entities and is the base for entity renderers, which supply the
 * texture and body drawing. drawString checks that the viewer is within 64 blocks, then calls
 * renderStringAt once per name that chat sync lists for the entity's UUID, or once for the given
 * name. renderStringAt sets up a camera-facing transform and may draw a background quad. It then
 * calls drawStringLayer twice: first faintly with depth testing off, so the label shows through
 * blocks, then opaquely with depth testing on. Every drawing path reads the font, viewer, camera
 * angles and texture binder from renderContext.
 */
package unnamed;

import java.awt.Color;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public abstract class FontRendererBase {

    public static ResourceLocation fontLocation = new ResourceLocation(StringConstants2.stringTable[829]);

    public RegionBuilder tessellator = new RegionBuilder();
    private EnumOrdinalMap8 rotationYaw;

    private ResourceLocation unicodeFontLocation;
    private ResourceLocation altFontLocation;
    public float colorCode;
    private Pattern colorCodePattern;
    private boolean unicodeFlag;
    /**
     * Set to 1 by the constructor.
     */
    public float scaleFactor;


    /**
     * Draw and bind calls dereference this without a null check, so it must be assigned before any
     * of them runs.
     */
    public EntityRenderDispatcher renderContext;
    /** The dispatcher under the name it sets on its renderers; the same as renderContext. */
    public EntityRenderDispatcher renderManager;
    /** Radius of the entity's shadow in blocks; 0 for none. */
    public float shadowSize;
    /** Darkness of the shadow. */
    public float shadowScale = 1.0F;


    /**
     * Uses the shared Tessellator in quad mode (7 is the GL_QUADS value). The 24 vertices form six
     * quads, one per box face, each listed as four corners in order.
     */
    public static void renderBoundingBox(BoundingBox bb) {
        Tessellator tessellator = Tessellator.instance;

        tessellator.startDrawing(7);
        tessellator.addVertex(bb.minX, bb.maxY, bb.minZ);
        tessellator.addVertex(bb.maxX, bb.maxY, bb.minZ);
        tessellator.addVertex(bb.maxX, bb.minY, bb.minZ);
        tessellator.addVertex(bb.minX, bb.minY, bb.minZ);
        tessellator.addVertex(bb.minX, bb.minY, bb.maxZ);
        tessellator.addVertex(bb.maxX, bb.minY, bb.maxZ);
        tessellator.addVertex(bb.maxX, bb.maxY, bb.maxZ);
        tessellator.addVertex(bb.minX, bb.maxY, bb.maxZ);
        tessellator.addVertex(bb.minX, bb.minY, bb.minZ);
        tessellator.addVertex(bb.maxX, bb.minY, bb.minZ);
        tessellator.addVertex(bb.maxX, bb.minY, bb.maxZ);
        tessellator.addVertex(bb.minX, bb.minY, bb.maxZ);
        tessellator.addVertex(bb.minX, bb.maxY, bb.maxZ);
        tessellator.addVertex(bb.maxX, bb.maxY, bb.maxZ);
        tessellator.addVertex(bb.maxX, bb.maxY, bb.minZ);
        tessellator.addVertex(bb.minX, bb.maxY, bb.minZ);
        tessellator.addVertex(bb.minX, bb.minY, bb.maxZ);
        tessellator.addVertex(bb.minX, bb.maxY, bb.maxZ);
        tessellator.addVertex(bb.minX, bb.maxY, bb.minZ);
        tessellator.addVertex(bb.minX, bb.minY, bb.minZ);
        tessellator.addVertex(bb.maxX, bb.minY, bb.minZ);
        tessellator.addVertex(bb.maxX, bb.maxY, bb.minZ);
        tessellator.addVertex(bb.maxX, bb.maxY, bb.maxZ);
        tessellator.addVertex(bb.maxX, bb.minY, bb.maxZ);

        tessellator.draw();
    }


    public FontRendererBase() {
        new ResourceLocation(StringTable2.strings[825]);
        new ResourceLocation(StringTable2.strings[826]);
        this.scaleFactor = 1.0F;
        this.unicodeFlag = false;
        // Compiled once here and reused by every stripColorCodes call.
        colorCodePattern = Pattern.compile(ConstantStringTable.stringTable[277]);
    }

    public String stripColorCodes(String text) {
        if (text == null) {
            return null;
        } else {
            // A null input is passed through as null; otherwise every pattern match is replaced
            // with the pooled replacement string.
            return colorCodePattern.matcher(text).replaceAll(StringPool.strings[249]);
        }
    }

    public static void drawStringLayer(int radius, int yOffset, int x, FontRenderer font, String text, SettingsPanel2 prefs, boolean compact, int[] colors, int alpha) {
        // Centres the text on x: the offset is x minus half the string width, using integer
        // division. For example, a width of 41 with x = 7 gives 7 - 20 = -13.
        float textX = -(font.getStringWidth(text) / 2 - x);
        // With the vsyncEnabled option on, RGB comes from the gammaLevel colour and alpha is the
        // lower of the pass alpha and that colour's top byte. For example, a pass alpha of 32
        // against a stored alpha of 200 gives 32. Otherwise the text is white at the pass alpha.
        int textColor = prefs.vsyncEnabled.getBoolean() ? (new Color((prefs.gammaLevel.getColor() >> 16) & 255, (prefs.gammaLevel.getColor() >> 8) & 255, prefs.gammaLevel.getColor() & 255, Math.min(alpha, prefs.gammaLevel.getColor() >>> 24))).getRGB() : (new Color(255, 255, 255, alpha)).getRGB();
        font.drawString(text, textX, 0, textColor, prefs.enabled && prefs.hideHud.getBoolean());

        if (compact) {
            // one badge icon per colour, with a darker copy behind it when enabled
            for (int ci = 0; ci < colors.length; ++ci) {
                float r = ((colors[ci] >> 16) & 255) / 255F;
                float g = ((colors[ci] >> 8) & 255) / 255F;
                float b = (colors[ci] & 255) / 255F;

                if (prefs.hideHud.getBoolean()) {
                    GL11.glColor4f(r / 4, g / 4, b / 4, alpha / 255F);
                    // -radius * 2 / 2F equals -radius, so each badge is drawn 13x7 at the label's
                    // left edge. The path includes the colour index. This quarter-brightness copy
                    // sits one pixel right and down.
                    Draw.drawTexture(new ResourceLocation(StringConstants2.stringTable[828] + ci + StringTable2.strings[333]), -radius * 2 / 2F + 1, 1, 13, 7);
                }

                GL11.glColor4f(r, g, b, alpha / 255F);
                    Draw.drawTexture(new ResourceLocation(StringConstants2.stringTable[828] + ci + StringTable2.strings[333]), -radius * 2 / 2F, 0, 13, 7);
            }
        }

    }


    private void renderStringAt(double lineOffset, Entity entity, String username, double x, double y, double z, int distance) {
        Tessellator tessellator = Tessellator.instance;
        FontRenderer font = renderContext.fontRenderer;
        SettingsPanel2 prefs = Launcher.getInstance().modules.settings;
        SessionRegistry sessionRegistry = Launcher.getInstance().red;

        boolean showBadges;
        computeBadges:
        {

            // The labeled block leaves showBadges true only when the settings are enabled and
            // showDebug is on, the name is allowed or a session exists for the UUID, and a session
            // exists for the username. Every other case falls through to false.
            if (prefs.enabled && (Boolean) prefs.showDebug.content)
                if (prefs.isNameAllowed(username) || sessionRegistry.containsSession(entity.uuid.toString(), false)) {
                    if (sessionRegistry.containsSession(username, true)) {
                        showBadges = true;
                        break computeBadges;
                    }
                }

            showBadges = false;
        }


        boolean compact = showBadges;

        // An entity with no registry entry gets a single colour 0, which draws one black badge
        // with index 0.
        int[] colors = sessionRegistry.getByUuid(entity.uuid.toString()) == null
                ? new int[]{0x00}
                : sessionRegistry.getByUuid(entity.uuid.toString()).values;


        double distance2 = entity.distanceSqTo(renderContext.viewer);
        // Compares squared values to avoid a square root; with distance 64 the limit is 4096.
        if (distance2 <= distance * distance) {
            float scale = 0.02666667F;
            GL11.glPushMatrix();
            // lineOffset arrives as -iter, so each extra name rises by a third of a block; the
            // third line (iter 2) sits 0.667 higher.
            GL11.glTranslatef((float) x + 0.0F, (float) (y + entity.height + 0.5D - lineOffset / 3), (float) z);
            GL11.glNormal3f(0, 1, 0.0f);
            GL11.glRotatef(-renderContext.renderYaw, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(renderContext.renderPitch, 1.0F, 0.0F, 0.0F);
            // Negative X and Y scaling flips the font's downward y-axis so text reads upright
            // after the yaw and pitch rotations turn it to face the camera.
            GL11.glScalef(-scale, -scale, scale);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDepthMask(false);
            // Depth writes and the depth test are off for the background and faint pass, so those
            // show through terrain.
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            GLCompat.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);

            // Texturing is off so the background quad is a flat colour; it is turned back on
            // before the text is drawn.
            GL11.glDisable(GL11.GL_TEXTURE_2D);

            String usernameStr = prefs.vsyncEnabled.getBoolean() && prefs.enabled ? stripColorCodes(username) : username;

            if (Launcher.getInstance().modules.cancelButton.enabled && Launcher.getInstance().modules.cancelButton.fullscreenToggle.getBoolean()) {
                if (!((String) Launcher.getInstance().modules.cancelButton.cancelButton.content).equals(GameClient.getInstance().gameConfig.name)) {
                    // replaceAll treats the game name as a regular expression; the configured name is used literally.
                    usernameStr = usernameStr.replaceAll(GameClient.getInstance().gameConfig.name, Matcher.quoteReplacement((String) Launcher.getInstance().modules.cancelButton.cancelButton.content));
                } else {
                    // When the configured name equals the game name, matches are replaced with a
                    // fixed table string instead.
                    usernameStr = usernameStr.replaceAll(GameClient.getInstance()
                            .gameConfig.name, ConstantStringTable.stringTable[284]);
                }
            }
            // In compact mode the half-width grows by 8 or 7, depending on whether the name
            // contains the table substring. For example, a width of 50 gives 25 + 7 = 32 or 25 + 8
            // = 33. That extra space holds the badge at the left edge.
            int halfWidth = font.getStringWidth(usernameStr) / 2 + (compact ? 8 + (usernameStr.contains(StringTable2.strings[123]) ? 8 : 7) - 8 : 0);
            // The background is drawn when the settings are disabled, or when they are enabled and
            // smoothLighting is on.
            if ((!prefs.enabled || (Boolean) prefs.smoothLighting.content)) {

                tessellator.startDrawing(GL11.GL_QUADS);
                if (prefs.enabled) {

                    float color2 = (prefs.maxBufferSize.getColor() >>> 24) / 255f;

                    // Unpacks the ARGB colour into 0–1 floats. The disabled case uses 25% black.
                    tessellator.setColorRGBA(((prefs.maxBufferSize.getColor() >> 16) & 0xff) / 255f, ((prefs.maxBufferSize.getColor() >> 8) & 0xff) / 255f,
                            (prefs.maxBufferSize.getColor() & 0xff) / 255f, color2
                    );
                } else {
                    tessellator.setColorRGBA(0, 0, 0, 0.25f);
                }
                // The quad spans one unit past the half-width on each side and from -1 to 8
                // vertically, covering a font line.
                tessellator.addVertex(-halfWidth - 1, -1, 0.0D);
                tessellator.addVertex(-halfWidth - 1, 8, 0.0D);
                tessellator.addVertex(halfWidth + 1, 8, 0.0D);
                tessellator.addVertex(halfWidth + 1, -1, 0.0D);
                tessellator.draw();
            }
            GL11.glEnable(GL11.GL_TEXTURE_2D);

            // The x argument repeats the compact offset, shifting the text right past the badge.
            // This first pass uses alpha 32.
            drawStringLayer(halfWidth, 0, compact ? 8 + (usernameStr.contains(StringTable2.strings[123]) ? 8 : 7) - 8 : 0, font, usernameStr, prefs, compact, colors, 32);

            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(true);

            // The second pass repeats the draw at full alpha with depth restored, so only the
            // visible part appears solid.
            drawStringLayer(halfWidth, 0, compact ? 8 + (usernameStr.contains(StringTable2.strings[123]) ? 8 : 7) - 8 : 0, font, usernameStr, prefs, compact, colors, 255);

            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_BLEND);
            // Resetting the colour to white keeps later draws from inheriting the badge tint.
            GL11.glColor4f(1f, 1f, 1f, 1f);

            GL11.glPopMatrix();
        }
    }

    public abstract ResourceLocation getTextureFor(Entity ent);

    public final void bindTexture(ResourceLocation location) {
        // Binds through the dispatcher's animation handler.
        this.renderContext.animationHandler.bindTexture(location);
    }

    public final void bindTextureFor(Entity object) {
        // Resolves the texture from the subclass's getTextureFor before binding it.
        this.bindTexture(this.getTextureFor(object));
    }

    public final FontRenderer getGlyphRenderer() {
        return this.renderContext.fontRenderer;
    }

    public final void drawString(Entity entity, String username, double x, double y, double z, int distance) {
        // The visibility check here and the limit passed below are both 64 blocks.
        if (entity.distanceSqTo(renderContext.viewer) <= 64.0 * 64.0) {
            if (Launcher.getInstance().chatSync.namesByUuid.containsKey(entity.uuid)) {

                // Each listed name replaces the passed username and is stacked one line higher
                // than the previous one. An empty list draws nothing.
                List<String> usernameList = (List<String>) Launcher.getInstance().chatSync.namesByUuid.get(entity.uuid);

                int iter = 0;
                for (String username2 : usernameList) {
                    renderStringAt(-iter, entity, username2, x, y, z, 64);
                    ++iter;
                }

            } else {
                renderStringAt(0, entity, username, x, y, z, 64);
            }

        }
    }

    public abstract void drawQuad(Entity object, double x, double y, double ticks, float r, float posX);

    /**
     * Draws the entity, as the dispatcher asks it to.
     */
    public void renderEntityInternal(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // z goes to drawQuad's third parameter, yaw to its fourth and partialTicks to its fifth.
        this.drawQuad(entity, x, y, z, yaw, partialTicks);
    }

    /**
     * Does nothing by default; subclasses override it to re-read resources.
     */
    public void onReload(LayerResolver resman) {
    }

    /**
     * Called when the block atlas is rebuilt, so renderers can take their icons from it again.
     */
    public void updateIcons(LayerResolver resman) {
        // Delegates to onReload so subclasses need to override only one hook.
        this.onReload(resman);
    }
}
