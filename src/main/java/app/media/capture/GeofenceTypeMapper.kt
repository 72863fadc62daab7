/*
 * Holds an AppContext as a read-only property and declares nothing else.
 */
package app.media.capture

import app.di.AppContext

class GeofenceTypeMapper(val context: AppContext)
