/*
 * Turns an integer into text at one of three scales (divided by 100,000, divided by 100, or raw),
 * each with its own suffix string.
 */
package unnamed;

public final class ValueFormatter implements StringLookup {

    public ValueFormatter()
    {
    }

    @Override
    public final String lookup(int input) {
        double val = (double) input / (double) 100.0d;

        double val2 = val / (double) 1000.0d;

        // Example: 123456 gives 1.23456, shown with the first suffix; 80 gives 0.8, shown with the
        // second; 30 stays "30" with the third.
        if (val2 > (double) 0.5d) {
            return RegistryEntry3.getDecimalFormat().format(val2) + ConstantStrings.strings[831];
        }

        if (val > (double) 0.5d) {
            return RegistryEntry3.getDecimalFormat().format(val) + ConstantStrings.strings[832];
        }

        return input + ConstantStrings.strings[833];
    }
}
