/*
 * Renders a BoundedEntity through the parent renderer and adds book blocks to adults. Every render
 * overload casts its entity and goes to renderBookModel, which passes straight to the superclass.
 * renderShadow then draws the extra books. Every entity gets the same texture, which the static
 * block loads once.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class BoundedEntityRenderer extends EntityRenderer2
{
    private static ResourceLocation defaultTexture;
    private ChunkStorage bookModel;
    private ChangelogScreen pageModel;
    private WorldCreateScreen cover;

    public BoundedEntityRenderer(final AbstractView model, final float shadow)
    {
        super(model, shadow);
    }

    @Override
    public final ResourceLocation getEntityTexture(final Entity entity)
    {
        return defaultTexture;
    }

    private void renderBookModel(final BoundedEntity boundEntity, final double x, final double y, final double z, final float rotation, final float partial)
    {
    	super.render(boundEntity, x, y, z, rotation, partial);
    }

    @Override
    public final void renderShadow(final LivingEntity entity, final float partial)
    {
        BoundedEntity boundEntity = (BoundedEntity)entity;
        super.renderShadow(boundEntity, partial);
        
        // Children get only the shadow; adults get two books on the body and one on the head.
        if(!boundEntity.isChild())
        {
            this.bindTexture(TextureMap.missingLocation);
            GL11.glEnable(2884);
            GL11.glPushMatrix();
            // Y is flipped before positioning, and this push is popped after the second book so
            // these transforms don't carry into the head book.
            GL11.glScalef(1f, -1f, 1f);
            GL11.glTranslatef(0.2f, 0.4f, 0.5f);
            GL11.glRotatef(42f, 0f, 1f, 0f);
            this.tessellator.renderBlock(Blocks.book, 0, 1.0f);
            // This move and turn build on the first book's transform, so the second book ends up
            // turned 84 degrees in total.
            GL11.glTranslatef(0.1f, 0f, -0.6f);
            GL11.glRotatef(42f, 0f, 1f, 0f);
            this.tessellator.renderBlock(Blocks.book, 0, 1.0f);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            ((QuadrupedModel)this.model).head.postRender(0.0625f);
            GL11.glScalef(1f, -1f, 1f);
            GL11.glTranslatef(0f, 0.75f, -0.2f);
            GL11.glRotatef(12f, 0f, 1f, 0f);
            this.tessellator.renderBlock(Blocks.book, 0, 1.0f);
            GL11.glPopMatrix();
            GL11.glDisable(2884);
        }
    }

	@Override
	public final void render(LivingEntity e, double x, double y, double z, float yaw, float partial) {
		this.renderBookModel((BoundedEntity)e, x, y, z, yaw, partial);
		
	}

	@Override
	public final void render(CreatureEntity e, double x, double y, double z, float yaw, float partial) {
		this.renderBookModel((BoundedEntity)e, x, y, z, yaw, partial);
		
	}

	/**
	 * Each overload casts, so an entity that is not a BoundedEntity throws ClassCastException.
	 */
	@Override
	public final void render(Entity e, double x, double y, double z, float yaw, float partial) {
		this.renderBookModel((BoundedEntity)e, x, y, z, yaw, partial);
		
	}

	static
    {
        defaultTexture = new ResourceLocation(StringTable.strings[445]);
    }
}
