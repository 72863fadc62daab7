/*
 * Wraps an Android Resources instance as a single read-only property.
 */
package app.media.capture

import android.content.res.Resources

class ResourcesHolder(val resources: Resources)
