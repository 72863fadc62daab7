/*
 * Orders phone contacts by their nullable name, the sort ContactGrouper applies before inserting
 * letter headers.
 */
package app.clockin

import com.solrolio.entity.contact.PhoneContact
import util.ComparisonUtil

class PhoneContactNameComparator : Comparator<PhoneContact> {
    override fun compare(o1: PhoneContact, o2: PhoneContact): Int {
        return ComparisonUtil.compareNullable(o1.name, o2.name)
    }
}
