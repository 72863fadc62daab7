/*
 * Pairs an AppContext with a FontUtils, both exposed as read-only properties.
 */
package app.media.capture

import app.core.FontUtils
import app.di.AppContext

class FontContext(val context: AppContext, val fontUtils: FontUtils)
