/*
 * Static helpers for lists and collections: predicate and range removal, extracting a list's only
 * element, and fetching the last element of any collection.
 */
package app.confirm;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import predicate.Predicate2;

public final class CollectionUtils {
    public static final int codeOne = 0;
    public static final int codeTwo = 0;
    public static final int codeThree = 0;

    // Removes matching elements above end, then every element in [start, end).
    public static void removeIfInRange(List list, Predicate2 predicate2, int start, int end) {
        // Descends from the tail so removals never shift indices still to be visited; index end
        // itself is never tested or removed.
        for (int size = list.size() - 1; size > end; size--) {
            if (predicate2.apply(list.get(size))) {
                list.remove(size);
            }
        }
        for (int i2 = end - 1; i2 >= start; i2--) {
            list.remove(i2);
        }
    }

    public static Object singleElement(List list) {
        Iterator it = list.iterator();
        // An empty list throws NoSuchElementException here, not the IllegalArgumentException
        // below.
        Object next = it.next();
        if (!it.hasNext()) {
            return next;
        }
        StringBuilder builder = new StringBuilder("expected one element but was: <");
        builder.append(next);
        // The message shows at most five elements, then ", ..." if more remain.
        for (int i = 0; i < 4 && it.hasNext(); i++) {
            builder.append(", ");
            builder.append(it.next());
        }
        if (it.hasNext()) {
            builder.append(", ...");
        }
        builder.append('>');
        throw new IllegalArgumentException(builder.toString());
    }

    public static Object lastElement(AbstractCollection abstractCollection) {
        // Lists are read by index; other collections are iterated to the end, and an empty one
        // throws from next().
        boolean isList = abstractCollection instanceof List;
        if (!isList) {
            Iterator it = abstractCollection.iterator();
            Object next = it.next();
            while (it.hasNext()) {
                next = it.next();
            }
            return next;
        } else {
            List list = (List) abstractCollection;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            throw new NoSuchElementException();
        }
    }
}
