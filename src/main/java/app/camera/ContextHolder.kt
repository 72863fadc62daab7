/*
 * Wraps one AppContext in a plain holder with no behavior.
 */
package app.camera

import app.di.AppContext

class ContextHolder(val context: AppContext) {
}
