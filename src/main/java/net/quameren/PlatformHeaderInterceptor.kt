package net.quameren

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that sets a `Platform` header identifying the client as Android.
 */
class PlatformHeaderInterceptor : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		val requestBuilder = request.newBuilder().apply {
			// Overwrites any existing Platform header, so the value sent is always Android.
			header("Platform", "Android")
		}

		return chain.proceed(requestBuilder.build())
	}
}
