package unnamed;

/**
 * Case numbers for a switch over ValueType in the settings editor (EntryListScreen): 1 for
 * choice lists, 2 to 4 for numbers, 5 for item lists, 6 for booleans and 7 for text.
 */
public final class ValueTypeSwitch {

    public static int[] mapping = new int[ValueType.values().length];

    static {
        try {
            ValueTypeSwitch.mapping[ValueType.ENUM.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ValueTypeSwitch.mapping[ValueType.INTEGER.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ValueTypeSwitch.mapping[ValueType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ValueTypeSwitch.mapping[ValueType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ValueTypeSwitch.mapping[ValueType.LIST.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ValueTypeSwitch.mapping[ValueType.BOOLEAN.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ValueTypeSwitch.mapping[ValueType.STRING.ordinal()] = 7;
        } catch (NoSuchFieldError ex) {
        }
    }

}
