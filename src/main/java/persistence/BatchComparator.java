/*
 * Sorts batch headers oldest session first, then by ascending index within one session.
 */
package persistence;

import java.util.Comparator;

public final class BatchComparator implements Comparator<BatchHeader> {
    @Override
    public final int compare(final BatchHeader a, final BatchHeader b) {
        int sessionResult = Long.compare(a.session.timestamp, b.session.timestamp);

        // Equal session timestamps fall back to index, so indexes 3 and 1 put index 1 first.
        if (sessionResult == 0) {
            return Integer.compare(a.index, b.index);
        } else {
            return sessionResult;
        }
    }
}
