package countrypicker

import androidx.appcompat.widget.SearchView
import ej.g_2
import me.ibrahimsn.lib.internal.ui.CountryPickerBottomSheet

class CountrySearchListener(
    private val sheet: CountryPickerBottomSheet
) : SearchView.OnQueryTextListener {

    /**
     * A null query is passed through as is; the filter body then leaves the list untouched.
     */
    override fun a(query: String?) {
        g_2.b(sheet.d, null, null, CountryFilterCoroutine(query, sheet), 3)
    }
}
