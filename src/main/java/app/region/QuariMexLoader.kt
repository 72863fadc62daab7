/*
 * Builds phone-number regions from country JSON read through the view model's context, pairing
 * each entry with a flag drawable found by its iso2 code.
 */
package app.region

import app.assets.CountryJsonReader
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import org.json.JSONArray

class QuariMexLoader(val viewModel: RegionViewModel) {
    fun load(): List<PhoneNumberRegion> {
        val context = viewModel.context
        // A null read returns an empty list without parsing.
        val jsonString = CountryJsonReader.read(viewModel.context) ?: return emptyList()

        val phoneNumberRegions = mutableListOf<PhoneNumberRegion>()
        try {
            val jsonArray = JSONArray(jsonString)
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val iso2 = obj.getString("iso2")
                val country = obj.getString("name")
                val code = obj.getString("code")
                // getIdentifier returns 0 when no drawable named country_flag_ plus iso2 exists,
                // so such a region carries 0 as its flag id.
                val res: Int = context.resources.getIdentifier("country_flag_" + iso2, "drawable", context.packageName)

                phoneNumberRegions.add(PhoneNumberRegion(code, iso2, country, res))
            }
        } catch (e: Exception) {
            // Keep the regions parsed before the malformed entry.
        }
        return phoneNumberRegions
    }
}
