package app.media.capture

import app.core.FontUtils
import app.di.AppContext

/**
 * Both references are private, so the class exposes no members.
 */
class FontContext(private val context: AppContext, private val fontUtils: FontUtils)
