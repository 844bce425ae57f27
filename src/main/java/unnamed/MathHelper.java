package unnamed;

import java.util.Random;

public final class MathHelper {

    private static float SIN_SCALE = 11.377778F;
    private static float FULL_DEGREES = 360.0F;
    private static float PI2 = 6.2831855F;
    private SettingsScreen3 helper;
    private MathState state;
    private static float HALF_PI = 1.5707964F;
    private static float PI = 3.1415927F;
    private static float DEG_TO_RAD = 0.017453292F;
    private static int[] DEBRUIJN_TABLE = new int[]{0, 1, 28, 2, 29, 14, 24, 3, 30, 22, 20, 15, 25, 17, 4, 8, 31, 27, 13, 23, 21, 19, 16, 7, 26, 12, 18, 6, 11, 5, 10, 9};
    /**
     * A full turn is split into 65536 steps. Radians map to an index through 65536 / 2π =
     * 10430.378.
     */
    private static float[] sinTable = new float[65536];
    private static int SIN_BITS = 12;
    private static int SIN_SIZE = 4096;
    private static int SIN_MASK = 4095;
    private static float TAU = 6.2831855F;
    private static float[] fastSinTable;
    public static boolean fastTrig;
    private static float COS_SCALE = 651.8986F;

    static {
        for (int k = 0; k < 65536; ++k) {
            sinTable[k] = (float)Math.sin((double)k * 3.141592653589793D * 2.0D / 65536.0D);
        }

        fastTrig = false;
        // This is the coarse 4096-entry table. COS_SCALE is 4096 / 2π and SIN_SCALE is 4096 / 360,
        // for degrees.
        fastSinTable = new float[SIN_SIZE];
        
        int i;
        for (i = 0; i < SIN_SIZE; ++i) {
            // Each entry samples the middle of its bin (i + 0.5), which suits an index found by
            // truncation.
            fastSinTable[i] = (float)Math.sin(((float)i + 0.5F) / (float)SIN_SIZE * TAU);
        }

        // exact values at the quarter turns
        for (i = 0; i < 360; i += 90) {
            // This hits indices 0, 1024, 2048 and 3072, replacing the half-bin-shifted samples
            // there.
            fastSinTable[(int)((float)i * SIN_SCALE) & SIN_MASK] = (float)Math.sin((float)i * DEG_TO_RAD);
        }

    }

    private static boolean isPowerOfTwo(int x) {
        // x & x - 1 clears the lowest set bit. Zero is excluded, but Integer.MIN_VALUE passes.
        return x != 0 && (x & x - 1) == 0;
    }

    public static int abs(int value) {
        // Integer.MIN_VALUE comes back negative because its negation overflows.
        return value < 0 ? -value : value;
    }
    
