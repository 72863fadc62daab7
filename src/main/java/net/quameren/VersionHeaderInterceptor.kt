package net.quameren

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the client `Version` header to all outbound requests.
 */
class VersionHeaderInterceptor : Interceptor {

	/**
	 * Intercepts the request chain, sets the version header,
	 * and proceeds with the modified request.
	 */
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		val requestBuilder = request.newBuilder().apply {
			// header replaces any Version value already set, so each request carries exactly one.
			header("Version", "5.8.18")
		}

		return chain.proceed(requestBuilder.build())
	}
}
