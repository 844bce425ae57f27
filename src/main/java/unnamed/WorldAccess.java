package unnamed;

public interface WorldAccess extends AccessBase {
   /**
    * Interface constant, built once and shared by all implementations.
    */
   EntityFilter entityFilter = new LightSource();
}
