/*
 * Renders a FireOrbShooter with a CreatureModel2, picking an overlay texture from its charge level
 * and shrinking the model as the charge rises. Below half health it adds a scrolling additive glow
 * pass, which a second pass then undoes. Every public renderEntity overload casts to
 * FireOrbShooter and funnels into one private method, which checks the model before calling the
 * superclass.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class FireOrbShooterRenderer extends EntityRenderer2 {
   private ConnectionState glowTexture;
   private static ResourceLocation emptyRender;
   private NamedResource energyModel;
   private int renderPass = 32;
   private static ResourceLocation glowRender;
   private LayerModel layerModel;
   private DialogPanel shieldModel;
   private ParticleProxy glowModel;

   private void renderEntity(FireOrbShooter entity, double x, double y, double z, float yaw, float partialTicks) {
      SystemInfo.setEntityRenderState(entity, true);
      // If renderPass is not 32, it is put back to 32 and the model is replaced with a fresh
      // CreatureModel2 before the superclass draws.
      if(32 != this.renderPass) {
         this.renderPass = 32;
         this.model = new CreatureModel2();
      }

      super.renderEntity(entity, x, y, z, yaw, partialTicks);
   }

   @Override
   public final ResourceLocation getRenderType(Entity entity) {
      // A charge of 0 gives emptyRender. For example, charge 7 gives 7/5 = 1, which is odd, so
      // emptyRender, while charge 12 gives 2, which is even, so glowRender.
      FireOrbShooter shooter;
      int charge;
      // Above 80 the glow stays on; below that it blinks every 5 charge steps
      return (charge = (shooter = (FireOrbShooter)entity).getChargeLevel()) > 0 && (charge > 80 || charge / 5 % 2 != 1)?glowRender:emptyRender;
   }

   @Override
   public final int beginPass(LivingEntity entity, int pass, float partialTicks) {
      FireOrbShooter shooter = (FireOrbShooter)entity;
      float ticks = partialTicks;
      int passIndex = pass;
      FireOrbShooter target = shooter;
      FireOrbShooterRenderer layer = this;
      // Nothing is changed unless the shooter is below half health; otherwise every pass returns
      // -1.
      if(shooter.isBelowHalfHealth()) {
         FireOrbShooter current = target;
         // Depth writing is switched off while flag 5 is set, and this is applied on every pass
         // while below half health, not only pass 1.
         boolean depthWrite = !shooter.getFlag(5);
         GL11.glDepthMask(depthWrite);
         if(passIndex == 1) {
            // Scroll the glow texture and draw it additively over a slightly enlarged model
            float time = target.ticksSinceSpawn + ticks;
            layer.bindTexture(glowRender);
            GL11.glMatrixMode(5890);
            GL11.glLoadIdentity();
            // The texture offset moves V by 0.01 per tick and swings U between -3 and 3; for
            // example, at time 100 V is 1.0 and U is cos(2)*3, about -1.25.
            float value = time * 0.01F;
            float offsetV = value;
            float angle = time * 0.02F;
            time = MathHelper.cos(angle) * 3.0F;
            GL11.glTranslatef(time, offsetV, 0.0F);
            AbstractView currentModel = layer.model;
            FireOrbShooterRenderer self = layer;
            // The pass model is the main model itself, so the glow is drawn over the same
            // geometry.
            layer.renderPassModel = currentModel;
            GL11.glMatrixMode(5888);
            GL11.glEnable(3042);
            value = 0.5F;
            GL11.glColor4f(value, value, value, 1.0F);
            GL11.glDisable(2896);
            GL11.glBlendFunc(1, 1);
            value = -0.01F;
            GL11.glTranslatef(0.0F, value, 0.0F);
            value = 1.1F;
            GL11.glScalef(value, value, value);
            return 1;
         }

         // Pass 2 resets the matrix that pass 1 translated back to identity, re-enables the
         // capability pass 1 disabled, and disables the one it enabled.
         if(passIndex == 2) {
            GL11.glMatrixMode(5890);
            GL11.glLoadIdentity();
            GL11.glMatrixMode(5888);
            GL11.glEnable(2896);
            GL11.glDisable(3042);
         }
      }

      return -1;
   }

   @Override
   public final void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      // Each overload casts, so an entity that is not a FireOrbShooter throws ClassCastException
      // here.
      this.renderEntity((FireOrbShooter)entity, x, y, z, yaw, partialTicks);
   }

   @Override
   public final void applyScale(LivingEntity entity, float partialTicks) {
      FireOrbShooter shooter = (FireOrbShooter)entity;
      float ticks = partialTicks;
      FireOrbShooter target = shooter;
      int charge = shooter.getChargeLevel();
      if(charge > 0) {
         // The scale falls from 2 by (charge - partialTicks)/440; for example, charge 220 at
         // partialTicks 0 gives 2 - 0.5 = 1.5.
         float progress = charge - ticks;
         float factor = 0.5F;
         progress = progress / 220.0F * factor;
         float scale = 2.0F - progress;
         GL11.glScalef(scale, scale, scale);
      } else {
         // An uncharged shooter is drawn at double size.
         GL11.glScalef(2.0F, 2.0F, 2.0F);
      }
   }

   @Override
   public final int shouldRenderPass(LivingEntity entity, int pass, float partialTicks) {
      // Always reports no pass through this hook.
      return -1;
   }

   @Override
   public final void renderEntity(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderEntity((FireOrbShooter)entity, x, y, z, yaw, partialTicks);
   }

   @Override
   public final void renderEntity(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderEntity((FireOrbShooter)entity, x, y, z, yaw, partialTicks);
   }

   static {
      // Both locations are built once when the class loads and are shared by every renderer
      // instance.
      glowRender = new ResourceLocation(FallbackStrings.stringTable[309]);
      emptyRender = new ResourceLocation(FallbackStrings.stringTable[310]);
   }

   public FireOrbShooterRenderer() {
      super(new CreatureModel2(), 1.0F);
   }
}
