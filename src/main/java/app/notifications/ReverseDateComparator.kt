package app.notifications

import java.util.Date

/** Compares dates in descending order. */
object ReverseDateComparator : (Date, Date) -> Int {

    /**
     * The arguments are swapped so that later dates sort first, e.g. today before yesterday.
     */
    override fun invoke(p1: Date, p2: Date): Int = p2.compareTo(p1)
}
