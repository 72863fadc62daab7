package net.quameren

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that sets the `Content-Type` header to JSON on outbound requests.
 */
class ContentTypeInterceptor : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		val requestBuilder = request.newBuilder().apply {
			// Replaces any Content-Type value already set, on every request whatever its method.
			header("Content-Type", "application/json")
		}

		return chain.proceed(requestBuilder.build())
	}
}
