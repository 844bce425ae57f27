/*
 * Stores a version range taken from the first argument, or the any-range when no arguments are
 * given.
 */
package unnamed;

public abstract class AbstractSelectorCommand extends AbstractLabeledItem {
   private VersionRange handler;

   public AbstractSelectorCommand(String name, String label, String[] args) {
      super(name, label);
      if (args != null && args.length > 0) {
         this.handler = VersionRange.parse(args[0]);
      } else {
         this.handler = VersionRange.getAny();
      }

   }
}
