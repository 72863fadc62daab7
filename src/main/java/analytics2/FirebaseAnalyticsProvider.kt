package analytics2

import analytics.AnalyticsSource
import analytics.cache.AnalyticsCache
import app.instance.getDefaultInstance
import dagger.internal.Preconditions
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Provides the shared `FirebaseAnalytics` instance.
 *
 * The instance is created lazily with double-checked locking, cached in `AnalyticsCache`,
 * and checked for null before it is returned.
 */
class FirebaseAnalyticsProvider : AnalyticsSource {

	companion object {

		private fun getAnalytics(): FirebaseAnalytics {
			if (AnalyticsCache.analytics == null) {
				synchronized(lock = AnalyticsCache.lock) {
					// Checked again under the lock because another thread may have created the
					// instance while this one waited; without it, both threads would overwrite the
					// cached instance.
					if (AnalyticsCache.analytics == null) {
						val firebaseApp = getDefaultInstance()
						firebaseApp.ensureInitialized()
						AnalyticsCache.analytics = FirebaseAnalytics.getInstance(firebaseApp.context)
					}
				}
			}
			return AnalyticsCache.analytics!!
		}

		@JvmStatic
		fun getFirebaseAnalytics(): FirebaseAnalytics {
			val firebaseAnalytics = getAnalytics()
			// configure runs on every call, not only the first, always with the same cached
			// instance.
			Preconditions.checkNotNullFromProvides(firebaseAnalytics)
			return firebaseAnalytics
		}
	}
}
