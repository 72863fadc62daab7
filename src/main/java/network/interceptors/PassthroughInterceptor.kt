package network.interceptors

import httpclient.Interceptor
import httpclient.Response
import httpclient.internal.Chain

/**
 * Forwards every request unchanged, so the response is exactly what the rest of the chain returns.
 */
class PassthroughInterceptor : Interceptor {

    override fun intercept(chain: Chain): Response {
        val request = chain.request
        return chain.proceed(request)
    }
}
