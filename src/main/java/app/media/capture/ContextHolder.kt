/*
 * Wraps an AppContext and exposes it as the read-only property context.
 */
package app.media.capture

import app.di.AppContext

class ContextHolder(val context: AppContext)
