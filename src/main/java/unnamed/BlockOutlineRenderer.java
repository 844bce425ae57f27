/*
 * Draws an entity's bounding box as a solid white, untextured box. It emits six quads through the
 * shared Tessellator, shifted so the world-space box lands at the caller's render position.
 * Texturing is switched off only for the draw and the matrix stack is pushed and popped, so GL
 * state around the call is restored.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class BlockOutlineRenderer extends FontRendererBase {

	 private RenderModel model;
	 private RenderPart part;
	 @Override
	public final ResourceLocation getTextureFor(Entity entity) {
	  // No texture is supplied because the box is drawn with texturing disabled.
	  return null;
	 }

	 // draws the entity's bounding box as six untextured quads, offset to the given render position
	 @Override
	public final void drawQuad(Entity entity, double red, double yellow, double purple, float lah, float lol) {
	  GL11.glPushMatrix();
	  
      BoundingBox boundingBox = entity.boundingBox;
      
	  // The box holds world coordinates, so it is shifted by render position minus entity
	  // position; with posX 100 and red 2.0 the shift is -98, and a minX of 99.7 is drawn at 1.7.
	  double revisedX = red - entity.posX;
	  double revisedY = yellow - entity.posY;
	  double revisedZ = purple - entity.posZ;
	  
	  BoundingBox $ = boundingBox;
	  double xincr = revisedX;
	  double yincr = revisedY;
	  
	  GL11.glDisable(GL11.GL_TEXTURE_2D);
	  Tessellator $$ = Tessellator.instance;
	  Tessellator tessellator = $$;
	  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	  // 7 is GL_QUADS
	  $$.startDrawing(7);
	  $$.setTranslation(xincr, yincr, revisedZ);
	  // Each face gets its own outward normal before its four vertices, in the order -Z, +Z, -Y,
	  // +Y, -X, +X.
	  $$.setNormal(0.0F, 0.0F, -1.0F);
	  $$.addVertex($.minX, $.maxY, $.minZ);
	  $$.addVertex($.maxX, $.maxY, $.minZ);
	  $$.addVertex($.maxX, $.minY, $.minZ);
	  $$.addVertex($.minX, $.minY, $.minZ);
	  $$.setNormal(0.0F, 0.0F, 1.0F);
	  $$.addVertex($.minX, $.minY, $.maxZ);
	  $$.addVertex($.maxX, $.minY, $.maxZ);
	  $$.addVertex($.maxX, $.maxY, $.maxZ);
	  $$.addVertex($.minX, $.maxY, $.maxZ);
	  $$.setNormal(0.0F, -1.0F, 0.0F);
	  $$.addVertex($.minX, $.minY, $.minZ);
	  $$.addVertex($.maxX, $.minY, $.minZ);
	  $$.addVertex($.maxX, $.minY, $.maxZ);
	  $$.addVertex($.minX, $.minY, $.maxZ);
	  $$.setNormal(0.0F, 1.0F, 0.0F);
	  $$.addVertex($.minX, $.maxY, $.maxZ);
	  $$.addVertex($.maxX, $.maxY, $.maxZ);
	  $$.addVertex($.maxX, $.maxY, $.minZ);
	  $$.addVertex($.minX, $.maxY, $.minZ);
	  $$.setNormal(-1.0F, 0.0F, 0.0F);
	  $$.addVertex($.minX, $.minY, $.maxZ);
	  $$.addVertex($.minX, $.maxY, $.maxZ);
	  $$.addVertex($.minX, $.maxY, $.minZ);
	  $$.addVertex($.minX, $.minY, $.minZ);
	  $$.setNormal(1.0F, 0.0F, 0.0F);
	  $$.addVertex($.maxX, $.minY, $.minZ);
	  $$.addVertex($.maxX, $.maxY, $.minZ);
	  $$.addVertex($.maxX, $.maxY, $.maxZ);
	  $$.addVertex($.maxX, $.minY, $.maxZ);
	  // The translation is cleared so later users of the shared tessellator are not shifted by
	  // this entity's offset.
	  $$.setTranslation(0.0, 0.0, 0.0);
	  
	  $$.draw();
	  GL11.glEnable(GL11.GL_TEXTURE_2D);
	  GL11.glPopMatrix();
	 }
}
