/*
 * Renders extra passes around a camera renderer, chiefly an off-screen pass that draws the world
 * and entities into a framebuffer object and then puts back the previous framebuffer, viewport,
 * draw buffer and matrices. The methods coordinate almost entirely through static RenderConfig
 * fields. bloomActive stays true while renderWithBloom runs its pass, which makes drawHighlight
 * draw and makes renderBloomPass, renderNoDepth and renderDepthOnly do nothing. renderWithBloom
 * runs its pass only once every cooldownReset calls, counted down in pauseCounter. The smaller
 * methods each wrap one CameraController2 or HeldItemRenderer call in RenderConfig setup and
 * teardown calls.
 */
package unnamed;

import java.nio.IntBuffer;

import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;

public final class OverlayRenderer2 {
    private GoalSelectorImpl goalSelector;

    /**
     * Texture that drawHighlight binds before drawing its quad; it is shared by every caller
     * because the field is static.
     */
    private static ResourceLocation motionZ = new ResourceLocation(CommonStrings.literals[645]);

    private ReflectiveFieldLocator entityRenderMap;

    private ChatChannel channel;

    private ItemListOverlay overlay;

    /**
     * Draws nothing; it only moves the frustum's origin to x, y, z so that later visibility tests
     * are made from that point.
     */
    public static void drawBoundingBox(Frustum box, double x, double y, double z) {
        box.setPosition(x, y, z);
    }

    /**
     * Returns false without touching GL state unless the off-screen pass is running or the current
     * state slot holds a nonzero value; otherwise it draws one unit-square quad at height y + 0.75
     * and returns true.
     */
    public static boolean drawHighlight(double x, double y, double z, float partialTicks) {
        if (!RenderConfig.bloomActive && RenderConfig.currentState[RenderConfig.stateSlot] == 0) {
            return false;
        }
        GlState.disableLighting();
        ConfigFlags.getHost().bindTexture(motionZ);
        Tessellator tessellator;
        (tessellator = Tessellator.instance).begin(7);

        // Gives a value in [0, 1) that repeats every 100 seconds; for example 123456789 ms becomes
        // 56789 after the modulo, so scroll is 0.56789.
        float scroll = System.currentTimeMillis() % 100000L / 100000.0F;
        tessellator.setColor(0.075F, 0.15F, 0.2F, 1.0F);
        tessellator.setBrightness(15728880);
        // The four corners go around the square from (x, z+1) to (x+1, z+1) to (x+1, z) to (x, z).
        // Each corner adds 0 or 0.2 to scroll, so the quad samples a 0.2-wide texture window that
        // slides diagonally over time.
        tessellator.addVertexUV(x, y + 0.75D, z + 1.0D, scroll + 0.0F, scroll + 0.0F);
        tessellator.addVertexUV(x + 1.0D, y + 0.75D, z + 1.0D, scroll + 0.0F, scroll + 0.2F);
        tessellator.addVertexUV(x + 1.0D, y + 0.75D, z, scroll + 0.2F, scroll + 0.2F);
        tessellator.addVertexUV(x, y + 0.75D, z, scroll + 0.2F, scroll + 0.0F);
        tessellator.draw();

        // Lighting is switched back on only on the drawing path; the early return never switched
        // it off.
        GlState.enableLighting();
        return true;
    }

    /**
     * Skipped while the off-screen pass is active or fast rendering is on. Otherwise it resets the
     * colour to opaque white so an earlier tint does not carry into the pass, then renders the
     * camera view between beginRenderPass and restoreAfterPass.
     */
    public static void renderBloomPass(CameraController2 renderer, float partialTicks, int pass) {
        if (!RenderConfig.bloomActive && !RenderConfig.isFastRender()) {
            RenderConfig.beginRenderPass();
            GlState.enableDepthTest();
            RenderConfig.setBloomActive(true);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            renderer.renderCameraView(partialTicks, pass, true, false, true);
            RenderConfig.restoreAfterPass();
            RenderConfig.setRenderingActive(true);
        }
    }

