/*
 * Declares named integer constants, all set to zero.
 */
package app.confirm;

public final class ConstantsY0 {
    public static final int codeOne = 0;
    public static final int codeThree = 0;
    public static final int codeTwo = 0;
}
