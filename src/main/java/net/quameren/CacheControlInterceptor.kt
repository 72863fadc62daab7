package net.quameren

import app.annotations.MethodMarker
import app.media.capture.NetworkStateMonitor
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Interceptor that controls the `Cache-Control` header based on network availability
 * and method annotation presence.
 *
 * If the request method is annotated with [MethodMarker], the interceptor replaces
 * the `Cache-Control` header depending on whether the device is online:
 * - [ageCacheControl] when online,
 * - [staleCacheControl] when offline.
 */
class CacheControlInterceptor(
	private val networkStateProvider: NetworkStateMonitor,
	/** CacheControl used when the device is offline. */
	private val staleCacheControl: CacheControl,
	/** CacheControl used when the device is online. */
	private val ageCacheControl: CacheControl
) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		var request = chain.request()

		// Retrofit attaches the Invocation tag. Requests built outside Retrofit have no tag and
		// pass through untouched.
		val requestTag = request.tag(Invocation::class.java)
		// Only the presence of MethodMarker matters, not its values.
		val methodAnnotation = requestTag?.method()?.annotations?.firstOrNull {
			it is MethodMarker
		}

		if (methodAnnotation != null) {
			// Connectivity is checked on every request. cacheControl replaces any Cache-Control
			// header the request already had.
			request = if (networkStateProvider.isOnline()) {
				request.newBuilder()
					.cacheControl(ageCacheControl)
					.build()
			} else {
				request.newBuilder()
					.cacheControl(staleCacheControl)
					.build()
			}
		}

		return chain.proceed(request)
	}
}
