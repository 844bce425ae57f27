/*
 * Evaluates one function node of an expression tree to a float. The operator is mapped to a case
 * number, which picks an arithmetic, trigonometric, rounding, conditional, lookup or world-time
 * function, and the operands are read from the stored argument array through OffsetHolder helpers.
 * Nothing is cached, so each getWeight call evaluates its operands again, and the random and
 * world-time cases can give a different result on each call. An operator whose mapped number has
 * no case logs a warning and yields 0.
 */
package unnamed;

public final class ExpressionFunction
implements Weighted {
    private OffsetHolder operator;
    /**
     * Both fields are assigned only by the constructor, and the array is stored as given rather
     * than copied, so later changes the caller makes to it alter what getWeight computes.
     */
    private Expression[] arguments;

    @Override
    public final float getWeight() {
        Expression[] arrexpression = this.arguments;
        // The operator's ordinal goes through EnumSwitchMap4.ordinalMap to get the case number; a
        // number outside 1 to 34 skips every case and reaches the warning at the end.
        switch (EnumSwitchMap4.ordinalMap[this.operator.ordinal()]) {
            case 1: {
                return OffsetHolder.evaluate(arrexpression, 0) + OffsetHolder.evaluate(arrexpression, 1);
            }
            case 2: {
                return OffsetHolder.evaluate(arrexpression, 0) - OffsetHolder.evaluate(arrexpression, 1);
            }
            case 3: {
                return OffsetHolder.evaluate(arrexpression, 0) * OffsetHolder.evaluate(arrexpression, 1);
            }
            case 4: {
                return OffsetHolder.evaluate(arrexpression, 0) / OffsetHolder.evaluate(arrexpression, 1);
            }
            // The remainder uses a truncating int cast, so it keeps the dividend's sign: for -7
            // and 3, (int)(-2.33) is -2 and the result is -7 - 3 * -2 = -1.
            case 5: {
                float f = OffsetHolder.evaluate(arrexpression, 0);
                float f2 = OffsetHolder.evaluate(arrexpression, 1);
                return f - f2 * (float)((int)(f / f2));
            }
            case 6: {
                // Negation of the single first operand; any further operands are not read.
                return -OffsetHolder.evaluate(arrexpression, 0);
            }
            case 7: {
                return (float)Math.PI;
            }
            case 8: {
                return MathHelper.fastSinRaw(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 9: {
                return MathHelper.cos(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 10: {
                return (float)Math.asin(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 11: {
                return (float)Math.acos(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 12: {
                return (float)Math.tan(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 13: {
                return (float)Math.atan(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 14: {
                // Operand 0 is passed as the first argument of Math.atan2, which treats it as y,
                // and operand 1 as x.
                return (float)Math.atan2(OffsetHolder.evaluate(arrexpression, 0), OffsetHolder.evaluate(arrexpression, 1));
            }
            case 15: {
                // Degrees to radians: 180 gives 180 / 180 * pi = pi.
                return OffsetHolder.evaluate(arrexpression, 0) / 180.0f * (float)Math.PI;
            }
            case 16: {
                // Radians to degrees, the reverse of the case above: pi gives 180.
                return OffsetHolder.evaluate(arrexpression, 0) * 180.0f / (float)Math.PI;
            }
            case 17: {
                // Min and max take the whole argument list rather than fixed indices, so they
                // accept any number of operands.
                return OffsetHolder.minOf(arrexpression);
            }
            case 18: {
                return OffsetHolder.maxOf(arrexpression);
            }
            case 19: {
                return MathHelper.clampFloat(OffsetHolder.evaluate(arrexpression, 0), OffsetHolder.evaluate(arrexpression, 1), OffsetHolder.evaluate(arrexpression, 2));
            }
            case 20: {
                return MathHelper.absFloat(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 21: {
                return (float)Math.exp(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 22: {
                // The int results of the floor and ceil helpers are widened back to float.
                return MathHelper.floorFloatToInt(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 23: {
                return MathHelper.ceilFloatToInt(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 24: {
                // Fractional part taken relative to floorFloatToInt, so the result depends on how
                // that helper rounds negative inputs.
                float f = OffsetHolder.evaluate(arrexpression, 0);
                return f - (float)MathHelper.floorFloatToInt(f);
            }
            case 25: {
                return (float)Math.log(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 26: {
                return (float)Math.pow(OffsetHolder.evaluate(arrexpression, 0), OffsetHolder.evaluate(arrexpression, 1));
            }
            case 27: {
                // A new value in [0, 1) is drawn on every evaluation.
                return (float)Math.random();
            }
            case 28: {
                // Math.round(float) returns an int, widened here; halves round up, so -2.5 gives
                // -2.
                return Math.round(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 29: {
                return Math.signum(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 30: {
                return MathHelper.sqrtOfFloat(OffsetHolder.evaluate(arrexpression, 0));
            }
            case 31: {
                float f = OffsetHolder.evaluate(arrexpression, 0);
                float f2 = OffsetHolder.evaluate(arrexpression, 1);
                // Same shape as case 5, but the quotient goes through floorFloatToInt instead of
                // the truncating cast, so negative quotients can give a different remainder.
                return f - f2 * (float)MathHelper.floorFloatToInt(f / f2);
            }
            case 32: {
                World world;
                GameClient client;
                // Yields 0 while no world is loaded, before any cast is attempted.
                if ((world = (client = GameClient.getInstance()).currentWorld) == null) {
                    return 0.0f;
                }
                // The cast throws unless the current world is a ServerWorld; a negative time would
                // keep a negative remainder.
                return (float)(((ServerWorld)world).worldInfo.getWorldTime() % 24000L) + ConfigFlags.shaderSettingsCache;
            }
            case 33: {
                // arguments are (condition, value) pairs followed by a fallback value
                int n = (arrexpression.length - 1) / 2;
                for (int i = 0; i < n; ++i) {
                    int j = i << 1;
                    if (!OffsetHolder.isTrue(arrexpression, j)) continue;
                    return OffsetHolder.evaluate(arrexpression, j + 1);
                }
                return OffsetHolder.evaluate(arrexpression, n << 1);
            }
            case 34: {
                // The cast truncates toward zero (2.9 and -2.9 become 2 and -2). With only two
                // arguments both trailing values default to 1.0; with three, the fourth copies the
                // third.
                int i = (int)OffsetHolder.evaluate(arrexpression, 0);
                float f = OffsetHolder.evaluate(arrexpression, 1);
                float f3 = arrexpression.length > 2 ? OffsetHolder.evaluate(arrexpression, 2) : 1.0f;
                float f4 = arrexpression.length > 3 ? OffsetHolder.evaluate(arrexpression, 3) : f3;
                return FloatValueCache.lookup(i, f, f3, f4);
            }
        }
        // The warning names the operator; 0 is returned so evaluation continues.
        ConfigFlags.logWarning(ElementStrings.strings[810] + (Object)this.operator);
        return 0.0f;
    }

    @Override
    public final ValueKind getType() {
        // Always reports the function kind, whatever the operator.
        return ValueKind.FUNCTION;
    }

    @Override
    public final String toString() {
        // Wraps the operator name between two entries of the shared string tables; the arguments
        // are not printed.
        return LocalizedStrings.strings[29] + (Object)this.operator + ModeStrings.strings[1019];
    }

    public ExpressionFunction(OffsetHolder operator, Expression[] arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }
}
