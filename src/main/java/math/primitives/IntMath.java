/*
 * Integer helpers: division and base-2 logarithm rounded by a RoundingMode, and addition that
 * throws on overflow. divide takes Java's truncating quotient and returns early when the remainder
 * is zero. Otherwise the mode decides whether to step the quotient one unit away from zero. log2
 * derives its result from leading-zero counts. Both reject bad input with exceptions and use
 * RoundingPreconditions for the UNNECESSARY mode.
 */
package math.primitives;

import app.strings.MessageFormat;

import java.math.RoundingMode;

public final class IntMath {
    public static int divide(int p, int q, RoundingMode mode) {
        // Throws NullPointerException for a null mode before any arithmetic, even when the
        // division would be exact.
        mode.getClass();
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }

        int div = p / q;
        // Java division truncates toward zero, so rem carries the sign of p; e.g. p=-7, q=2 gives
        // div=-3 and rem=-1.
        int rem = p - q * div;

        if (rem == 0) {
            return div;
        }

        // The arithmetic shift of p^q yields 0 or -1, so signum is +1 when p and q share a sign
        // and -1 otherwise. That is the direction away from zero in which the true quotient lies.
        int signum = 1 | ((p ^ q) >> (Integer.SIZE - 1));
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                // Only reached with a nonzero remainder, so this check throws ArithmeticException.
                RoundingPreconditions.checkRoundingUnnecessary(rem == 0);
                return div;
            case DOWN:
                return div;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            // E.g. divide(-7, 2, FLOOR): div=-3 and signum=-1, so incrementing gives -4.
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absrem = Math.abs(rem);
                // Equals 2*|rem| - |q| without forming 2*|rem|, so its sign compares |rem| with
                // |q|/2. E.g. 7/2 gives 1-(2-1)=0, the half mark, and HALF_EVEN then moves the odd
                // div 3 to 4.
                int cmpRemToHalfDivisor = absrem - (Math.abs(q) - absrem);
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    increment = (mode == RoundingMode.HALF_UP
                            || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    public static int log2(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException(MessageFormat.format(x, "x (", ") must be > 0"));
        }
        switch (mode) {
            case UNNECESSARY:
                RoundingPreconditions.checkRoundingUnnecessary(x > 0 & (x & (x - 1)) == 0);
                // fall through
            case DOWN:
            case FLOOR:
                // Index of the highest set bit; e.g. x=10 has 28 leading zeros, giving 3.
                return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                // Counting the bits of x-1 rounds up only for non-powers of two: x=10 gives
                // 32-28=4, x=8 gives 32-29=3, x=1 gives 32-32=0.
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // -1257966797 is floor(sqrt(2) * 2^31) read as an unsigned int
                int cmp = (-1257966797 >>> leadingZeros) - x;
                int logFloor = (Integer.SIZE - 1) - leadingZeros;
                // cmp is negative exactly when x exceeds the shifted threshold, and its sign bit
                // adds 1. E.g. x=3: the threshold 3037000499>>>30 is 2, so cmp=-1 and the result
                // is 1+1=2.
                return logFloor + (cmp >>> (Integer.SIZE - 1));

            default:
                throw new AssertionError();
        }
    }

    public static int checkedAdd2(int a, int b) {
        // Widening one operand makes the sum exact in long. It fits only if narrowing back to int
        // leaves it unchanged: Integer.MAX_VALUE + 1 = 2147483648 narrows to -2147483648 and
        // throws.
        long result = (long) a + b;
        boolean fits = ((int) result == result);
        if (!fits) {
            throw new ArithmeticException(
                    "overflow: checkedAdd(" + a + ", " + b + ")"
            );
        }
        return (int) result;
    }
}
