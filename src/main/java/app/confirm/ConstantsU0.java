/*
 * Declares two named integer constants, each set to zero.
 */
package app.confirm;

public final class ConstantsU0 {
    public static final int codeOne = 0;
    public static final int codeTwo = 0;
}
