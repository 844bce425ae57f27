package unnamed;

/**
 * One named line of a crash report section: the name, and the value written out as text.
 */
public final class DescribedValue {
    public final String name;
    public final String context;

    public DescribedValue(String name, Object value) {
        this.name = name;
        // A value that failed to compute arrives as its exception and is written as that.
        this.context = String.valueOf(value);
    }
}
