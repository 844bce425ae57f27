package unnamed;

/**
 * A setting that takes one of a fixed list of options, each with a name and the value it stands
 * for, the two lists matched by index; index is the option selected.
 */
public abstract class AbstractOptionType {
    public final String name;
    public final String category;
    public final String[] names;
    public final String[] values;
    public int index;

    public AbstractOptionType(String name, String[] names, String category, String[] values, int defaultIndex) {
        this.name = name;
        this.names = names;
        this.category = category;
        this.values = values;
        this.index = defaultIndex;
    }

    // Selects the option of that name; false, and the selection unchanged, when none has it.
    public boolean setValue(String value) {
        for (int i = 0; i < this.names.length; ++i) {
            if (this.names[i].equals(value)) {
                this.index = i;
                return true;
            }
        }
        return false;
    }
}
