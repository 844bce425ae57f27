/*
 * Draws a spinning, shrunken copy of a spawner's cached entity at a block's position.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TileEntityRenderer extends TileEntityRendererBase {
	private Model model;
	
    @Override
    public final void render(BlockEntity tileentity, double d, double d1, double d2, float f)
    {
        FileListPanel t = (FileListPanel)tileentity;
        GL11.glPushMatrix();
        // Centers the model on the block horizontally.
        GL11.glTranslatef((float)d + 0.5F, (float)d1, (float)d2 + 0.5F);
        renderEntity(t.handler, d, d1, d2, f);
        GL11.glPopMatrix();
    }

	public static void renderEntity(MobSpawnerLogic mobSpawnerLogic, double dx, double dy, double dz, float f) {
		Entity entity = mobSpawnerLogic.getCachedEntity();
		if (entity != null)
        {
            entity.world = mobSpawnerLogic.getWorld();
            // Translating up 0.4 and back around the rotations makes the entity spin and tilt
            // about a point 0.4 above its base.
            GL11.glTranslatef(0.0F, 0.4F, 0.0F);
            // The spin angle is the weight interpolated by partial tick f, times 10: old 1, new 3
            // and f 0.5 give 20 degrees.
            GL11.glRotatef((float)(mobSpawnerLogic.old_spawner_weight + (mobSpawnerLogic.spawner_weight - mobSpawnerLogic.old_spawner_weight) * (double)f) * 10F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(-30F, 1.0F, 0.0F, 0.0F);
            GL11.glTranslatef(0.0F, -0.4F, 0.0F);
            GL11.glScalef(0.4375F, 0.4375F, 0.4375F);
            entity.setLocationAndAngles(dx, dy, dz, 0.0F, 0.0F);
            EntityRenderDispatcher.instance.renderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, f);
        }
	};
}
