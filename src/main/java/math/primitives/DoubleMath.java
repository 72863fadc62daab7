package math.primitives;

import app.profile2.Checks;

import java.math.RoundingMode;

/** A class for arithmetic on doubles that is not covered by {@link Math}. */
public final class  DoubleMath {

    public static final int ZERO_INT;

    static {
        ZERO_INT = 0;
        Math.log(2.0);
    }

    /**
     * If {@code x} is a mathematical integer, returns {@code true}, otherwise returns {@code false}.
     */
    public static boolean isMathematicalInteger(double x) {
        // Zero needs its own test: its significand is 0, whose 64 trailing zeros give -12, above
        // zero's exponent of -1023. For 6.0 = 1.5*2^2 the significand 3<<51 has 51 trailing zeros,
        // and 52-51=1 <= 2.
        return DoubleUtils.isFiniteNormal(x)
                && (x == 0.0 || 52 - Long.numberOfTrailingZeros(DoubleUtils.getSignificand(x)) <= Math.getExponent(x));
    }

    /**
     * Returns {@code true} if {@code x} represents a power of two.
     */
    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0 && DoubleUtils.isFiniteNormal(x)) {
            long significand = DoubleUtils.getSignificand(x);
            // A power of two keeps only one set bit in its significand.
            return (significand & (significand - 1)) == 0L;
        }
        return false;
    }

    /**
     * Returns the base-2 logarithm of {@code x}, rounded according to the specified rounding mode.
     *
     * @throws ArithmeticException
     *     if {@code mode} is {@link RoundingMode#UNNECESSARY} and {@code x}
     *     is not a power of two
     */
    public static int log2(double x, RoundingMode mode) {
        Checks.check(
                "x must be positive and finite",
                x > 0 && DoubleUtils.isFiniteNormal(x)
        );

        int exponent = Math.getExponent(x);
        // A subnormal is scaled by 2^52 into the normal range, and 52 is then subtracted from the
        // result.
        if (Math.getExponent(x) < Double.MIN_EXPONENT) { // subnormal
            return log2(x * (1L << 52), mode) - 52;
        }
        switch (mode) {
            case UNNECESSARY:
                RoundingPreconditions.checkRoundingUnnecessary(isPowerOfTwo(x));
                // fall through
            case FLOOR:
                return exponent;
            case CEILING:
                return isPowerOfTwo(x) ? exponent : exponent + 1;
            case DOWN:
                // Toward zero: below 1 the log is negative, so rounding goes up unless it is
                // exact.
                return exponent < 0 & !isPowerOfTwo(x) ? exponent + 1 : exponent;
            case UP:
                // Away from zero: at or above 1 this is the ceiling. Below 1 it is the floor, e.g.
                // 0.75 gives -1.
                return exponent >= 0 & !isPowerOfTwo(x) ? exponent + 1 : exponent;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                // Keeps the significand and sets the exponent to 0, which gives a value in [1, 2).
                double xScaled = Double.longBitsToDouble(
                        Double.doubleToRawLongBits(x)
                                & ((1L << 52) - 1)
                                | (1023L << 52)
                );
                // The fraction of the log exceeds 0.5 exactly when xScaled > sqrt(2). For x=3,
                // xScaled=1.5 and 2.25 > 2, so the result is 2.
                return (xScaled * xScaled > 2.0) ? exponent + 1 : exponent;
            default:
                throw new AssertionError();
        }
    }

}
