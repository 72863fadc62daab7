/*
 * Contract for suspending until an eligible resumable activity is available.
 */
package app.activity.resume

import activity.ResumableActivity

interface ResumedActivityScope {
    suspend fun withResumedActivity(): ResumableActivity?
}
