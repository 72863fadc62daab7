/*
 * Declares only a private log tag for storage-not-low tracking.
 */
package app.constraints

import androidx.work.Logger

private val TAG = Logger.tagWithPrefix("StorageNotLowTracker")
