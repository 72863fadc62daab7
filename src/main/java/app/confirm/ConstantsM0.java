/*
 * Holds named integer constants, every one set to zero.
 */
package app.confirm;

public final class ConstantsM0 {
    public static final int codeOne = 0;
    public static final int codeThree = 0;
    public static final int codeTwo = 0;
}
