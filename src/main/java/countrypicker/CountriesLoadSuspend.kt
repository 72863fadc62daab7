package countrypicker

import countryassets.CountryAssetReader
import countrydata.CountryParser
import ej.a0_2
import kotlinx.coroutines.withContext
import me.ibrahimsn.lib.internal.ui.CountryPickerBottomSheet

suspend fun CountriesLoadSuspend(sheet: CountryPickerBottomSheet) = withContext(a0_2.a) {
    CountryParser.parse(CountryAssetReader.read(sheet.requireContext()))
        .filter {
            // An empty admitted list admits every country; exclusion runs afterwards, so an
            // excluded code always wins.
            sheet.c().admittedCountries.isEmpty() || sheet.c().admittedCountries.contains(it.code)
        }.filterNot {
            sheet.c().excludedCountries.contains(it.code)
        }
}.let {
    sheet.i.value = CountryPickerViewState(it)
}
