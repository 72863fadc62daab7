package net.quameren

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an `Accept: application/json` header to every outbound request.
 */
class AcceptHeaderInterceptor : Interceptor {

	/**
	 * Intercepts the request chain and sets the JSON `Accept` header
	 * before forwarding the request.
	 */
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		val requestBuilder = request.newBuilder().apply {
			// header replaces any Accept value already set, so each request carries exactly one
			// Accept header.
			header("Accept", "application/json")
		}

		return chain.proceed(requestBuilder.build())
	}
}
