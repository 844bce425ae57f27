/*
 * Builds a humanoid model out of box parts (head, hat layer, body, arms, legs, plus a separate ear
 * and cape) and draws a flapping pair of wings for players whose wings entry is enabled.
 * renderItem first calls renderBox, which sets the limb angles and pivots from walk phase, walk
 * amplitude, a time value, head yaw and pitch, and the model's flags. It then draws the parts,
 * scaling them down when isChild is set. For AbstractSkinPlayer entities, a SpriteLayer event is
 * posted with the active state before drawing and with the inactive state afterwards. The wings
 * reuse one FigureModel, which is drawn twice, with the second copy mirrored.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ModelPlayerWings extends AbstractView
{

    private int animationCounter;
    public ModelPart2 head;
    public ModelPart2 headwear;
    public ModelPart2 body;
    public ModelPart2 rightArm;
    public ModelPart2 leftArm;
    public ModelPart2 leftLeg;
    public ModelPart2 rightLeg;
    /**
     * Drawn only by renderHead, which makes it follow the head's current rotation.
     */
    private ModelPart2 ear;
    public ModelPart2 cape;
    private FigureModel elytraModel;
    /**
     * When true, renderBox pitches the body forward, moves the legs back and down, and drops the
     * head by one unit.
     */
    public boolean isSneak;
    /**
     * When non-zero, renderBox halves the left arm's pitch and subtracts π/10 per unit, so a value
     * of 1 lowers it by about 0.314 radians.
     */
    public int shakeAmount;
    private ConditionalBlockRule playerRenderer;
    /**
     * Switches renderBox to the forward-reaching arm pose and makes renderItem draw the head at
     * 0.75 scale and the rest at 0.5 scale. It also suppresses the wings.
     */
    public boolean isChild;
    /** Cleared by HeldItemLayer after each render; nothing in this model reads it. */
    public boolean aimedBow;

    public ModelPlayerWings()
    {
        this(0.0F);
    }

    public ModelPlayerWings(float inflateAmount)
    {
        this(inflateAmount, 0.0F, 64, 32);
    }

    /**
     * Texture size defaults to 64 by 32 through the shorter constructors. yOffset shifts the
     * pivots of the head, hat, body, arms and legs, but not the ear or cape.
     */
    public ModelPlayerWings(float inflateAmount, float yOffset, int windowWidth, int windowHeight)
    {
        this.tileWidth = windowWidth;
        this.tileSize = windowHeight;
        this.cape = new ModelPart2(this, 0, 0);
        this.cape.addCubeInflated(-5.0F, 0.0F, -1.0F, 10, 16, 1, inflateAmount);
        this.ear = new ModelPart2(this, 24, 0);
        this.ear.addCubeInflated(-3.0F, -6.0F, -1.0F, 6, 6, 1, inflateAmount);
        this.head = new ModelPart2(this, 0, 0);
        this.head.addCubeInflated(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflateAmount);
        this.head.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
        this.headwear = new ModelPart2(this, 32, 0);
        // Inflated 0.5 more than the head so that this identical 8x8x8 box sits just outside it.
        this.headwear.addCubeInflated(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflateAmount + 0.5F);
        this.headwear.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
        this.body = new ModelPart2(this, 16, 16);
        this.body.addCubeInflated(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflateAmount);
        this.body.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
        this.leftArm = new ModelPart2(this, 40, 16);
        this.leftArm.addCubeInflated(-3.0F, -2.0F, -2.0F, 4, 12, 4, inflateAmount);
        this.leftArm.setRotationPoint(-5.0F, 2.0F + yOffset, 0.0F);
        this.rightArm = new ModelPart2(this, 40, 16);
        // The right arm and right leg reuse the left side's texture offsets but are flagged as
        // mirrored.
        this.rightArm.mirror = true;
        this.rightArm.addCubeInflated(-1.0F, -2.0F, -2.0F, 4, 12, 4, inflateAmount);
        this.rightArm.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
        this.leftLeg = new ModelPart2(this, 0, 16);
        this.leftLeg.addCubeInflated(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflateAmount);
        this.leftLeg.setRotationPoint(-1.9F, 12.0F + yOffset, 0.0F);
        this.rightLeg = new ModelPart2(this, 0, 16);
        this.rightLeg.mirror = true;
        this.rightLeg.addCubeInflated(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflateAmount);
        this.rightLeg.setRotationPoint(1.9F, 12.0F + yOffset, 0.0F);
        this.elytraModel = new FigureModel();
    }

    public final void renderHead(float scale)
    {
        // The ear copies the head's yaw and pitch and pivots at the origin, so it turns with a
        // head at its default, unsneaking position.
        this.ear.rotateAngleY = this.head.rotateAngleY;
        this.ear.rotateAngleX = this.head.rotateAngleX;
        this.ear.rotationPointX = 0.0F;
        this.ear.rotationPointY = 0.0F;
        this.ear.render(0.0625F);
    }

    public final void renderCape(float scale)
    {
        this.cape.render(0.0625F);
    }

    @Override
    public void renderBox(float covariance, float variance, float partialTicks, float bodyFacing, float facingPitch, float scalingFactor, Entity entityIn)
    {
        // Dividing by 180/π converts degrees to radians, so a yaw of 90 becomes about 1.571.
        this.head.rotateAngleY = bodyFacing / (180F / (float)Math.PI);
        this.head.rotateAngleX = facingPitch / (180F / (float)Math.PI);
        this.headwear.rotateAngleY = this.head.rotateAngleY;
        this.headwear.rotateAngleX = this.head.rotateAngleX;
        // Arms and legs read the same walk phase. The left arm and the right leg add π to it,
        // which puts each limb opposite its partner. Arms swing with amplitude equal to variance
        // (2 times 0.5), legs with 1.4 times variance.
        this.leftArm.rotateAngleX = MathHelper.cos(covariance * 0.6662F + (float)Math.PI) * 2.0F * variance * 0.5F;
        this.rightArm.rotateAngleX = MathHelper.cos(covariance * 0.6662F) * 2.0F * variance * 0.5F;
        this.leftArm.rotateAngleZ = 0.0F;
        this.rightArm.rotateAngleZ = 0.0F;
        this.leftLeg.rotateAngleX = MathHelper.cos(covariance * 0.6662F) * 1.4F * variance;
        this.rightLeg.rotateAngleX = MathHelper.cos(covariance * 0.6662F + (float)Math.PI) * 1.4F * variance;
        this.leftLeg.rotateAngleY = 0.0F;
        this.rightLeg.rotateAngleY = 0.0F;

        // The enabled pose adds a fixed forward offset to the arm swing but replaces the leg pitch
        // outright, and splays the legs ±π/10 in yaw.
        if (this.enabled)
        {
            this.leftArm.rotateAngleX += -((float)Math.PI / 5F);
            this.rightArm.rotateAngleX += -((float)Math.PI / 5F);
            this.leftLeg.rotateAngleX = -((float)Math.PI * 2F / 5F);
            this.rightLeg.rotateAngleX = -((float)Math.PI * 2F / 5F);
            this.leftLeg.rotateAngleY = ((float)Math.PI / 10F);
            this.rightLeg.rotateAngleY = -((float)Math.PI / 10F);
        }

        if (this.shakeAmount != 0)
        {
            this.leftArm.rotateAngleX = this.leftArm.rotateAngleX * 0.5F - ((float)Math.PI / 10F) * (float)this.shakeAmount;
        }

        this.leftArm.rotateAngleY = 0.0F;
        this.rightArm.rotateAngleY = 0.0F;

        // Values above -9990 turn on the swing block. The body yaw comes from the square root of
        // opacity.
        if (this.opacity > -9990.0F)
        {
            float f = this.opacity;
            this.body.rotateAngleY = MathHelper.fastSinRaw(MathHelper.sqrtOfFloat(f) * ((float)Math.PI * 2F)) * 0.2F;
            // Places the arm pivots on a radius-5 circle that turns with the body. At a body yaw
            // of 0 this gives the left arm x = -5 and z = 0, matching the constructor's pivot.
            this.leftArm.rotationPointZ = MathHelper.fastSinRaw(this.body.rotateAngleY) * 5.0F;
            this.leftArm.rotationPointX = -MathHelper.cos(this.body.rotateAngleY) * 5.0F;
            this.rightArm.rotationPointZ = -MathHelper.fastSinRaw(this.body.rotateAngleY) * 5.0F;
            this.rightArm.rotationPointX = MathHelper.cos(this.body.rotateAngleY) * 5.0F;
            this.leftArm.rotateAngleY += body.rotateAngleY;
            rightArm.rotateAngleY += body.rotateAngleY;
            rightArm.rotateAngleX += body.rotateAngleY;
            // f becomes 1 - (1 - opacity)^4. For example, an opacity of 0.5 gives 1 - 0.0625 =
            // 0.9375 before it is multiplied by π for f1.
            f = 1.0F - this.opacity;
            f = f * f;
            f = f * f;
            f = 1.0F - f;
            float f1 = MathHelper.fastSinRaw(f * (float)Math.PI);
            // f2 depends on head pitch: the lower the head is pitched below 0.7, the larger the
            // extra lift on the left arm.
            float f2 = MathHelper.fastSinRaw(this.opacity * (float)Math.PI) * -(this.head.rotateAngleX - 0.7F) * 0.75F;
            this.leftArm.rotateAngleX = (float)((double)this.leftArm.rotateAngleX - ((double)f1 * 1.2D + (double)f2));
            this.leftArm.rotateAngleY += body.rotateAngleY * 2.0F;
            this.leftArm.rotateAngleZ = MathHelper.fastSinRaw(this.opacity * (float)Math.PI) * -0.4F;
        }

        if (this.isSneak)
        {
            this.body.rotateAngleX = 0.5F;
            this.leftArm.rotateAngleX += 0.4F;
            this.rightArm.rotateAngleX += 0.4F;
            this.leftLeg.rotationPointZ = 4.0F;
            this.rightLeg.rotationPointZ = 4.0F;
            this.leftLeg.rotationPointY = 9.0F;
            this.rightLeg.rotationPointY = 9.0F;
            this.head.rotationPointY = 1.0F;
            this.headwear.rotationPointY = 1.0F;
        }
        else
        {
            // Leg and head pivots are reset to fixed values here on every non-sneaking call, so
            // they do not keep the sneak offsets from an earlier call.
            this.body.rotateAngleX = 0.0F;
            this.leftLeg.rotationPointZ = 0.1F;
            this.rightLeg.rotationPointZ = 0.1F;
            this.leftLeg.rotationPointY = 12.0F;
            this.rightLeg.rotationPointY = 12.0F;
            this.head.rotationPointY = 0.0F;
            this.headwear.rotationPointY = 0.0F;
        }

        // A small idle sway driven by partialTicks. The arms move in opposite directions in both
        // roll and pitch.
        this.leftArm.rotateAngleZ += MathHelper.cos(partialTicks * 0.09F) * 0.05F + 0.05F;
        this.rightArm.rotateAngleZ -= MathHelper.cos(partialTicks * 0.09F) * 0.05F + 0.05F;
        this.leftArm.rotateAngleX += MathHelper.fastSinRaw(partialTicks * 0.067F) * 0.05F;
        this.rightArm.rotateAngleX -= MathHelper.fastSinRaw(partialTicks * 0.067F) * 0.05F;

       // Overrides the arm angles set above, so the arms point forward (-π/2) plus the head pitch
       // and follow the head yaw. The right arm gets an extra 0.4 of yaw. The sway is added again
       // because the earlier sway values were overwritten.
       if (this.isChild)
        {
            this.leftArm.rotateAngleZ = 0.0F;
            this.rightArm.rotateAngleZ = 0.0F;
            this.leftArm.rotateAngleY = -0.1F + this.head.rotateAngleY;
            this.rightArm.rotateAngleY = 0.1F + this.head.rotateAngleY + 0.4F;
            this.leftArm.rotateAngleX = -((float)Math.PI / 2F) + this.head.rotateAngleX;
            this.rightArm.rotateAngleX = -((float)Math.PI / 2F) + this.head.rotateAngleX;
            this.leftArm.rotateAngleX = this.leftArm.rotateAngleX;
            this.rightArm.rotateAngleX = this.rightArm.rotateAngleX;
            this.leftArm.rotateAngleZ += MathHelper.cos(partialTicks * 0.09F) * 0.05F + 0.05F;
            this.rightArm.rotateAngleZ -= MathHelper.cos(partialTicks * 0.09F) * 0.05F + 0.05F;
            this.leftArm.rotateAngleX += MathHelper.fastSinRaw(partialTicks * 0.067F) * 0.05F;
            this.rightArm.rotateAngleX -= MathHelper.fastSinRaw(partialTicks * 0.067F) * 0.05F;
        }

    }

	
	@Override
    public final void renderItem(Entity entity, float f, float f1, float f2,float f3, float f4, float f5)
    {
        // Posing must happen before any part is rendered, because render reads the angles and
        // pivots set here.
        this.renderBox(f, f1, f2, f3, f4, f5, entity);
        if (entity instanceof AbstractSkinPlayer) {
        // The active event goes out after posing but before drawing, with this model and the
        // scale. The matching inactive event is posted at the end of the method.
        Launcher.getInstance().eventBus.post(new SpriteLayer(TimerState.active,
                (AbstractSkinPlayer) entity, this, f5));
        }
        if (this.isChild) {
        GL11.glPushMatrix();
        // The head is scaled to 0.75 and lowered by 16 scale units. The other parts are scaled to
        // 0.5 and lowered by 24 units, each inside its own push/pop so the scaling does not leak.
        GL11.glScalef(0.75F, 0.75F, 0.75F);
        GL11.glTranslatef(0.0F, 16.0F * f5, 0.0F);
        head.render(f5);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 0.5F);
        GL11.glTranslatef(0.0F, 24F * f5, 0.0F);
        body.render(f5);
        leftArm.render(f5);
        rightArm.render(f5);
        leftLeg.render(f5);
        rightLeg.render(f5);
        headwear.render(f5);
        GL11.glPopMatrix();
	} else {
        head.render(f5);
        body.render(f5);
        leftArm.render(f5);
        rightArm.render(f5);
        leftLeg.render(f5);
        rightLeg.render(f5);
        headwear.render(f5);
	}
        // Wings are drawn only for non-child AbstractPlayer entities whose fallHandler is present,
        // has the WINGS type, and whose style setting content is true. That content is cast to
        // Boolean.
        if (this.isChild == false && entity instanceof AbstractPlayer) {
            AbstractPlayer player = (AbstractPlayer) entity;
            boolean pl = player.fallHandler != null;
            if (pl) {
		ResourceEntry2 type = player.fallHandler;
        if (type.type == NetworkLayer.WINGS && (Boolean) Launcher.getInstance().settings.styleNode.content)
        {
            ResourceEntry2 entry = player.fallHandler;
            ResourceLocation wing = entry.namespacePath;
            float scale = entry.scale;
            Entity ply = entity;
            FigureModel render = elytraModel;
            float f10 = f5;
            if ((ply instanceof AbstractPlayer)) {
                GameClient mc = GameClient.getInstance();
                mc.handler.bindTexture(wing);
                GL11.glPushMatrix();
                // The scale comes from the wings entry itself. The tilt and offset are applied
                // once and stay in effect for both passes.
                GL11.glScaled(scale, scale, scale);
                GL11.glRotatef(15f, 1f, 0f, 0f);
                GL11.glTranslatef(0f, 0.5f, 0.25f);
                // flap phase: one full cycle every two seconds
                float f7 = (float) (System.currentTimeMillis() % 2000) / 2000.0F;
                f7 *= (float)Math.PI * 2F;
                // Each pass poses the two wing pieces from the same phase and then flips the X
                // axis, so the second pass draws a mirrored copy. Only outputLevel is rendered
                // directly.
                for (int i = 0; i < 2; i++) {
                    GL11.glEnable(2884);
                    float f6 = f7;
                    render.outputLevel.rotateAngleX = -0.125F;
                    render.outputLevel.rotateAngleX -= (float)Math.cos(f6) * 0.2F;
                    render.outputLevel.rotateAngleY = 0.75F;
                    // At a phase of π/2 (500 ms into the cycle), outputLevel gets a roll of (1 +
                    // 0.125) * 0.8 = 0.9 and a pitch of -0.125. minOutputLevel gets a roll of
                    // about (-0.416 + 0.5) * 0.75 ≈ 0.063.
                    render.outputLevel.rotateAngleZ = (float)(Math.sin(f6) + 0.125D) * 0.8F;
                    render.minOutputLevel.rotateAngleZ = (float)(Math.sin(f6 + 2.0F) + 0.5D) * 0.75F;
                    render.outputLevel.render(f10);
                    GL11.glScalef(-1f, 1f, 1f);
		// The cull-face mode is changed only after the first pass, so the mirrored copy is drawn
		// under a different mode from the first.
		if (i == 0) {
                    GL11.glCullFace(1028);
		}
                }
                // Pops the wing transforms, restores the cull-face mode, and turns off the
                // capability that was enabled inside the loop.
                GL11.glPopMatrix();
                GL11.glCullFace(1029);
                GL11.glDisable(2884);
				}
			}
		}
	}
        if (entity instanceof AbstractSkinPlayer) {
        Launcher.getInstance().eventBus.post(new SpriteLayer(TimerState.inactive,
                (AbstractSkinPlayer) entity, this, f5));
            // Nothing else in this class sets these fields. Zeroing them after the inactive event
            // means the next call starts with them at zero.
            leftLeg.rotateAngleZ = 0.0F;
            rightLeg.rotateAngleZ = 0.0F;
            rightLeg.offsetX = 0.0F;
            leftLeg.offsetX = 0.0F;
			body.rotateAngleZ = 0.0F;
		}
    }
}
