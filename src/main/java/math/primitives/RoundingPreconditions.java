package math.primitives;

import java.io.File;

import app.files.FileProvider2;

/**
 * Precondition checks for the rounding and overflow-checked arithmetic helpers.
 * As a {@link FileProvider2} it supplies no files.
 */
public final class RoundingPreconditions implements FileProvider2 {

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * checkNonNegative("a", -3) throws with the message "a (-3) must be >= 0". Zero passes.
     */
    public static void checkNonNegative(String role, long x) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
    }

    @Override
    public File resolveFile(boolean flag) {
        // Always returns null, so callers must handle a missing file.
        return null;
    }

    @Override
    public File getFile() {
        // Always returns null, so callers must handle a missing file.
        return null;
    }
}
