package unnamed;

public class Creature {
   public float speed = 0.0F;
   public ModelPart2 owner = null;
   private ChaseGoal navigator;
   private WolfModel pathFinder;
   public int ticksLeft = 0;
   private PathState pathState;
   private LogContext aiTask;

   /**
    * Sets only the tick count, speed and owner; the private fields keep their defaults.
    */
   public Creature(int ticksLeft, float speed, ModelPart2 owner) {
      this.ticksLeft = ticksLeft;
      this.speed = speed;
      this.owner = owner;
   }
}
