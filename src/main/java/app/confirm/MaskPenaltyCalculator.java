/*
 * Scores a ZXing byte matrix by its runs of identical cells in one direction per call; scoring
 * both directions takes two calls.
 */
package app.confirm;

public final class MaskPenaltyCalculator {
    public static final int codeOne = 0;

    // Penalty for runs of five or more equal cells along rows or columns.
    public static int countRunPenalty(com.google.zxing.qrcode.encoder.ByteMatrix matrix, boolean horizontal) {
        int innerLimit = matrix.getWidth();
        int height = matrix.getHeight();
        // Horizontal: outer loop over rows, inner over columns; vertical swaps both limits and
        // reads array[j][i].
        int outerLimit = innerLimit;
        if (horizontal) {
            outerLimit = height;
        }
        if (!horizontal) {
            innerLimit = height;
        }
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            int previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                byte current = horizontal ? matrix.getArray()[i][j] : matrix.getArray()[j][i];
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        // A run of n ≥ 5 adds n - 2: five cells add 3, six add 4.
                        penalty += runLength - 2;
                    }
                    runLength = 1;
                    previous = current;
                }
            }
            // A run still open at the line's end is only scored here.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }
}
