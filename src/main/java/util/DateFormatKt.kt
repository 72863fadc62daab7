package util

import java.text.SimpleDateFormat

/** This date text, read with [from] and written with [to]. */
fun String.convertDateFormat(from: SimpleDateFormat, to: SimpleDateFormat): String =
    to.format(from.parse(this)!!)
