package math.primitives;

import app.format.Texts;
import app.text.Concat;

import java.math.RoundingMode;

/**
 * Arithmetic operations on {@code long} values.
 */
public final class LongMath {
    public static long divide(long p, long q, RoundingMode mode) {
        // Throws NullPointerException on a null mode. q == 0 throws ArithmeticException at the
        // division.
        mode.getClass();

        long div = p / q;
        long rem = p - q * div;

        if (rem == 0) {
            return div;
        }
        // The sign bit of p^q gives +1 when p and q share a sign and -1 otherwise.
        int signum = 1 | ((int) ((p ^ q) >> (Long.SIZE - 1)));
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                // rem is nonzero here, so this always throws before the fall-through.
                RoundingPreconditions.checkRoundingUnnecessary(rem == 0);
                // fall through
            case DOWN:
                return div;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                long absrem = Math.abs(rem);
                // Sign of 2|rem| - |q| without doubling, so a large rem cannot overflow. p=7, q=2
                // gives 0, a tie.
                long cmpRemToHalfDivisor = absrem - (Math.abs(q) - absrem);
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    increment = (mode == RoundingMode.HALF_UP
                            || (mode == RoundingMode.HALF_EVEN && (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                throw new AssertionError();
        }
        // Adding signum moves one step away from zero.
        return increment ? div + signum : div;
    }

    public static long gcd(long a, long b) {
        // Negative inputs throw IllegalArgumentException. gcd(0, 0) returns 0.
        RoundingPreconditions.checkNonNegative("a", a);
        RoundingPreconditions.checkNonNegative("b", b);
        if (a == 0) {
            // 0 % b == 0, so b divides a, but the converse doesn't hold.
            return b;
        } else if (b == 0) {
            return a; // similar logic
        }
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos; // divide out all 2s
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos; // divide out all 2s
        while (a != b) { // both a, b are odd
            // The key to the binary GCD algorithm is as follows:
            // Both a and b are odd.  Assume a > b; then gcd(a - b, b) = gcd(a, b).
            // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.

            long delta = a - b; // can't overflow, since a and b are nonnegative

            // delta >> 63 is all ones when delta is negative and zero otherwise.
            long minDeltaOrZero = delta & (delta >> (Long.SIZE - 1));
            // equivalent to Math.min(delta, 0)

            a = delta - minDeltaOrZero - minDeltaOrZero; // sets a to Math.abs(a - b)
            // a is now nonnegative and even

            b += minDeltaOrZero; // sets b to min(old a, b)
            a >>= Long.numberOfTrailingZeros(a); // divide out all 2s, since 2 doesn't divide b
        }
        // Restores the power of two shared by both inputs. gcd(12, 18): odd parts 3 and 9 reduce
        // to 3, and 3<<1 gives 6.
        return a << Math.min(aTwos, bTwos);
    }

    public static long saturatedMultiply(long a, long b) {
        // The total is about 128 minus the bit lengths of a and b. Above 65 the product always
        // fits in a long.
        int leadingZeros =
                Long.numberOfLeadingZeros(a)
                        + Long.numberOfLeadingZeros(~a)
                        + Long.numberOfLeadingZeros(b)
                        + Long.numberOfLeadingZeros(~b);
        if (leadingZeros > Long.SIZE + 1) {
            return a * b;
        }
        // MAX_VALUE when the signs match. It wraps to MIN_VALUE when they differ.
        long limit = Long.MAX_VALUE + ((a ^ b) >>> (Long.SIZE - 1));
        // Below 64 the product always overflows. A negative a times MIN_VALUE also overflows.
        if (leadingZeros < Long.SIZE | (a < 0 & b == Long.MIN_VALUE)) {
            return limit;
        }
        long result = a * b;
        // Division catches any remaining overflow, and the a == 0 test avoids dividing by zero.
        if (a == 0 || result / a == b) {
            return result;
        }
        return limit;
    }

    public static long checkedAdd3(long a, long b) {
        long result = a + b;
        // Overflow needs both operands to share a sign and the result to differ from it.
        // MAX_VALUE+1 gives MIN_VALUE and throws.
        boolean fits = (a ^ b) < 0L | (a ^ result) >= 0L;
        if (!fits) {
            throw new ArithmeticException(
                    Texts.join(Concat.concat("overflow: checkedAdd(", ", ", a), b, ")")
            );
        }
        return result;
    }

}
