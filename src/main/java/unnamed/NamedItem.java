/*
 * Holds a mutable label that is read and written through the LabeledEntry getter and setter.
 */
package unnamed;

public final class NamedItem extends EntryBase implements LabeledEntry {
   private EntryContext context;
   private short kind;
   private String label;
   private EntryData data;

   @Override
   public final void setLabel(String label) {
      this.label = label;
   }

   @Override
   public final String getLabel() {
      return this.label;
   }
}
