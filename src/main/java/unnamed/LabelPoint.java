/*
 * Holds a label with a rank and a weight, ordered by rank from highest down.
 */
package unnamed;

public final class LabelPoint implements Comparable {

    public String label;
    private OptionKeyMap keyMap;
    private SlotContentsHolder holder;
    public double weight;
    public double rank;

    @Override
    public final int compareTo(Object o) {
        LabelPoint other = (LabelPoint) o;
        // Ranks 5 and 3 give -1, so 5 sorts first; equal ranks compare labels reversed, putting
        // "b" before "a".
        return other.rank < this.rank ? -1 : (other.rank > this.rank ? 1 : other.label.compareTo(this.label));
    }

    public LabelPoint(String name, double rank, double weight) {
        this.label = name;
        this.rank = rank;
        this.weight = weight;
    }

    public final int computeHash() {
        return (this.label.hashCode() & 11184810) + 4473924;
    }
}
