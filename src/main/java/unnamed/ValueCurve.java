package unnamed;

/**
 * Describes a labelled value that can be enabled and evaluated at x.
 */
public interface ValueCurve {
    String getLabel();
    
    boolean isEnabled();
    
    double getValue();
    
    double evaluate(final double x);
}