    public static int positiveMod(int value, int rangeMax) {
        // For positive rangeMax the result lies in [0, rangeMax): -3 and 5 give (-3 + 5) % 5 = 2.
        // A rangeMax of zero throws ArithmeticException.
        return (value % rangeMax + rangeMax) % rangeMax;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static double lerp(double lowerBound, double upperBound, double progress) {
    
        // Progress is clamped to [0, 1], so lerp(2, 6, 0.25) = 3.
        if (progress < 0.0D) {
            return lowerBound;
        }
        if (progress > 1.0D) {
            return upperBound;
        }
        
        return lowerBound + (upperBound - lowerBound) * progress;
        
    }
    
    public static double absMax(double value1, double value2) {
    
        if (value1 < 0.0D) {
            value1 = -value1;
        }

        if (value2 < 0.0D) {
            value2 = -value2;
        }

        return value1 > value2 ? value1 : value2;
        
    }

    public static int trailingZeros(int value) {
    
        int i = value;
        value = isPowerOfTwo(value) ? value : nextPowerOfTwo(value);
        
        // This is a De Bruijn lookup: a power of two times 125613361 leaves a unique index in the
        // top five bits. For 6, it rounds to 8, looks up 3 and subtracts 1, giving 2.
        return DEBRUIJN_TABLE[(int) ((long) value * 125613361L >> 27 & 31L)] - (isPowerOfTwo(i) ? 0 : 1);
        
    }
    
    public static int clamp(int value, int lower, int upper) {
    
        if (value < lower) {
            return lower;
        }
        if (value > upper) {
            return upper;
        }
        
        return value;
        
    }
    
    public static float clampFloat(float value, float lower, float upper) {
    
        if (value < lower) {
            return lower;
        }
        if (value > upper) {
            return upper;
        }
        
        return value;
        
    }
    
    public static double clampDouble(double value, double lower, double upper) {
    
        if (value < lower) {
            return lower;
        }
        if (value > upper) {
            return upper;
        }
        
        return value;
        
    }
    
    public static int floorDiv(int value, int divisor) {
        return value < 0 ? -((-value - 1) / divisor) - 1 : value / divisor;
    }
    
    public static float cos(float value) {
    
        // Both branches shift the angle by a quarter turn (π/2, or 16384 of 65536), so this
        // returns cos(value). The masks also wrap negative indices.
        if (fastTrig) {
            return fastSinTable[(int) ((value + 1.5707964F) * COS_SCALE) & SIN_MASK];
        } else {
            return sinTable[(int) (value * 10430.378F + 16384.0F) & 0xffff];
        }
        
    }

    public static float fastSinRaw(float value) {
    
        if (fastTrig) {
            return fastSinTable[(int) (value * COS_SCALE) & SIN_MASK];
        } else {
            return sinTable[(int) (value * 10430.378F) & 0xffff];
        }
        
    }
    
    public static int nextPowerOfTwo(int previous) {

        // Subtracting 1 first keeps exact powers unchanged: 8 → 7 → 8, while 5 → 4 → 7 → 8. Inputs
        // above 2^30 wrap to Integer.MIN_VALUE.
        int nextPowerOfTwo = previous - 1;
        nextPowerOfTwo |= nextPowerOfTwo >> 1;
        nextPowerOfTwo |= nextPowerOfTwo >> 2;
        nextPowerOfTwo |= nextPowerOfTwo >> 4;
        nextPowerOfTwo |= nextPowerOfTwo >> 8;
        nextPowerOfTwo |= nextPowerOfTwo >> 16;
        return nextPowerOfTwo + 1;

    }
    
    public static double randomRange(Random random, double lowerBound, double upperBound) {
        return lowerBound >= upperBound ? lowerBound : random.nextDouble() * (upperBound - lowerBound) + lowerBound;
    }

    public static int parseIntOr(String value, int defaultValue) {

        int res = defaultValue;

        try {
            // Any failure, including null input, keeps the default.
            res = Integer.parseInt(value);
        } catch (Throwable t) {
        }

        return res;

    }
    
    public static int parseIntAtLeast(String value, int defaultValue, int atLeast) {

        int res = defaultValue;

        try {
            res = Integer.parseInt(value);
        } catch (Throwable t) {
        }

        // The floor applies to the default as well.
        if (res < atLeast) {
            res = atLeast;
        }

        return res;

    }
    
    public static double wrapDegrees(double degrees) {

        // Java's % keeps the dividend's sign, so both corrections are needed. The result is in
        // [-180, 180): 190 → -170 and -190 → 170.
        double value = degrees % 360.0D;

        if (value >= 180.0D) {
            value -= 360.0D;
        }

        if (value < -180.0D) {
            value += 360.0D;
        }

        return value;

    }
    
    public static long floorLong(double val) {
    
        long i = (long) val;
        // A cast truncates toward zero, so negatives need a step down: -1.5 → -1 → -2.
        return val < i ? i - 1L : i;
        
    }
    
    public static int ceilFloatToInt(float val) {
        int i = (int) val;
        return val > i ? i + 1 : i;
    }
    
    public static double average(long[] nums) {

        long i = 0L;

        for (long j : nums) {
            i += j;
        }

        // An empty array gives 0/0 = NaN, and the long sum can overflow.
        return (double) i / (double) nums.length;

    }
    
    public static double parseDoubleAtLeastOne(String value, double defaultValue, double atLeast) {

        double res = defaultValue;

        try {
            res = Double.parseDouble(value);
        } catch (Throwable t) {
        }

        if (res < 1.0D) {
            res = 1.0D;
        }

        return res;

    }
    
    public static float wrapDegreesFloat(float value) {

        float f = value % 360.0F;

        if (f >= 180.0F) {
            f -= 360.0F;
        }

        if (f < -180.0F) {
            f += 360.0F;
        }

        return f;

    }
    
    public static int roundFast(double value) {
        // The 1024 offset makes truncation act as a floor for values above -1024: -2.5 → 1021.5 →
        // 1021 → -3.
        return (int) (value + 1024.0D) - 1024;
    }
    
    public static float absFloat(float x) {
        return x >= 0.0F ? x : -x;
    }
    
    public static float randomRangeFloat(Random random, float lowerBound, float upperBound) {
        return lowerBound >= upperBound ? lowerBound : random.nextFloat() * (upperBound - lowerBound) + lowerBound;
    }
    
    public static int randomRangeInt(Random random, int lowerBound, int upperBound) {
        // The upper bound is inclusive, via nextInt(upper - lower + 1).
        return lowerBound >= upperBound ? lowerBound : random.nextInt(upperBound - lowerBound + 1) + lowerBound;
    }
    
    public static double parseDoubleOr(String value, double defaultValue) {

        double res = defaultValue;

        try {
            res = Double.parseDouble(value);
        } catch (Throwable t) {
        }

        return res;

    }
    
    public static float sqrtOfFloat(float value) {
        return (float) Math.sqrt((double) value);
    }
    
    public static int floorFloatToInt(float val) {

        int i = (int) val;
        return val < (float) i ? i - 1 : i;

    }
    
    public static float sqrtToFloat(double value) {
        return (float) Math.sqrt(value);
    }
    
    public static int floorToInt(double val) {

        int i = (int) val;
        return val < i ? i - 1 : i;

    }
    
    public static int ceilToInt(double val) {
        int i = (int) val;
        return val > i ? i + 1 : i;
    }

    public static int floor(double val) {
        return floorToInt(val);
    }

    public static int floorDouble(double val) {
        return floorToInt(val);
    }

    public static int floorFloat(float val) {
        return floorFloatToInt(val);
    }

    public static int floatToInt(float val) {
        return floorFloatToInt(val);
    }

    public static int ceil(float val) {
        return ceilFloatToInt(val);
    }

    public static int ceilFloat(float val) {
        return ceilFloatToInt(val);
    }

    public static int ceilDouble(double val) {
        return ceilToInt(val);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    public static float sqrtDouble(double value) {
        return (float) Math.sqrt(value);
    }

    public static float sqrtFloat(float value) {
        return (float) Math.sqrt((double) value);
    }

    public static float sin(float value) {
        return fastSinRaw(value);
    }

    public static float sinFloat(float value) {
        return fastSinRaw(value);
    }

    public static float sinRad(float value) {
        return fastSinRaw(value);
    }

    public static float cosFloat(float value) {
        return cos(value);
    }

    public static float cosRad(float value) {
        return cos(value);
    }

    public static float fastCos(float value) {
        return cos(value);
    }

    public static float fastCosRaw(float value) {
        return cos(value);
    }

    public static float abs(float x) {
        return absFloat(x);
    }

    public static double randomInRange(Random random, double lowerBound, double upperBound) {
        return randomRange(random, lowerBound, upperBound);
    }
}
