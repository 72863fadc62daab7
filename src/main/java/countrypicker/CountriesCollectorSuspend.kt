/*
 * Collects every value emitted by sheet.i and passes its countries list to updateCountries on
 * sheet.o.value.
 */
package countrypicker

import me.ibrahimsn.lib.internal.ui.CountryPickerBottomSheet

suspend fun CountriesCollectorSuspend(sheet: CountryPickerBottomSheet) = sheet.i.collect {
    sheet.o.value.updateCountries(it.countries)
}
