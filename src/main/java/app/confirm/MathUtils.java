/*
 * Clamps a float or int to [min, max], returning the bound it crosses; a NaN float comes back
 * unchanged.
 */
package app.confirm;

public final class MathUtils {
    public static final int codeOne = 0;
    public static final int codeTwo = 0;

    public static final float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static final int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
