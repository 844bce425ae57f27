/*
 * Holds option fields alongside the name, flag and id passed to SlotContainer2. The two-argument
 * constructor passes false for the flag.
 */
package unnamed;

public final class ConfigOption extends SlotContainer2 {
   private BiomeArea defaultValue;
   private RenderContext description;
   private RenderContext2 category;
   private OptionListener listener;
   private Angles validator;

   public ConfigOption(String name, boolean flag, int id) {
      super(name, flag, id);
   }

   public ConfigOption(String name, int id) {
      super(name, false, id);
   }
}
