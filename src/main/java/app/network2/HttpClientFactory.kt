package app.network2

import Tj.B_2
import Tj.d_2
import network.interceptors.b_2
import hk.a_2
import net.quameren.AcceptHeaderInterceptor
import net.quameren.AuthTokenInterceptor
import net.quameren.CacheControlInterceptor
import net.quameren.ContentTypeInterceptor
import net.quameren.PlatformHeaderInterceptor
import net.quameren.VersionHeaderInterceptor
import sh.c_2
import java.util.concurrent.TimeUnit

object HttpClientFactory : c_2 {


    @JvmStatic
    fun createHttpClient(

        contentTypeJsonInterceptor: ContentTypeInterceptor,
        httpLoggingInterceptor: a_2,
        acceptJsonInterceptor: AcceptHeaderInterceptor,

        chuckerInterceptor: b_2,
        authorizationInterceptor: AuthTokenInterceptor,

        platformInterceptor: PlatformHeaderInterceptor,
        appVersionInterceptor: VersionHeaderInterceptor,

        cacheInterceptor: CacheControlInterceptor,

        cacheStorage: d_2
    ): B_2 {
        // All three values below are in milliseconds: 20000 is 20 seconds and 30000 is 30 seconds.
        val unit = TimeUnit.MILLISECONDS
        val builder = B_2.a_2().apply {
            y = Uj.d_2.b(20000L, unit)
            z = Uj.d_2.b(30000L, unit)
            A = Uj.d_2.b(30000L, unit)
            k = cacheStorage
            // cacheInterceptor is passed first here, although it is the last interceptor
            // parameter; the rest follow parameter order.
            a(cacheInterceptor)
            a(contentTypeJsonInterceptor)
            a(httpLoggingInterceptor)
            a(acceptJsonInterceptor)

            a(chuckerInterceptor)
            a(authorizationInterceptor)

            a(platformInterceptor)
            a(appVersionInterceptor)
        }

        return B_2(builder)

    }
}
