package unnamed;

/**
 * One entry of a TexturePacker: its place (the packer sums width, height and depth over its
 * entries and takes their mean as the centre) and the frame it was added in.
 */
public class TextureEntry
{
   public int width;
   public int height;
   public int depth;
   public int frame;

   /**
    * The squared distance from the entry to the point; the packer sizes itself to the farthest
    * entry.
    */
   public final int fitSize(int x, int y, int z)
   {
      int dx = x - this.width;
      int dy = y - this.height;
      int dz = z - this.depth;
      return dx * dx + dy * dy + dz * dz;
   }
}
