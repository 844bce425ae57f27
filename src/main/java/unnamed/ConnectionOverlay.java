/*
 * Draws an outline and/or a translucent fill around the block that a hit result points at, using
 * settings that the constructor builds as StyleNode objects. A caller enters through
 * drawSelectionBox, which hands straight to renderConnection; each call reads the current setting
 * values, so changes take effect on the next frame. renderConnection changes OpenGL state
 * (blending, texturing, depth mask, optional stipple and depth test), draws the block's expanded
 * collision box relative to the interpolated player position, then restores that state. The
 * setting fields must be created by the constructor before any render call, since every draw step
 * reads them.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

import static org.lwjgl.opengl.GL11.*;

/**
 * A Widget2 whose settings are StyleNodes owned by this instance; several are attached with
 * setChild to the outline, dashed or fill switches.
 */
public final class ConnectionOverlay extends Widget2 {
    private StyleNode    scale;
    private StyleNode    showOutline;
    private StyleNode    showFill;
    private StyleNode    shadowColor;
    private StyleNode    lineWidth;
    private StyleNode    fillColor;
    /**
     * Despite the name, its value decides at the render check whether blocks whose mapColor
     * matches materialCheck1 or materialCheck2 are skipped.
     */
    private StyleNode    depthTest;
    private StyleNode    dashed;
    private StyleNode    stippleFactor;
    /**
     * When its value is true, renderConnection turns off the depth test before drawing.
     */
    private StyleNode    antialias;

    public ConnectionOverlay() {
        super(CommandMessages.stringTable[43]);
        setVisible(true);
        new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(CommonStrings.stringTable[871], true);
        this.showOutline= new StyleNode(this, ConstantKeys.stringTable[511]).setValue(Boolean.TRUE, true);
        this.showFill   = new StyleNode(this, CommandMessages.stringTable[44]).setValue(Boolean.FALSE, true);
        StyleNode dashedSetting = new StyleNode(this, CommandMessages.stringTable[45]).setValue(Boolean.FALSE, true);
        dashedSetting.caption = CommonStrings.stringTable[49];
        this.dashed     = dashedSetting.setChild(showOutline);
        // Default stipple factor 10; with the alternating bit pattern used later, each on and off
        // run is then 10 pixels long.
        StyleNode stippleSetting = new StyleNode(this, CommandMessages.stringTable[46]).setValue(10, true).
                setKeyAndValue(0, 100);
        stippleSetting.caption = CommonStrings.stringTable[49];
        this.stippleFactor 	= stippleSetting.setChild(dashed);
        StyleNode lineWidthSetting = new StyleNode(this, CommandMessages.stringTable[47]).setValue(2.0f, true).
                setKeyAndValue(1.0f, 10.0f);
        lineWidthSetting.caption = CommonStrings.stringTable[49];
        // Assigned the node returned by setChild, attached to the outline switch because the width
        // only matters for the drawn lines.
        this.lineWidth  = lineWidthSetting.setChild(showOutline);
        this.scale      = new StyleNode(this, CommonStrings.stringTable[72]).setValue(1.0f, true).
                setKeyAndValue(1.0f, 10.0f);
        this.antialias  = new StyleNode(this, CommandMessages.stringTable[48]).setValue(Boolean.FALSE, true);
        this.depthTest  = new StyleNode(this,CommandMessages.stringTable[49]).
                setValue(Boolean.FALSE, true);
        StyleNode conditionalSetting = new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(CommonStrings.stringTable[78], true);
        // only shown while the outline or the fill is enabled
        conditionalSetting.condition = () -> showOutline.getBoolean() || showFill.getBoolean();
        // Packed ARGB as unpacked in renderConnection: the default 0x66000000 is black with alpha
        // 0x66, that is 102/255 = 0.4.
        this.shadowColor= new StyleNode(this, ConstantKeys.stringTable[528]).setValue(0x66000000, true).
                setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(showOutline);
        // Default 0x3f000000 is black with alpha 63/255, about 0.247, and is attached to the fill
        // switch.
        this.fillColor  = new StyleNode(this, CommandMessages.stringTable[50]).setValue(0x3f000000, true).
                setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(showFill);
        this.setBounds(new ResourceLocation(CommandMessages.stringTable[51]), 36, 40);
        this.pages = CommandMessages.stringTable[52];
        this.setClasses(new String[]{CommandMessages.stringTable[53]});
    }

    // The world renderer draws the outline through the module while it is on.
    public final boolean isActive() {
        return this.isEnabled();
    }

    public final void drawSelectionBox(AbstractPlayer player, RegionEntry position, int pass, float frame, World world) {
        this.renderConnection(player, position, pass, frame, world);
    }

