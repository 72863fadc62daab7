/*
 * Rejects a negative int with an IllegalArgumentException whose message gives the name and value;
 * zero passes.
 */
package app.confirm;

public final class RangeChecks {
    public static final int codeOne = 0;
    public static final int codeTwo = 0;

    public static void requireNonNegative(int value, String targetName) {
        if (value < 0) {
            throw new IllegalArgumentException(targetName + " cannot be negative but was: " + value);
        }
    }
}
