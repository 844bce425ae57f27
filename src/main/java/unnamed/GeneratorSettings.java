package unnamed;

public class GeneratorSettings extends ContextHolder {
   /**
    * New settings start with enabled set to false.
    */
   public boolean enabled = false;
   private Angles angles;
   private Presets presets;
   private net.minecraft.client.main.IIIIlllIIlIllIllIlIlIIlll launchConfig;
   /** A string table read under this name (ResourceEntry2); each slot holds its own name. */
   public static String[] path = new String[308];

   static {
      for (int i = 0; i < path.length; i++) {
         path[i] = "GeneratorSettings.path[" + i + "]";
      }
   }
}
