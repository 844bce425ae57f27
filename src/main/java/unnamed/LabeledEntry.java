package unnamed;

/**
 * Adds a label that can be read and replaced on top of NamedEntry.
 */
public interface LabeledEntry extends NamedEntry {
   String getLabel();

   void setLabel(String label);
}
