package unnamed;

/**
 * A named entry whose label can be read and replaced.
 */
public interface LabeledEntry {
   String getLabel();

   void setLabel(String label);
}
