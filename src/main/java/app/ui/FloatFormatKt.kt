/*
 * Renders a float with two decimals in the default locale, e.g. 3.14159 gives "3.14".
 */
package app.ui

fun Float.format(): String{
    return "%.2f".format(this)
}
