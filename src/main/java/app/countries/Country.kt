package app.countries

/**
 * A country the phone input can format for: its lowercase ISO 3166 alpha-2 code (e.g. "us"),
 * its name and its calling code (e.g. 1).
 */
data class Country(
    val isoCode: String,
    val name: String,
    val countryCode: Int
)
