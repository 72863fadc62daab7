package format

/** Joins a prefix (a label or currency symbol) to a formatted value. */
object CurrencyFormatter {

    /** The prefix and the text with no space between, e.g. ("~", "2h") gives "~2h". */
    @JvmStatic
    fun join(prefix: String, text: String): String = prefix + text

    /** An amount with its currency symbol in front, e.g. ("$", "12.50") gives "$12.50". */
    @JvmStatic
    fun format(currencySymbol: String, amount: String): String = currencySymbol + amount
}
