/*
 * Abstract class with no methods, holding one static int set to 2048.
 */
package unnamed;

public abstract class TagBase {
   private static int MAX_DEPTH = 2048;
   private EntryListWidget2 sizeTracker;
   private ListEntryButton nameTable;
}
