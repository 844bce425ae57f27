package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Draws a living entity with a model: moves to the entity, turns it to its body yaw (and over on
 * its side while it dies), scales the model to world units, draws the model, then up to four
 * extra passes of the pass model (armour, glow), the equipped items and the hurt tint.
 *
 * Each step is a hook a renderer may override. The renderers name the same hook in several ways,
 * so each name hands on to the next of its kind and the last one does the default. The forms
 * taking a LivingEntity or a CreatureEntity end in the drawing itself and never call back an
 * Entity form, so a renderer may funnel every form into one of its own and call any super form.
 */
public abstract class EntityRenderer2 extends FontRendererBase {
    /** The model drawn for the entity; renderers may replace it. */
    public AbstractView model;
    /** The model drawn by the extra passes; renderers set it. */
    public AbstractView renderPassModel;
    public AbstractView passModel;
    public AbstractView displayListCache;
    /** The constructor's model under the names renderers read it by. */
    public AbstractView mainModel;
    public AbstractView aggressive;
    public AbstractView modelRef;
    public AbstractView viewport;

    public EntityRenderer2(AbstractView model, float shadowSize) {
        this.model = this.mainModel = this.aggressive = this.modelRef = this.viewport = model;
        this.shadowSize = shadowSize;
    }

    // Entry from the dispatcher: the Entity forms, then the living forms.

