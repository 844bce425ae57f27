/*
 * Abstract base with a public label; each subclass implements createValue to return a Tag2.
 */
package unnamed;

public abstract class BaseSource {
   public String label;
   private LoggingContext context;
   private OverlayWidget overlay;
   private TexturePacker packer;

   public abstract Tag2 createValue();
}
