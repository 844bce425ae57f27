package unnamed;

public class BoneNode {
   public float scale = 0.0F;
   public ModelPart2 data = null;
   private ChaseGoal navigator;
   private WolfModel pathFinder;
   public int type = 0;
   private PathState pathState;
   private LogContext aiTask;

   /**
    * Sets only the body part index, scale and model; the private fields keep their defaults.
    */
   public BoneNode(int type, float scale, ModelPart2 data) {
      this.type = type;
      this.scale = scale;
      this.data = data;
   }
}
