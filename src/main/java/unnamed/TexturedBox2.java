/*
 * Builds a box from an origin and an integer size as eight corner vertices and six textured quads,
 * then draws each quad with a normal derived from its edges. The constructor records the
 * unexpanded bounds, grows the box by expand and can mirror it along x. It then maps each face to
 * a texture rectangle laid out from the corner (u, v).
 */
package unnamed;

public final class TexturedBox2
{
  private TexturedQuad[] polygons;
  private PositionTextureVertex[] vertices;
  private String texturePath;
  public float originAX;
  public float originAY;
  public float originAZ;
  public float originBX;
  public float originBY;
  public float originBZ;
  
  public final void render(Tessellator buffer, float scale)
  {
    // Each quad is drawn as its own batch. Its normal is the cross product of the edges from
    // vertex 1 to 0 and from vertex 1 to 2, so only the first three vertices set its direction.
    for (int i = 0; i < this.polygons.length; i++)
    {
      TexturedQuad polygon = this.polygons[i];
      Vec3 sub1 = polygon.vertices[1].pos.subtract(polygon.vertices[0].pos);
      Vec3 sub2 = polygon.vertices[1].pos.subtract(polygon.vertices[2].pos);
      Vec3 normal = sub2.cross(sub1).normalize();
      buffer.startDrawing(7);
      buffer.setNormal((float)normal.x, (float)normal.y, (float)normal.z);
      for (int o = 0; o < 4; o++)
      {
        PositionTextureVertex now = polygon.vertices[o];
        // Only positions are multiplied by scale; texture coordinates pass through unchanged.
        buffer.addVertexWithUV((float)now.pos.x * scale, (float)now.pos.y * scale, (float)now.pos.z * scale, now.u, now.v);
      }
      buffer.draw();
    }
  }
  
  public TexturedBox2(ModelPart2 base, int u, int v, float x, float y, float z, int p, int q, int r, float expand)
  {
    this.originAX = x;
    this.originAY = y;
    this.originAZ = z;
    this.originBX = (x + p);
    this.originBY = (y + q);
    this.originBZ = (z + r);
    this.vertices = new PositionTextureVertex[8];
    this.polygons = new TexturedQuad[6];
    float l = x + p;
    float m = y + q;
    float n = z + r;
    // Growing by expand pushes both faces outward: x=0, p=4, expand=0.5 gives x=-0.5 and l=4.5,
    // while originAX and originBX keep 0 and 4.
    x -= expand;
    y -= expand;
    z -= expand;
    l += expand;
    m += expand;
    n += expand;
    // Swapping the low and high x reflects every vertex and face, and the quads are flipped
    // afterwards to match.
    if (base.mirror)
    {
      float o = l;
      l = x;
      x = o;
    }
    PositionTextureVertex a = new PositionTextureVertex(x, y, z, 0.0F, 0.0F);
    PositionTextureVertex b = new PositionTextureVertex(l, y, z, 0.0F, 8.0F);
    PositionTextureVertex c = new PositionTextureVertex(l, m, z, 8.0F, 8.0F);
    PositionTextureVertex d = new PositionTextureVertex(x, m, z, 8.0F, 0.0F);
    PositionTextureVertex e = new PositionTextureVertex(x, y, n, 0.0F, 0.0F);
    PositionTextureVertex f = new PositionTextureVertex(l, y, n, 0.0F, 8.0F);
    PositionTextureVertex g = new PositionTextureVertex(l, m, n, 8.0F, 8.0F);
    PositionTextureVertex h = new PositionTextureVertex(x, m, n, 8.0F, 0.0F);
    this.vertices[0] = a;
    this.vertices[1] = b;
    this.vertices[2] = c;
    this.vertices[3] = d;
    this.vertices[4] = e;
    this.vertices[5] = f;
    this.vertices[6] = g;
    this.vertices[7] = h;
    // Faces share one texture layout with depth r, width p and height q. With u=v=0, p=4, q=6,
    // r=2, this face takes u 6..8 and v 2..8. Face 1 takes u 0..2, face 2 takes u 2..6 and v 0..2,
    // face 4 takes u 2..6 and v 2..8, and face 5 takes u 8..12.
    this.polygons[0] = new TexturedQuad(new PositionTextureVertex[] { f, b, c, g }, u + r + p, v + r, u + r + p + r, v + r + q, base.textureWidth, base.textureHeight);
    this.polygons[1] = new TexturedQuad(new PositionTextureVertex[] { a, e, h, d }, u, v + r, u + r, v + r + q, base.textureWidth, base.textureHeight);
    this.polygons[2] = new TexturedQuad(new PositionTextureVertex[] { f, e, a, b }, u + r, v, u + r + p, v + r, base.textureWidth, base.textureHeight);
    this.polygons[3] = new TexturedQuad(new PositionTextureVertex[] { c, d, h, g }, u + r + p, v + r, u + r + p + p, v, base.textureWidth, base.textureHeight);
    this.polygons[4] = new TexturedQuad(new PositionTextureVertex[] { b, a, d, c }, u + r, v + r, u + r + p, v + r + q, base.textureWidth, base.textureHeight);
    this.polygons[5] = new TexturedQuad(new PositionTextureVertex[] { e, f, g, h }, u + r + p + r, v + r, u + r + p + r + p, v + r + q, base.textureWidth, base.textureHeight);
    if (base.mirror) {
      for (int i = 0; i < this.polygons.length; i++) {
        this.polygons[i].flip();
      }
    }
  }
}
