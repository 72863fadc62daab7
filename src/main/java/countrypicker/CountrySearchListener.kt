/*
 * Each query-text callback launches CountryFilterCoroutine on sheet.d; a null query posts nothing,
 * otherwise the matches are posted to the list.
 */
package countrypicker

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.launch
import me.ibrahimsn.lib.internal.ui.CountryPickerBottomSheet

class CountrySearchListener(
    private val sheet: CountryPickerBottomSheet
) : SearchView.OnQueryTextListener {

    override fun a(query: String?) {
        sheet.d.launch(block = CountryFilterCoroutine(query, sheet))
    }
}