    /**
     * Each call with qualityLevel above zero decrements pauseCounter, and the pass runs only when
     * the counter reaches zero or below, after which it is reset to cooldownReset. With
     * cooldownReset 3 and a counter of 1, the first call renders, the next two only bring the
     * counter to 2 and then 1, and the fourth call renders again.
     */
    public static void renderWithBloom(CameraController2 renderer, float partialTicks) {
        if (RenderConfig.qualityLevel > 0)
            if (--RenderConfig.pauseCounter <= 0) {
                GameClient display;
                (display = GameClient.getInstance()).chartModel.setStage(FallbackStrings.stringTable[196]);
                ChunkProvider2 chunkProvider = display.buffer;
                // Set before anything is drawn so that drawHighlight draws and the other pass
                // helpers stay out during the pass; it is cleared again before the mipmaps are
                // rebuilt.
                RenderConfig.bloomActive = true;
                RenderConfig.pauseCounter = RenderConfig.cooldownReset;
                // The GUI scale is forced to 1 for the pass and restored from savedScale
                // afterwards. A nested run would overwrite savedScale and lose the user's value.
                RenderConfig.savedScale = display.settings.guiScale;
                display.settings.guiScale = 1;
                RenderConfig.beginSection(FallbackStrings.stringTable[197]);
                // Saves the projection (5889) and modelview (5888) matrices; they are popped in
                // reverse order at the end, after the old framebuffer is bound again.
                GL11.glMatrixMode(5889);
                GL11.glPushMatrix();
                GL11.glMatrixMode(5888);
                GL11.glPushMatrix();
                display.chartModel.setStage(ModeStrings.strings[595]);

                // Binds the pass's framebuffer; the earlier binding is restored from savedFbo at
                // the end, not from anything read here.
                EXTFramebufferObject.glBindFramebufferEXT(36160, RenderConfig.bloomFbo);

                RenderConfig.beginSection(FallbackStrings.stringTable[198]);
                RenderConfig.setDrawBuffer(30);
                display.chartModel.setStage(FallbackStrings.stringTable[199]);
                Launcher client;
                renderer.renderEye(partialTicks, 2, (client = Launcher.getInstance()).modules.perspectiveModule.enabled);
                RenderConfig.setPartialTicks(partialTicks);
                Shaders.setCamera(partialTicks);
                RenderConfig.beginSection(FallbackStrings.stringTable[199]);
                GL20.glDrawBuffers(RenderConfig.drawBufferCount);
                RenderConfig.beginSection(FallbackStrings.stringTable[200]);
                GL11.glReadBuffer(0);
                RenderConfig.beginSection(FallbackStrings.stringTable[201]);

                // Attaches the first colorTextures entry and, when targetCount is nonzero, the
                // first depthTextures entry to the bound framebuffer, so the clear and draws below
                // land in those textures.
                EXTFramebufferObject.glFramebufferTexture2DEXT(36160, 36096, 3553,
                        RenderConfig.colorTextures.get(0), 0);
                if (RenderConfig.targetCount != 0) {
                    EXTFramebufferObject.glFramebufferTexture2DEXT(36160, 36064, 3553,
                            RenderConfig.depthTextures.get(0), 0);
                }
                RenderConfig.checkpoint(FallbackStrings.stringTable[202]);
                GL11.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);

                // 16640 clears both the colour and depth bits, while 256 clears depth only. With
                // targetCount zero, the white clear colour set just above therefore has no effect.
                GL11.glClear((RenderConfig.targetCount != 0) ? 16640 : 256);
                RenderConfig.beginSection(ModeStrings.strings[595]);
                display.chartModel.setStage(FallbackStrings.stringTable[203]);
                // Builds a frustum from the current planes for culling entities, positioned at the
                // viewing entity's interpolated location.
                Frustum2 framebuffer = FrustumPlanesFactory.create();
                display.chartModel.setStage(FallbackStrings.stringTable[204]);
                Frustum box = new Frustum(framebuffer);

                LivingEntity bounds;
                // Each axis interpolates between the last tick and now; for example, lastTickX 10,
                // posX 12 and partialTicks 0.25 give 10 + 2 * 0.25 = 10.5.
                box.setPosition((bounds = display.currentOp).lastTickX + (bounds.posX - bounds.lastTickX) * partialTicks,
                        bounds.lastTickY + (bounds.posY - bounds.lastTickY) * partialTicks,
                        bounds.lastTickZ + (bounds.posZ - bounds.lastTickZ) * partialTicks);

                GlState.setShadeModel(7425);
                GlState.prepareScene();
                GlState.setDepthFunc(515);
                GlState.setDepthMask(true);
                GlState.setColorMask(true, true, true, true);
                GlState.disableCull();
                display.chartModel.setStage(FallbackStrings.stringTable[205]);

                GameClient displayRef = display;
                display.handler.bindTarget(TextureMap.ACTIVE_TARGET);

                display.chartModel.setStage(FallbackStrings.stringTable[206]);
                renderer.frameCounter++;
                RenderChunk[] chunks = chunkProvider.chunks;
                // Every chunk that is not complete is flagged as occluded
                for (int index = 0; index < chunks.length; index++) {
                    RenderChunk chunk;
                    // Only incomplete chunks are touched; complete chunks keep whatever occluded
                    // value they already had.
                    if (!(chunk = chunks[index]).complete) {
                        chunks[index].occluded = true;
                    }
                }
                display.chartModel.setStage(FallbackStrings.stringTable[207]);
                display.chartModel.setStage(FallbackStrings.stringTable[208]);
                GlState.setMatrixModeModelView(5888);
                GlState.pushMatrix();
                GlState.enableAlphaTest();

                // Layer 0 is drawn with alpha testing enabled, inside a modelview push that is
                // popped right after.
                chunkProvider.renderLayer(0, partialTicks);

                RenderConfig.beginSection(FallbackStrings.stringTable[209]);
                GlState.setShadeModel(7424);
                GlState.setAlphaFunc(516, 0.1F);
                GlState.setMatrixModeModelView(5888);
                GlState.popMatrix();
                GlState.pushMatrix();
                display.chartModel.setStage(FallbackStrings.stringTable[210]);

                // The depth flag is reset to 0 only when that state is available, before the first
                // entity draw, which is bracketed by lighting enable and disable.
                if (DepthFlags.depthState.isAvailable()) {
                    DepthFlags.setFlag(DepthFlags.depthState, Integer.valueOf(0));
                }
                LightingSetup.enableLighting();
                chunkProvider.renderEntities(bounds, box, partialTicks);
                LightingSetup.disableLighting();
                RenderConfig.beginSection(FallbackStrings.stringTable[210]);
                GlState.setMatrixModeModelView(5888);
                GlState.popMatrix();
                GlState.setDepthMask(true);
                GlState.disableBlend();
                GlState.enableBlend();
                GlState.blendFuncSeparate(770, 771, 1, 0);
                GlState.setAlphaFunc(516, 0.1F);
                // At quality 2 and above, copies a copyWidth by copyHeight region from the
                // lower-left of the read buffer into whatever 2D texture is bound on texture unit
                // 33989. The unit is switched back to 33984 afterwards so later binds go to the
                // first unit.
                if (RenderConfig.qualityLevel >= 2) {
                    GlState.setActiveTexture(33989);
                    RenderConfig.beginSection(FallbackStrings.stringTable[211]);

                    GL11.glCopyTexSubImage2D(3553, 0, 0, 0, 0, 0, RenderConfig.copyWidth, RenderConfig.copyHeight);

                    RenderConfig.beginSection(FallbackStrings.stringTable[212]);
                    GlState.setActiveTexture(33984);
                }
                GlState.disableBlend();
                GlState.setDepthMask(true);
                GameClient displayRef2 = display;
                display.handler.bindTarget(TextureMap.ACTIVE_TARGET);

                GlState.setShadeModel(7425);
                RenderConfig.beginSection(FallbackStrings.stringTable[213]);
                GL20.glDrawBuffers(RenderConfig.drawBufferCount);

                RenderConfig.beginSection(FallbackStrings.stringTable[214]);
                RenderConfig.checkpoint(FallbackStrings.stringTable[213]);
                // Layer 1 is drawn only when secondary rendering is enabled.
                if (RenderConfig.isSecondaryEnabled()) {
                    display.chartModel.setStage(FallbackStrings.stringTable[215]);
                    chunkProvider.renderLayer(1, partialTicks);
                    RenderConfig.beginSection(FallbackStrings.stringTable[215]);
                }
                // A second entity draw runs only when the depth state is available, with the flag
                // set to 1 before and -1 after.
                if (DepthFlags.depthState.isAvailable()) {
                    LightingSetup.enableLighting();
                    DepthFlags.applyFlag(DepthFlags.depthState, Integer.valueOf(1));
                    chunkProvider.renderEntities(bounds, box, partialTicks);
                    DepthFlags.applyFlag(DepthFlags.depthState, Integer.valueOf(-1));

                    LightingSetup.disableLighting();
                    RenderConfig.beginSection(FallbackStrings.stringTable[216]);
                }
                GlState.setShadeModel(7424);
                GlState.setDepthMask(true);
                GlState.enableBlend();
                GlState.disableBlend();

                // Submits all queued commands before the pass state is torn down.
                GL11.glFlush();
                RenderConfig.beginSection(FallbackStrings.stringTable[217]);

                RenderConfig.bloomActive = false;
                display.settings.guiScale = RenderConfig.savedScale;
                display.chartModel.setStage(FallbackStrings.stringTable[218]);
                // Regenerate mipmaps for the targets that request them
                if (RenderConfig.mipmapPass) {
                    // Colour textures need qualityLevel above zero, and the second one needs at
                    // least 2; depth textures need targetCount above zero, and the second one
                    // needs at least 2. Each rebuild calls glGenerateMipmap and then sets the
                    // minification filter (10241) to one of two mipmapped filters, chosen by the
                    // matching Linear flag.
                    if (RenderConfig.qualityLevel > 0) {
                        if (RenderConfig.colorMipmapNeeded[0]) {
                            GlState.setActiveTexture(33988);
                            GlState.bindTexture(RenderConfig.colorTextures.get(0));

                            GL30.glGenerateMipmap(3553);

                            GL11.glTexParameteri(3553, 10241, RenderConfig.colorMipmapLinear[0] ? 9984 : 9987);
                        }
                        if (RenderConfig.qualityLevel >= 2 && RenderConfig.colorMipmapNeeded[1]) {
                            GlState.setActiveTexture(33989);
                            GlState.bindTexture(RenderConfig.colorTextures.get(1));

                            GL30.glGenerateMipmap(3553);

                            GL11.glTexParameteri(3553, 10241, RenderConfig.colorMipmapLinear[1] ? 9984 : 9987);
                        }
                        GlState.setActiveTexture(33984);
                    }
                    if (RenderConfig.targetCount > 0) {
                        if (RenderConfig.depthMipmapNeeded[0]) {
                            GlState.setActiveTexture(33997);
                            GlState.bindTexture(RenderConfig.depthTextures.get(0));

                            GL30.glGenerateMipmap(3553);

                            GL11.glTexParameteri(3553, 10241, RenderConfig.depthMipmapLinear[0] ? 9984 : 9987);
                        }
                        if (RenderConfig.targetCount >= 2 && RenderConfig.depthMipmapNeeded[1]) {
                            GlState.setActiveTexture(33998);
                            GlState.bindTexture(RenderConfig.depthTextures.get(1));

                            GL30.glGenerateMipmap(3553);

                            GL11.glTexParameteri(3553, 10241, RenderConfig.depthMipmapLinear[1] ? 9984 : 9987);
                        }
                        GlState.setActiveTexture(33984);
                    }
                }
                RenderConfig.beginSection(FallbackStrings.stringTable[218]);
                // Restores the saved framebuffer and full viewport, drops tempBuffer, rebinds the
                // active texture target and resets the draw buffer, then pops both matrix stacks,
                // leaving modelview as the current mode.
                EXTFramebufferObject.glBindFramebufferEXT(36160, RenderConfig.savedFbo);
                GL11.glViewport(0, 0, RenderConfig.viewportWidth, RenderConfig.viewportHeight);
                RenderConfig.tempBuffer = null;
                GameClient displayRef3 = display;
                display.handler.bindTarget(TextureMap.ACTIVE_TARGET);
                RenderConfig.setDrawBuffer(7);
                GL11.glMatrixMode(5888);
                GL11.glPopMatrix();
                GL11.glMatrixMode(5889);
                GL11.glPopMatrix();
                GL11.glMatrixMode(5888);
                RenderConfig.beginSection(FallbackStrings.stringTable[219]);
            }
    }

    /**
     * Skipped while the off-screen pass is active or when shouldSkipPass says so; otherwise it
     * renders the camera view with pass 2 between beginRenderPass and restoreAfterPass.
     */
    public static void renderNoDepth(CameraController2 renderer, float partialTicks, int pass) {
        boolean skipped;
        if (!RenderConfig.bloomActive && !(skipped = RenderConfig.shouldSkipPass())) {
            RenderConfig.beginRenderPass();
            RenderConfig.setBloomActive(false);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            renderer.renderCameraView(partialTicks, 2, true, false, false);

            RenderConfig.restoreAfterPass();
            RenderConfig.setRenderingActive(true);
        }
    }

    /**
     * Skipped while the off-screen pass is active; otherwise it renders the camera view between
     * prepareDepthPass and endRenderPass, with no colour reset.
     */
    public static void renderDepthOnly(CameraController2 renderer, float partialTicks, int pass) {
        if (!RenderConfig.bloomActive) {
            RenderConfig.prepareDepthPass();
            renderer.renderCameraView(partialTicks, pass, false, true, false);

            RenderConfig.endRenderPass();
        }
    }

    /**
     * Draws the held item once, or twice when renderOverlay is set, inside a held-item pass. The
     * final draw always uses depth function 515 and opaque white.
     */
    public static void renderLit(HeldItemRenderer heldItem, float partialTicks, boolean renderOverlay) {
        RenderConfig.setHeldItemPass(true);
        GlState.setDepthMask(true);
        if (renderOverlay) {
            GlState.setDepthFunc(519);
            GL11.glPushMatrix();

            // tempBuffer is saved before the draw buffers switch to pushedBuffer, so the same
            // buffers can be put back after the overlay draw; lightingOn is true only during that
            // draw.
            IntBuffer savedBuffer = RenderConfig.tempBuffer;

            RenderConfig.setDrawBuffers(RenderConfig.pushedBuffer);
            RenderConfig.lightingOn = true;
            heldItem.renderHeldItem(partialTicks);
            RenderConfig.lightingOn = false;

            RenderConfig.setDrawBuffers(savedBuffer);
            GL11.glPopMatrix();
        }
        GlState.setDepthFunc(515);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        heldItem.renderHeldItem(partialTicks);
        RenderConfig.setHeldItemPass(false);
    }

}
