/*
 * Holds a single named integer constant set to zero.
 */
package app.confirm;

public final class ConstantsH {
    public static final int codeOne = 0;
}
