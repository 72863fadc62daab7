/*
 * Checks that the first count slots of an array are non-null, throwing NullPointerException at the
 * first null, built with its index.
 */
package app.confirm;

import text.StringConcat;

public final class ArrayChecks {
    public static final int codeOne = 0;
    public static final int codeTwo = 0;
    public static final int codeThree = 0;

    /**
     * A count past the array's length ends in an index exception.
     */
    public static void requireNonNullElements(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException(StringConcat.concat(i, "at index "));
            }
        }
    }
}
