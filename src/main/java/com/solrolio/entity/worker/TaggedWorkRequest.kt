/*
 * Pairs a one-time WorkManager request with a string tag, holding both as given.
 */
package com.solrolio.entity.worker

import androidx.work.OneTimeWorkRequest

class TaggedWorkRequest(val tag: String, val request: OneTimeWorkRequest)
