package app.countrylist

import app.countries.Country
import org.json.JSONArray

object CountryListBuilder {
    /**
     * Builds the countries from the app's country list JSON (an array of {"iso2", "name", "code"}).
     * Null text gives an empty list; an entry with a missing key or a non-numeric code is skipped.
     */
    fun build(json: String?): List<Country> {
        if (json == null) return emptyList()
        val array = JSONArray(json)
        val countries = ArrayList<Country>(array.length())
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val code = obj.optString("code").toIntOrNull() ?: continue
            val iso2 = obj.optString("iso2")
            if (iso2.isEmpty()) continue
            countries.add(Country(iso2, obj.optString("name"), code))
        }
        return countries
    }
}