    /**
     * Draws only when the hit is a block; the hit's x, y and z are the block's coordinates.
     */
    public final void renderConnection(AbstractPlayer player, RegionEntry position, int pass, float frame, World world) {
        // Any other hit kind returns without touching GL state, so nothing needs restoring on that
        // path.
        if (position.kind == HitType.BLOCK) {



            glEnable(GL_BLEND); // 3042
            // In OpenGL numbering 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA for
            // colour; alpha uses factors 1 and 0, so the source alpha is written unchanged.
            GlStateManager.blendFuncSeparate(770, 771, 1, 0);
            glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
            // The cast needs the node to hold a Float, as the 2.0f default does; any other stored
            // type would throw ClassCastException here.
            glLineWidth((Float) lineWidth.content);
            // Texturing is off so the lines and quads take only the glColor4f colour; re-enabled
            // after drawing.
            glDisable(GL_TEXTURE_2D);
            if (ConfigFlags.isNvFogDistanceEnabled()) {
                GlStateHelper.enableNvFogDistance();
            }

            // The box does not write depth, so it cannot hide geometry drawn after it; the mask is
            // set back to true at the end.
            glDepthMask(false);
            if ((Boolean) antialias.content) {
                GlState.disableDepthTest();
            }



            int shadow = shadowColor.getColor();
            int fill   = fillColor.getColor();




            // Unsigned shift keeps the alpha positive: 0xFF000000 >>> 24 is 255, whereas a signed
            // shift would give -1.
            float oa = (float) (shadow >>> 24) / 255.0F;
            float ob = (float) (shadow >> 16 & 255) / 255.0F;
            float oc = (float) (shadow >> 8 & 255) / 255.0F;
            float od = (float) (shadow & 255) / 255.0F;

            float a = (float) (fill >>> 24) / 255.0F;
            float b = (float) (fill >> 16 & 255) / 255.0F;
            float c = (float) (fill >> 8 & 255) / 255.0F;
            float d = (float) (fill & 255) / 255.0F;
            // Grow amount per axis: the default 1.0 gives 0.002, the highest value 10.0 gives
            // 0.02.
            float scale = (Float) this.scale.content * 0.002F   ;

            // position.width serves as the z coordinate here and in every block call below.
            Block block = world.getBlockState(position.x, position.y,position.width);
            // render is false only when the material matches one of the two checks and the
            // depthTest setting is true.
            boolean render = !(block.mapColor == Block2.materialCheck1 || block.mapColor == Block2.materialCheck2) || !((Boolean) depthTest.content);
            // Blocks whose mapColor equals materialCheck3 are never drawn, whatever the settings.
            if ((block.mapColor != Block2.materialCheck3) && render) {
                block.onBlockRemoved((BlockAccess) world, position.x, position.y, position.width);
                // Positions are interpolated between ticks. For lastTickX 10, posX 11 and frame 0.5, x is
                // 10.5. The box is then shifted by -x, -y, -z, so it is drawn relative to the
                // player.
                double x = player.lastTickX + (player.posX - player.lastTickX) * frame;
                double y = player.lastTickY + (player.posY - player.lastTickY) * frame;
                double z = player.lastTickZ + (player.posZ - player.lastTickZ) * frame;

                if (showOutline.getBoolean()) {
                    Tessellator render2 = Tessellator.instance;
                    if (dashed.getBoolean()) {
                        // Saving the enable bits lets glPopAttrib turn stippling back off, so
                        // dashes do not leak into later line drawing.
                        GL11.glPushAttrib(GL_ENABLE_BIT);
                        // The factor repeats each pattern bit; OpenGL clamps it to the range 1 to
                        // 256, so a value of 0 acts as 1.
                        GL11.glLineStipple(stippleFactor.getInt(), (short) 0b1010101010101010);
                        GL11.glEnable(GL11.GL_LINE_STIPPLE);
                        GL11.glBegin(1);
                        GL11.glEnd();
                    }
                    // glColor4f wants red, green, blue, alpha, so the unpacked alpha moves to the
                    // last argument.
                    glColor4f(ob, oc, od, oa);
                    // Built from the live collision box each frame, so the outline follows shape
                    // changes.
                    BoundingBox box = block.getCollisionBox(world, position.x, position.y, position.width).expand(scale, scale, scale).copy(-x, -y, -z);
                    // Mode 3 is a line strip; five vertices close the bottom rectangle by
                    // returning to the first corner.
                    render2.begin(3);
                    render2.addVertex(box.minX, box.minY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.maxZ);
                    render2.addVertex(box.minX, box.minY, box.maxZ);
                    render2.addVertex(box.minX, box.minY, box.minZ);
                    render2.draw();
                    // Same closed loop at maxY for the top rectangle.
                    render2.begin(3);
                    render2.addVertex(box.minX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.maxY, box.maxZ);
                    render2.addVertex(box.minX, box.maxY, box.maxZ);
                    render2.addVertex(box.minX, box.maxY, box.minZ);
                    render2.draw();
                    // Mode 1 draws separate lines, one per vertex pair, giving the four vertical
                    // edges; with both loops that makes all 12 edges.
                    render2.begin(1);
                    render2.addVertex(box.minX, box.minY, box.minZ);
                    render2.addVertex(box.minX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.minZ);
                    render2.addVertex(box.maxX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.maxZ);
                    render2.addVertex(box.maxX, box.maxY, box.maxZ);
                    render2.addVertex(box.minX, box.minY, box.maxZ);
                    render2.addVertex(box.minX, box.maxY, box.maxZ);
                    render2.draw();
                    // Pops only under the same check that pushed, keeping push and pop paired.
                    if (dashed.getBoolean())
                        glPopAttrib();
                }


                if (showFill.getBoolean()) {
                    // Fill colour is unpacked the same way, with its alpha also moved last.
                    glColor4f(b, c, d, a);
                    Tessellator render2 = Tessellator.instance;
                    // Same expanded and shifted box as the outline, rebuilt because the outline's
                    // box lives inside that branch.
                    BoundingBox box = block.getCollisionBox(world, position.x, position.y, position.width).expand(scale, scale, scale).copy(-x, -y, -z);
                    // Mode 7 draws quads, four vertices each, so every batch here sends two faces;
                    // this one covers the minZ and maxZ faces.
                    render2.begin(7);
                    render2.addVertex(box.minX, box.minY, box.minZ);
                    render2.addVertex(box.minX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.minZ);
                    render2.addVertex(box.maxX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.maxZ);
                    render2.addVertex(box.maxX, box.maxY, box.maxZ);
                    render2.addVertex(box.minX, box.minY, box.maxZ);
                    render2.addVertex(box.minX, box.maxY, box.maxZ);
                    render2.draw();
                    // The minZ and maxZ faces again in reverse vertex order; each face is sent in
                    // both orders, so with back-face culling on, one copy still faces the viewer.
                    render2.begin(7);
                    render2.addVertex(box.maxX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.minZ);
                    render2.addVertex(box.minX, box.maxY, box.minZ);
                    render2.addVertex(box.minX, box.minY, box.minZ);
                    render2.addVertex(box.minX, box.maxY, box.maxZ);
                    render2.addVertex(box.minX, box.minY, box.maxZ);
                    render2.addVertex(box.maxX, box.maxY, box.maxZ);
                    render2.addVertex(box.maxX, box.minY, box.maxZ);
                    render2.draw();
                    // Top face at maxY, sent once in each vertex order.
                    render2.begin(7);
                    render2.addVertex(box.minX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.maxY, box.maxZ);
                    render2.addVertex(box.minX, box.maxY, box.maxZ);
                    render2.addVertex(box.minX, box.maxY, box.minZ);
                    render2.addVertex(box.minX, box.maxY, box.maxZ);
                    render2.addVertex(box.maxX, box.maxY, box.maxZ);
                    render2.addVertex(box.maxX, box.maxY, box.minZ);
                    render2.draw();
                    // Bottom face at minY, again once in each order.
                    render2.begin(7);
                    render2.addVertex(box.minX, box.minY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.maxZ);
                    render2.addVertex(box.minX, box.minY, box.maxZ);
                    render2.addVertex(box.minX, box.minY, box.minZ);
                    render2.addVertex(box.minX, box.minY, box.maxZ);
                    render2.addVertex(box.maxX, box.minY, box.maxZ);
                    render2.addVertex(box.maxX, box.minY, box.minZ);
                    render2.draw();
                    // Faces at minX and maxX.
                    render2.begin(7);
                    render2.addVertex(box.minX, box.minY, box.minZ);
                    render2.addVertex(box.minX, box.maxY, box.minZ);
                    render2.addVertex(box.minX, box.minY, box.maxZ);
                    render2.addVertex(box.minX, box.maxY, box.maxZ);
                    render2.addVertex(box.maxX, box.minY, box.maxZ);
                    render2.addVertex(box.maxX, box.maxY, box.maxZ);
                    render2.addVertex(box.maxX, box.minY, box.minZ);
                    render2.addVertex(box.maxX, box.maxY, box.minZ);
                    render2.draw();
                    // The minX and maxX faces again in reverse order, completing all six faces.
                    render2.begin(7);
                    render2.addVertex(box.minX, box.maxY, box.maxZ);
                    render2.addVertex(box.minX, box.minY, box.maxZ);
                    render2.addVertex(box.minX, box.maxY, box.minZ);
                    render2.addVertex(box.minX, box.minY, box.minZ);
                    render2.addVertex(box.maxX, box.maxY, box.minZ);
                    render2.addVertex(box.maxX, box.minY, box.minZ);
                    render2.addVertex(box.maxX, box.maxY, box.maxZ);
                    render2.addVertex(box.maxX, box.minY, box.maxZ);
                    render2.draw();
                }
            }

            // Restores, in order, what the start of the method changed: depth writes, texturing
            // and the fog extension.
            glDepthMask(true);
            glEnable(GL_TEXTURE_2D);
            if (ConfigFlags.isNvFogDistanceEnabled()) {
                GlStateHelper.disableNvFogDistance();
            }

            // Enabled on every block hit, including when the antialias setting left the depth test
            // on.
            GlState.enableDepthTest();
            glDisable(GL_BLEND);
        }

    }

}
