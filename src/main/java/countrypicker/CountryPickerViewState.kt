/*
 * Data class wrapping a list of a_2 entries, compared by value.
 */
package countrypicker

import Mj.a_2

data class CountryPickerViewState(
    val countries: List<a_2>
)
