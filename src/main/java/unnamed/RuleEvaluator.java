/*
 * Evaluates a boolean rule built from an operator and an array of operand expressions. isActive
 * maps the operator's ordinal through EnumSwitchMap4.ordinalMap and selects a case: negation, and,
 * or, the four orderings, equality and inequality, a tolerance test, an inclusive range test, list
 * membership, and the constants true and false. Operands are read by position through
 * OffsetHolder.booleanAt and floatAt, and getType reports BOOLEAN.
 */
package unnamed;

public final class RuleEvaluator implements Validatable
{
    private Expression[] operands;
    private OffsetHolder operator;
    private AbstractArgumentParser constants;
    private CreatureEntity ruleSet;
    
    @Override
    public final ValueKind getType() {
        return ValueKind.BOOLEAN;
    }
    
    @Override
    public final String toString() {
        return String.valueOf(new StringBuilder().append(StringTable2.strings[29]).append(this.operator).append(ConstantStrings.strings[1019]));
    }
    
    /**
     * The array is stored as given, not copied, so later changes to it change what isActive reads.
     */
    public RuleEvaluator(final OffsetHolder operator, final Expression[] array) {
        this.operator = operator;
        this.operands = array;
    }
    
    @Override
    public final boolean isActive() {
        final OffsetHolder kind = this.operator;
        final Expression[] args = this.operands;
        switch (EnumSwitchMap4.ordinalMap[kind.ordinal()]) {
            case 37:
                return !OffsetHolder.booleanAt(args, 0);
            case 38:
                // && and || short-circuit, so the second operand is read only when the first does
                // not already decide the result.
                return OffsetHolder.booleanAt(args, 0) && OffsetHolder.booleanAt(args, 1);
            case 39:
                return OffsetHolder.booleanAt(args, 0) || OffsetHolder.booleanAt(args, 1);
            case 43:
                return OffsetHolder.floatAt(args, 0) <= OffsetHolder.floatAt(args, 1);
            case 42:
                return OffsetHolder.floatAt(args, 0) < OffsetHolder.floatAt(args, 1);
            case 41:
                return OffsetHolder.floatAt(args, 0) >= OffsetHolder.floatAt(args, 1);
            case 40:
                return OffsetHolder.floatAt(args, 0) > OffsetHolder.floatAt(args, 1);
            // Approximate equality, for example operands 1.0, 1.05 and 0.1 give a difference of
            // -0.05, whose absolute value 0.05 is within 0.1, so the result is true.
            case 47: {
                final float difference = OffsetHolder.floatAt(args, 0) - OffsetHolder.floatAt(args, 1);
                final float tolerance = OffsetHolder.floatAt(args, 2);
                return Math.abs(difference) <= tolerance;
            }
            // Inclusive range check with the second and third operands as bounds, for example 5
            // with bounds 5 and 10 is true.
            case 46: {
                final float value = OffsetHolder.floatAt(args, 0);
                return value >= OffsetHolder.floatAt(args, 1) && value <= OffsetHolder.floatAt(args, 2);
            }
            // True if operand 0 equals any later operand. With a single operand the loop does not
            // run and the result is false, and a NaN operand 0 never matches.
            case 48: {
                final float value = OffsetHolder.floatAt(args, 0);
                for (int i = 1; i < args.length; ++i) {
                    if (value == OffsetHolder.floatAt(args, i)) {
                        return true;
                    }
                }
                return false;
            }
            case 44:
                return OffsetHolder.floatAt(args, 0) == OffsetHolder.floatAt(args, 1);
            case 45:
                return OffsetHolder.floatAt(args, 0) != OffsetHolder.floatAt(args, 1);
            case 35:
                return true;
            case 36:
                return false;
            // Unmapped operators log a warning naming the operator and evaluate to false instead
            // of throwing.
            default: {
                Config2.logWarning(String.valueOf(new StringBuilder().append(StringTable4.strings[810]).append(kind)));
                return false;
            }
        }
    }
}
