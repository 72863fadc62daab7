/*
 * Decides whether a collection is ordered by a given comparator, by reading the comparator from a
 * sorted set or a sorted multiset view and comparing the two with equals.
 */
package app.confirm;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

import ordering.NaturalComparator;
import ordering.SortedMultisetView;

public final class ComparatorUtils {
    public static final int codeOne = 0;
    public static final int codeTwo = 0;
    public static final int codeThree = 0;
    public static final int codeFour = 0;

    public static boolean isComparatorEqual(Comparator comparator, Collection collection) {
        // Null checks on both arguments.
        comparator.getClass();
        collection.getClass();
        Comparator comparator2;
        if (collection instanceof SortedSet) {
            comparator2 = ((SortedSet) collection).comparator();
            // A sorted set with a null comparator uses natural order, so it is matched against the
            // natural comparator.
            if (comparator2 == null) {
                comparator2 = NaturalComparator.INSTANCE;
            }
        } else {
            // Any other kind of collection returns false.
            if (!(collection instanceof SortedMultisetView)) {
                return false;
            }
            comparator2 = ((SortedMultisetView) collection).comparator();
        }
        return comparator.equals(comparator2);
    }
}
