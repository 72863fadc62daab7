/*
 * Picks a phone-number region for a country and publishes it, and optionally a national number,
 * through LiveData. resolveRegion builds a lowercase ISO2 code, loads the region list on the
 * repository's IO dispatcher, and falls back to the first region when none matches.
 */
package app.phone

import androidx.lifecycle.MutableLiveData

import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion

import app.region.QuariMexLoader
import app.region.RegionViewModel

import kotlinx.coroutines.withContext

import java.util.Locale

class QuariMexPresenter(
    val phoneNumberRegionRepository: RegionViewModel
) {
    val countryCodeLive = MutableLiveData<String>("")
    /**
     * Same object as countryCodeLive, starting as "".
     */
    val countryCode: MutableLiveData<String> = countryCodeLive

    val selectedRegion = MutableLiveData<PhoneNumberRegion>()

    /**
     * Example: a country of " US " becomes "us". An empty region list makes first() throw
     * NoSuchElementException.
     */
    suspend fun resolveRegion(
        country: String?,
        phoneNumber: String?
    ) {
        // 1. Определяем ISO2-код страны
        val iso2 = (
                country
                    ?: Locale.getDefault().country       // системная локаль
                    ?: Locale.US.country
                ).trim().lowercase(Locale.ENGLISH)

        // 2. Загружаем справочник регионов
        val regions = withContext(phoneNumberRegionRepository.ioDispatcher) {
            QuariMexLoader(phoneNumberRegionRepository).load()
        }

        // 3. Находим регион, если нет — берём первый
        val region = regions.firstOrNull { it.iso2 == iso2 }
            ?: regions.first()

        // postValue works from any thread. If several values are posted before delivery, observers
        // receive only the last one.
        selectedRegion.postValue(region)

        // 4. Если есть номер и регион относится к стране — подставляем национальный номер
        phoneNumber?.let {
            // The fallback region may not match iso2, so no national number is posted in that
            // case.
            if (region.isRegionOf(iso2)) {
                countryCodeLive.postValue(region.buildNationalNumber(it))
            }
        }
    }

}
