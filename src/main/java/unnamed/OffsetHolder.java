package unnamed;

/**
 * The operators and functions of an expression: KIND_1 to KIND_34 give a float, KIND_35 to KIND_48
 * a boolean. offset is the binding strength of an infix operator (higher binds tighter; 0 for a
 * function called by name), name the text it is written as, kind the type of its result, and the
 * transformer gives the argument types it takes for the given arguments. EnumSwitchMap4 numbers the
 * constants for the switches of ExpressionFunction and RuleEvaluator.
 */
public enum OffsetHolder {
    KIND_1(10, "+", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_2(10, "-", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_3(11, "*", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_4(11, "/", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_5(11, "%", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_6(12, "neg", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_7(0, "pi", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{})),
    KIND_8(0, "sin", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_9(0, "cos", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_10(0, "asin", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_11(0, "acos", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_12(0, "tan", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_13(0, "atan", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_14(0, "atan2", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_15(0, "torad", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_16(0, "todeg", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_17(0, "min", ValueKind.FUNCTION, new ArrayPipeline(new ValueKind[]{ValueKind.FUNCTION}, new ValueKind[]{ValueKind.FUNCTION}, null)),
    KIND_18(0, "max", ValueKind.FUNCTION, new ArrayPipeline(new ValueKind[]{ValueKind.FUNCTION}, new ValueKind[]{ValueKind.FUNCTION}, null)),
    KIND_19(0, "clamp", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_20(0, "abs", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_21(0, "exp", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_22(0, "floor", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_23(0, "ceil", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_24(0, "frac", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_25(0, "log", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_26(0, "pow", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_27(0, "random", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{})),
    KIND_28(0, "round", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_29(0, "signum", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_30(0, "sqrt", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION})),
    KIND_31(0, "fmod", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_32(0, "time", ValueKind.FUNCTION, new ArrayHolder(new ValueKind[]{})),
    KIND_33(0, "if", ValueKind.FUNCTION, new ArrayPipeline(new ValueKind[]{ValueKind.RULE, ValueKind.FUNCTION}, new ValueKind[]{ValueKind.RULE, ValueKind.FUNCTION}, new ValueKind[]{ValueKind.FUNCTION})),
    KIND_34(0, "smooth", ValueKind.FUNCTION, new ArrayPipeline(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION}, new ValueKind[]{ValueKind.FUNCTION}, null, 4)),
    KIND_35(0, "true", ValueKind.RULE, new ArrayHolder(new ValueKind[]{})),
    KIND_36(0, "false", ValueKind.RULE, new ArrayHolder(new ValueKind[]{})),
    KIND_37(12, "!", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.RULE})),
    KIND_38(3, "&&", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.RULE, ValueKind.RULE})),
    KIND_39(2, "||", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.RULE, ValueKind.RULE})),
    KIND_40(8, ">", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_41(8, ">=", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_42(8, "<", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_43(8, "<=", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_44(7, "==", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_45(7, "!=", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_46(0, "between", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_47(0, "equals", ValueKind.RULE, new ArrayHolder(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION, ValueKind.FUNCTION})),
    KIND_48(0, "in", ValueKind.RULE, new ArrayPipeline(new ValueKind[]{ValueKind.FUNCTION, ValueKind.FUNCTION}, new ValueKind[]{ValueKind.FUNCTION}, null));

    /** A leading '+' is skipped. */
    public static final OffsetHolder SKIP = KIND_1;
    /** A leading '-' negates the operand that follows, as OP_A. */
    public static final OffsetHolder PREFIX_A = KIND_2;
    public static final OffsetHolder OP_A = KIND_6;
    /** A leading '!' negates the boolean operand that follows. */
    public static final OffsetHolder PREFIX_B = KIND_37;

    public int offset;
    public String name;
    public ValueKind kind;
    private ArrayTransformer parameters;

    private OffsetHolder(int offset, String name, ValueKind kind, ArrayTransformer parameters) {
        this.offset = offset;
        this.name = name;
        this.kind = kind;
        this.parameters = parameters;
    }

    public final ValueKind[] argumentTypes(Expression[] arguments) {
        return this.parameters.transform(arguments);
    }

    public final int arity(Expression[] arguments) {
        return this.argumentTypes(arguments).length;
    }

    /** The first constant written as the given text, or null. */
    public static OffsetHolder lookup(String name) {
        for (OffsetHolder holder : values()) {
            if (holder.name.equals(name)) {
                return holder;
            }
        }
        return null;
    }

    public static float evaluate(Expression[] arguments, int index) {
        return ((Weighted) arguments[index]).getWeight();
    }

    public static float floatAt(Expression[] arguments, int index) {
        return evaluate(arguments, index);
    }

    public static boolean isTrue(Expression[] arguments, int index) {
        return ((Validatable) arguments[index]).isActive();
    }

    public static boolean booleanAt(Expression[] arguments, int index) {
        return isTrue(arguments, index);
    }

    public static float minOf(Expression[] arguments) {
        if (arguments.length == 0) {
            return 0.0f;
        }
        float min = evaluate(arguments, 0);
        for (int i = 1; i < arguments.length; ++i) {
            min = Math.min(min, evaluate(arguments, i));
        }
        return min;
    }

    public static float maxOf(Expression[] arguments) {
        if (arguments.length == 0) {
            return 0.0f;
        }
        float max = evaluate(arguments, 0);
        for (int i = 1; i < arguments.length; ++i) {
            max = Math.max(max, evaluate(arguments, i));
        }
        return max;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