    @Override
    public void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRender(entity, x, y, z, yaw, partialTicks);
    }

    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.render(entity, x, y, z, yaw, partialTicks);
    }

    public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        if (entity instanceof LivingEntity) {
            this.doRender((LivingEntity) entity, x, y, z, yaw, partialTicks);
        }
    }

    public void doRender(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.render(entity, x, y, z, yaw, partialTicks);
    }

    public void render(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    public void renderEntity(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRenderLiving(entity, x, y, z, yaw, partialTicks);
    }

    /**
     * A creature goes on through the creature forms; any other living entity is drawn here.
     */
    public void doRenderLiving(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        if (entity instanceof CreatureEntity) {
            this.doRender((CreatureEntity) entity, x, y, z, yaw, partialTicks);
        } else {
            this.renderLiving(entity, x, y, z, partialTicks);
        }
    }

    public void doRender(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.render(entity, x, y, z, yaw, partialTicks);
    }

    public void render(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    public void renderEntity(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRenderCreature(entity, x, y, z, yaw, partialTicks);
    }

    public void doRenderCreature(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderLiving(entity, x, y, z, partialTicks);
    }

    // The texture.

    @Override
    public ResourceLocation getTextureFor(Entity entity) {
        return this.getEntityTexture(entity);
    }

    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getTexture(entity);
    }

    public ResourceLocation getTexture(Entity entity) {
        return this.selectModel(entity);
    }

    public ResourceLocation selectModel(Entity entity) {
        return this.resolveModel(entity);
    }

    public ResourceLocation resolveModel(Entity entity) {
        return this.getRenderType(entity);
    }

    public ResourceLocation getRenderType(Entity entity) {
        return this.getEntityName(entity);
    }

    public ResourceLocation getEntityName(Entity entity) {
        return this.getDefaultModel(entity);
    }

    public ResourceLocation getDefaultModel(Entity entity) {
        return this.getBlendState(entity);
    }

    public ResourceLocation getBlendState(Entity entity) {
        return this.selectState(entity);
    }

    public ResourceLocation selectState(Entity entity) {
        return this.getModel(entity);
    }

    /**
     * The last of the texture names: a renderer that overrides none has no texture and its model
     * is drawn with whatever texture is bound.
     */
    public ResourceLocation getModel(Entity entity) {
        return null;
    }

    public final void bindState(ResourceLocation location) {
        this.bindTexture(location);
    }

    // Placing and turning.

    public void renderAt(LivingEntity entity, double x, double y, double z) {
        GL11.glTranslatef((float) x, (float) y, (float) z);
    }

    /**
     * The age of the entity in ticks, for the model's idle animations.
     */
    public float getTentacleWave(LivingEntity entity, float partialTicks) {
        return this.getRotation(entity, partialTicks);
    }

    public float getRotation(LivingEntity entity, float partialTicks) {
        return (float) entity.ticksSinceSpawn + partialTicks;
    }

    public void setupRotations(LivingEntity entity, float age, float bodyYaw, float partialTicks) {
        this.renderShadow(entity, age, bodyYaw, partialTicks);
    }

    public void renderShadow(LivingEntity entity, float age, float bodyYaw, float partialTicks) {
        this.preRenderCallback(entity, age, bodyYaw, partialTicks);
    }

    public void preRenderCallback(LivingEntity entity, float age, float bodyYaw, float partialTicks) {
        this.postRender(entity, age, bodyYaw, partialTicks);
    }

    /**
     * Turns the model to the body yaw; a dying entity tips over on its side through the first 20
     * ticks of its death, up to the death angle.
     */
    public void postRender(LivingEntity entity, float age, float bodyYaw, float partialTicks) {
        GL11.glRotatef(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
        if (entity.deathTime > 0) {
            float fall = ((float) entity.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F;
            fall = (float) Math.sqrt(fall);
            if (fall > 1.0F) {
                fall = 1.0F;
            }
            GL11.glRotatef(fall * this.getOverlayAngle(entity), 0.0F, 0.0F, 1.0F);
        }
    }

    public float getOverlayAngle(LivingEntity entity) {
        return this.getDeathMaxRotation(entity);
    }

    /** The dragon renderer's name for the angle a dying entity ends at. */
    public float getDeathMaxRotation(LivingEntity entity) {
        return this.getShadowSize(entity);
    }

    /** Binds the entity's texture before its model is drawn. */
    public final void prepareEntity(Entity entity) {
        this.bindTextureFor(entity);
    }

    /**
     * The angle a dying entity ends at.
     */
    public float getShadowSize(LivingEntity entity) {
        return 90.0F;
    }

    // Scaling, before the model is drawn.

    public void preRenderCallback(LivingEntity entity, float partialTicks) {
        this.scaleModel(entity, partialTicks);
    }

    public void scaleModel(LivingEntity entity, float partialTicks) {
        this.applyScale(entity, partialTicks);
    }

    public void applyScale(LivingEntity entity, float partialTicks) {
        this.renderWithScale(entity, partialTicks);
    }

    public void renderWithScale(LivingEntity entity, float partialTicks) {
        this.renderScaled(entity, partialTicks);
    }

    public void renderScaled(LivingEntity entity, float partialTicks) {
        this.scale(entity, partialTicks);
    }

    public void scale(LivingEntity entity, float partialTicks) {
    }

    // The model.

    /**
     * Binds the texture and draws the model, unless the entity is invisible.
     */
    public void renderModel(LivingEntity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float pitch, float scale) {
        ResourceLocation texture = this.getTextureFor(entity);
        if (texture != null) {
            this.bindTexture(texture);
        }
        if (!entity.isInvisibleToPlayer(null)) {
            this.model.renderItem(entity, limbSwing, limbSwingAmount, age, headYaw, pitch, scale);
        }
    }

    // The extra passes: each gives -1 for none, else draws the pass model.

    public int shouldRenderPass(LivingEntity entity, int pass, float partialTicks) {
        return this.renderBackground(entity, pass, partialTicks);
    }

    public int renderBackground(LivingEntity entity, int pass, float partialTicks) {
        return this.getRenderPass(entity, pass, partialTicks);
    }

    public int getRenderPass(LivingEntity entity, int pass, float partialTicks) {
        return this.beginPass(entity, pass, partialTicks);
    }

    public int beginPass(LivingEntity entity, int pass, float partialTicks) {
        return this.shadowLayer(entity, pass, partialTicks);
    }

    public int shadowLayer(LivingEntity entity, int pass, float partialTicks) {
        return -1;
    }

    /**
     * Called before the pass model is drawn a second time, for a pass that asked for it (16).
     */
    public void prepareArmor(LivingEntity entity, int pass, float partialTicks) {
    }

    // What the entity holds and wears, after the model.

    public void renderEquippedItems(LivingEntity entity, float partialTicks) {
        this.renderHeldItem(entity, partialTicks);
    }

    public void renderHeldItem(LivingEntity entity, float partialTicks) {
        this.renderLayer(entity, partialTicks);
    }

    public void renderLayer(LivingEntity entity, float partialTicks) {
        this.render(entity, partialTicks);
    }

    public void render(LivingEntity entity, float partialTicks) {
        this.renderDeathParticles(entity, partialTicks);
    }

    public void renderDeathParticles(LivingEntity entity, float partialTicks) {
        this.renderShadow(entity, partialTicks);
    }

    public void renderShadow(LivingEntity entity, float partialTicks) {
    }

    /**
     * A colour laid over the model, alpha in the top byte; 0 for none.
     */
    public int getColorMultiplier(LivingEntity entity, int brightness, float partialTicks) {
        return 0;
    }

    private static float interpolateRotation(float previous, float current, float partialTicks) {
        float delta = current - previous;
        while (delta < -180.0F) {
            delta += 360.0F;
        }
        while (delta >= 180.0F) {
            delta -= 360.0F;
        }
        return previous + partialTicks * delta;
    }

    private AbstractView getPassModel() {
        return this.renderPassModel != null ? this.renderPassModel
                : this.passModel != null ? this.passModel : this.displayListCache;
    }

    /**
     * Sets the hit colour module's tint: its colour, darkened with the light when that switch is
     * on, and its alpha faded over the hurt time as the animation type says (the first type keeps
     * it, the second fades it in and out, the third fades it out).
     */
    private void hurtTint(SettingsGroup hitColor, LivingEntity entity, float brightness, float partialTicks) {
        int tint = hitColor.sizeOption.getColor();
        float light = hitColor.enabledOption.getBoolean() ? brightness : 1.0F;
        float fade = 1.0F;
        if (entity.deathTime <= 0 && entity.maxHurtTime > 0) {
            // The share of the hurt time left, from 1 at the hit down to 0.
            float left = Math.max(0.0F, Math.min(1.0F, ((float) entity.hurtTime - partialTicks) / (float) entity.maxHurtTime));
            if (hitColor.modeOption.content.equals(ConstantStringTable.stringTable[279])) {
                fade = 1.0F - Math.abs(2.0F * left - 1.0F);
            } else if (hitColor.modeOption.content.equals(ConstantStringTable.stringTable[280])) {
                fade = left;
            }
        }
        GL11.glColor4f((tint >> 16 & 255) / 255.0F * light, (tint >> 8 & 255) / 255.0F * light, (tint & 255) / 255.0F * light,
                (tint >>> 24) / 255.0F * fade);
    }

    private void renderLiving(LivingEntity entity, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        AbstractView main = this.model;
        AbstractView pass = this.getPassModel();
        // opacity, enabled and active are the model's swing progress, riding and child state.
        main.opacity = entity.getSwingProgress(partialTicks);
        main.enabled = entity.isRiding();
        main.active = entity.isChild();
        if (pass != null) {
            pass.opacity = main.opacity;
            pass.enabled = main.enabled;
            pass.active = main.active;
        }
        float bodyYaw = interpolateRotation(entity.prevRenderYawOffset, entity.renderYawOffset, partialTicks);
        float headYaw = interpolateRotation(entity.prevRotationYawHead, entity.rotationYawHead, partialTicks);
        float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        this.renderAt(entity, x, y, z);
        float age = this.getTentacleWave(entity, partialTicks);
        this.setupRotations(entity, age, bodyYaw, partialTicks);
        // One model unit is 1/16 of a block; models are built upside down and 24 units tall.
        float scale = 0.0625F;
        GL11.glEnable(32826);
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        this.preRenderCallback(entity, partialTicks);
        GL11.glTranslatef(0.0F, -24.0F * scale - 0.0078125F, 0.0F);
        float limbSwingAmount = entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks;
        float limbSwing = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);
        if (entity.isChild()) {
            limbSwing *= 3.0F;
        }
        if (limbSwingAmount > 1.0F) {
            limbSwingAmount = 1.0F;
        }
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        main.renderAt(entity, limbSwing, limbSwingAmount, partialTicks);
        this.renderModel(entity, limbSwing, limbSwingAmount, age, headYaw - bodyYaw, pitch, scale);
        for (int i = 0; i < 4; ++i) {
            int result = this.shouldRenderPass(entity, i, partialTicks);
            if (result > 0 && pass != null) {
                pass.renderAt(entity, limbSwing, limbSwingAmount, partialTicks);
                pass.renderItem(entity, limbSwing, limbSwingAmount, age, headYaw - bodyYaw, pitch, scale);
                if ((result & 240) == 16) {
                    this.prepareArmor(entity, i, partialTicks);
                    pass.renderItem(entity, limbSwing, limbSwingAmount, age, headYaw - bodyYaw, pitch, scale);
                }
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glEnable(GL11.GL_ALPHA_TEST);
            }
        }
        GL11.glDepthMask(true);
        this.renderEquippedItems(entity, partialTicks);
        float brightness = entity.getBrightness(partialTicks);
        int color = this.getColorMultiplier(entity, (int) brightness, partialTicks);
        // A hurt entity is drawn over in red, or in the hit colour module's colour while it is on
        // (hurtTint); a colour multiplier is laid over likewise.
        if ((color >> 24 & 255) > 0 || entity.hurtTime > 0 || entity.deathTime > 0) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glDepthFunc(GL11.GL_EQUAL);
            if (entity.hurtTime > 0 || entity.deathTime > 0) {
                SettingsGroup hitColor = Launcher.getInstance().modules.hitColor;
                boolean custom = hitColor.enabled && hitColor.visibleOption.getBoolean();
                if (custom) {
                    this.hurtTint(hitColor, entity, brightness, partialTicks);
                } else {
                    GL11.glColor4f(brightness, 0.0F, 0.0F, 0.4F);
                }
                main.renderItem(entity, limbSwing, limbSwingAmount, age, headYaw - bodyYaw, pitch, scale);
                // With its armour switch on, the module tints the armour passes as well.
                for (int i = 0; custom && hitColor.titleOption.getBoolean() && pass != null && i < 4; ++i) {
                    if (this.shouldRenderPass(entity, i, partialTicks) > 0) {
                        this.hurtTint(hitColor, entity, brightness, partialTicks);
                        pass.renderItem(entity, limbSwing, limbSwingAmount, age, headYaw - bodyYaw, pitch, scale);
                    }
                }
            }
            if ((color >> 24 & 255) > 0) {
                float red = (float) (color >> 16 & 255) / 255.0F;
                float green = (float) (color >> 8 & 255) / 255.0F;
                float blue = (float) (color & 255) / 255.0F;
                float alpha = (float) (color >> 24 & 255) / 255.0F;
                GL11.glColor4f(red, green, blue, alpha);
                main.renderItem(entity, limbSwing, limbSwingAmount, age, headYaw - bodyYaw, pitch, scale);
            }
            GL11.glDepthFunc(GL11.GL_LEQUAL);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
        GL11.glDisable(32826);
        GLCompat.setActiveTexture(GLCompat.textureUnit1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GLCompat.setActiveTexture(GLCompat.textureUnit0);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
        String label = this.getLabel(entity);
        if (label != null) {
            this.drawString(entity, label, x, y, z, 64);
        }
    }

    /**
     * The name drawn over the entity's head (drawString, in the nametags module's style), or null:
     * a player's, the viewer's own only while the module shows it, and a named mob's while its name
     * is always shown or it is under the crosshair. None while the module's hide key is held, or
     * while the HUD is hidden unless the module shows names then.
     */
    private String getLabel(LivingEntity entity) {
        SettingsPanel2 nametags = Launcher.getInstance().modules.settings;
        StyleNode hideKey = nametags.guiScale;
        GameClient game = GameClient.getInstance();
        if (entity.isInvisibleToPlayer(null) || nametags.enabled && (hideKey.hidden ? Mouse.isButtonDown(hideKey.getInt()) : Keyboard.isKeyDown(hideKey.getInt()))
                || game.settings.hideGui && !(nametags.enabled && nametags.cloudsEnabled.getBoolean())) {
            return null;
        }
        if (entity instanceof AbstractPlayer) {
            boolean own = entity == this.renderContext.viewer;
            return !own || nametags.enabled && nametags.disableFog.getBoolean() ? ((AbstractPlayer) entity).getDisplayName().describe() : null;
        }
        CreatureEntity mob = entity instanceof CreatureEntity ? (CreatureEntity) entity : null;
        return mob != null && mob.hasCustomName() && (mob.isNameTagAlwaysVisible() || game.hitResult != null && game.hitResult.type == mob) ? mob.getCustomName() : null;
    }
}
