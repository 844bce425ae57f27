/*
 * Stores the StateView given to its constructor in a private field.
 */
package unnamed;

public final class SettingsHolder2
{
   public SettingsHolder2(StateView settings)
   {
      this.settings = settings;
   }

   private StateView settings;
   private SmokeParticle2 fallback;
}
