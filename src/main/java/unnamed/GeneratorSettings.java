package unnamed;

public class GeneratorSettings extends ContextHolder {
   /**
    * New settings start with enabled set to false.
    */
   public boolean enabled = false;
   private Angles angles;
   private Presets presets;
   private net.minecraft.client.main.IIIIlllIIlIllIllIlIlIIlll launchConfig;
}
