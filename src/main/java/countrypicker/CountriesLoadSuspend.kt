/*
 * Builds the filtered country list for a picker sheet and publishes it as a new view state.
 */
package countrypicker

import countryassets.CountryAssetReader
import countrydata.CountryParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.ibrahimsn.lib.internal.ui.CountryPickerBottomSheet

/**
 * Parsing and filtering run on Dispatchers.Default. The assignment in let runs after withContext
 * returns, so it runs back on the caller's dispatcher.
 */
suspend fun CountriesLoadSuspend(sheet: CountryPickerBottomSheet) = withContext(Dispatchers.Default) {
    CountryParser.parse(CountryAssetReader.read(sheet.requireContext()))
        .filter {
            // An empty admitted list admits every country. Exclusion is checked afterwards, so it
            // wins: admitted [TR, US] with excluded [US] leaves only TR.
            sheet.c().admittedCountries.isEmpty() || sheet.c().admittedCountries.contains(it.code)
        }.filterNot {
            sheet.c().excludedCountries.contains(it.code)
        }
}.let {
    sheet.i.value = CountryPickerViewState(it)
}
