package net.quameren

import app.core.EventBus
import app.preferences.flow.AppPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Injects the authentication token into outbound requests and reacts to specific response codes.
 *
 * This interceptor:
 * - Adds the `Cookie` header with the stored access token while the user is logged in.
 * - Emits an unauthorized event on 401 (only while logged in) and a payment-required event on 402.
 */
class AuthTokenInterceptor(
	private val preferences: AppPreferences,
	private val eventBus: EventBus
) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		val requestBuilder = request.newBuilder().apply {
			val token = preferences.sharedPreferences.getString("access.token", "") ?: ""
			if (preferences.isUserLogged()) {
				val cookieValue = "_solrolio_token=$token"
				// addHeader appends, so a Cookie header already on the request is kept alongside
				// this one.
				addHeader("Cookie", cookieValue)
			}
		}

		val response = chain.proceed(requestBuilder.build())

		when (response.code) {
			// Login state is checked again after the response, so a 401 while logged out emits
			// nothing.
			401 -> if (preferences.isUserLogged()) {
				// runBlocking holds the network thread until emit returns.
				runBlocking {
					eventBus.unauthorized.emit(Unit)
				}
			}
			402 -> runBlocking {
				eventBus.paymentRequired.emit(Unit)
			}
		}

		// The response is returned unchanged whatever the status code.
		return response
	}
}
