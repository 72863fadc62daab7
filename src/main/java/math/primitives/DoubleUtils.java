package math.primitives;

import app.profile2.Checks;

public final class DoubleUtils {
    public static final int ZERO = 0;

    /**
     * Returns whether {@code x} is finite. The
     * {@link Math#getExponent getExponent} of {@link Double#POSITIVE_INFINITY} and {@link
     * Double#NaN NaN} are {@link Double#MAX_EXPONENT MAX_EXPONENT} + 1.
     */
    public static boolean isFiniteNormal(double x) {
        // Also true for zero and subnormals. Only infinities and NaN fail.
        return Math.getExponent(x) <= Double.MAX_EXPONENT;
    }

    /**
     * Returns the significand bits of the given finite value, with the implicit
     * leading bit set for normal values and subnormal values shifted left by one.
     */
    public static long getSignificand(double d) {
        Checks.check(
                "not a normal value",
                DoubleUtils.isFiniteNormal(d)
        );
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d);
        bits &= (1L << 52) - 1;
        // Subnormals have no implicit bit and share the scale of MIN_EXPONENT, hence the shift.
        // 1.0 gives 1L<<52.
        return (exponent == Double.MIN_EXPONENT - 1) ? bits << 1 : bits | (1L << 52);
    }
}
