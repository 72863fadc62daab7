package countrypicker

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import me.ibrahimsn.lib.internal.ui.CountryPickerBottomSheet

/**
 * Coroutine body that filters the countries by phone code prefix or by name
 * and posts the result to the country list.
 */
class CountryFilterCoroutine(
    private val query: String?,
    private val sheet: CountryPickerBottomSheet
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        query?.let { query ->
            val filtered =
                sheet.i.value.countries.filter {
                    // Codes match only as a prefix of their string form, so "4" matches 44 but not
                    // 34; names match case-insensitively anywhere.
                    it.c.toString().startsWith(query) ||
                        it.b.lowercase().contains(query.lowercase())
                }
            // Posting to the list view moves the update onto that view's UI thread.
            sheet.binding.c.post(
                CountryListUpdate(sheet, filtered)
            )
        }
        return Unit
    }
}
