package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws a living entity inside a screen, as the horse window shows its horse.
 */
public final class SectionRef {

    /**
     * Draws the entity with its feet at x, y, scale pixels to a block, its body and head turned
     * toward the pointer: lookX and lookY are the pointer's offsets from the entity, in pixels,
     * and each pixel turns it half a degree, up to 45 degrees. The entity's angles are put back
     * afterwards, so the world never sees them.
     */
    public static void drawEntity(int x, int y, int scale, float lookX, float lookY, LivingEntity entity) {
        float bodyYaw = entity.renderYawOffset;
        float yaw = entity.rotationYaw;
        float pitch = entity.rotationPitch;
        float headYaw = entity.rotationYawHead;
        float prevHeadYaw = entity.prevRotationYawHead;
        float turn = Math.max(-45.0F, Math.min(45.0F, lookX * 0.5F));
        float tilt = Math.max(-45.0F, Math.min(45.0F, lookY * 0.5F));
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, 50.0F);
        // Screen y grows downward, so the model is scaled negatively and turned upright.
        GL11.glScalef((float)(-scale), (float)scale, (float)scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        entity.renderYawOffset = turn;
        entity.rotationYaw = turn;
        entity.rotationYawHead = turn;
        entity.prevRotationYawHead = turn;
        entity.rotationPitch = -tilt;
        EntityRenderDispatcher.instance.renderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        entity.renderYawOffset = bodyYaw;
        entity.rotationYaw = yaw;
        entity.rotationPitch = pitch;
        entity.rotationYawHead = headYaw;
        entity.prevRotationYawHead = prevHeadYaw;
        GL11.glPopMatrix();
        // The entity's draw switches the lightmap unit on; left on, it darkens all drawn after it
        // (the screen's slots and the frame's final copy to the window).
        CameraController2.restoreTextureState();
    }
}
