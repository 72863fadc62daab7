/*
 * Hands each OkHttp request to the next link in the chain unchanged.
 */
package network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class PassthroughInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
