/*
 * Holds one DateTimeHelper instance, exposed as a read-only property.
 */
package app.media.capture

import app.core.DateTimeHelper

class DateTimeUtilsHolder(
    val dateTimeUtils: DateTimeHelper

)
