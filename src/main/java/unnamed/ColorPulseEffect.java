/*
 * A screen tint with an on/off switch, a 0 to 100 strength and a colour, hidden by default. On
 * each EntityHolder2 event, render rebuilds the camera controller's shared shader group when
 * framebuffer shaders are supported. It then writes a strength-scaled RGB vector into one named
 * uniform of every pass.
 */
package unnamed;

import com.google.common.base.Throwables;

public final class ColorPulseEffect extends Widget2 {

    private StyleNode strength, color;

    public StyleNode enabled;

    public ColorPulseEffect() {
        super(ApiStrings.strings[32]);

        this.setVisible(false);

        // The switch starts off, so until it is turned on the uniform gets white scaled by the
        // plain strength factor.
        this.enabled = new StyleNode(this, ApiStrings.strings[33],
                ApiStrings.strings[34]).setValue(false, true);

        // Strength defaults to 10; render divides it by 100 or 1000.
        this.strength = new StyleNode(this, LocalizedStrings.strings[351],
                ApiStrings.strings[35]).setValue(10.0f, true).setKeyAndValue(0.0f, 100f);
        this.strength.description = LocalizedStrings.strings[124];

        // The default -1 is 0xFFFFFFFF, opaque white, and the limits span every int, so any packed
        // ARGB value fits.
        this.color = new StyleNode(this, ApiStrings.strings[36],
                ApiStrings.strings[37]).setValue(-1, true).setKeyAndValue(
                Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(this.enabled);

        this.setBounds(new ResourceLocation(ApiStrings.strings[38]),
                40, 40);
        this.pages = ApiStrings.strings[39];
        this.setClasses(ApiStrings.strings[40],
                ApiStrings.strings[41]);

        this.addListener(EntityHolder2.class, this::render);
    }

    /** The tint colour's setting (the colour picker drops the screen shader when it changes). */
    public final StyleNode getColorSetting() {
        return this.color;
    }

    public final void render(final EntityHolder2 holder) {
        // Nothing is drawn while a screen is open or the camera controller reports itself enabled.
        if (this.defaults.currentScreen != null ||
                this.defaults.cameraController.isEnabled()) {
            return;
        }

        CameraController2 cameraController = this.defaults.cameraController;

        // rebuild the shader group when framebuffers and shaders are available
        if (GlStateManager.isFramebufferAvailable() &&
                GlStateManager.framebufferShaderSupported) {
            // The group about to be replaced is disposed before a new one is built.
            if (cameraController.activeSlot != null) {
                cameraController.activeSlot.dispose();
            }

            // The source is picked by a boolean setting, and the cast needs that content to be a
            // Boolean.
            final ResourceLocation source =
                    ((Boolean) Launcher.getInstance().modules.settings.chunkData.
                            content) ? CameraController2.lightningTexture : CameraController2.cloudTexture;

            try {
                cameraController.activeSlot = new SpriteAtlas(
                        cameraController.renderContext.handler,
                        cameraController.mouseHelper,
                        cameraController.renderContext.gameRules, source);

                cameraController.activeSlot.resize(cameraController.
                        renderContext.width, cameraController.renderContext.height);
            } catch (final Exception e) {
                // A failed build is only logged with its source location, and rendering goes on.
                CameraController2.logger.warn(ElementStrings.strings[355] + source, e);
            }
        }

        SpriteAtlas shaderGroup = GameClient.getInstance().cameraController.activeSlot;

        try {
            if (this.defaults.cameraController.isEnabled() &&
                    this.defaults.renderer != null) {
                for (final ModelTransformState pass : shaderGroup.elements) {
                    final ShaderUniform2 shaderuniform = pass.pivot.
                            getUniform(ApiStrings.strings[42]);

                    if (shaderuniform != null) {
                        // Without the switch, factor falls from 1.0 at strength 0 to 0.1 at 100;
                        // the default 10 gives 1 - 0.1 * 0.9 = 0.91.
                        float factor = 1.0f - this.strength.getFloat() / 100.0f * 0.9f;

                        if (this.enabled.getBoolean()) {
                            // With the switch on, strength 10 gives 0.7 + 0.03 - 0.01 = 0.72.
                            factor = 0.7f + this.strength.getFloat() / 1000.0f * 3.0f - 0.01f;
                        }

                        // white unless a custom color is enabled
                        final int color = this.enabled.getBoolean() ?
                                this.color.getColor() : 0xFFFFFFFF;

                        // Each channel is unpacked from the ARGB int, normalised to 0..1 and
                        // scaled by factor, and alpha is ignored: white at 0.91 gives (0.91, 0.91,
                        // 0.91).
                        shaderuniform.setVec3(factor * ((color >>
                                        16 & 0xFF) / 255.0f), factor *
                                        ((color >> 8 & 0xFF) / 255.0f), factor *
                                        ((color & 0xFF) / 255.0f));
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException is unchecked, so propagate rethrows it as it is.
            Throwables.propagate(e);
        }
    }
}
