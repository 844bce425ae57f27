/*
 * Holds a quad's vertices, maps a pixel rectangle onto them as texture coordinates, and can
 * reverse their order.
 */
package unnamed;

public final class TexturedQuad {
   private Particle texture;
   public PositionTextureVertex[] vertices;
   private boolean flipped;
   private TextEditScreen sprite;
   private BlockModelStore uvScale;
   private FacingBlock normal;
   private SpawnEggItem uvCoords;
   private int flags;

   public TexturedQuad(PositionTextureVertex[] vertices, int x1, int y1, int x2, int y2, float width, float height) {
      this(vertices);
      float offsetX = 0.0F / width;
      float offsetY = 0.0F / height;
      // Corners get (x2,y1), (x1,y1), (x1,y2), (x2,y2) over texture size, so x1 8, x2 16, width 64
      // gives u 0.125 and 0.25; at least four vertices are needed.
      vertices[0] = vertices[0].remap(x2 / width - offsetX, y1 / height + offsetY);
      vertices[1] = vertices[1].remap(x1 / width + offsetX, y1 / height + offsetY);
      vertices[2] = vertices[2].remap(x1 / width + offsetX, y2 / height - offsetY);
      vertices[3] = vertices[3].remap(x2 / width - offsetX, y2 / height - offsetY);
   }

   public TexturedQuad(PositionTextureVertex[] vertices) {
      this.vertices = vertices;
   }

   public final void flip() {
      PositionTextureVertex[] newVertices = new PositionTextureVertex[this.vertices.length];

      for(int i = 0; i < this.vertices.length; i++) {
         // Fills a fresh array, so [a,b,c,d] becomes [d,c,b,a].
         newVertices[i] = this.vertices[this.vertices.length - i - 1];
      }

      this.vertices = newVertices;
   }
}
