/*
 * Immutable map padding values, each side defaulting to zero when omitted.
 */
package app.map

data class MapLayoutParams(
	val leftPadding: Int = 0,
	val rightPadding: Int = 0,
	val topPadding: Int = 0,
	val bottomPadding: Int = 0
)
