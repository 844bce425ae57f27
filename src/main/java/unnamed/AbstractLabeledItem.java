package unnamed;

/**
 * Base of the named singletons: each keeps a name and a label, both fixed when it is built.
 */
public abstract class AbstractLabeledItem {
   public String name;
   public String label;

   protected AbstractLabeledItem() {
   }

   protected AbstractLabeledItem(String name, String label) {
      this.name = name;
      this.label = label;
   }
}
