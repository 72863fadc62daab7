package app.constraints

import logging.LogHelper

/**
 * File-private tag; only code in this file can reference it.
 */
private val TAG = LogHelper.tagWithPrefix("StorageNotLowTracker")
