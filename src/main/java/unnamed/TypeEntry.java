/*
 * Pairs a class with a y value, an index and a flag; neither constructor sets x, so it stays 0.
 */
package unnamed;

public final class TypeEntry {

    public boolean isFlagged;
    public int     index;
    public Class   type;
    public int     x;
    public int     y;



    /**
     * Shorthand that leaves the flag false.
     */
    public TypeEntry(Class type, int y, int index) {
        this(type, y, index, false);
    }



    public TypeEntry(
            Class type, int y, int index, boolean flagged) {
        this.type = type;
        this.y = y;
        this.index = index;
        this.isFlagged = flagged;
    }



}
