/*
 * Holds one named integer constant, set to zero.
 */
package app.confirm;

public final class ConstantsQ {
    public static final int codeOne = 0;
}
