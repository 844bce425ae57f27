/*
 * Implements Resource with float-array fields; its constructor takes three float arrays.
 */
package unnamed;

public class VertexData implements Resource {
   private float[] xs;
   private TimedTargetTask motionZ;
   private ChangeNotifier2 entityRenderMap;
   private float[] ys;
   private float[] zs;
   private GameProfileArrayAdapter adapter;

   public VertexData(float[] xs, float[] ys, float[] zs) {
   }
}
